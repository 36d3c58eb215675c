/*
 * Holds one inflated item_coupon layout: its outer ConstraintLayout root, an inner
 * ConstraintLayout, four TextViews and a plain View. The inflate overloads create the tree and
 * pass it to bind. bind resolves the six children one by one and builds the instance only if every
 * lookup succeeds. As a result, every public field of a returned binding refers to a live view in
 * that tree.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvYuan;

  @NonNull
  public final View vLine;

  private ItemCouponBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout ctlRoot,
      @NonNull TextView tvCardType, @NonNull TextView tvExpire, @NonNull TextView tvFaceValue,
      @NonNull TextView tvYuan, @NonNull View vLine) {
    this.root = root;
    this.ctlRoot = ctlRoot;
    this.tvCardType = tvCardType;
    this.tvExpire = tvExpire;
    this.tvFaceValue = tvFaceValue;
    this.tvYuan = tvYuan;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root fitting layout parameters, but it stays unattached
    // unless the following branch adds it. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // ctl_root is looked up as a descendant. It is a separate ConstraintLayout from the root
      // returned by getRoot, even though both have the same type.
      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_face_value;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // v_line is typed only as View, so the binding exposes no subclass methods for it. Any view
      // with this id satisfies the lookup.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemCouponBinding((ConstraintLayout) rootView, ctlRoot, tvCardType, tvExpire,
          tvFaceValue, tvYuan, vLine);
    }
    // Control reaches this line only through a break. At that point id holds the first of the six
    // ids whose lookup returned null, and the message uses that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
