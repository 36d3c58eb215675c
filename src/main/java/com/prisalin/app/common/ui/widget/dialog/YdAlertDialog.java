/*
 * Builds a standard alert dialog with an optional title, message and up to two buttons. A static
 * Builder stores the texts and DialogInterface.OnClickListeners, and create() turns them into a
 * non-cancelable, FullScreenDialog-themed dialog from dialog_alert. Each view whose text is empty
 * is hidden. Either button dismisses the dialog and then calls its listener with that button's id
 * as the which value. create() returns the dialog without showing it.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;

/**
 * 项目中常规的警告dialog
 *
 */

public class YdAlertDialog extends Dialog{

    public YdAlertDialog(Context context) {
        super(context);
    }

    public YdAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }


        public YdAlertDialog create() {
            // instantiate the dialog with the custom Theme
            final YdAlertDialog dialog = new YdAlertDialog(context, R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_alert);
            // The back key and outside touches do not close it; only the buttons or a call to
            // dismiss() do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            // A null or empty title hides tv_title; for example, setTitle("") gives a dialog with
            // only the message and buttons.
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            TextView tvMessage = dialog.findViewById(R.id.tv_content);
            if (!StringUtils.isEmpty(message)) {
                tvMessage.setText(message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }

            // set the confirm button
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            if (!StringUtils.isEmpty(positiveText)) {
                tvConfirm.setText(positiveText);
            } else {
                // if no confirm button just set the visibility to GONE
                tvConfirm.setVisibility(View.GONE);
            }
            // Attached whether or not the button is visible; a GONE view receives no clicks.
            tvConfirm.setOnClickListener(v -> onPositiveClick(dialog, v));
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            if (!StringUtils.isEmpty(negativeText)) {
                tvCancel.setText(negativeText);
            } else {
                // if no cancel button just set the visibility to GONE
                tvCancel.setVisibility(View.GONE);
            }
            tvCancel.setOnClickListener(v -> onNegativeClick(dialog, v));


            return dialog;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is pressed.
         * @param text The text to display in the negative button
         * @param listener The {@link OnClickListener} to use.
         * @return this builder
         */
        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Dismisses first, then calls the listener with R.id.tv_cancel; with a null listener the
         * button only closes the dialog.
         */
        private void onNegativeClick(final YdAlertDialog dialog, View v) {
            dialog.dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(dialog, R.id.tv_cancel);
            }
        }


        /**
         * The CharSequence is passed unchanged to TextView.setText, so spanned text keeps its
         * styling.
         */
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource immediately with the builder's context, then delegates to
         * the String overload.
         */
        public Builder setNegativeButton(@StringRes int textResId, OnClickListener listener) {
            return this.setNegativeButton(context.getString(textResId), listener);
        }

        /**
         * Dismisses first, then calls the listener with R.id.tv_confirm as its which value; a null
         * listener only closes the dialog.
         */
        private void onPositiveClick(final YdAlertDialog dialog, View v) {
            dialog.dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(dialog, R.id.tv_confirm);
            }
        }

        /**
         * Same immediate resource lookup as the negative overload, feeding
         * setPositiveButton(String, OnClickListener).
         */
        public Builder setPositiveButton(@StringRes int textResId, OnClickListener listener) {
            return this.setPositiveButton(context.getString(textResId), listener);
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
