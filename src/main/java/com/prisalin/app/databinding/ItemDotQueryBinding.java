/*
 * Holds the views of one item_dot_query row: three ImageViews (ivDingwei, ivLargeDingwei, ivPhone)
 * and four TextViews for the dot's name, address, distance and phone. It also holds layout, which
 * is the ConstraintLayout root itself. inflate creates the row, optionally adds it to a parent,
 * then passes it to bind. bind resolves the seven children by id in a fixed order and either
 * returns a binding that owns them all or throws naming the first one absent. Callers keep the
 * binding and write to its final fields directly.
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

public final class ItemDotQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivDingwei;

  @NonNull
  public final ImageView ivLargeDingwei;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvDotAddress;

  @NonNull
  public final TextView tvDotDistance;

  @NonNull
  public final TextView tvDotName;

  @NonNull
  public final TextView tvDotPhone;

  private ItemDotQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivDingwei,
      @NonNull ImageView ivLargeDingwei, @NonNull ImageView ivPhone,
      @NonNull TextView tvDotAddress, @NonNull TextView tvDotDistance,
      @NonNull TextView tvDotName, @NonNull TextView tvDotPhone) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivDingwei = ivDingwei;
    this.ivLargeDingwei = ivLargeDingwei;
    this.ivPhone = ivPhone;
    this.tvDotAddress = tvDotAddress;
    this.tvDotDistance = tvDotDistance;
    this.tvDotName = tvDotName;
    this.tvDotPhone = tvDotPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDotQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDotQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflate with attachToRoot true would return the parent,
    // not the row root that bind must cast and search.
    View root = inflater.inflate(R.layout.item_dot_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDotQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast happens before any lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even when all seven children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each lookup reassigns id before searching, so at any break id names exactly the view just
      // found missing.
      id = R.id.iv_dingwei;
      ImageView ivDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivDingwei == null) {
        break missingId;
      }

      id = R.id.iv_large_dingwei;
      ImageView ivLargeDingwei = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeDingwei == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_dot_address;
      TextView tvDotAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDotAddress == null) {
        break missingId;
      }

      id = R.id.tv_dot_distance;
      TextView tvDotDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDotDistance == null) {
        break missingId;
      }

      id = R.id.tv_dot_name;
      TextView tvDotName = ViewBindings.findChildViewById(rootView, id);
      if (tvDotName == null) {
        break missingId;
      }

      id = R.id.tv_dot_phone;
      TextView tvDotPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDotPhone == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in layout, so the
      // binding's root and layout are one view.
      return new ItemDotQueryBinding((ConstraintLayout) rootView, layout, ivDingwei, ivLargeDingwei,
          ivPhone, tvDotAddress, tvDotDistance, tvDotName, tvDotPhone);
    }
    // Example: if iv_phone is absent, the two ImageView lookups before it succeed, id is
    // R.id.iv_phone, and none of the four TextView ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
