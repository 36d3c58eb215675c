/*
 * Binds layout_send_real_name into a holder with an image view and a text view: inflate builds the
 * tree, bind finds both children by id, and the private constructor stores them with the root.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutSendRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, not an ImageView: the view with id closeBtn must be that class or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * This must be an AppCompatTextView or subclass for bind's implicit cast to succeed.
   */
  @NonNull
  public final AppCompatTextView goRealNameBtn;

  private LayoutSendRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView goRealNameBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.goRealNameBtn = goRealNameBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_send_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendRealNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if both views are missing, the first check breaks with id R.id.closeBtn, so
      // goRealNameBtn is never reported.
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goRealNameBtn;
      AppCompatTextView goRealNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (goRealNameBtn == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new LayoutSendRealNameBinding((ConstraintLayout) rootView, closeBtn, goRealNameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
