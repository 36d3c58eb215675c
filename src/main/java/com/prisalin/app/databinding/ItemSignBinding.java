/*
 * Binds item_sign: a ConstraintLayout root with a sign icon and two labels, one for a day and one
 * for a number. inflate builds the tree and passes it to bind. bind resolves iv_sign, tv_day and
 * tv_num in that order and throws naming the first one missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView numText;

  private ItemSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView signIcon,
      @NonNull TextView dayText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.signIcon = signIcon;
    this.dayText = dayText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the new root itself. addView below attaches it when asked, so
    // bind never receives the parent.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup overwrites id before its null check, so after a break id names that lookup.
      // For example, with tv_day absent, iv_sign passes, id becomes tv_day, the error reports
      // tv_day, and tv_num is never searched.
      id = R.id.iv_sign;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSignBinding((ConstraintLayout) rootView, signIcon, dayText, numText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
