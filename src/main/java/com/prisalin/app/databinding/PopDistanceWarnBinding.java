/*
 * Binds the pop_distance_warn layout, a ConstraintLayout root holding four text views, to final
 * fields. Inflation and direct binding both end in bind, which looks the four views up by id and
 * returns the binding only if all of them are present.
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

public final class PopDistanceWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourierAddress;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private PopDistanceWarnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCourierAddress, @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCourierAddress = tvCourierAddress;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDistanceWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDistanceWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_distance_warn, parent, false);
    // Attaching here, after inflating with attachToRoot false, keeps root pointing at the layout's
    // root rather than at the parent, so bind examines the right tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDistanceWarnBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Ids are checked in alphabetical order: tv_cancel, tv_courier_address, tv_reset, tv_title. A
    // break leaves id set to the one that failed.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_courier_address;
      TextView tvCourierAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierAddress == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopDistanceWarnBinding((ConstraintLayout) rootView, tvCancel, tvCourierAddress,
          tvReset, tvTitle);
    }
    // For a layout lacking tv_reset, the exception message ends in the readable name id/tv_reset
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
