/*
 * Turns the price-detail popup layout into one object holding typed references to its views, so
 * callers reach each view through a field instead of searching the tree. The inflate overloads
 * build the tree from R.layout.pop_price_detail and pass its root to bind. bind looks up
 * twenty-seven child views by id in a fixed order and hands them, with the root, to the private
 * constructor. The first id with no matching view ends the lookups and raises an exception naming
 * it, so an instance only ever exists with every field non-null. Nothing is shared between
 * instances and every field is final.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopPriceDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to LinearLayout before it lands here, and
   * getRoot is its only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the four Group fields below are ConstraintLayout Groups: changing a Group's
   * visibility changes every view the layout lists as its member, so one call shows or hides a
   * whole set of views.
   */
  @NonNull
  public final Group couponGroup;

  @NonNull
  public final Group priceWeightRuleGroup;

  @NonNull
  public final Group protectionGroup;

  @NonNull
  public final Group receiveServiceGroup;

  @NonNull
  public final Group tiyankaGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View couponLine;

  @NonNull
  public final View freightLine;

  @NonNull
  public final View protectionLine;

  @NonNull
  public final ConstraintLayout priceDetailLayout;

  @NonNull
  public final View priceDetailTransparentView;

  @NonNull
  public final TextView protectionCouponTextLabel;

  @NonNull
  public final TextView protectionPriceTextLabel;

  @NonNull
  public final TextView transferPriceTextLabel;

  @NonNull
  public final TextView tiyankaTextLabel;

  @NonNull
  public final TextView protectionCouponValue;

  @NonNull
  public final TextView protectionPriceValue;

  @NonNull
  public final TextView transferPriceValue;

  @NonNull
  public final TextView priceRuleText;

  @NonNull
  public final TextView priceWeightText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView receiveServiceText;

  @NonNull
  public final TextView receiveServiceValueText;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tiyankaDescriptionText;

  @NonNull
  public final TextView weightText;

  /**
   * Private so that bind is the only place an instance is built, which means every argument has
   * already passed bind's null checks.
   */
  private PopPriceDetailBinding(@NonNull LinearLayout rootView, @NonNull Group couponGroup,
      @NonNull Group priceWeightRuleGroup, @NonNull Group protectionGroup,
      @NonNull Group receiveServiceGroup, @NonNull Group tiyankaGroup,
      @NonNull ImageView closeIcon, @NonNull View couponLine, @NonNull View freightLine,
      @NonNull View protectionLine, @NonNull ConstraintLayout priceDetailLayout,
      @NonNull View priceDetailTransparentView, @NonNull TextView protectionCouponTextLabel,
      @NonNull TextView protectionPriceTextLabel, @NonNull TextView transferPriceTextLabel,
      @NonNull TextView tiyankaTextLabel, @NonNull TextView protectionCouponValue,
      @NonNull TextView protectionPriceValue, @NonNull TextView transferPriceValue,
      @NonNull TextView priceRuleText, @NonNull TextView priceWeightText,
      @NonNull TextView questionText, @NonNull TextView receiveServiceText,
      @NonNull TextView receiveServiceValueText, @NonNull TextView ruleText,
      @NonNull TextView titleText, @NonNull TextView tiyankaDescriptionText,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.couponGroup = couponGroup;
    this.priceWeightRuleGroup = priceWeightRuleGroup;
    this.protectionGroup = protectionGroup;
    this.receiveServiceGroup = receiveServiceGroup;
    this.tiyankaGroup = tiyankaGroup;
    this.closeIcon = closeIcon;
    this.couponLine = couponLine;
    this.freightLine = freightLine;
    this.protectionLine = protectionLine;
    this.priceDetailLayout = priceDetailLayout;
    this.priceDetailTransparentView = priceDetailTransparentView;
    this.protectionCouponTextLabel = protectionCouponTextLabel;
    this.protectionPriceTextLabel = protectionPriceTextLabel;
    this.transferPriceTextLabel = transferPriceTextLabel;
    this.tiyankaTextLabel = tiyankaTextLabel;
    this.protectionCouponValue = protectionCouponValue;
    this.protectionPriceValue = protectionPriceValue;
    this.transferPriceValue = transferPriceValue;
    this.priceRuleText = priceRuleText;
    this.priceWeightText = priceWeightText;
    this.questionText = questionText;
    this.receiveServiceText = receiveServiceText;
    this.receiveServiceValueText = receiveServiceValueText;
    this.ruleText = ruleText;
    this.titleText = titleText;
    this.tiyankaDescriptionText = tiyankaDescriptionText;
    this.weightText = weightText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into layout params, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static PopPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root; with true it would return parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.pop_price_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is absent the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether inflated here or elsewhere; rootView must be
   * a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PopPriceDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw; only a pass where all 27 lookups succeed reaches the constructor call. The
    // block's label and the String declared after it share a name without clashing, since Java
    // keeps labels and variables apart.
    missingId: {
      // Lookups run in this order and stop at the first failure, so a layout lacking both
      // group_coupon and tv_weight reports only group_coupon.
      id = R.id.group_coupon;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the generic result is checked against the declared type on assignment, so a view of
      // another class under this id throws ClassCastException.
      Group couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.group_price_weight_rule;
      Group priceWeightRuleGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceWeightRuleGroup == null) {
        break missingId;
      }

      id = R.id.group_protection;
      Group protectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (protectionGroup == null) {
        break missingId;
      }

      id = R.id.group_receive_service;
      Group receiveServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (receiveServiceGroup == null) {
        break missingId;
      }

      id = R.id.group_tiyanka;
      Group tiyankaGroup = ViewBindings.findChildViewById(rootView, id);
      if (tiyankaGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      View couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.line_freight;
      View freightLine = ViewBindings.findChildViewById(rootView, id);
      if (freightLine == null) {
        break missingId;
      }

      id = R.id.line_protection;
      View protectionLine = ViewBindings.findChildViewById(rootView, id);
      if (protectionLine == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_cl;
      ConstraintLayout priceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailLayout == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_transparent_view;
      View priceDetailTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailTransparentView == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_text_coupon_for_protection;
      TextView protectionCouponTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (protectionCouponTextLabel == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_text_price_for_protection;
      TextView protectionPriceTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (protectionPriceTextLabel == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_text_price_for_transfer;
      TextView transferPriceTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferPriceTextLabel == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_text_tiyanka;
      TextView tiyankaTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiyankaTextLabel == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_value_coupon_for_protection;
      TextView protectionCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (protectionCouponValue == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_value_price_for_protection;
      TextView protectionPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (protectionPriceValue == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_tv_value_price_for_transfer;
      TextView transferPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (transferPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_price_rule;
      TextView priceRuleText = ViewBindings.findChildViewById(rootView, id);
      if (priceRuleText == null) {
        break missingId;
      }

      id = R.id.tv_price_weight;
      TextView priceWeightText = ViewBindings.findChildViewById(rootView, id);
      if (priceWeightText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tv_receive_service;
      TextView receiveServiceText = ViewBindings.findChildViewById(rootView, id);
      if (receiveServiceText == null) {
        break missingId;
      }

      id = R.id.tv_receive_service_value;
      TextView receiveServiceValueText = ViewBindings.findChildViewById(rootView, id);
      if (receiveServiceValueText == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // tv_title is an id name other layouts also use; because the search stays under rootView, a
      // tv_title elsewhere in the window is never picked up.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_tiyanka_des;
      TextView tiyankaDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tiyankaDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Reached only when no lookup failed; this cast is the one point where the root's type is
      // checked.
      return new PopPriceDetailBinding((LinearLayout) rootView, couponGroup, priceWeightRuleGroup,
          protectionGroup, receiveServiceGroup, tiyankaGroup, closeIcon, couponLine, freightLine,
          protectionLine, priceDetailLayout, priceDetailTransparentView, protectionCouponTextLabel,
          protectionPriceTextLabel, transferPriceTextLabel, tiyankaTextLabel, protectionCouponValue,
          protectionPriceValue, transferPriceValue, priceRuleText, priceWeightText, questionText,
          receiveServiceText, receiveServiceValueText, ruleText, titleText, tiyankaDescriptionText,
          weightText);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tv_weight yields a
    // message ending in id/tv_weight instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
