/*
 * Holds the views of a dialog layout built on a LinearLayout root: nested LinearLayouts for
 * container, content, message and buttons, plus title, message, positive and negative TextViews.
 * inflate creates the tree and passes it to bind. bind resolves the eight children by ID in
 * sequence and returns a binding only if every one exists; otherwise it throws a
 * NullPointerException naming the first ID not found. The binding keeps references only and does
 * not change any view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by R.id.container, separate from rootView; getRoot returns the outer
   * LinearLayout, not this one.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView titleText;

  private LayoutCustomerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageText, @NonNull TextView negativeText,
      @NonNull TextView positiveText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the flag below; passing parent here lets the inflater give the root
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.layout_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is named when several are missing: container
      // is checked first and tv_title last.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_button;
      // The field names do not follow the ID names (ll_button fills buttonLayout, tv_negative
      // fills negativeText), so search the layout by ID, not by field.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_message_view;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's outer element must be; the eight
      // children were each confirmed non-null above.
      return new LayoutCustomerDialogBinding((LinearLayout) rootView, container, buttonLayout,
          contentLayout, messageLayout, messageText, negativeText, positiveText, titleText);
    }
    // id holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
