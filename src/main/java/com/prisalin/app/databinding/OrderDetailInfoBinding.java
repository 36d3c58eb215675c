/*
 * Wraps the order_detail_info layout in typed fields: a ConstraintLayout root holding a Group plus
 * thirty-five text, image and divider views whose ids name order, payment, sender and receiver
 * details. inflate builds the views and passes the root to bind, which resolves all thirty-six
 * children by id in a fixed order and hands them to the private constructor. A binding is created
 * only when every lookup succeeds; the first missing id stops the search and is named in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * order_detail_info
 */
public final class OrderDetailInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to ConstraintLayout; that cast runs only after all
   * thirty-six lookups succeed, so a root of another class throws ClassCastException at that late
   * point.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Bound to ll_order_info. A ConstraintLayout Group draws nothing itself; setting its visibility
   * applies to every view it references.
   */
  @NonNull public final Group orderInfoGroup;

  /**
   * Each text* field is bound to the matching id with a text_ prefix, e.g. textCollectPrice to
   * text_collect_price; all fourteen are looked up before any tv_ id.
   */
  @NonNull public final TextView textCollectPrice;

  @NonNull public final TextView textCollectValue;

  @NonNull public final TextView textDiscount;

  @NonNull public final TextView textOrderId;

  @NonNull public final TextView textOrderTime;

  @NonNull public final TextView textPayAmount;

  @NonNull public final TextView textPayWay;

  @NonNull public final TextView textProductType;

  @NonNull public final TextView textProtectPrice;

  @NonNull public final TextView textProtectValue;

  @NonNull public final TextView textRemark;

  @NonNull public final TextView textSignBackPrice;

  @NonNull public final TextView textSignBackValue;

  @NonNull public final TextView textWeight;

  /**
   * These ten tv* fields mirror ten of the text* fields and are bound to tv_ ids, e.g.
   * tvCollectPrice to tv_collect_price. The remark, sign-back and weight tv_ ids are bound further
   * down as remarkText, signBackPriceText, signBackValueText and weightText.
   */
  @NonNull public final TextView tvCollectPrice;

  @NonNull public final TextView tvCollectValue;

  @NonNull public final TextView tvDiscount;

  @NonNull public final TextView tvOrderId;

  @NonNull public final TextView tvOrderTime;

  @NonNull public final TextView tvPayAmount;

  @NonNull public final TextView tvPayWay;

  @NonNull public final TextView tvProductType;

  @NonNull public final TextView tvProtectPrice;

  @NonNull public final TextView tvProtectValue;

  /**
   * Bound to tv_receiver; the view with that id must be an ImageView, because the lookup result is
   * cast to the declared type and a different view class throws ClassCastException.
   */
  @NonNull public final ImageView receiverIcon;

  /**
   * receiverAddressText and receiverAndPhoneText come from tv_receiver_address and
   * tv_receiver_and_phone; the sender fields below follow the same pattern.
   */
  @NonNull public final TextView receiverAddressText;

  @NonNull public final TextView receiverAndPhoneText;

  @NonNull public final TextView remarkText;

  /**
   * Bound to tv_sender and, like receiverIcon, must be an ImageView in the layout.
   */
  @NonNull public final ImageView senderIcon;

  @NonNull public final TextView senderAddressText;

  @NonNull public final TextView senderAndPhoneText;

  /**
   * Distinct from textSignBackPrice and textSignBackValue: these two read tv_sign_back_price and
   * tv_sign_back_value, while the text* pair read the text_ ids.
   */
  @NonNull public final TextView signBackPriceText;

  @NonNull public final TextView signBackValueText;

  @NonNull public final TextView weightText;

  /**
   * Typed as plain View, so any view class with id v_divider is accepted without a cast failure.
   */
  @NonNull public final View divider;

  /**
   * Private, so bind is the only way to build a binding, and bind passes views only after every
   * lookup has succeeded. Most parameters are TextView in one long fixed order; swapping two of
   * the same type still compiles but wires a field to the wrong view, so this list, the
   * assignments and the call in bind must change together.
   */
  private OrderDetailInfoBinding(
      @NonNull ConstraintLayout rootView, @NonNull Group orderInfoGroup,
      @NonNull TextView textCollectPrice, @NonNull TextView textCollectValue,
      @NonNull TextView textDiscount, @NonNull TextView textOrderId,
      @NonNull TextView textOrderTime, @NonNull TextView textPayAmount,
      @NonNull TextView textPayWay, @NonNull TextView textProductType,
      @NonNull TextView textProtectPrice, @NonNull TextView textProtectValue,
      @NonNull TextView textRemark, @NonNull TextView textSignBackPrice,
      @NonNull TextView textSignBackValue, @NonNull TextView textWeight,
      @NonNull TextView tvCollectPrice, @NonNull TextView tvCollectValue,
      @NonNull TextView tvDiscount, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayAmount, @NonNull TextView tvPayWay,
      @NonNull TextView tvProductType, @NonNull TextView tvProtectPrice,
      @NonNull TextView tvProtectValue, @NonNull ImageView receiverIcon,
      @NonNull TextView receiverAddressText, @NonNull TextView receiverAndPhoneText,
      @NonNull TextView remarkText, @NonNull ImageView senderIcon,
      @NonNull TextView senderAddressText, @NonNull TextView senderAndPhoneText,
      @NonNull TextView signBackPriceText, @NonNull TextView signBackValueText,
      @NonNull TextView weightText, @NonNull View divider) {
    this.rootView = rootView;
    this.orderInfoGroup = orderInfoGroup;
    this.textCollectPrice = textCollectPrice;
    this.textCollectValue = textCollectValue;
    this.textDiscount = textDiscount;
    this.textOrderId = textOrderId;
    this.textOrderTime = textOrderTime;
    this.textPayAmount = textPayAmount;
    this.textPayWay = textPayWay;
    this.textProductType = textProductType;
    this.textProtectPrice = textProtectPrice;
    this.textProtectValue = textProtectValue;
    this.textRemark = textRemark;
    this.textSignBackPrice = textSignBackPrice;
    this.textSignBackValue = textSignBackValue;
    this.textWeight = textWeight;
    this.tvCollectPrice = tvCollectPrice;
    this.tvCollectValue = tvCollectValue;
    this.tvDiscount = tvDiscount;
    this.tvOrderId = tvOrderId;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvPayWay = tvPayWay;
    this.tvProductType = tvProductType;
    this.tvProtectPrice = tvProtectPrice;
    this.tvProtectValue = tvProtectValue;
    this.receiverIcon = receiverIcon;
    this.receiverAddressText = receiverAddressText;
    this.receiverAndPhoneText = receiverAndPhoneText;
    this.remarkText = remarkText;
    this.senderIcon = senderIcon;
    this.senderAddressText = senderAddressText;
    this.senderAndPhoneText = senderAndPhoneText;
    this.signBackPriceText = signBackPriceText;
    this.signBackValueText = signBackValueText;
    this.weightText = weightText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches manually, so bind receives the
    // inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId:
    {
      // First lookup; its result is cast to Group, so the view at ll_order_info must be a
      // ConstraintLayout Group. findChildViewById searches only below rootView, child by child, so
      // an id on the root itself is never found, and if an id appears twice the match under the
      // earliest child wins.
      Group orderInfoGroup = ViewBindings.findChildViewById(rootView, id = R.id.ll_order_info);
      if (orderInfoGroup == null) {
        break missingId;
      }

      TextView textCollectPrice = ViewBindings.findChildViewById(rootView, id = R.id.text_collect_price);
      if (textCollectPrice == null) {
        break missingId;
      }

      // Worked case: if text_collect_price resolves but text_collect_value does not, id still
      // holds text_collect_value when the break reaches the error path, and only that name is
      // reported.
      TextView textCollectValue = ViewBindings.findChildViewById(rootView, id = R.id.text_collect_value);
      if (textCollectValue == null) {
        break missingId;
      }

      TextView textDiscount = ViewBindings.findChildViewById(rootView, id = R.id.text_discount);
      if (textDiscount == null) {
        break missingId;
      }

      TextView textOrderId = ViewBindings.findChildViewById(rootView, id = R.id.text_order_id);
      if (textOrderId == null) {
        break missingId;
      }

      TextView textOrderTime = ViewBindings.findChildViewById(rootView, id = R.id.text_order_time);
      if (textOrderTime == null) {
        break missingId;
      }

      TextView textPayAmount = ViewBindings.findChildViewById(rootView, id = R.id.text_pay_amount);
      if (textPayAmount == null) {
        break missingId;
      }

      TextView textPayWay = ViewBindings.findChildViewById(rootView, id = R.id.text_pay_way);
      if (textPayWay == null) {
        break missingId;
      }

      TextView textProductType = ViewBindings.findChildViewById(rootView, id = R.id.text_product_type);
      if (textProductType == null) {
        break missingId;
      }

      TextView textProtectPrice = ViewBindings.findChildViewById(rootView, id = R.id.text_protect_price);
      if (textProtectPrice == null) {
        break missingId;
      }

      TextView textProtectValue = ViewBindings.findChildViewById(rootView, id = R.id.text_protect_value);
      if (textProtectValue == null) {
        break missingId;
      }

      TextView textRemark = ViewBindings.findChildViewById(rootView, id = R.id.text_remark);
      if (textRemark == null) {
        break missingId;
      }

      TextView textSignBackPrice = ViewBindings.findChildViewById(rootView, id = R.id.text_sign_back_price);
      if (textSignBackPrice == null) {
        break missingId;
      }

      TextView textSignBackValue = ViewBindings.findChildViewById(rootView, id = R.id.text_sign_back_value);
      if (textSignBackValue == null) {
        break missingId;
      }

      TextView textWeight = ViewBindings.findChildViewById(rootView, id = R.id.text_weight);
      if (textWeight == null) {
        break missingId;
      }

      // The tv_ run starts only after all fourteen text_ ids resolved, so a reported tv_ id means
      // every text_ view was present.
      TextView tvCollectPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_collect_price);
      if (tvCollectPrice == null) {
        break missingId;
      }

      TextView tvCollectValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_collect_value);
      if (tvCollectValue == null) {
        break missingId;
      }

      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id = R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id = R.id.tv_order_id);
      if (tvOrderId == null) {
        break missingId;
      }

      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id = R.id.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id = R.id.tv_pay_amount);
      if (tvPayAmount == null) {
        break missingId;
      }

      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id = R.id.tv_pay_way);
      if (tvPayWay == null) {
        break missingId;
      }

      TextView tvProductType = ViewBindings.findChildViewById(rootView, id = R.id.tv_product_type);
      if (tvProductType == null) {
        break missingId;
      }

      TextView tvProtectPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_protect_price);
      if (tvProtectPrice == null) {
        break missingId;
      }

      TextView tvProtectValue = ViewBindings.findChildViewById(rootView, id = R.id.tv_protect_value);
      if (tvProtectValue == null) {
        break missingId;
      }

      // A non-ImageView at tv_receiver fails here with ClassCastException before the null check,
      // not with the missing-id message.
      ImageView receiverIcon = ViewBindings.findChildViewById(rootView, id = R.id.tv_receiver);
      if (receiverIcon == null) {
        break missingId;
      }

      TextView receiverAddressText = ViewBindings.findChildViewById(rootView, id = R.id.tv_receiver_address);
      if (receiverAddressText == null) {
        break missingId;
      }

      TextView receiverAndPhoneText = ViewBindings.findChildViewById(rootView, id = R.id.tv_receiver_and_phone);
      if (receiverAndPhoneText == null) {
        break missingId;
      }

      TextView remarkText = ViewBindings.findChildViewById(rootView, id = R.id.tv_remark);
      if (remarkText == null) {
        break missingId;
      }

      ImageView senderIcon = ViewBindings.findChildViewById(rootView, id = R.id.tv_sender);
      if (senderIcon == null) {
        break missingId;
      }

      TextView senderAddressText = ViewBindings.findChildViewById(rootView, id = R.id.tv_sender_address);
      if (senderAddressText == null) {
        break missingId;
      }

      TextView senderAndPhoneText = ViewBindings.findChildViewById(rootView, id = R.id.tv_sender_and_phone);
      if (senderAndPhoneText == null) {
        break missingId;
      }

      TextView signBackPriceText = ViewBindings.findChildViewById(rootView, id = R.id.tv_sign_back_price);
      if (signBackPriceText == null) {
        break missingId;
      }

      TextView signBackValueText = ViewBindings.findChildViewById(rootView, id = R.id.tv_sign_back_value);
      if (signBackValueText == null) {
        break missingId;
      }

      TextView weightText = ViewBindings.findChildViewById(rootView, id = R.id.tv_weight);
      if (weightText == null) {
        break missingId;
      }

      // Looked up last, so a missing v_divider is reported only when all thirty-five earlier ids
      // were found.
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.v_divider);
      if (divider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly.
      return new OrderDetailInfoBinding((ConstraintLayout) rootView, orderInfoGroup,
              textCollectPrice, textCollectValue, textDiscount, textOrderId, textOrderTime,
              textPayAmount, textPayWay, textProductType, textProtectPrice, textProtectValue,
              textRemark, textSignBackPrice, textSignBackValue, textWeight, tvCollectPrice,
              tvCollectValue, tvDiscount, tvOrderId, tvOrderTime, tvPayAmount, tvPayWay,
              tvProductType, tvProtectPrice, tvProtectValue, receiverIcon, receiverAddressText,
              receiverAndPhoneText, remarkText, senderIcon, senderAddressText, senderAndPhoneText,
              signBackPriceText, signBackValueText, weightText, divider);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName renders it
    // in package:type/entry form, e.g. ending in id/tv_weight, and throws
    // Resources.NotFoundException for an id those resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
