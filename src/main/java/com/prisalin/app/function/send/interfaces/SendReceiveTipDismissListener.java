/*
 * Takes no arguments, so the call itself is the confirmation signal.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Called when the user confirms SendReceiveAddressTipDialog.
 */
public interface SendReceiveTipDismissListener {

    void onDismiss();
}
