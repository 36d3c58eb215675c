/*
 * Builds a full-screen, cancelable dialog whose content layout defaults to dialog_cold_protect and
 * can be swapped through setLayoutId. create() reads the builder's current layout id and cancel
 * callback; when a callback is set, tapping tv_cancel reports the click and then dismisses the
 * dialog.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.prisalin.app.R;

/**
 * 冷链保护弹窗
 */

public class ColdProtectDialog extends Dialog {

    public ColdProtectDialog(Context context) {
        super(context);
    }

    public ColdProtectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;

        /**
         * Set to dialog_cold_protect by the constructor; setLayoutId replaces it, and create()
         * uses whatever value is held when it runs.
         */
        @LayoutRes
        private int layoutId;

        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context  ) {
            this.context = context;
            layoutId = R.layout.dialog_cold_protect;
        }

        public ColdProtectDialog create(){
            final ColdProtectDialog dialog = new ColdProtectDialog(context,R.style.FullScreenDialog);
            dialog.setContentView(layoutId);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // A replacement layout must contain a view with id tv_cancel whenever a listener is
            // set, since the findViewById result is used without a null check.
            if (cancelListener != null) {
                View tv_cancel = dialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener receives the view id R.id.tv_cancel as which and runs
                        // before the dialog is dismissed.
                        cancelListener.onClick(dialog,R.id.tv_cancel);
                        dialog.dismiss();
                    }
                });
            }

            return dialog;
        }

        public ColdProtectDialog.Builder setLayoutId(@LayoutRes int layoutId){
            this.layoutId=layoutId;
            return this;
        }

        public ColdProtectDialog.Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.cancelListener=listener;
            return this;
        }
    }
}
