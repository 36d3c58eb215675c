/*
 * Binds the item_order_cancel_reason_two layout, a LinearLayout root holding a nested LinearLayout
 * and two TextViews, to typed fields. The inflate overloads create the view tree and pass it to
 * bind. Bind looks up ll_update, tv_reason and tv_update in that order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemOrderCancelReasonTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView updateTv;

  private ItemOrderCancelReasonTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpdate, @NonNull TextView reasonTv, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.llUpdate = llUpdate;
    this.reasonTv = reasonTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCancelReasonTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCancelReasonTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides LayoutParams; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_order_cancel_reason_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCancelReasonTwoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it on the missing view. For
    // example, if tv_reason is absent the message names tv_reason, and tv_update is never
    // searched.
    int id;
    missingId: {
      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type ends in
      // ClassCastException even when all three children exist.
      return new ItemOrderCancelReasonTwoBinding((LinearLayout) rootView, llUpdate, reasonTv,
          updateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
