/*
 * Binds the activity_coupon_select layout, whose root is a ConstraintLayout, to seven typed
 * fields. inflate builds the tree and passes its root to bind. bind resolves each child id in a
 * fixed order and passes the root and all seven views to the private constructor. The first id
 * that resolves to nothing ends bind with a NullPointerException naming it. The fields are final
 * and set once, so each binding stays tied to the one tree it was built from.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * findChildViewById is generic, so the cast to each field's declared type happens where bind
   * assigns it. If the element under couponAmountTTv, couponSelectBtn or titleBar is not a
   * BoldTextView or TitleBar, bind throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final BoldTextView couponAmountTTv;

  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final ExpandableListView couponListView;

  @NonNull
  public final BoldTextView couponSelectBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull BoldTextView couponAmountTTv,
      @NonNull TextView couponAmountTv, @NonNull ExpandableListView couponListView,
      @NonNull BoldTextView couponSelectBtn, @NonNull TextView tipsTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.couponAmountTTv = couponAmountTTv;
    this.couponAmountTv = couponAmountTv;
    this.couponListView = couponListView;
    this.couponSelectBtn = couponSelectBtn;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build layout params for the root. attachToRoot stays
    // false so the inflated root, not parent, is returned for bind; any attaching is done by hand
    // below it.
    View root = inflater.inflate(R.layout.activity_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the next id in id before its lookup, so breaking out of this block leaves
    // id naming the first child not found. Because lookups run in the listed order, if
    // couponAmountTv and tipsTv are both absent, the message names couponAmountTv only.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.couponAmountTTv;
      BoldTextView couponAmountTTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTTv == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView couponAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ExpandableListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponSelectBtn;
      BoldTextView couponSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here after all seven lookups have succeeded.
      return new ActivityCouponSelectBinding((ConstraintLayout) rootView, bottomBar,
          couponAmountTTv, couponAmountTv, couponListView, couponSelectBtn, tipsTv, titleBar);
    }
    // Reached only by a break, so id is one of the seven ids above. Its resource name makes the
    // message point at the exact layout element to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
