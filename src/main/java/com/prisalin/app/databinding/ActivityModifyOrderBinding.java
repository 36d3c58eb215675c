/*
 * Binds the activity_modify_order layout, under a LinearLayout root, to 42 typed child fields:
 * buttons, text and image views, ConstraintLayout sections, two ConstraintLayout Group helpers,
 * plain View lines and an IOSSwitchButton. inflate builds the views and hands the root to bind.
 * bind resolves each child id in a fixed order and constructs the binding only after all succeed,
 * so every public field is non-null for the binding's lifetime. A missing view stops the lookups
 * at the first gap and raises a NullPointerException naming that id; a view of the wrong class
 * fails its typed assignment with ClassCastException.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class ActivityModifyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityNewSendExpressIvExtendPrice;

  @NonNull
  public final TextView activityNewSendExpressTvTextEvaluatePrice;

  @NonNull
  public final TextView activityNewSendExpressTvValueEvaluatePrice;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRealName;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout cvAddress;

  @NonNull
  public final ConstraintLayout cvBindCourier;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ConstraintLayout cvRealname;

  @NonNull
  public final Group expectTimeGroup;

  @NonNull
  public final View expectTimeLine;

  @NonNull
  public final TextView expectTimeTTv;

  @NonNull
  public final Group freightGroup;

  @NonNull
  public final TextView goodsTypeTTv;

  @NonNull
  public final IOSSwitchButton iswitch;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddress1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCloseReal;

  @NonNull
  public final ImageView ivCourier;

  @NonNull
  public final ConstraintLayout ivGotoReceiver;

  @NonNull
  public final ConstraintLayout ivGotoSender;

  @NonNull
  public final TextView tvAddressBook1;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvHdCode;

  @NonNull
  public final TextView tvInputReceiver;

  @NonNull
  public final TextView tvInputSender;

  @NonNull
  public final TextView tvPayDes;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSenderPhone;

  @NonNull
  public final TextView tvZero;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vLineMoney;

  @NonNull
  public final View vVerticalLine1;

  @NonNull
  public final View vVerticalLine2;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityModifyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityNewSendExpressIvExtendPrice,
      @NonNull TextView activityNewSendExpressTvTextEvaluatePrice,
      @NonNull TextView activityNewSendExpressTvValueEvaluatePrice, @NonNull Button btnConfirm,
      @NonNull Button btnRealName, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout cvAddress, @NonNull ConstraintLayout cvBindCourier,
      @NonNull ConstraintLayout cvContent, @NonNull ConstraintLayout cvRealname,
      @NonNull Group expectTimeGroup, @NonNull View expectTimeLine, @NonNull TextView expectTimeTTv,
      @NonNull Group freightGroup, @NonNull TextView goodsTypeTTv, @NonNull IOSSwitchButton iswitch,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAddress1, @NonNull ImageView ivCall,
      @NonNull ImageView ivChange, @NonNull ImageView ivCloseReal, @NonNull ImageView ivCourier,
      @NonNull ConstraintLayout ivGotoReceiver, @NonNull ConstraintLayout ivGotoSender,
      @NonNull TextView tvAddressBook1, @NonNull TextView tvCourierName,
      @NonNull TextView tvExpectTime, @NonNull TextView tvGoodsType, @NonNull TextView tvHdCode,
      @NonNull TextView tvInputReceiver, @NonNull TextView tvInputSender,
      @NonNull TextView tvPayDes, @NonNull TextView tvReceiverPhone, @NonNull TextView tvRmb,
      @NonNull TextView tvSend, @NonNull TextView tvSenderPhone, @NonNull TextView tvZero,
      @NonNull View vLineHorizontal, @NonNull View vLineMoney, @NonNull View vVerticalLine1,
      @NonNull View vVerticalLine2, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.activityNewSendExpressIvExtendPrice = activityNewSendExpressIvExtendPrice;
    this.activityNewSendExpressTvTextEvaluatePrice = activityNewSendExpressTvTextEvaluatePrice;
    this.activityNewSendExpressTvValueEvaluatePrice = activityNewSendExpressTvValueEvaluatePrice;
    this.btnConfirm = btnConfirm;
    this.btnRealName = btnRealName;
    this.clBottom = clBottom;
    this.cvAddress = cvAddress;
    this.cvBindCourier = cvBindCourier;
    this.cvContent = cvContent;
    this.cvRealname = cvRealname;
    this.expectTimeGroup = expectTimeGroup;
    this.expectTimeLine = expectTimeLine;
    this.expectTimeTTv = expectTimeTTv;
    this.freightGroup = freightGroup;
    this.goodsTypeTTv = goodsTypeTTv;
    this.iswitch = iswitch;
    this.ivAddress = ivAddress;
    this.ivAddress1 = ivAddress1;
    this.ivCall = ivCall;
    this.ivChange = ivChange;
    this.ivCloseReal = ivCloseReal;
    this.ivCourier = ivCourier;
    this.ivGotoReceiver = ivGotoReceiver;
    this.ivGotoSender = ivGotoSender;
    this.tvAddressBook1 = tvAddressBook1;
    this.tvCourierName = tvCourierName;
    this.tvExpectTime = tvExpectTime;
    this.tvGoodsType = tvGoodsType;
    this.tvHdCode = tvHdCode;
    this.tvInputReceiver = tvInputReceiver;
    this.tvInputSender = tvInputSender;
    this.tvPayDes = tvPayDes;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvRmb = tvRmb;
    this.tvSend = tvSend;
    this.tvSenderPhone = tvSenderPhone;
    this.tvZero = tvZero;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineMoney = vLineMoney;
    this.vVerticalLine1 = vVerticalLine1;
    this.vVerticalLine2 = vVerticalLine2;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // instead of the layout root that bind casts to LinearLayout. Passing parent still gives the
    // root layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_modify_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // holds the id whose lookup came back null.
    int id;
    missingId: {
      // Lookups run strictly in this order and the first null ends the search. If several views
      // are absent, only the earliest in this sequence is reported, and the next one surfaces
      // after that is fixed.
      id = R.id.activity_new_send_express_iv_extend_price;
      ImageView activityNewSendExpressIvExtendPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressIvExtendPrice == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_text_evaluate_price;
      // findChildViewById is generic and returns whatever type the variable asks for, so the check
      // that this view really is a TextView happens at this assignment. A wrong class gives
      // ClassCastException, not a null and not the missing-view message.
      TextView activityNewSendExpressTvTextEvaluatePrice =
          ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvTextEvaluatePrice == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_value_evaluate_price;
      TextView activityNewSendExpressTvValueEvaluatePrice =
          ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvValueEvaluatePrice == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_realName;
      Button btnRealName = ViewBindings.findChildViewById(rootView, id);
      if (btnRealName == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cv_address;
      ConstraintLayout cvAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cv_bind_courier;
      ConstraintLayout cvBindCourier = ViewBindings.findChildViewById(rootView, id);
      if (cvBindCourier == null) {
        break missingId;
      }

      id = R.id.cv_content;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_realname;
      ConstraintLayout cvRealname = ViewBindings.findChildViewById(rootView, id);
      if (cvRealname == null) {
        break missingId;
      }

      id = R.id.expectTimeGroup;
      // Group helpers are found by id like any other view; a layout without this Group stops bind
      // just as a missing visible view would.
      Group expectTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeGroup == null) {
        break missingId;
      }

      id = R.id.expectTimeLine;
      View expectTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeLine == null) {
        break missingId;
      }

      id = R.id.expectTimeTTv;
      TextView expectTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeTTv == null) {
        break missingId;
      }

      id = R.id.freightGroup;
      Group freightGroup = ViewBindings.findChildViewById(rootView, id);
      if (freightGroup == null) {
        break missingId;
      }

      id = R.id.goodsTypeTTv;
      TextView goodsTypeTTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTTv == null) {
        break missingId;
      }

      id = R.id.iswitch;
      // The element with id iswitch must be an IOSSwitchButton or a subclass; any other switch or
      // view under this id fails the typed assignment here.
      IOSSwitchButton iswitch = ViewBindings.findChildViewById(rootView, id);
      if (iswitch == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address1;
      ImageView ivAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_close_real;
      ImageView ivCloseReal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReal == null) {
        break missingId;
      }

      id = R.id.iv_courier;
      ImageView ivCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivCourier == null) {
        break missingId;
      }

      id = R.id.iv_goto_receiver;
      // The type here is ConstraintLayout, matching the field, so this lookup succeeds only if the
      // element with id iv_goto_receiver is a ConstraintLayout.
      ConstraintLayout ivGotoReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoReceiver == null) {
        break missingId;
      }

      id = R.id.iv_goto_sender;
      ConstraintLayout ivGotoSender = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoSender == null) {
        break missingId;
      }

      id = R.id.tv_address_book1;
      TextView tvAddressBook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook1 == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_expect_time;
      TextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      // From here on the remaining text views are checked one by one in the same way. A null from
      // any of them breaks out with id set to that view's id, skipping every later lookup.
      id = R.id.tv_hd_code;
      TextView tvHdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHdCode == null) {
        break missingId;
      }

      id = R.id.tv_input_receiver;
      TextView tvInputReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvInputReceiver == null) {
        break missingId;
      }

      id = R.id.tv_input_sender;
      TextView tvInputSender = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSender == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      // A missing tv_rmb is reported only if every earlier id in the sequence resolved, since the
      // block exits at the first null.
      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_sender_phone;
      TextView tvSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderPhone == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // These line and divider lookups accept any element class because their variables are typed
      // View. They still fail if the id is absent from the hierarchy under rootView.
      id = R.id.v_line_horizontal;
      View vLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.v_line_money;
      View vLineMoney = ViewBindings.findChildViewById(rootView, id);
      if (vLineMoney == null) {
        break missingId;
      }

      id = R.id.v_vertical_line1;
      View vVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.v_vertical_line2;
      View vVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine2 == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the constructor below means every id resolved to a view
      // of the expected type.
      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException here even after every child was found.
      return new ActivityModifyOrderBinding((LinearLayout) rootView,
          activityNewSendExpressIvExtendPrice, activityNewSendExpressTvTextEvaluatePrice,
          activityNewSendExpressTvValueEvaluatePrice, btnConfirm, btnRealName, clBottom,
          cvAddress, cvBindCourier, cvContent, cvRealname, expectTimeGroup, expectTimeLine,
          expectTimeTTv, freightGroup, goodsTypeTTv, iswitch, ivAddress, ivAddress1, ivCall,
          ivChange, ivCloseReal, ivCourier, ivGotoReceiver, ivGotoSender, tvAddressBook1,
          tvCourierName, tvExpectTime, tvGoodsType, tvHdCode, tvInputReceiver, tvInputSender,
          tvPayDes, tvReceiverPhone, tvRmb, tvSend, tvSenderPhone, tvZero, vLineHorizontal,
          vLineMoney, vVerticalLine1, vVerticalLine2, verticalDivider);
    }
    // getResourceName turns the id left by the failing check into its full name. If tv_zero were
    // the first missing view, the message would read Missing required view with ID: followed by
    // <package>:id/tv_zero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
