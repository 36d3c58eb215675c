/*
 * Has two separate callbacks: onDismiss carries a success flag, while onClose carries nothing.
 */
package com.prisalin.app.function.send.interfaces;

/**
 * Callbacks of SlideImageDialog: onDismiss after the slide check (whether the code was sent),
 * onClose when the dialog is closed without it.
 */
public interface SlideDismissListener {

    void onDismiss(boolean isSuccess);

    void onClose();
}
