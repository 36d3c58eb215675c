/*
 * Gives typed access to the views of layout_real_name: inflate builds the view tree and passes it
 * to bind, which finds each required child by id and hands the results to the private constructor,
 * so every instance holds views that were all present.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRealName;

  @NonNull
  public final ImageView ivCloseReal;

  private LayoutRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRealName,
      @NonNull ImageView ivCloseReal) {
    this.rootView = rootView;
    this.btnRealName = btnRealName;
    this.ivCloseReal = ivCloseReal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops it from
    // attaching; the addView below attaches instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_realName;
      Button btnRealName = ViewBindings.findChildViewById(rootView, id);
      if (btnRealName == null) {
        break missingId;
      }

      id = R.id.iv_close_real;
      ImageView ivCloseReal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReal == null) {
        break missingId;
      }

      // A ClassCastException, not the NullPointerException below, results if the root is not a
      // ConstraintLayout.
      return new LayoutRealNameBinding((ConstraintLayout) rootView, btnRealName, ivCloseReal);
    }
    // Example: if btn_realName is found but iv_close_real is not, id still holds
    // R.id.iv_close_real here, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
