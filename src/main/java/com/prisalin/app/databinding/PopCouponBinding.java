/*
 * Gives typed, non-null access to the views of the pop_coupon layout: a close image, a
 * RecyclerView and five text views under a ConstraintLayout root. Both inflate overloads build the
 * tree and pass its root to bind. bind finds each child by id and either returns the binding or
 * throws, naming the first view that is absent. bind also works on a tree inflated elsewhere, and
 * getRoot returns the same root on every call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotUseCoupon;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipIcon;

  @NonNull
  public final TextView tvTitle;

  private PopCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvNotUseCoupon,
      @NonNull TextView tvTip, @NonNull TextView tvTipIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvNotUseCoupon = tvNotUseCoupon;
    this.tvTip = tvTip;
    this.tvTipIcon = tvTipIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and the inflater returns the layout's own root, which is what bind needs. With true,
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.pop_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCouponBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null. The lookups run in alphabetical order of id name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_use_coupon;
      TextView tvNotUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_icon;
      TextView tvTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new PopCouponBinding((ConstraintLayout) rootView, ivClose, rv, tvCancel, tvNotUseCoupon,
          tvTip, tvTipIcon, tvTitle);
    }
    // getResourceName turns the int into a package:id/name string, so a layout without tv_tip_icon
    // fails with a message ending in id/tv_tip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
