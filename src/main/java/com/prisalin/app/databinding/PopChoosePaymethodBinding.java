/*
 * Binds the pop_choose_paymethod layout: a ConstraintLayout root with an ImageView and four text
 * views. inflate creates the tree, attaches it to parent only on request, and hands the root to
 * bind. bind resolves iv_close, tv_monthly_balance, tv_receive_pay, tv_send_pay and tv_title in
 * that order, builds the binding once all five are found, and otherwise throws a
 * NullPointerException naming the first id that was not found.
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

public final class PopChoosePaymethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView monthlyBalanceText;

  @NonNull
  public final TextView receivePayText;

  @NonNull
  public final TextView sendPayText;

  @NonNull
  public final TextView titleText;

  /**
   * Four of the five view parameters are TextView, so the call in bind must keep the same order or
   * text views would be bound under the wrong names without a compile error.
   */
  private PopChoosePaymethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView monthlyBalanceText, @NonNull TextView receivePayText,
      @NonNull TextView sendPayText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.monthlyBalanceText = monthlyBalanceText;
    this.receivePayText = receivePayText;
    this.sendPayText = sendPayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChoosePaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters; the addView below
    // runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.pop_choose_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChoosePaymethodBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, e.g. if tv_receive_pay is absent, id equals
    // R.id.tv_receive_pay when the block exits and tv_send_pay and tv_title are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_monthly_balance;
      TextView monthlyBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_receive_pay;
      TextView receivePayText = ViewBindings.findChildViewById(rootView, id);
      if (receivePayText == null) {
        break missingId;
      }

      id = R.id.tv_send_pay;
      TextView sendPayText = ViewBindings.findChildViewById(rootView, id);
      if (sendPayText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopChoosePaymethodBinding((ConstraintLayout) rootView, closeIcon,
          monthlyBalanceText, receivePayText, sendPayText, titleText);
    }
    // The resource name of the failed id is appended to a fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
