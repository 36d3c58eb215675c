/*
 * Wraps the item_my_parcel layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. Bind finds each required child by id, wraps the included view in
 * ItemExpressNoBackgroundBinding, and only then calls the private constructor. A missing child
 * stops bind with a NullPointerException naming the first id not found, so a returned instance has
 * every field set. The root and the layout field are the same ConstraintLayout object.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * Holds view references only and keeps no other state; every field is fixed once bind returns.
 */
public final class ItemMyParcelBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; the public layout field points to this same
   * object because bind uses the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assessTv;

  @NonNull
  public final TextView cancelOrderTv;

  @NonNull
  public final TextView confirmSignTv;

  /**
   * Nested binding over the view with id include, so that view's children are reached through
   * expressInclude rather than directly on this class.
   */
  @NonNull
  public final ItemExpressNoBackgroundBinding expressInclude;

  @NonNull
  public final View divider;

  /**
   * Not a looked-up child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView connectTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView modifyReceiveTv;

  @NonNull
  public final TextView notifyReceiveTv;

  @NonNull
  public final TextView onkeyReturnTv;

  @NonNull
  public final TextView payBtnTv;

  @NonNull
  public final TextView reSendTv;

  @NonNull
  public final TextView receivePreferenceTv;

  @NonNull
  public final TextView sendAnotherTv;

  @NonNull
  public final TextView shareTv;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view; it
   * just stores the references.
   */
  private ItemMyParcelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assessTv,
      @NonNull TextView cancelOrderTv, @NonNull TextView confirmSignTv,
      @NonNull ItemExpressNoBackgroundBinding expressInclude, @NonNull View divider,
      @NonNull ConstraintLayout layout, @NonNull TextView connectTv, @NonNull TextView deleteTv,
      @NonNull TextView modifyReceiveTv, @NonNull TextView notifyReceiveTv,
      @NonNull TextView onkeyReturnTv, @NonNull TextView payBtnTv, @NonNull TextView reSendTv,
      @NonNull TextView receivePreferenceTv, @NonNull TextView sendAnotherTv,
      @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.assessTv = assessTv;
    this.cancelOrderTv = cancelOrderTv;
    this.confirmSignTv = confirmSignTv;
    this.expressInclude = expressInclude;
    this.divider = divider;
    this.layout = layout;
    this.connectTv = connectTv;
    this.deleteTv = deleteTv;
    this.modifyReceiveTv = modifyReceiveTv;
    this.notifyReceiveTv = notifyReceiveTv;
    this.onkeyReturnTv = onkeyReturnTv;
    this.payBtnTv = payBtnTv;
    this.reSendTv = reSendTv;
    this.receivePreferenceTv = receivePreferenceTv;
    this.sendAnotherTv = sendAnotherTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no LayoutParams from a parent and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyParcelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, id still names the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out of it to the error path below, and only
    // reaching its end returns a binding.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with a missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after include was found; the nested binding is built from that view and later
      // stored as expressInclude.
      ItemExpressNoBackgroundBinding expressInclude = ItemExpressNoBackgroundBinding.bind(include);

      // Lookups run in a fixed order and stop at the first miss. For example, with divider and
      // include present but tv_assess absent, id holds R.id.tv_assess at the break, the thrown
      // message names that resource, and the later views are never searched.
      id = R.id.tv_assess;
      TextView assessTv = ViewBindings.findChildViewById(rootView, id);
      if (assessTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm_sign;
      TextView confirmSignTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmSignTv == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView connectTv = ViewBindings.findChildViewById(rootView, id);
      if (connectTv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.tv_modify_receive;
      TextView modifyReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyReceiveTv == null) {
        break missingId;
      }

      id = R.id.tv_notify_receive;
      TextView notifyReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyReceiveTv == null) {
        break missingId;
      }

      id = R.id.tv_onkey_return;
      TextView onkeyReturnTv = ViewBindings.findChildViewById(rootView, id);
      if (onkeyReturnTv == null) {
        break missingId;
      }

      id = R.id.tv_pay_btn;
      TextView payBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (payBtnTv == null) {
        break missingId;
      }

      id = R.id.tv_re_send;
      TextView reSendTv = ViewBindings.findChildViewById(rootView, id);
      if (reSendTv == null) {
        break missingId;
      }

      id = R.id.tv_receive_preference;
      TextView receivePreferenceTv = ViewBindings.findChildViewById(rootView, id);
      if (receivePreferenceTv == null) {
        break missingId;
      }

      id = R.id.tv_send_another;
      TextView sendAnotherTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAnotherTv == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so every reference passed in is
      // non-null.
      return new ItemMyParcelBinding((ConstraintLayout) rootView, assessTv, cancelOrderTv,
          confirmSignTv, expressInclude, divider, layout, connectTv, deleteTv, modifyReceiveTv,
          notifyReceiveTv, onkeyReturnTv, payBtnTv, reSendTv, receivePreferenceTv, sendAnotherTv,
          shareTv);
    }
    // Turns the id left by the failed lookup into its resource name for the message, so the
    // exception shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
