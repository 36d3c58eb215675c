/*
 * Binds the verify_code_dialog layout, a ConstraintLayout root holding an EditText for input and
 * four text views for cancel, content, title and verify. inflate builds the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves the five children in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. A
 * returned binding therefore has all five fields set.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class VerifyCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText verifyInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyText;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private VerifyCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText verifyInput, @NonNull TextView cancelText, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.verifyInput = verifyInput;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.verifyText = verifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build the root's layout params. The manual
    // addView then attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_verify;
      // The result is assigned to EditText, so a view under R.id.et_verify of another type throws
      // ClassCastException at this point.
      EditText verifyInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all five views were found.
      id = R.id.tv_verify;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new VerifyCodeDialogBinding((ConstraintLayout) rootView, verifyInput, cancelText,
          contentText, titleText, verifyText);
    }
    // For example, if R.id.et_verify and R.id.tv_cancel resolve but R.id.tv_content does not, id
    // is left at R.id.tv_content and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
