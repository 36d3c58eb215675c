/*
 * Wraps the activity_msg_center layout in an object holding final, typed references to its root
 * ConstraintLayout and six child views. The inflate methods build the view tree and pass its root
 * to bind, which can also be called directly on a tree inflated elsewhere. bind finds each child
 * by id in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityMsgCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView msgCenterList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView openText;

  private ActivityMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationLayout, @NonNull ImageView closeImage,
      @NonNull RecyclerView msgCenterList, @NonNull TextView headerText,
      @NonNull TitleBar titleBar, @NonNull TextView openText) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
    this.closeImage = closeImage;
    this.msgCenterList = msgCenterList;
    this.headerText = headerText;
    this.titleBar = titleBar;
    this.openText = openText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_msg_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, so the lines after it run only on failure; lookups
    // stop at the first missing view, so later ones are neither checked nor reported.
    missingId: {
      id = R.id.cl_notification;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_center;
      RecyclerView msgCenterList = ViewBindings.findChildViewById(rootView, id);
      if (msgCenterList == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      return new ActivityMsgCenterBinding((ConstraintLayout) rootView, notificationLayout,
          closeImage, msgCenterList, headerText, titleBar, openText);
    }
    // getResourceName returns the full name, so a missing iv_close yields
    // com.prisalin.app:id/iv_close in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
