/*
 * Implementers should treat a null priceForGoods with a fee of 0 as insurance that was cleared.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of InsuranceDialogFragment: declared goods value and insurance fee (null and 0 when cleared).
 */
public interface InsuranceDismissListener {

    void onDismiss(String priceForGoods, double priceForValueProtection);
}
