/*
 * Holds one inflated item_coupon_unable layout, whose root is a ConstraintLayout, with eleven
 * child references: two ImageViews, eight TextViews and a plain View. Both inflate overloads build
 * the view tree and delegate to bind. bind checks all eleven children in a fixed order before
 * constructing the binding. Its child set matches the item_coupon_foruser binding except that it
 * has iv_tag in place of tv_to_use. Code handling both kinds of row must treat those two fields
 * separately.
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

public final class ItemCouponUnableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCouponDescription;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPeriod;

  @NonNull
  public final TextView tvCouponPeriod2;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  private ItemCouponUnableBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTag, @NonNull TextView tvCouponDescription,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPeriod,
      @NonNull TextView tvCouponPeriod2, @NonNull TextView tvDiscount, @NonNull TextView tvOrigin,
      @NonNull TextView tvUnit, @NonNull TextView tvValue, @NonNull View vLine) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.ivTag = ivTag;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponName = tvCouponName;
    this.tvCouponPeriod = tvCouponPeriod;
    this.tvCouponPeriod2 = tvCouponPeriod2;
    this.tvDiscount = tvDiscount;
    this.tvOrigin = tvOrigin;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponUnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters suited to it, while attachment
    // happens only in the branch below. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_unable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUnableBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the error.
    int id;
    // Each lookup is attempted only after the one before it succeeded. A null result breaks out
    // with id still holding the view that failed, so only the first absent view is reported. For
    // example, with iv_tag and v_line both missing, the message names iv_tag.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // iv_tag is the one child here that the item_coupon_foruser binding does not look up. A
      // layout used with this binding must include it.
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_description;
      TextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDescription == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_period;
      TextView tvCouponPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPeriod == null) {
        break missingId;
      }

      id = R.id.tv_coupon_period2;
      TextView tvCouponPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPeriod2 == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. The cast requires the layout root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemCouponUnableBinding((ConstraintLayout) rootView, ivArrow, ivTag,
          tvCouponDescription, tvCouponName, tvCouponPeriod, tvCouponPeriod2, tvDiscount, tvOrigin,
          tvUnit, tvValue, vLine);
    }
    // Control arrives here only through a break. The resource name of the remaining id goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
