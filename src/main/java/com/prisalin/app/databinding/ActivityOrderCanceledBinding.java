/*
 * Wraps the canceled-order layout: a LinearLayout root holding six text views for the reason,
 * goods type, order number, time and the two addresses. inflate builds the layout and passes its
 * root to bind. bind looks the views up in a fixed order and builds the object only when all six
 * are present. On the first missing one, it throws a NullPointerException with that id's resource
 * name.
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

public final class ActivityOrderCanceledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelReasonText;

  @NonNull
  public final TextView goodsTypeText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView receiverAddressText;

  @NonNull
  public final TextView sendOrderAddressText;

  /**
   * Private, and called only from bind after all six text views were found, so each public field
   * refers to a present view.
   */
  private ActivityOrderCanceledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelReasonText, @NonNull TextView goodsTypeText,
      @NonNull TextView orderNoText, @NonNull TextView orderTimeText,
      @NonNull TextView receiverAddressText, @NonNull TextView sendOrderAddressText) {
    this.rootView = rootView;
    this.cancelReasonText = cancelReasonText;
    this.goodsTypeText = goodsTypeText;
    this.orderNoText = orderNoText;
    this.orderTimeText = orderTimeText;
    this.receiverAddressText = receiverAddressText;
    this.sendOrderAddressText = sendOrderAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The root is attached through
   * addView when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ActivityOrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from tv_cancel_reason to tv_send_order_address. If, for example, tv_order_no
   * and tv_order_time are both absent, the break happens at tv_order_no and only that id is
   * reported.
   */
  @NonNull
  public static ActivityOrderCanceledBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv_cancel_reason;
      TextView cancelReasonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonText == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView receiverAddressText = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressText == null) {
        break missingId;
      }

      id = R.id.tv_send_order_address;
      TextView sendOrderAddressText = ViewBindings.findChildViewById(rootView, id);
      if (sendOrderAddressText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; this is checked only after all six lookups
      // succeed.
      return new ActivityOrderCanceledBinding((LinearLayout) rootView, cancelReasonText,
          goodsTypeText, orderNoText, orderTimeText, receiverAddressText, sendOrderAddressText);
    }
    // id still holds the failed lookup's id when control arrives here, and its resource name makes
    // up the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
