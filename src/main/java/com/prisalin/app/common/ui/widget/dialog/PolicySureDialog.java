/*
 * Builds a full-screen, non-cancelable confirmation dialog that shows the policy_tips_sure string
 * with one colored, clickable link range. create() passes the link listener into the span and
 * wires each agree or disagree listener, when set, to its button. The button handlers only report
 * the click and never dismiss, so the listeners decide whether the dialog closes.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.span.UrlLinkSpan;

/**
 * 协议确认弹窗
 */

public class PolicySureDialog extends Dialog {

    public PolicySureDialog(Context context) {
        super(context);
    }

    public PolicySureDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static  class Builder{
        private final Context context;

        private DialogInterface.OnClickListener  disagreeListener;

        private DialogInterface.OnClickListener agreeListener;

        private UrlLinkSpan.OnLinkClickListener linkListener;

        public Builder(Context context) {
            this.context=context;
        }

        public PolicySureDialog create() {
            final PolicySureDialog dialog = new PolicySureDialog(context,R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_policy_sure);
            // Back press and outside touches are disabled, so closing depends on a listener
            // calling dismiss() on the dialog it receives.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            //处理TextView
            String content=context.getString(R.string.policy_tips_sure);
            SpannableString span = new SpannableString(content);
            // Characters 5 up to 15 of policy_tips_sure, end excluded, so 10 characters; the color
            // span below must cover the same range.
            span.setSpan(new UrlLinkSpan("https://policy.example/pages/privacy_agreement.html",linkListener),5,15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), 5, 15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView  tv_tips=dialog.findViewById(R.id.tv_tips);
            tv_tips.setText(span);
            // LinkMovementMethod routes taps on the text to the link span; the transparent
            // highlight hides the pressed-range highlight.
            tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
            tv_tips.setHighlightColor(Color.TRANSPARENT);

            if(agreeListener != null) {
                View  tv_agree=dialog.findViewById(R.id.tv_agree_btn);// 同意
                tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the agree button in PolicyDialog, the dialog stays open; the
                        // listener gets the dialog and the view id R.id.tv_agree_btn as which.
                        agreeListener.onClick(dialog, R.id.tv_agree_btn);

                    }
                });
            }

            if(disagreeListener != null) {
                View  tv_disagree=dialog.findViewById(R.id.tv_disagree_btn);// 不同意
                tv_disagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog also stays open here; the listener must dismiss it if the
                        // flow should leave this screen.
                        disagreeListener.onClick(dialog, R.id.tv_disagree_btn);

                    }
                });
            }
            return dialog;

        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.disagreeListener=listener;
            return this;
        }

        /**
         * Must be set before create(), because the listener is stored into the span when it is
         * built.
         */
        public Builder setOnLinkClickListener(UrlLinkSpan.OnLinkClickListener listener) {
            this.linkListener=listener;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.agreeListener=listener;
            return this;
        }
    }
}
