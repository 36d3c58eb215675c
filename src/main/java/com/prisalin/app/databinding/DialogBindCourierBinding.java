/*
 * Binds the dialog_bind_courier layout: four TextViews under a ConstraintLayout root, found by
 * bind after inflate has built the tree. bind walks the ids in a fixed order and stops at the
 * first one not found, throwing with that id's resource name. Otherwise it hands all four views to
 * the private constructor. Because the constructor is private, the static inflate and bind methods
 * are the only way to get an instance.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogBindCourierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * Holds the view with id tv_courier_address.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView titleText;

  private DialogBindCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView addressText, @NonNull TextView resetText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.addressText = addressText;
    this.resetText = resetText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, so bind receives the
    // ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.dialog_bind_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindCourierBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // Four lookups run in the order tv_cancel, tv_courier_address, tv_reset, tv_title. The first
    // null result breaks out with id set to that lookup.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_courier_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBindCourierBinding((ConstraintLayout) rootView, cancelText, addressText,
          resetText, titleText);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
