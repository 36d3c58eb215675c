/*
 * Passes the remark selection back as a list of tips and one free-text string.
 */
package com.prisalin.app.function.send.interfaces;

import java.util.ArrayList;

/**
 * Result of RemarkDialogFragment: chosen remark tips and the free text.
 */
public interface RemarkDismissListener {

    void onDismiss(ArrayList<String> tipsChoice, String otherTips);
}
