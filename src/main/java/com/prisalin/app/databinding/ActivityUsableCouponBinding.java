/*
 * Holds typed references to a RecyclerView and two TextViews inside the activity_usable_coupon
 * layout, whose root is a ConstraintLayout. inflate creates the tree and bind resolves the three
 * children by ID. bind returns the holder only when all three are present; otherwise it throws a
 * NullPointerException naming the missing resource ID.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * 可用优惠券
 */
public final class ActivityUsableCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvToUnusable;

  private ActivityUsableCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCoupon, @NonNull TextView tvEmpty, @NonNull TextView tvToUnusable) {
    this.rootView = rootView;
    this.rvCoupon = rvCoupon;
    this.tvEmpty = tvEmpty;
    this.tvToUnusable = tvToUnusable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usable_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsableCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_to_unusable;
      TextView tvToUnusable = ViewBindings.findChildViewById(rootView, id);
      if (tvToUnusable == null) {
        break missingId;
      }

      return new ActivityUsableCouponBinding((ConstraintLayout) rootView, rvCoupon, tvEmpty,
          tvToUnusable);
    }
    // Turns the int ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
