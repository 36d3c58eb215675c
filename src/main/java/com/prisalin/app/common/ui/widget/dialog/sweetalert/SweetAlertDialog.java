/*
 * Confirmation dialog whose fluent setters store texts, listeners and cancel-button visibility,
 * applying them to the views at once if the dialog is already built. onCreate inflates the layout,
 * fills its single text view by alert type and reapplies the stored button settings. Button clicks
 * route through onClick to the confirm or cancel listener. The constructor prepares the animations
 * and gives modalOut an end callback that hides the content and then dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;

/**
 * 取消订单的dialog
 */

public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Alert types handled by onCreate; any other value shows the caller's title (else its
     * content) text and keeps the icon's layout visibility.
     */
    private static final int ASSIGNED_COURIER = 5;
    private static final int UNASSIGNED_COURIER = 6;

    /**
     * The window's content frame, found in onCreate; the modalOut end callback hides it before
     * dismissing.
     */
    private View contentView;
    private int type;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;
    /**
     * Kept apart from the view so the choice survives until onCreate builds the buttons.
     */
    private boolean showCancel;
    private String confirmText;
    private String cancelText;
    private String titleString;
    private String contentString;
    private Animation errorFrameIn;
    private AnimationSet errorXIn;
    private Animation successBowRotate;
    private AnimationSet successMaskLayout;
    private AnimationSet modalIn;
    private AnimationSet modalOut;
    private Animation overlayFadeOut;
    private TextView contentText;
    private ImageView iconImage;
    private TextView confirmButton;
    private TextView cancelButton;
    private ImageView customImage;

    /**
     * Type 0 matches neither handled type, so the caller's title or content text is shown.
     */
    public SweetAlertDialog(Context context) {
        this(context, 0);
    }

    /**
     * The listener is read at click time, so it may be set before or after showing; the dialog
     * does not dismiss itself for the caller.
     */
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Before onCreate the button does not exist, so the text is only stored and applied later; a
     * null text never overwrites the button's current label.
     */
    public SweetAlertDialog setCancelText(String text) {
        this.cancelText = text;
        if (cancelButton != null && cancelText != null) {
            cancelButton.setText(cancelText);
        }
        return this;
    }

    /**
     * Stored so onCreate can apply it; the default false hides the cancel button unless this is
     * called with true before or after showing.
     */
    public SweetAlertDialog showCancelButton(boolean isShow) {
        this.showCancel = isShow;
        if (cancelButton != null) {
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Follows the same store-then-apply rule as setCancelText and returns this for chaining.
     */
    public SweetAlertDialog setConfirmText(String text) {
        this.confirmText = text;
        if (confirmButton != null && confirmText != null) {
            confirmButton.setText(confirmText);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * Kept for onCreate, which shows it for the alert types it does not fill itself; the layout
     * has one text view, so a title set as well is shown in its place.
     */
    public SweetAlertDialog setContentText(String text) {
        this.contentString = text;
        return this;
    }

    /**
     * Read only in onCreate, so a title set after the dialog is first shown does not change the
     * displayed text.
     */
    public SweetAlertDialog setTitleText(String text) {
        this.titleString = text;
        return this;
    }

    /**
     * Animations are loaded here, before any view exists; the casts require the modal, error X and
     * success mask resources to have a set as their root.
     */
    public SweetAlertDialog(Context context, int alertType) {
        // The SweetDialog style is applied as the dialog's theme.
        super(context, R.style.SweetDialog);
        // A back press cancels the dialog, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Stored for the switch in onCreate.
        this.type = alertType;
        errorFrameIn = OptAnimationLoader.loadAnimation(getContext(), R.anim.error_frame_in);
        errorXIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.error_x_in);
        successBowRotate = OptAnimationLoader.loadAnimation(getContext(), R.anim.success_bow_roate);
        successMaskLayout = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.success_mask_layout);
        modalIn = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        modalOut = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);

        // contentView is assigned only in onCreate, so this end callback assumes the dialog was
        // shown before the animation ran.
        modalOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.GONE);
                // Dismissal is posted rather than called directly, so the dialog is torn down
                // after the animation callback returns.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Uses Dialog's own dismiss, bypassing this class's override.
                        SweetAlertDialog.super.dismiss();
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
                // Reads and writes the window attributes on each frame, since a changed alpha only
                // takes effect through setAttributes.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Fades the whole window from opaque to transparent: at interpolatedTime 0.5 the
                // alpha is 0.5.
                params.alpha = 1.0f - interpolatedTime;
                getWindow().setAttributes(params);
            }
        };
        // The fade lasts 120 ms.
        overlayFadeOut.setDuration(120);
    }

    @Override
    public void dismiss() {
        // Dismisses at once, without the modalOut or overlay fade animations.
        super.dismiss();

    }


    @Override
    public void onClick(View v) {
        // Both buttons share this dialog as their listener, so the view id decides which callback
        // runs; a null listener makes the click do nothing and does not dismiss.
        if (v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                // Passes this dialog so the listener can dismiss or update it itself.
                cancelListener.onClick(SweetAlertDialog.this);
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick(SweetAlertDialog.this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing one leaves its field null,
        // and the listener setup or the switch then throws.
        setContentView(R.layout.layout_dialog_cancel_order);
        // The android.R.id.content frame holds the inflated layout, so hiding it hides the whole
        // dialog body.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // The casts require these ids to be an ImageView or a TextView, or a subclass of one, in
        // the layout.
        iconImage = (ImageView) findViewById(R.id.iv_cancel_order_image);
        contentText = (TextView) findViewById(R.id.tv_show_content);
        customImage = (ImageView) findViewById(R.id.custom_image);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        // init dialog
        confirmButton.setOnClickListener(SweetAlertDialog.this);
        cancelButton.setOnClickListener(SweetAlertDialog.this);
        // Runs once at creation, so a later type change has no effect on an already built dialog.
        switch (type) {
            case UNASSIGNED_COURIER://未分配快递员
                // The unassigned case hides the icon and shows a fixed string resource, ignoring
                // any title or content text.
                iconImage.setVisibility(View.GONE);
                contentText.setText(getContext().getResources().getString(R.string.unallocated_courier));
                break;

            case ASSIGNED_COURIER://已分配快递员
                // The assigned case forces the icon visible and shows its own string resource.
                iconImage.setVisibility(View.VISIBLE);
                contentText.setText(getContext().getResources().getString(R.string.assigned_courier));
                break;

            default:
                contentText.setText(titleString != null ? titleString : contentString);
                break;
        }
        // Reapplies values set before the views existed; the setters skip null texts, so unset
        // labels keep the layout's text.
        showCancelButton(showCancel);
        setCancelText(cancelText);
        setConfirmText(confirmText);
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialogs);
    }
}
