/*
 * invisibleSheet, priceForGoods and needValueProtection arrive as strings, while the protection
 * fee arrives as a double.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of TemplateExtraServiceDialogFragment.
 */
public interface TemplateExtraServiceDismissListener {

    void onDismiss(String invisibleSheet, double priceForValueProtection, String priceForGoods, String needValueProtection);
}
