/*
 * Lets BindCourierDialog report back on dismiss; isToBind is false when the user declined.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Result of BindCourierDialog: whether the user chose to bind the courier.
 */
public interface BindCourierListener {

    void onDismiss(boolean isToBind);
}
