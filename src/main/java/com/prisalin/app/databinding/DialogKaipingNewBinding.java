/*
 * Binds the dialog_kaiping_new layout to a ConstraintLayout root plus four children found by id:
 * an inner ConstraintLayout, a close image, a bold title text and an untyped view. bind checks
 * them in order and fails on the first absent one. inflate builds the tree and may attach it
 * before calling bind.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class DialogKaipingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Kept as a plain View, so whatever class the layout uses under R.id.v_open_btn is accepted
   * without a cast failure.
   */
  @NonNull
  public final View vOpenBtn;

  private DialogKaipingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull BoldTextView tvTitle, @NonNull View vOpenBtn) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.vOpenBtn = vOpenBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKaipingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKaipingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds only the root's layout params, since attachToRoot is false. The explicit
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_kaiping_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKaipingNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // Searched among rootView's children, so it is a different view from the root that getRoot
      // returns.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_open_btn;
      View vOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (vOpenBtn == null) {
        break missingId;
      }

      return new DialogKaipingNewBinding((ConstraintLayout) rootView, container, ivClose, tvTitle,
          vOpenBtn);
    }
    // Example: a layout lacking tv_title stops at that lookup with id set to R.id.tv_title, and
    // v_open_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
