/*
 * Shows a dialog the user cannot back out of. Its static Builder stores a message and one button.
 * create() loads dialog_app_store under the FullScreenDialog theme, turns off cancelling by the
 * back key and by touching outside, and hides the message or button when its text is empty.
 * Clicking the button dismisses the dialog first and then calls the stored listener. create() does
 * not show the dialog; the caller must call show().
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
 * 通用的对话框(不可回退)
 *
 */

public class ToAppStoreDialog extends Dialog{

    public ToAppStoreDialog(Context context) {
        super(context);
    }

    public ToAppStoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private String positiveText;
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Dismisses before the listener runs. The listener gets R.id.tv_confirm as its which
         * value, not the okBtn id.
         */
        private void onPositiveClick(final ToAppStoreDialog dialog, View v) {
            dialog.dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(dialog, R.id.tv_confirm);
            }
        }

        public ToAppStoreDialog create() {
            // instantiate the dialog with the custom Theme
            final ToAppStoreDialog dialog = new ToAppStoreDialog(context, R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_app_store);
            // With both switched off, the dialog closes only through the confirm button or a call
            // to dismiss().
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvMessage = ((TextView) dialog.findViewById(R.id.contentTv));
            // StringUtils.isEmpty receives the CharSequence; a null or empty message hides
            // contentTv.
            if (!StringUtils.isEmpty(message)) {
                tvMessage.setText(message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }

            // set the confirm button
            TextView okBtn = (TextView) dialog.findViewById(R.id.okBtn);
            if (!StringUtils.isEmpty(positiveText)) {
                okBtn.setText(positiveText);
            } else {
                // if no confirm button just set the visibility to GONE
                okBtn.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden, but a GONE view receives no
            // clicks.
            okBtn.setOnClickListener(v -> onPositiveClick(dialog, v));


            return dialog;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource immediately with the builder's context, then delegates to
         * the String overload.
         */
        public Builder setPositiveButton(@StringRes int textResId, OnClickListener listener) {
            return this.setPositiveButton(context.getString(textResId), listener);
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }
    }
}
