/*
 * Passes two flags on dismiss, sendToPay and somethingChanged, which implementers read separately.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of ChoosePayMethodDialog.
 */
public interface ChoosePaymethodListener {

    void onDismiss(boolean sendToPay, boolean somethingChanged);
}
