/*
 * Wraps one inflated message row whose root is a SwipeMenuLayout, and keeps typed references to
 * its nine child views so callers skip repeated lookups. Either inflate method builds the row from
 * the item_message layout and hands it to bind. bind resolves each child id in a fixed order and
 * stores the results in final fields through the private constructor. A binding keeps no state
 * beyond these references, so it is built once per row view and only read afterward.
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
import com.prisalin.app.common.ui.widget.SwipeMenuLayout;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout root;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView tagIcon;

  /**
   * This is the same SwipeMenuLayout object as root, because bind passes the cast root view for
   * both arguments.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView discriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View redDot;

  /**
   * This constructor is private and is reached only from bind, after every lookup has returned a
   * non-null view.
   */
  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView tagIcon,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView deleteText,
      @NonNull TextView discriptionText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull View lineView, @NonNull View redDot) {
    this.root = rootView;
    this.itemLayout = itemLayout;
    this.tagIcon = tagIcon;
    this.swipeMenu = swipeMenu;
    this.deleteText = deleteText;
    this.discriptionText = discriptionText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.lineView = lineView;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. The add below runs only when attachToParent is true, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cl_item_message;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups. A root that is not a SwipeMenuLayout
      // fails with ClassCastException only once cl_item_message and iv_tag have been found.
      SwipeMenuLayout root = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_discraption;
      TextView discriptionText = ViewBindings.findChildViewById(rootView, id);
      if (discriptionText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.v_red;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new ItemMessageBinding(root, itemLayout, tagIcon,
          root, deleteText, discriptionText, timeText, titleText, lineView,
          redDot);
    }
    // For example, if every view up to tv_time exists but tv_time does not, id still holds
    // R.id.tv_time when the block is left. The message then names that entry by its full resource
    // name, ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
