/*
 * Holds the dot map screen's views as final fields filled once: a ConstraintLayout root, a
 * MapView, a detail-panel ConstraintLayout, and image and text views. inflate builds the tree from
 * R.layout.activity_dot_map and defers to bind. bind looks up all eleven children before
 * constructing the binding, so callers get every field non-null or an exception naming the first
 * absent ID. bind also accepts a tree inflated elsewhere, as long as it has the same IDs and a
 * ConstraintLayout root.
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

import com.amap.api.maps.MapView;
import com.prisalin.app.R;

public final class ActivityDotMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDotDetail;

  /**
   * The binding only holds this reference; nothing in this class calls any method on the map.
   */
  @NonNull
  public final MapView dotMap;

  @NonNull
  public final ImageView ivBack;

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

  @NonNull
  public final TextView tvGotoHere;

  /**
   * Only bind calls this, passing views in the same order as the fields are declared.
   */
  private ActivityDotMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDotDetail, @NonNull MapView dotMap, @NonNull ImageView ivBack,
      @NonNull ImageView ivDingwei, @NonNull ImageView ivLargeDingwei, @NonNull ImageView ivPhone,
      @NonNull TextView tvDotAddress, @NonNull TextView tvDotDistance,
      @NonNull TextView tvDotName, @NonNull TextView tvDotPhone, @NonNull TextView tvGotoHere) {
    this.rootView = rootView;
    this.clDotDetail = clDotDetail;
    this.dotMap = dotMap;
    this.ivBack = ivBack;
    this.ivDingwei = ivDingwei;
    this.ivLargeDingwei = ivLargeDingwei;
    this.ivPhone = ivPhone;
    this.tvDotAddress = tvDotAddress;
    this.tvDotDistance = tvDotDistance;
    this.tvDotName = tvDotName;
    this.tvDotPhone = tvDotPhone;
    this.tvGotoHere = tvGotoHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDotMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, and parent only provides
    // layout params. The addView below then attaches it, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dot_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDotMapBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, skipping the constructor.
    // Lookups run in the listed order, so if both iv_phone and tv_dot_name were absent, the error
    // would name iv_phone.
    missingId: {
      id = R.id.cl_dot_detail;
      ConstraintLayout clDotDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDotDetail == null) {
        break missingId;
      }

      id = R.id.dot_map;
      MapView dotMap = ViewBindings.findChildViewById(rootView, id);
      if (dotMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.tv_goto_here;
      TextView tvGotoHere = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoHere == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching getRoot's return type;
      // otherwise ClassCastException is thrown here.
      return new ActivityDotMapBinding((ConstraintLayout) rootView, clDotDetail, dotMap, ivBack,
          ivDingwei, ivLargeDingwei, ivPhone, tvDotAddress, tvDotDistance, tvDotName, tvDotPhone,
          tvGotoHere);
    }
    // Converts the remembered numeric ID to its resource name, for example one ending in
    // id/tv_goto_here, so the exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
