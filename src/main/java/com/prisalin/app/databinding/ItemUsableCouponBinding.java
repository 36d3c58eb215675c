/*
 * Holds typed references to the views of the usable-coupon list item layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up all eleven child views by id in a fixed order, and the private constructor then stores
 * them with the root in final fields, so a binding never holds a partial set. The first absent
 * view stops the lookups and raises a NullPointerException that names its id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * 类说明：可用优惠券列表
 */
public final class ItemUsableCouponBinding implements ViewBinding {
    /**
     * Root of the layout, exposed only through getRoot; bind casts the incoming view to
     * ConstraintLayout after every lookup has passed, so a root of another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView radioImage;

    @NonNull
    public final TextView couponDescription;

    @NonNull
    public final TextView couponName;

    @NonNull
    public final TextView couponPeriod;

    @NonNull
    public final TextView couponPeriod2;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView origin;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView value;

    /**
     * Typed as a plain View because bind looks it up without a narrower type.
     */
    @NonNull
    public final View line;

    private ItemUsableCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
            @NonNull ImageView radioImage, @NonNull TextView couponDescription, @NonNull TextView couponName,
            @NonNull TextView couponPeriod, @NonNull TextView couponPeriod2, @NonNull TextView discount,
            @NonNull TextView origin, @NonNull TextView unit, @NonNull TextView value, @NonNull View line) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.radioImage = radioImage;
        this.couponDescription = couponDescription;
        this.couponName = couponName;
        this.couponPeriod = couponPeriod;
        this.couponPeriod2 = couponPeriod2;
        this.discount = discount;
        this.origin = origin;
        this.unit = unit;
        this.value = value;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root receives no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsableCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while leaving the adding to the code below; if attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_usable_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsableCouponBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every failed check breaks out of this labelled block to the throw that follows it; only
        // the fully successful path returns from inside.
        missingId:
        {
            id = R.id.iv_arrow;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id, which is the only case that triggers the break.
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.iv_radio;
            ImageView radioImage = ViewBindings.findChildViewById(rootView, id);
            if (radioImage == null) {
                break missingId;
            }

            id = R.id.tv_coupon_description;
            TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
            if (couponDescription == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            TextView couponName = ViewBindings.findChildViewById(rootView, id);
            if (couponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_period;
            TextView couponPeriod = ViewBindings.findChildViewById(rootView, id);
            if (couponPeriod == null) {
                break missingId;
            }

            id = R.id.tv_coupon_period2;
            TextView couponPeriod2 = ViewBindings.findChildViewById(rootView, id);
            if (couponPeriod2 == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.tv_origin;
            TextView origin = ViewBindings.findChildViewById(rootView, id);
            if (origin == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.v_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new ItemUsableCouponBinding((ConstraintLayout) rootView, arrowImage, radioImage, couponDescription,
                    couponName, couponPeriod, couponPeriod2, discount, origin, unit, value, line);
        }
        // getResourceName gives the name in package:type/entry form, so if tv_discount were the
        // first one missing the message would end in id/tv_discount, and tv_origin and later ids
        // would not be checked at all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
