/*
 * Builds a full-screen, cancelable dialog from the dialog_img_ai layout. Callers optionally
 * register a cancel callback on Builder and then call create(), which sets the content view and,
 * only when a callback was given, wires tv_cancel to report the click and close the dialog.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.prisalin.app.R;

/**
 * AI图片弹窗
 */

public class AiImgDialog extends Dialog {

    public AiImgDialog(Context context) {
        super(context);
    }

    public AiImgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class  Builder{

        private final Context context;

        private DialogInterface.OnClickListener cancelListener;


        public Builder(Context context  ) {
            this.context=context;
        }

        /**
         * Each call makes a new dialog that captures the listener set at that moment, so
         * setNegativeButton must come before create().
         */
        public AiImgDialog create(){
            final AiImgDialog dialog = new AiImgDialog(context,R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_img_ai);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // With no listener, tv_cancel gets no handler from this builder; back press and
            // outside touches still cancel because of the two flags above.
            if(cancelListener != null) {
                View  tv_cancel=dialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The which argument is the view id R.id.tv_cancel, not a DialogInterface
                        // button constant, and the listener runs before dismiss().
                        cancelListener.onClick(dialog,R.id.tv_cancel);
                        dialog.dismiss();
                    }
                });
            }

            return dialog;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.cancelListener=listener;
            return this;
        }



    }


}
