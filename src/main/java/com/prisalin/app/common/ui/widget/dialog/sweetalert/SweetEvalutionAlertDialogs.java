/*
 * A modal dialog with a title, body text and confirm and cancel buttons, built from the evaluation
 * layout in the SweetDialog style. The text setters work before or after the dialog is shown. Each
 * one stores its value, and once onCreate has looked up the views it also writes that value to the
 * view. onCreate then replays the stored values. The cancel button closes the dialog, while the
 * confirm button passes the dialog to the registered listener, which decides whether to close it.
 */
package com.prisalin.app.common.ui.widget.dialog.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.prisalin.app.R;

public class SweetEvalutionAlertDialogs extends Dialog implements View.OnClickListener {

    private View contentView;
    private String titleText;
    private String contentText;
    private String confirmText;
    private OnSweetClickListener confirmListener;
    private Animation overlayFadeOut;
    private AnimationSet modalOut;
    private AnimationSet errorXIn;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView titleTextView;
    private TextView contentTextView;


    public SweetEvalutionAlertDialogs setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public SweetEvalutionAlertDialogs setConfirmText(String text) {
        this.confirmText = text;
        // Before onCreate the button is null, so the text is only stored and applied later by
        // onCreate; a null text leaves the current label unchanged.
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    public SweetEvalutionAlertDialogs setContentText(String text) {
        this.contentText = text;
        if (contentTextView != null && contentText != null) {
            // The content view is made visible only when non-null text is set, so without content
            // text it keeps whatever visibility the layout gives it.
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(contentText);
        }
        return this;
    }

    public SweetEvalutionAlertDialogs setTitleText(String text) {
        this.titleText = text;
        if (titleTextView != null && titleText != null) {
            titleTextView.setText(titleText);
        }
        return this;
    }

    public SweetEvalutionAlertDialogs(Context context, int alertType) {
        super(context, R.style.SweetDialog);
        // Back press cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Both results are cast to AnimationSet, so these animation resources must have a set at
        // their root or the cast throws.
        errorXIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        modalOut = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);

        modalOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the exit animation ends, the content is hidden and the real dismissal is
                // posted to the view's queue rather than run inside the animation callback;
                // super.dismiss bypasses this class's own dismiss.
                contentView.setVisibility(View.GONE);
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        SweetEvalutionAlertDialogs.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //遮罩动画的时间
        overlayFadeOut = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Fades the whole window from opaque to clear: at interpolated time 0.5 the alpha
                // is 0.5, and at 1.0 it is 0.
                params.alpha = 1.0f - interpolatedTime;
                getWindow().setAttributes(params);
            }
        };
        overlayFadeOut.setDuration(120);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        // The cancel view closes the dialog; any other registered view triggers the confirm
        // listener, and closing is left to the listener.
        if (v == cancelButton) {
            dismiss();
            return;
        }
        if (confirmListener != null) {
            confirmListener.onClick(SweetEvalutionAlertDialogs.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluation_map);
        // Keeps the window's content root so the exit animation listener can hide it and post the
        // dismissal through it.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleTextView = (TextView) findViewById(R.id.title_text);
        contentTextView = (TextView) findViewById(R.id.content_text);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);

        // Cancel is also routed to onClick, which closes the dialog for it.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Replays values given before the views existed; the null checks in the setters skip any
        // that were never set.
        setTitleText(titleText);
        setContentText(contentText);
        setConfirmText(confirmText);
    }

    /**
     * Confirm callback; it receives the dialog so the handler can dismiss or update it.
     */
    public interface OnSweetClickListener {
        void onClick(SweetEvalutionAlertDialogs sweetAlertDialogs);
    }
}
