/*
 * Gives typed access to the item_mail_list layout: an ImageView, three TextViews and a plain View
 * under a ConstraintLayout root. inflate creates the views and hands the root to bind. bind looks
 * up the five children in a fixed order and stops at the first one that is absent, reporting it by
 * resource name in a NullPointerException. Otherwise it returns a binding whose fields are all
 * non-null.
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

public final class ItemMailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Declared as a plain View, so bind only checks that something with R.id.v_vertical_line exists,
   * whatever its concrete class.
   */
  @NonNull
  public final View vVerticalLine;

  private ItemMailListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvAddress, @NonNull TextView tvIcon, @NonNull TextView tvNamePhone,
      @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvAddress = tvAddress;
    this.tvIcon = tvIcon;
    this.tvNamePhone = tvNamePhone;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout parameters. addView attaches
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If iv_share and tv_address resolve but tv_icon does not, the break leaves id equal to
      // R.id.tv_icon, and the message names that ID.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.v_vertical_line;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout must use that type at its top
      // level.
      return new ItemMailListBinding((ConstraintLayout) rootView, ivShare, tvAddress, tvIcon,
          tvNamePhone, vVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
