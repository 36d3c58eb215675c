/*
 * Binds the layout_real_name_1 layout to a holder for its root ConstraintLayout, a Button under id
 * btn_realName and an ImageView under id iv_close_real. Both inflate overloads lead to bind, which
 * finds the two children in that order. The constructor runs only after both are found, so neither
 * field is ever null.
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

public final class LayoutRealName1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRealName;

  @NonNull
  public final ImageView ivCloseReal;

  /**
   * Private, so instances come only from bind.
   */
  private LayoutRealName1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnRealName,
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
  public static LayoutRealName1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRealName1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_real_name_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealName1Binding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // id is set before each lookup so that, after a break, it names the child that was missing.
    missingId: {
      id = R.id.btn_realName;
      // Returns null if no view below the root has id btn_realName. A non-Button there throws
      // ClassCastException on assignment.
      Button btnRealName = ViewBindings.findChildViewById(rootView, id);
      if (btnRealName == null) {
        break missingId;
      }

      id = R.id.iv_close_real;
      // Checked only after btn_realName is found; if both are missing, only btn_realName is
      // reported.
      ImageView ivCloseReal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutRealName1Binding((ConstraintLayout) rootView, btnRealName, ivCloseReal);
    }
    // Turns the failing id into its package:id/name form for the exception text, for example
    // ending in id/iv_close_real.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
