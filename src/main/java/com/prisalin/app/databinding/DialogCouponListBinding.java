/*
 * Holds typed references to the nine required child views of the dialog_coupon_list layout, rooted
 * at a ConstraintLayout. Callers either inflate the layout, which forwards the new root to bind,
 * or pass an existing tree to bind directly. bind looks up each child by ID in order. It stops at
 * the first one not found and throws with its resource name, so a returned binding has no null
 * field.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * Generated class from binding for layout dialog_coupon_list.xml.
 */
public final class DialogCouponListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * ID mapping: confirmButton is R.id.btn_confirm, closeIcon is R.id.iv_close, usableList is
     * R.id.rv_usable and divider is R.id.v_line. Each text field comes from the tv_ ID of the same
     * words, for example discountNumText from R.id.tv_discount_num.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView closeIcon;

    /**
     * This class sets no adapter on the list; callers must supply one.
     */
    @NonNull
    public final RecyclerView usableList;

    @NonNull
    public final TextView discountNumText;

    @NonNull
    public final TextView discountTitleText;

    @NonNull
    public final TextView discountUnitText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView usableTitleText;

    @NonNull
    public final View divider;

    /**
     * Private: bind is the only caller, and it runs only after every argument has been checked for
     * null.
     */
    private DialogCouponListBinding(@NonNull ConstraintLayout root, @NonNull Button confirmButton,
            @NonNull ImageView closeIcon, @NonNull RecyclerView usableList,
            @NonNull TextView discountNumText, @NonNull TextView discountTitleText,
            @NonNull TextView discountUnitText, @NonNull TextView titleText,
            @NonNull TextView usableTitleText, @NonNull View divider) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.usableList = usableList;
        this.discountNumText = discountNumText;
        this.discountTitleText = discountTitleText;
        this.discountUnitText = discountUnitText;
        this.titleText = titleText;
        this.usableTitleText = usableTitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached, and the caller must add getRoot() to a
        // container or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root that bind
        // needs; attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.rv_usable;
            RecyclerView usableList = ViewBindings.findChildViewById(rootView, id);
            if (usableList == null) {
                break missingId;
            }

            id = R.id.tv_discount_num;
            TextView discountNumText = ViewBindings.findChildViewById(rootView, id);
            if (discountNumText == null) {
                break missingId;
            }

            id = R.id.tv_discount_title;
            TextView discountTitleText = ViewBindings.findChildViewById(rootView, id);
            if (discountTitleText == null) {
                break missingId;
            }

            id = R.id.tv_discount_unit;
            TextView discountUnitText = ViewBindings.findChildViewById(rootView, id);
            if (discountUnitText == null) {
                break missingId;
            }

            // Here tv_title is bound as a plain TextView, while the protect dialogs bind the same
            // ID name as a BoldTextView; each binding checks only against its own layout.
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_usable_title;
            TextView usableTitleText = ViewBindings.findChildViewById(rootView, id);
            if (usableTitleText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            // Example: if every view through tv_usable_title is found but v_line is not, id ends
            // as R.id.v_line and the message names that ID.
            if (divider == null) {
                break missingId;
            }

            return new DialogCouponListBinding((ConstraintLayout) rootView, confirmButton,
                    closeIcon, usableList, discountNumText, discountTitleText, discountUnitText,
                    titleText, usableTitleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
