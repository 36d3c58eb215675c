/*
 * Holds typed references to the root ConstraintLayout of the cl_no_ywy layout plus its ImageView
 * and TextView children. inflate builds the tree and bind fills the holder, throwing a
 * NullPointerException that names the first missing child ID.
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

public final class ClNoYwyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the cast root instead of
   * looking this one up by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivNoYwy;

  @NonNull
  public final TextView tvNoYwy;

  private ClNoYwyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivNoYwy, @NonNull TextView tvNoYwy) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivNoYwy = ivNoYwy;
    this.tvNoYwy = tvNoYwy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClNoYwyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClNoYwyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cl_no_ywy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClNoYwyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast up front rather than searched for, so a root that is not a
      // ConstraintLayout throws a ClassCastException here before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_no_ywy;
      ImageView ivNoYwy = ViewBindings.findChildViewById(rootView, id);
      if (ivNoYwy == null) {
        break missingId;
      }

      id = R.id.tv_no_ywy;
      TextView tvNoYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoYwy == null) {
        break missingId;
      }

      return new ClNoYwyBinding((ConstraintLayout) rootView, layout, ivNoYwy, tvNoYwy);
    }
    // Only iv_no_ywy or tv_no_ywy can be named here, since the root itself needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
