/*
 * collectValue and serviceValue are ints, so no fractional amounts pass through this callback.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of ExtraServiceDialogFragment: invisible-waybill flag, collection value and its service fee.
 */
public interface ExtraServiceDismissListener {

    void onDismiss(String invisibleSheet, int collectValue, int serviceValue);
}
