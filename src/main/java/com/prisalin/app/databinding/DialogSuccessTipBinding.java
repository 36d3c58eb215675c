/*
 * Binds the dialog_success_tip layout, which holds an image, a divider-like View named line and
 * three text views, to typed final fields. Both inflate overloads inflate the layout and hand the
 * root to bind. bind checks the five ids in alphabetical order and builds the binding only if
 * every one is found. The first missing id ends the lookups with an exception naming it.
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

public final class DialogSuccessTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed plain View, so the lookup in bind accepts any view that carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvSuccessDes;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Private; bind is the only caller and passes five children that are already known to be
   * non-null.
   */
  private DialogSuccessTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSuccess,
      @NonNull View line, @NonNull TextView tvKnow, @NonNull TextView tvSuccessDes,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.line = line;
    this.tvKnow = tvKnow;
    this.tvSuccessDes = tvSuccessDes;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the parent, when present, only provides LayoutParams, and
    // addView below performs the single attach.
    View root = inflater.inflate(R.layout.dialog_success_tip, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // If iv_success and tv_know are both absent, only iv_success is reported, because it is
      // checked first.
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_success_des;
      TextView tvSuccessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDes == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // Built only after all five lookups pass; a root that is not a ConstraintLayout fails the
      // cast.
      return new DialogSuccessTipBinding((ConstraintLayout) rootView, ivSuccess, line, tvKnow,
          tvSuccessDes, tvSuccessTitle);
    }
    // Maps the numeric id to its resource name so the error points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
