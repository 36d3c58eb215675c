/*
 * Reports on dismiss, through the isIgnore flag, whether the distance tip was ignored.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of CourierDistanceTipDialog.
 */
public interface CourierDistanceDismissListener {

    void onDismiss(boolean isIgnore);
}
