/*
 * Binds item_template_mail. It exposes the ConstraintLayout root twice, through getRoot() and as
 * rootContainer, plus ten children found by ID: a content container, a check icon, an edit label,
 * name, city and icon labels for both sender and receiver, and a divider. inflate builds the tree
 * and delegates to bind. bind looks up the children in a fixed order, casts the root partway
 * through, and throws NullPointerException naming the first child not found. Every lookup must
 * succeed before the constructor runs, so no field of a returned binding is null.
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

public final class ItemTemplateMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView receiveCity;

  /**
   * The lookup assigns to TextView, so the views at tv_receive_icon and tv_send_icon must be
   * TextViews, not images, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView receiveIcon;

  @NonNull
  public final TextView receiveName;

  @NonNull
  public final TextView sendCity;

  @NonNull
  public final TextView sendIcon;

  @NonNull
  public final TextView sendName;

  /**
   * Typed as a plain View, so any view class at v_line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemTemplateMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView checkIcon, @NonNull TextView editText, @NonNull TextView receiveCity,
      @NonNull TextView receiveIcon, @NonNull TextView receiveName, @NonNull TextView sendCity,
      @NonNull TextView sendIcon, @NonNull TextView sendName, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.checkIcon = checkIcon;
    this.editText = editText;
    this.receiveCity = receiveCity;
    this.receiveIcon = receiveIcon;
    this.receiveName = receiveName;
    this.sendCity = sendCity;
    this.sendIcon = sendIcon;
    this.sendName = sendName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView after inflating, so the inflated root, not the parent, goes
    // to bind.
    View root = inflater.inflate(R.layout.item_template_mail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateMailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // cl_content is resolved first, before the root cast. A missing content container is
      // therefore reported by NullPointerException even when the root type is also wrong.
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast runs after the cl_content check but before the remaining lookups; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_cb;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView receiveCity = ViewBindings.findChildViewById(rootView, id);
      if (receiveCity == null) {
        break missingId;
      }

      id = R.id.tv_receive_icon;
      TextView receiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveIcon == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView receiveName = ViewBindings.findChildViewById(rootView, id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.tv_send_city;
      TextView sendCity = ViewBindings.findChildViewById(rootView, id);
      if (sendCity == null) {
        break missingId;
      }

      id = R.id.tv_send_icon;
      TextView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView sendName = ViewBindings.findChildViewById(rootView, id);
      if (sendName == null) {
        break missingId;
      }

      // v_line is the last of ten lookups. With every other view present and v_line absent, id is
      // v_line when the break happens, and the message names it.
      id = R.id.v_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rootContainer, so both fields refer to the same
      // view.
      return new ItemTemplateMailBinding((ConstraintLayout) rootView, contentLayout, rootContainer,
          checkIcon, editText, receiveCity, receiveIcon, receiveName, sendCity, sendIcon, sendName,
          divider);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
