/*
 * Passes the chosen day and time back from the time dialog as two strings, in that order.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of ChooseTimeDialog: the chosen day and time slot.
 */
public interface ChoosTimeDismissListener {

    void onDismiss(String day, String time);
}
