/*
 * Binds item_send_receive_tip to a ConstraintLayout root holding a point icon and an address-tip
 * label. Callers inflate a new tree or bind an existing one. Either way, bind looks up iv_point
 * and tv_address_tip and throws NullPointerException naming the first ID not found.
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

public final class ItemSendReceiveTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final TextView addressTip;

  private ItemSendReceiveTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pointIcon, @NonNull TextView addressTip) {
    this.rootView = rootView;
    this.pointIcon = pointIcon;
    this.addressTip = addressTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendReceiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendReceiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params while leaving attachment to
    // addView. The result is still the inflated root.
    View root = inflater.inflate(R.layout.item_send_receive_tip, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendReceiveTipBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_point;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      // Reached only after iv_point was found; if tv_address_tip is absent, the message names
      // tv_address_tip.
      id = R.id.tv_address_tip;
      TextView addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      return new ItemSendReceiveTipBinding((ConstraintLayout) rootView, pointIcon, addressTip);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
