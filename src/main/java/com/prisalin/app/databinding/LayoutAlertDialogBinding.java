/*
 * Binds the alert dialog layout to typed fields. The layout has a title and content text, confirm
 * and cancel texts, a custom image, and error, success and warning frames with their inner views
 * and two mask views, all under a LinearLayout root. Both inflate methods inflate the layout and
 * hand the root to bind. bind requires all twelve child ids in a fixed order and constructs the
 * binding only when every one resolves. The first id that does not resolve is named in a
 * NullPointerException.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.dialog.sweetalert.SuccessTickView;

public final class LayoutAlertDialogBinding implements ViewBinding {
    /**
     * Root of the dialog layout; bind casts the incoming view to LinearLayout only after all
     * twelve lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The cancel and confirm controls are bound as TextView, so callers get text-view behaviour
     * and not a Button type.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView customImage;

    @NonNull
    public final FrameLayout errorFrame;

    /**
     * Found under error_x and looked up after error_frame, so a layout missing both reports
     * error_frame.
     */
    @NonNull
    public final ImageView errorX;

    /**
     * maskLeft and maskRight are plain Views, found by id and not by any narrower type.
     */
    @NonNull
    public final View maskLeft;

    @NonNull
    public final View maskRight;

    @NonNull
    public final FrameLayout successFrame;

    /**
     * Typed as the app's SuccessTickView, so the view under success_tick must be of that class.
     */
    @NonNull
    public final SuccessTickView successTick;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout warningFrame;

    /**
     * Private, so the only way to build an instance is through bind, which passes only non-null
     * views found under the matching ids.
     */
    private LayoutAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
            @NonNull TextView confirmButton, @NonNull TextView contentText, @NonNull ImageView customImage,
            @NonNull FrameLayout errorFrame, @NonNull ImageView errorX, @NonNull View maskLeft,
            @NonNull View maskRight, @NonNull FrameLayout successFrame, @NonNull SuccessTickView successTick,
            @NonNull TextView titleText, @NonNull FrameLayout warningFrame) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.customImage = customImage;
        this.errorFrame = errorFrame;
        this.errorX = errorX;
        this.maskLeft = maskLeft;
        this.maskRight = maskRight;
        this.successFrame = successFrame;
        this.successTick = successTick;
        this.titleText = titleText;
        this.warningFrame = warningFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Twelve sequential checks share this labelled block; the first null breaks to the throw,
        // and the checks after it never run.
        missingId:
        {
            // Lookups follow the order cancel_button, confirm_button, content_text, custom_image,
            // error_frame, error_x, mask_left, mask_right, success_frame, success_tick,
            // title_text, warning_frame, which sets which id is reported when several are missing.
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.custom_image;
            ImageView customImage = ViewBindings.findChildViewById(rootView, id);
            if (customImage == null) {
                break missingId;
            }

            id = R.id.error_frame;
            FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
            if (errorFrame == null) {
                break missingId;
            }

            id = R.id.error_x;
            ImageView errorX = ViewBindings.findChildViewById(rootView, id);
            if (errorX == null) {
                break missingId;
            }

            id = R.id.mask_left;
            View maskLeft = ViewBindings.findChildViewById(rootView, id);
            if (maskLeft == null) {
                break missingId;
            }

            id = R.id.mask_right;
            View maskRight = ViewBindings.findChildViewById(rootView, id);
            if (maskRight == null) {
                break missingId;
            }

            id = R.id.success_frame;
            FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
            if (successFrame == null) {
                break missingId;
            }

            id = R.id.success_tick;
            SuccessTickView successTick = ViewBindings.findChildViewById(rootView, id);
            if (successTick == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // warning_frame is the last requirement; the return below is reached only after it is
            // found.
            id = R.id.warning_frame;
            FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
            if (warningFrame == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step that can fail, with a ClassCastException if
            // the root has another type.
            return new LayoutAlertDialogBinding((LinearLayout) rootView, cancelButton, confirmButton, contentText,
                    customImage, errorFrame, errorX, maskLeft, maskRight, successFrame, successTick,
                    titleText, warningFrame);
        }
        // getResourceName gives the package:type/entry form, so if content_text were the first
        // missing id, the message would end in id/content_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
