/*
 * Holds the inflated send_receive_info layout and typed references to seven of its child views:
 * two icons, four text views for the receiver's and sender's address and name-and-phone, and a
 * divider. Callers get an instance from inflate, which builds the view tree and hands the root to
 * bind, or they pass an existing root to bind themselves. bind looks up every child once, so the
 * public fields are never null once an instance exists.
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

public final class SendReceiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView receiverIcon;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverNameAndPhone;

  @NonNull
  public final ImageView senderIcon;

  @NonNull
  public final TextView senderAddress;

  @NonNull
  public final TextView senderNameAndPhone;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, and it has already checked each argument for null.
   */
  private SendReceiveInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView receiverIcon,
      @NonNull TextView receiverAddress, @NonNull TextView receiverNameAndPhone,
      @NonNull ImageView senderIcon, @NonNull TextView senderAddress,
      @NonNull TextView senderNameAndPhone, @NonNull View divider) {
    this.rootView = rootView;
    this.receiverIcon = receiverIcon;
    this.receiverAddress = receiverAddress;
    this.receiverNameAndPhone = receiverNameAndPhone;
    this.senderIcon = senderIcon;
    this.senderAddress = senderAddress;
    this.senderNameAndPhone = senderNameAndPhone;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding it. The addView below then attaches it only when asked, and
    // both paths end in bind with the same root.
    View root = inflater.inflate(R.layout.send_receive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReceiveInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_receiver;
      // The result is assigned to ImageView, so a view of another type under R.id.tv_receiver
      // throws ClassCastException here instead of yielding null.
      ImageView receiverIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiverIcon == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_and_phone;
      TextView receiverNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameAndPhone == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      ImageView senderIcon = ViewBindings.findChildViewById(rootView, id);
      if (senderIcon == null) {
        break missingId;
      }

      id = R.id.tv_sender_address;
      TextView senderAddress = ViewBindings.findChildViewById(rootView, id);
      if (senderAddress == null) {
        break missingId;
      }

      id = R.id.tv_sender_and_phone;
      TextView senderNameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (senderNameAndPhone == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. The lookups above searched
      // only its descendants.
      return new SendReceiveInfoBinding((ConstraintLayout) rootView, receiverIcon, receiverAddress,
          receiverNameAndPhone, senderIcon, senderAddress, senderNameAndPhone, divider);
    }
    // Only a break reaches this point, so id still holds the failed lookup. For example, if the
    // first two views exist but R.id.tv_receiver_and_phone does not, the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
