/*
 * Tracks at most one dialog in a static field; each show first dismisses the previous one, so a
 * loading dialog is replaced by the result message. Callers end a loading state with dismiss().
 */
package com.prisalin.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 旧版提示框：同一时间只显示一个（加载中、信息或错误），新的替换旧的
 */
public class MessageDialogs {

    /**
     * Holds the dialog, and through it its Context, until dismiss runs.
     */
    private static Dialog current;

    public static void showLoadingMessage(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        show(dialog);
    }

    public static void showInfoMessage(Context context, String message) {
        show(new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).create());
    }

    public static void showErrorMessage(Context context, String message) {
        show(new AlertDialog.Builder(context).setTitle("错误").setMessage(message)
                .setPositiveButton("确定", null).create());
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (RuntimeException e) {
                // the window of a finished activity is already gone
            }
        }
        // Cleared even when the dialog was no longer showing, so a later dismiss does nothing.
        current = null;
    }

    private static void show(Dialog dialog) {
        dismiss();
        current = dialog;
        dialog.show();
    }
}
