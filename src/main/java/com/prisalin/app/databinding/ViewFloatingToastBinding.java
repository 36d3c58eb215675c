/*
 * Binds the view_floating_toast layout: a LinearLayout root with a RelativeLayout under
 * R.id.rl_totst and a TextView under R.id.tv_toast. inflate builds the tree and hands the root to
 * bind, which resolves both children or throws with the first missing id's resource name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ViewFloatingToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toastLayout;

  @NonNull
  public final TextView toastText;

  private ViewFloatingToastBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout toastLayout, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. The addView below attaches the root
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.view_floating_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is used exactly as named. A view under it that is not a RelativeLayout throws
      // ClassCastException at this assignment.
      id = R.id.rl_totst;
      RelativeLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout.
      return new ViewFloatingToastBinding((LinearLayout) rootView, toastLayout, toastText);
    }
    // If the layout is found but R.id.tv_toast is not, id still holds R.id.tv_toast, and that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
