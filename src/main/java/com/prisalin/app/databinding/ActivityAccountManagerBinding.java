/*
 * Maps a ConstraintLayout-rooted layout to seven typed children: a nested ConstraintLayout, five
 * text views and a plain View. bind looks each one up by id in declaration order and builds the
 * binding only after all are found. The inflate overloads only create the tree from the layout
 * resource and delegate to bind.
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

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindVx;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final TextView tvVx;

  @NonNull
  public final View vLine;

  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull TextView tvBindPhone, @NonNull TextView tvBindVx,
      @NonNull TextView tvPhone, @NonNull TextView tvUnregister, @NonNull TextView tvVx,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tvBindPhone = tvBindPhone;
    this.tvBindVx = tvBindVx;
    this.tvPhone = tvPhone;
    this.tvUnregister = tvUnregister;
    this.tvVx = tvVx;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached until a caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the value returned is the layout's root,
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a requested attach has already happened, so the root remains inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      // Seven lookups in a row; the first null jumps past the return to the throw below, so at
      // most one missing id is reported per call.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_vx;
      TextView tvBindVx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindVx == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.tv_vx;
      TextView tvVx = ViewBindings.findChildViewById(rootView, id);
      if (tvVx == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached with all seven locals non-null; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, clTop, tvBindPhone,
          tvBindVx, tvPhone, tvUnregister, tvVx, vLine);
    }
    // Converts the int id to its full resource name, of the form package:id/v_line, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
