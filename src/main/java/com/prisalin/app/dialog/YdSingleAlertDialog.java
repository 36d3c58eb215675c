/*
 * Builds a one-button alert dialog: the nested Builder collects a message, a button label and a
 * click listener, and create() inflates the layout and applies them. The dialog is not shown by
 * create(); the caller shows it. A tap on the button dismisses the dialog first and then runs the
 * listener.
 */
package com.prisalin.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;

public class YdSingleAlertDialog extends Dialog {
    public YdSingleAlertDialog(Context context) {
        super(context);
    }
    public YdSingleAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * Setters return the builder so calls can be chained; nothing is built until create() runs.
     */
    public static class Builder {
        private final Context context;
        private CharSequence message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonListener;
        public Builder(Context context) {
            this.context = context;
        }
        /**
         * Creates a {@link Dialog} with the arguments supplied to this builder. It does not
         * {@link Dialog#show()} the dialog.
         */
        public YdSingleAlertDialog create() {
            // The FullScreenDialog theme is applied through the two-argument constructor, so the
            // content layout sets the visible size.
            YdSingleAlertDialog dialog = new YdSingleAlertDialog(context, R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_app_store);
            // Back press and outside touches cannot close it, so the button is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView contentTv = dialog.findViewById(R.id.contentTv);
            // An empty message hides the text view instead of leaving a blank gap.
            if (StringUtils.isEmpty(message)) {
                contentTv.setVisibility(View.GONE);
            } else {
                contentTv.setText(message);
            }
            TextView positiveTv = dialog.findViewById(R.id.okBtn);
            if (StringUtils.isEmpty(positiveButtonText)) {
                positiveTv.setVisibility(View.GONE);
            } else {
                positiveTv.setText(positiveButtonText);
            }
            // The click handler is attached even when the button is hidden for an empty label.
            positiveTv.setOnClickListener(v -> onPositiveClick(dialog, v));
            return dialog;
        }
        /**
         * Dismisses before the callback, then passes R.id.tv_confirm as the which argument.
         */
        private void onPositiveClick(YdSingleAlertDialog dialog, View view) {
            dialog.dismiss();
            if (positiveButtonListener != null) {
                positiveButtonListener.onClick(dialog, R.id.tv_confirm);
            }
        }
        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }
        public Builder setPositiveButton( @StringRes int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }
        public Builder setPositiveButton( String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }
    }
}
