/*
 * Builds a full-screen dialog that cannot be cancelled and shows the policy_tips string with three
 * ranges turned into colored, clickable links. create() reads the builder's current listeners: the
 * link listener goes into every link span, and each agree or disagree listener, when set, is wired
 * to its button to dismiss the dialog and then report the click. Setters must therefore be called
 * before create().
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
 * 协议显示弹窗
 */

public class PolicyDialog extends Dialog {

    public PolicyDialog(Context context) {
        super(context);
    }

    public PolicyDialog(Context context, int themeResId) {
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

        public PolicyDialog create() {
            final PolicyDialog dialog = new PolicyDialog(context,R.style.FullScreenDialog);
            dialog.setContentView(R.layout.dialog_policy);
            // With both flags false, back press and outside touches do nothing, so the dialog
            // closes only through a wired button or a direct dismiss().
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            //处理TextView
            String content=context.getString(R.string.policy_tips);
            SpannableString span = new SpannableString(content);
            // Offsets are character indexes into policy_tips with the end excluded: 45 to 55 marks
            // 10 characters and 239 to 248 marks 9. Changing the string text requires updating
            // them, and setSpan rejects an end beyond the string length.
            span.setSpan(new UrlLinkSpan("https://policy.example/pages/privacy_agreement.html",linkListener),45,55,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new UrlLinkSpan("https://policy.example/pages/privacy_agreement.html",linkListener),227, 237, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new UrlLinkSpan("https://policy.example/pages/service_agreement.html",linkListener),239, 248, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Color spans repeat the exact ranges of the link spans, so the two sets must be
            // changed together.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), 45, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), 227, 237,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FABF00")), 239, 248,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView  tv_tips=dialog.findViewById(R.id.tv_tips);
            tv_tips.setText(span);
            // Without LinkMovementMethod, taps on the text would not reach the link spans; the
            // transparent highlight removes the tap highlight on the pressed range.
            tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
            tv_tips.setHighlightColor(Color.TRANSPARENT);

            // With no agree listener, tv_agree_btn gets no handler from this builder, and since
            // the dialog is not cancelable it may have no way to close.
            if(agreeListener != null) {
                View  tv_agree=dialog.findViewById(R.id.tv_agree_btn);// 同意
                tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The dialog is dismissed before the listener runs, and which is the view
                        // id R.id.tv_agree_btn, not a DialogInterface button constant.
                        agreeListener.onClick(dialog, R.id.tv_agree_btn);

                    }
                });
            }

            if(disagreeListener != null) {
                View  tv_disagree=dialog.findViewById(R.id.tv_disagree_btn);// 不同意
                // Same order as agree: dismiss first, then report R.id.tv_disagree_btn as which.
                tv_disagree.setOnClickListener(view -> {
                    dialog.dismiss();
                    disagreeListener.onClick(dialog,R.id.tv_disagree_btn);
                });
            }
            return dialog;

        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.disagreeListener=listener;
            return this;
        }

        /**
         * The listener is captured into the spans when create() runs, so setting it afterwards
         * does not affect an already created dialog.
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
