/*
 * Binds the layout_new_address_book_activity layout to a holder for its root ConstraintLayout and
 * 14 child views. The inflate overloads inflate the layout without attaching it and hand the root
 * to bind. bind looks each id up in a fixed order and stops at the first one missing. Only then
 * does it call the private constructor, so an instance exists only when all 14 lookups succeeded.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutNewAddressBookActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btAddAddress;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btDeleteAddresses;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etSearchAddress;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView ivBottomReceive;

  @NonNull
  public final ImageView ivBottomSend;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final RelativeLayout llMyReceive;

  @NonNull
  public final RelativeLayout llMySend;

  @NonNull
  public final TextView tvMyReceive;

  @NonNull
  public final TextView tvMySend;

  /**
   * Typed as plain View, so whatever view class sits under id view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path that builds an instance, and it passes the views in the same
   * order it looked them up.
   */
  private LayoutNewAddressBookActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAddAddress, @NonNull TextView btConfirm,
      @NonNull TextView btDeleteAddresses, @NonNull ConstraintLayout clTop,
      @NonNull EditText etSearchAddress, @NonNull FrameLayout fragment,
      @NonNull ImageView ivBottomReceive, @NonNull ImageView ivBottomSend,
      @NonNull ImageView ivClearContent, @NonNull RelativeLayout llMyReceive,
      @NonNull RelativeLayout llMySend, @NonNull TextView tvMyReceive, @NonNull TextView tvMySend,
      @NonNull View view) {
    this.rootView = rootView;
    this.btAddAddress = btAddAddress;
    this.btConfirm = btConfirm;
    this.btDeleteAddresses = btDeleteAddresses;
    this.clTop = clTop;
    this.etSearchAddress = etSearchAddress;
    this.fragment = fragment;
    this.ivBottomReceive = ivBottomReceive;
    this.ivBottomSend = ivBottomSend;
    this.ivClearContent = ivClearContent;
    this.llMyReceive = llMyReceive;
    this.llMySend = llMySend;
    this.tvMyReceive = tvMyReceive;
    this.tvMySend = tvMySend;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is left detached,
    // so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAddressBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout root and not parent; attaching is
    // done by addView below, and only when asked.
    View root = inflater.inflate(R.layout.layout_new_address_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAddressBookActivityBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the id that failed.
    missingId: {
      id = R.id.bt_add_address;
      // findChildViewById searches only below rootView and returns null when nothing matches. Its
      // generic result is cast on assignment, so a view of another class under bt_add_address
      // throws ClassCastException here and never reaches the null check.
      TextView btAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddAddress == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      // Order decides the error: if bt_add_address is present but bt_confirm and cl_top are both
      // missing, the block is left here and only bt_confirm is reported.
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_delete_addresses;
      TextView btDeleteAddresses = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAddresses == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_search_address;
      EditText etSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAddress == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.iv_bottom_receive;
      ImageView ivBottomReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomReceive == null) {
        break missingId;
      }

      id = R.id.iv_bottom_send;
      ImageView ivBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSend == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.ll_my_receive;
      // ll_my_receive and ll_my_send must be RelativeLayouts in this layout, or the assignment
      // fails with ClassCastException.
      RelativeLayout llMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (llMyReceive == null) {
        break missingId;
      }

      id = R.id.ll_my_send;
      RelativeLayout llMySend = ViewBindings.findChildViewById(rootView, id);
      if (llMySend == null) {
        break missingId;
      }

      id = R.id.tv_my_receive;
      TextView tvMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReceive == null) {
        break missingId;
      }

      id = R.id.tv_my_send;
      TextView tvMySend = ViewBindings.findChildViewById(rootView, id);
      if (tvMySend == null) {
        break missingId;
      }

      id = R.id.view;
      // Like every other lookup here, this one can only match a descendant, so the root itself
      // cannot satisfy the id view.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all 14 lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child is present.
      return new LayoutNewAddressBookActivityBinding((ConstraintLayout) rootView, btAddAddress,
          btConfirm, btDeleteAddresses, clTop, etSearchAddress, fragment, ivBottomReceive,
          ivBottomSend, ivClearContent, llMyReceive, llMySend, tvMyReceive, tvMySend, view);
    }
    // getResourceName turns the failing id into its package:id/name form, for example ending in
    // id/tv_my_send. It throws Resources.NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
