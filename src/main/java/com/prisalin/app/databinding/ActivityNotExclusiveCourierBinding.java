/*
 * Wraps a screen layout made up of an order button, a scan area, an icon and two text views.
 * inflate builds the layout and hands its root to bind. bind finds the five required views in
 * order and returns the object only if each one is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityNotExclusiveCourierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView notBindCourierText;

  @NonNull
  public final TextView tipText;

  /**
   * Private; bind calls it only once all five views were found, so the public fields are never
   * null.
   */
  private ActivityNotExclusiveCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button orderButton, @NonNull ConstraintLayout scanLayout,
      @NonNull ImageView iconImage, @NonNull TextView notBindCourierText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.orderButton = orderButton;
    this.scanLayout = scanLayout;
    this.iconImage = iconImage;
    this.notBindCourierText = notBindCourierText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityNotExclusiveCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotExclusiveCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the view is added by
    // addView below when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_not_exclusive_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast to that type on success. The lookup
   * order btn_make_order, ctl_scan, iv_icon, tv_not_bind_courier, tv_tip decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityNotExclusiveCourierBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_make_order;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.ctl_scan;
      ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_courier;
      TextView notBindCourierText = ViewBindings.findChildViewById(rootView, id);
      if (notBindCourierText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Runs only when no lookup broke out, so every argument here is non-null.
      return new ActivityNotExclusiveCourierBinding((ConstraintLayout) rootView, orderButton,
          scanLayout, iconImage, notBindCourierText, tipText);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
