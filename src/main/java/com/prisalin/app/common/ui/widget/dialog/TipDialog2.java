/*
 * Shows a notice dialog with a single action. Setters store a message, a content text, one bottom
 * button label with its click handler, and the dialog options. The first show() creates an inner
 * Builder, which creates and shows an AlertDialog, swaps in the dialog_tip layout at 305 by 190
 * dp, and fills tv_message, tv_content and tv_continue from the stored fields. There is one show()
 * overload and no cancel button. Values set after show() are not applied, and the bottom button
 * does not close the dialog by itself.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.UIUtils;

/**
 * 提示对话框2
 *
 */

public class TipDialog2 {
    private final Context context;

    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * A null value leaves the layout's own text in place; an empty string still replaces it.
     */
    private String message, content, bottomContent;
    private View.OnClickListener bottomListener;
    private DialogInterface.OnDismissListener dismissListener;

    private AlertDialog alertDialog;
    private Builder dialogBuilder;

    public TipDialog2(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before the first show().
     */
    public void dismiss() {
        if (dialogBuilder != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * The listener is attached to tv_continue unchanged; it must call dismiss() itself if the
     * dialog should close.
     */
    public TipDialog2 setBottomContent(String bottomContent, View.OnClickListener bottomListener) {
        this.bottomContent = bottomContent;
        this.bottomListener = bottomListener;
        return this;
    }

    public TipDialog2 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipDialog2 setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public TipDialog2 setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipDialog2 setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Builds and shows the dialog only on the first call; later calls, even after dismiss(), do
     * nothing.
     */
    public void show(boolean isClickSystemApp) {
        if (dialogBuilder == null) {
            dialogBuilder = new Builder(isClickSystemApp);
        }
    }

    private class Builder {
        private TextView tvContent, tvContinue, tvMessage;

        public Builder(boolean isClickSystemApp) {
            // The overlay window type is set before show() adds the window and needs the
            // draw-over-other-apps permission.
            alertDialog = new AlertDialog.Builder(context).create();
            if (isClickSystemApp) {
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // After setCanceledOnTouchOutside, which turns cancelable back on when passed true.
            alertDialog.setCancelable(cancelable);
            // Shown before setContentView so the tip layout replaces the AlertDialog's own content
            // before the views are looked up.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            View viewTip = UIUtils.inflate(R.layout.dialog_tip);
            viewTip.setFocusable(true);
            viewTip.setFocusableInTouchMode(true);
            window.setContentView(viewTip);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtil.dip2px(context, 305);
            params.height = ScreenUtil.dip2px(context, 190);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.shape_white_corner_8);
            tvMessage = window.findViewById(R.id.tv_message);
            tvContent = window.findViewById(R.id.tv_content);
            tvContinue = window.findViewById(R.id.tv_continue);
            //重置对话框内容
            if (message != null) {
                setMessage(message);
            }
            if (content != null) {
                setContent(content);
            }
            // Only the label is checked; a label with a null listener gives a button with no click
            // handler.
            if (bottomContent != null) {
                setBottomContent(bottomContent, bottomListener);
            }
            if (dismissListener != null) {
                alertDialog.setOnDismissListener(dismissListener);
            }
        }

        public void setBottomContent(String text, View.OnClickListener listener) {
            if (tvContinue != null) {
                tvContinue.setText(text);
                tvContinue.setOnClickListener(listener);
            }
        }

        public void setCanOutsideTouch(boolean b) {
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(b);
            }
        }

        /**
         * Unlike the other dialogs' content setters, this one leaves tv_content's visibility as
         * the layout defines it.
         */
        public void setContent(String text) {
            if (tvContent != null) {
                tvContent.setText(text);
            }
        }

        public void setMessage(String text) {
            if (tvMessage != null) {
                tvMessage.setText(text);
            }
        }
    }
}
