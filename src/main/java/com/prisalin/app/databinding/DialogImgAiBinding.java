/*
 * Binds the dialog_img_ai layout, whose root is a RelativeLayout. inflate creates the views, and
 * bind resolves six children by id in a fixed order. The binding is built only when all six are
 * found; otherwise bind throws with the name of the first missing id. Callers reach the dialog's
 * views through the public final fields and the root through getRoot.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class DialogImgAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id divider_horizontal, so this field's name does not match the id it
   * is read from.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Typed as ConstraintLayout, so bind's lookup ends in ClassCastException if the view under
   * v_container is some other class.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  private DialogImgAiBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivExample, @NonNull BoldTextView tvCancel, @NonNull TextView tvTips,
      @NonNull BoldTextView tvTitle, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivExample = ivExample;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false. Attaching is done
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_img_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgAiBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_container;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. tvCancel and
      // tvTitle are both BoldTextView, so swapping them would still compile.
      return new DialogImgAiBinding((RelativeLayout) rootView, dividerHorizontal, ivExample,
          tvCancel, tvTips, tvTitle, vContainer);
    }
    // Only a break reaches this point, since the block otherwise returns. getResourceName turns
    // the stored int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
