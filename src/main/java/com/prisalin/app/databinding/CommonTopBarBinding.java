/*
 * Binds the common_top_bar layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds ten required child views under the LinearLayout root and stores them in
 * final fields with the root. It throws as soon as an id cannot be found, so a binding object
 * exists only when every view is present. Code that already holds an inflated tree can call bind
 * on it directly.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barLine;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Same object as rootView, held again under the LinearLayout type as a public field; getRoot is
   * the only other way to reach the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private CommonTopBarBinding(@NonNull LinearLayout rootView, @NonNull View barLine,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView titleIcon,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull LinearLayout titleContainer, @NonNull LinearLayout container,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleIcon = titleIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleContainer = titleContainer;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is left detached and the caller must add getRoot to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own top view rather than parent, and
    // bind needs that top view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block can name it. Reaching the return inside the block means
    // every lookup succeeded.
    missingId: {
      id = R.id.bar_line;
      View barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The container is taken from rootView itself instead of being looked up, because
      // findChildViewById searches only beneath the root and would not match it. rootView must be
      // a LinearLayout or this cast throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CommonTopBarBinding((LinearLayout) rootView, barLine, leftIcon, rightIcon,
          titleIcon, leftContainer, rightContainer, titleContainer, container, leftText, rightText,
          titleText);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, and the failure surfaces as a NullPointerException rather than a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
