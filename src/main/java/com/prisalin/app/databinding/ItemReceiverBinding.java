/*
 * Holds typed references to the twelve child views of the item_receiver layout under its
 * ConstraintLayout root: a divider, three image views, a LinearLayout and seven text views.
 * inflate builds the tree, and bind resolves each child by id in a fixed order, giving up at the
 * first missing id and throwing with that id's name. A binding therefore exists only when all
 * twelve are present, and its public final fields never change after construction.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView goodsTitleDesText;

  @NonNull
  public final TextView goodsTypeText;

  @NonNull
  public final TextView receiverNameText;

  @NonNull
  public final TextView receiverPhoneText;

  /**
   * Typed as a TextView, matching the type it is looked up as in bind, so the layout element with
   * id iv_receive must be a TextView.
   */
  @NonNull
  public final TextView receiveIcon;

  @NonNull
  public final TextView titleIconText;

  @NonNull
  public final ImageView vipTagIcon;

  @NonNull
  public final LinearLayout writeLayout;

  /**
   * Argument order follows the lookups in bind, not the field order. Several ImageView and
   * TextView parameters are adjacent, so a swap compiles silently; change both places together.
   */
  private ItemReceiverBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView deleteIcon, @NonNull ImageView editIcon, @NonNull TextView receiveIcon,
      @NonNull ImageView vipTagIcon, @NonNull LinearLayout writeLayout,
      @NonNull TextView addressText, @NonNull TextView goodsTitleDesText,
      @NonNull TextView goodsTypeText, @NonNull TextView receiverNameText,
      @NonNull TextView receiverPhoneText, @NonNull TextView titleIconText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.divider = divider;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.goodsTitleDesText = goodsTitleDesText;
    this.goodsTypeText = goodsTypeText;
    this.receiverNameText = receiverNameText;
    this.receiverPhoneText = receiverPhoneText;
    this.receiveIcon = receiveIcon;
    this.titleIconText = titleIconText;
    this.vipTagIcon = vipTagIcon;
    this.writeLayout = writeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. Attachment is deferred to the next step, so
    // inflate returns the item root.
    View root = inflater.inflate(R.layout.item_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      // Lookups are ordered by id name, and the first null one decides which id the error reports.
      // For example, if divider exists but iv_delete does not, the message names iv_delete.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      // findChildViewById is generic, so the assignment casts to TextView. A different view type
      // under iv_receive throws ClassCastException here rather than the missing-view error.
      TextView receiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView vipTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIcon == null) {
        break missingId;
      }

      id = R.id.ll_write;
      LinearLayout writeLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_goods_title_des;
      TextView goodsTitleDesText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleDesText == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView receiverNameText = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView receiverPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_title_icon;
      TextView titleIconText = ViewBindings.findChildViewById(rootView, id);
      if (titleIconText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root itself. Any other root type throws
      // ClassCastException.
      return new ItemReceiverBinding((ConstraintLayout) rootView, divider, deleteIcon, editIcon,
          receiveIcon, vipTagIcon, writeLayout, addressText, goodsTitleDesText, goodsTypeText,
          receiverNameText, receiverPhoneText, titleIconText);
    }
    // getResourceName resolves the failed id from the root's Resources into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
