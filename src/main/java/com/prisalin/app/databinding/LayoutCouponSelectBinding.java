/*
 * Gives typed access to the coupon selection layout: a ConstraintLayout root with nine required
 * children, among them two nested ConstraintLayout bars, an ExpandableListView, a close ImageView
 * and text views including two BoldTextView instances. Callers either inflate, which creates the
 * tree from layout_coupon_select and passes it to bind, or call bind on a tree they already hold.
 * bind checks the children one after another and builds the instance only when all nine are found,
 * so a constructed binding never holds a null view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class LayoutCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final BoldTextView couponAmountTotalText;

  @NonNull
  public final TextView couponAmountText;

  @NonNull
  public final ConstraintLayout couponBar;

  @NonNull
  public final View couponBg;

  @NonNull
  public final ImageView couponCloseButton;

  @NonNull
  public final ExpandableListView couponListView;

  @NonNull
  public final BoldTextView couponSelectButton;

  @NonNull
  public final TextView couponSelectText;

  private LayoutCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull BoldTextView couponAmountTotalText,
      @NonNull TextView couponAmountText, @NonNull ConstraintLayout couponBar,
      @NonNull View couponBg, @NonNull ImageView couponCloseButton,
      @NonNull ExpandableListView couponListView, @NonNull BoldTextView couponSelectButton,
      @NonNull TextView couponSelectText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.couponAmountTotalText = couponAmountTotalText;
    this.couponAmountText = couponAmountText;
    this.couponBar = couponBar;
    this.couponBg = couponBg;
    this.couponCloseButton = couponCloseButton;
    this.couponListView = couponListView;
    this.couponSelectButton = couponSelectButton;
    this.couponSelectText = couponSelectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so that attaching can be chosen separately; a non-null parent
    // still provides the layout parameters the root is measured with.
    View root = inflater.inflate(R.layout.layout_coupon_select, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent with attachToParent true would
      // fail on this call, so parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing view in this order ends the search; for example, if couponBar and
      // couponSelectTv were both absent, the message would name couponBar because its lookup runs
      // earlier.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The ID name couponAmountTTv differs from the couponAmountTotalText field it fills, so
      // renaming the ID in the layout needs a matching change here.
      id = R.id.couponAmountTTv;
      BoldTextView couponAmountTotalText = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTotalText == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView couponAmountText = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountText == null) {
        break missingId;
      }

      id = R.id.couponBar;
      ConstraintLayout couponBar = ViewBindings.findChildViewById(rootView, id);
      if (couponBar == null) {
        break missingId;
      }

      id = R.id.couponBg;
      View couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.couponCloseBtn;
      ImageView couponCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (couponCloseButton == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ExpandableListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponSelectBtn;
      BoldTextView couponSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectButton == null) {
        break missingId;
      }

      id = R.id.couponSelectTv;
      TextView couponSelectText = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectText == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a layout with another root type
      // fails with a ClassCastException instead of the missing-view error.
      return new LayoutCouponSelectBinding((ConstraintLayout) rootView, bottomBar,
          couponAmountTotalText, couponAmountText, couponBar, couponBg, couponCloseButton,
          couponListView, couponSelectButton, couponSelectText);
    }
    // Reached only through a break, so id is the ID of the lookup that failed; its name is
    // resolved from rootView's resources when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
