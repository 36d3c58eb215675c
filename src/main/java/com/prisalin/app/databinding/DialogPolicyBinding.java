/*
 * Binds the dialog_policy layout, whose root is a RelativeLayout, to six typed child fields: two
 * divider views, three TextViews and a ConstraintLayout container. Both inflate methods inflate
 * the layout detached and then delegate to bind, which can also be called on an existing view
 * tree. bind checks each child id in a fixed order and builds the object only when all six are
 * found, so the public fields are never null after construction.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogPolicyBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout returned by getRoot; callers that need the whole layout use this
   * rather than any child field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvAgreeBtn;

  @NonNull
  public final TextView tvDisagreeBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout vContainer;

  /**
   * Reached only from bind, once every child lookup has returned a view.
   */
  private DialogPolicyBinding(@NonNull RelativeLayout rootView, @NonNull View dividerHorizontal,
      @NonNull View dividerVertical, @NonNull TextView tvAgreeBtn,
      @NonNull TextView tvDisagreeBtn, @NonNull TextView tvTips,
      @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.tvAgreeBtn = tvAgreeBtn;
    this.tvDisagreeBtn = tvDisagreeBtn;
    this.tvTips = tvTips;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs; any
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    // With attachToParent true, a null parent would fail at addView, so that combination requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the cast at construction throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if divider_horizontal and divider_vertical are found but tv_agree_btn is missing,
    // id is left at R.id.tv_agree_btn when the break jumps past the return, and that name goes
    // into the exception.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tv_agree_btn;
      TextView tvAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_disagree_btn;
      TextView tvDisagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_container;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      return new DialogPolicyBinding((RelativeLayout) rootView, dividerHorizontal, dividerVertical,
          tvAgreeBtn, tvDisagreeBtn, tvTips, vContainer);
    }
    // Converting the id to its resource name gives a message ending in something like id/tv_tips
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
