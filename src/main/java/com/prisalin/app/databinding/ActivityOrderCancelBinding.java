/*
 * Wraps the order-cancel layout, which has a RelativeLayout root, a ListView and a TextView.
 * inflate builds the layout and passes the root to bind. bind returns the object only when both
 * views are found. If one is missing, bind throws a NullPointerException naming the first absent
 * id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityOrderCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView reasonList;

  @NonNull
  public final TextView cancelOrderText;

  private ActivityOrderCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView reasonList, @NonNull TextView cancelOrderText) {
    this.rootView = rootView;
    this.reasonList = reasonList;
    this.cancelOrderText = cancelOrderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment happens only through addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The list is looked up before the text view. If both are missing, the error names lv_reason.
   */
  @NonNull
  public static ActivityOrderCancelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.lv_reason;
      ListView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivityOrderCancelBinding((RelativeLayout) rootView, reasonList,
          cancelOrderText);
    }
    // After a break, id holds whichever of the two lookups returned null, and its resource name is
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
