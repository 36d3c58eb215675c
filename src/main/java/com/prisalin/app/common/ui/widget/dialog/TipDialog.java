/*
 * Builds a two-button prompt dialog in two stages: chained setters store the title, content,
 * button texts, colours and listeners. The first show() creates an inner Builder, which creates
 * and shows the AlertDialog, loads dialog_cancel_order and copies the stored values onto its
 * views. The title goes into the tv_message view. Button colours are applied even when a button
 * has no text. Clicks go straight to the caller's View.OnClickListener, so nothing here closes the
 * dialog on a click. Setters called after show() do not affect the dialog on screen.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;

/**
 * 通用的提示对话框
 *
 */

public class TipDialog {
    private final Context context;

    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private String title, content, positiveButtonText, negativeButtonText;
    private int positiveButtonColor, negativeButtonColor;
    /**
     * Plain View click handlers; the dialog is not dismissed when they fire.
     */
    private View.OnClickListener positiveListener, negativeListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Created by Builder on the first show(); it is set whenever dialogBuilder is.
     */
    private AlertDialog alertDialog;
    private Builder dialogBuilder;

    public TipDialog(Context context) {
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

    public TipDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setNegativeButton(String negativeButtonText, View.OnClickListener negativeListener) {
        this.negativeButtonText = negativeButtonText;
        this.negativeListener = negativeListener;
        return this;
    }

    public TipDialog setNegativeButton(String negativeButtonText, int negativeButtonColor, View.OnClickListener negativeListener) {
        this.negativeButtonText = negativeButtonText;
        this.negativeListener = negativeListener;
        this.negativeButtonColor = negativeButtonColor;
        return this;
    }

    public TipDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public TipDialog setPositiveButton(String positiveButtonText, View.OnClickListener positiveListener) {
        this.positiveButtonText = positiveButtonText;
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * positiveButtonColor is a colour resource id; the default 0 keeps the layout's colour.
     */
    public TipDialog setPositiveButton(String positiveButtonText, int positiveButtonColor, View.OnClickListener positiveListener) {
        this.positiveButtonText = positiveButtonText;
        this.positiveListener = positiveListener;
        this.positiveButtonColor = positiveButtonColor;
        return this;
    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Only the first call builds and shows the dialog. Afterwards, including after dismiss(),
     * dialogBuilder stays set and the call does nothing.
     */
    public void show(boolean isClickSystemApp) {
        if (dialogBuilder == null) {
            dialogBuilder = new Builder(isClickSystemApp);
        }
    }

    /**
     * showCancel=false hides tv_cancel only after the dialog is already on screen.
     */
    public void show(boolean isClickSystemApp, boolean showCancel) {
        if (dialogBuilder == null) {
            dialogBuilder = new Builder(isClickSystemApp);
            if (!showCancel) {
                dialogBuilder.hideCancelButton();
            }
        }
    }

    private class Builder {
        private TextView tvCancel, tvConfirm, tvContent;
        private TextView tvMessage;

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
            // Shown first so that setContentView replaces the AlertDialog's default content and
            // the findViewById lookups below see the custom layout.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            View viewCancelOrder = UIUtils.inflate(R.layout.dialog_cancel_order);
            viewCancelOrder.setFocusable(true);
            viewCancelOrder.setFocusableInTouchMode(true);
            window.setContentView(viewCancelOrder);
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed 305 by 170 dp box, passed through ScreenUtil.dip2px.
            params.width = ScreenUtil.dip2px(context, 305);
            params.height = ScreenUtil.dip2px(context, 170);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.shape_white_corner_8);
            tvMessage = window.findViewById(R.id.tv_message);
            tvCancel = window.findViewById(R.id.tv_cancel);
            tvConfirm = window.findViewById(R.id.tv_confirm);
            tvContent = window.findViewById(R.id.tv_content);
            //重置对话框内容
            if (title != null) {
                // Builder.setTitle writes into tv_message, not a separate title view.
                setTitle(title);
            }
            if (content != null) {
                setContent(content);
            }
            // A null or empty label leaves the layout's text and no click listener on that button.
            if (!StringUtils.isEmpty(positiveButtonText)) {
                setPositiveButton(positiveButtonText, positiveListener);
            }
            if (!StringUtils.isEmpty(negativeButtonText)) {
                setNegativeButton(negativeButtonText, negativeListener);
            }
            // The colours are resource ids (R.color.*).
            if (positiveButtonColor != 0 && tvConfirm != null) {
                tvConfirm.setTextColor(ContextCompat.getColor(context, positiveButtonColor));
            }
            if (negativeButtonColor != 0 && tvCancel != null) {
                tvCancel.setTextColor(ContextCompat.getColor(context, negativeButtonColor));
            }
            if (dismissListener != null) {
                alertDialog.setOnDismissListener(dismissListener);
            }
        }

        /**
         * Used by show(isClickSystemApp, false) once construction has finished.
         */
        void hideCancelButton() {
            tvCancel.setVisibility(View.GONE);
        }

        public void setCanOutsideTouch(boolean b) {
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(b);
            }
        }

        /**
         * Also makes tv_content visible, so that view only appears when content was set.
         */
        public void setContent(String text) {
            if (tvContent != null) {
                tvContent.setText(text);
                tvContent.setVisibility(View.VISIBLE);
            }
        }

        public void setNegativeButton(String text, View.OnClickListener listener) {
            if (tvCancel != null) {
                tvCancel.setText(text);
                tvCancel.setOnClickListener(listener);
            }
        }

        public void setPositiveButton(String text, View.OnClickListener listener) {
            if (tvConfirm != null) {
                tvConfirm.setText(text);
                tvConfirm.setOnClickListener(listener);
            }
        }

        /**
         * The title text lands in tvMessage, the view found by R.id.tv_message.
         */
        public void setTitle(String text) {
            if (tvMessage != null) {
                tvMessage.setText(text);
            }
        }
    }
}
