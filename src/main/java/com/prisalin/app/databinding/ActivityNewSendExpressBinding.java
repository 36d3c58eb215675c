/*
 * Holds typed references to the views of the activity_new_send_express layout, built either by
 * inflating that layout or by binding a view tree that is already inflated. Both inflate overloads
 * end in bind, which looks up each required child id in a fixed order and calls the private
 * constructor only once every lookup has returned a view. The first id that is not found ends the
 * lookups with a NullPointerException naming that id's resource name, so a partial binding is
 * never returned. The root passed to bind must be a LinearLayout because bind casts it when
 * building the instance. After construction every field is final, so a binding keeps pointing at
 * the views it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.SmoothCheckBox;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

/**
 * Implements ViewBinding, so generic code can reach the layout through getRoot while screen code
 * uses the public fields directly. Each public field is final and is set once in the constructor
 * from a view that bind has already checked for null, so reading a field never needs a null check.
 */
public final class ActivityNewSendExpressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object passed to bind,
   * narrowed to LinearLayout by the cast made there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is bound to the layout id whose snake_case form matches its name, and its
   * declared type is the type that lookup is assigned to in bind.
   */
  @NonNull
  public final ImageView activityNewSendExpressIvExtendPrice;

  @NonNull
  public final TextView activityNewSendExpressTvExtraValueService;

  @NonNull
  public final TextView activityNewSendExpressTvInsurance;

  @NonNull
  public final TextView activityNewSendExpressTvPayMethod;

  @NonNull
  public final TextView activityNewSendExpressTvTextEvaluatePrice;

  @NonNull
  public final TextView activityNewSendExpressTvValueEvaluatePrice;

  /**
   * Declared as TextView rather than Button despite the btn prefix, so only TextView methods are
   * available here without a cast; btnRealName below is the one typed as Button.
   */
  @NonNull
  public final TextView btnAppoint;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Button btnRealName;

  @NonNull
  public final TextView btnSpecial;

  /**
   * The declared type comes from the app's own widget package, so the view with this id in the
   * layout must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmoothCheckBox cb;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTopBtn;

  @NonNull
  public final ConstraintLayout cvAddress;

  @NonNull
  public final ConstraintLayout cvBindCourier;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ConstraintLayout cvRealname;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout, so these four fields control several views at once.
   */
  @NonNull
  public final Group groupAppointTime;

  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final Group groupOrderTo;

  @NonNull
  public final Group groupReceive;

  /**
   * Typed as the app's IOSSwitchButton; as with the other custom widget, a view of another class
   * under this id would make the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final IOSSwitchButton iswitch;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddress1;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCloseReal;

  @NonNull
  public final ImageView ivCourier;

  /**
   * Typed as ConstraintLayout even though the name starts with iv, as is ivGotoSender below; the
   * declared type, not the prefix, decides which methods are available.
   */
  @NonNull
  public final ConstraintLayout ivGotoReceiver;

  @NonNull
  public final ConstraintLayout ivGotoSender;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as LinearLayout, so child ordering and orientation methods can be used on it directly.
   */
  @NonNull
  public final LinearLayout llMustWrite;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; it shows no
   * items until whatever uses the binding supplies them.
   */
  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvAddressBook;

  @NonNull
  public final TextView tvAddressBook1;

  @NonNull
  public final TextView tvAgreeClause;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTitle;

  @NonNull
  public final TextView tvClauseContent;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvHdCode;

  @NonNull
  public final TextView tvInputReceiver;

  @NonNull
  public final TextView tvInputSender;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvOrderToTitle;

  @NonNull
  public final TextView tvPay;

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
  public final TextView tvSpecialName;

  @NonNull
  public final TextView tvYujiReceive;

  @NonNull
  public final TextView tvZero;

  /**
   * The line and divider fields are typed as plain View, so bind only requires that a view with
   * each id exists, whatever its class.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLineHo1;

  @NonNull
  public final View vLineHo2;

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
   * Private, so instances come only from bind, which passes each view after its null check; the
   * parameter order must match the argument order in bind's return statement because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityNewSendExpressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityNewSendExpressIvExtendPrice,
      @NonNull TextView activityNewSendExpressTvExtraValueService,
      @NonNull TextView activityNewSendExpressTvInsurance,
      @NonNull TextView activityNewSendExpressTvPayMethod,
      @NonNull TextView activityNewSendExpressTvTextEvaluatePrice,
      @NonNull TextView activityNewSendExpressTvValueEvaluatePrice, @NonNull TextView btnAppoint,
      @NonNull TextView btnConfirm, @NonNull Button btnRealName, @NonNull TextView btnSpecial,
      @NonNull SmoothCheckBox cb, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTopBtn, @NonNull ConstraintLayout cvAddress,
      @NonNull ConstraintLayout cvBindCourier, @NonNull ConstraintLayout cvContent,
      @NonNull ConstraintLayout cvRealname, @NonNull Group groupAppointTime,
      @NonNull Group groupCoupon, @NonNull Group groupOrderTo, @NonNull Group groupReceive,
      @NonNull IOSSwitchButton iswitch, @NonNull ImageView ivAddress,
      @NonNull ImageView ivAddress1, @NonNull ImageView ivBtnBg, @NonNull ImageView ivCall,
      @NonNull ImageView ivChange, @NonNull ImageView ivCloseReal, @NonNull ImageView ivCourier,
      @NonNull ConstraintLayout ivGotoReceiver, @NonNull ConstraintLayout ivGotoSender,
      @NonNull ImageView ivHead, @NonNull LinearLayout llMustWrite,
      @NonNull RecyclerView rvReceive, @NonNull TextView tvAddressBook,
      @NonNull TextView tvAddressBook1, @NonNull TextView tvAgreeClause,
      @NonNull TextView tvAppointTime, @NonNull TextView tvAppointTitle,
      @NonNull TextView tvClauseContent, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCourierName, @NonNull TextView tvExtra,
      @NonNull TextView tvGoodsType, @NonNull TextView tvHdCode,
      @NonNull TextView tvInputReceiver, @NonNull TextView tvInputSender,
      @NonNull TextView tvInsurance, @NonNull TextView tvOrderToTitle, @NonNull TextView tvPay,
      @NonNull TextView tvPayDes, @NonNull TextView tvReceiverPhone, @NonNull TextView tvRmb,
      @NonNull TextView tvSend, @NonNull TextView tvSenderPhone, @NonNull TextView tvSpecialName,
      @NonNull TextView tvYujiReceive, @NonNull TextView tvZero, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLineHo1, @NonNull View vLineHo2,
      @NonNull View vLineHorizontal, @NonNull View vLineMoney, @NonNull View vVerticalLine1,
      @NonNull View vVerticalLine2, @NonNull View verticalDivider) {
    // Plain field assignments with no checks; the non-null promise on each field rests entirely on
    // the lookups bind performs before calling this constructor.
    this.rootView = rootView;
    this.activityNewSendExpressIvExtendPrice = activityNewSendExpressIvExtendPrice;
    this.activityNewSendExpressTvExtraValueService = activityNewSendExpressTvExtraValueService;
    this.activityNewSendExpressTvInsurance = activityNewSendExpressTvInsurance;
    this.activityNewSendExpressTvPayMethod = activityNewSendExpressTvPayMethod;
    this.activityNewSendExpressTvTextEvaluatePrice = activityNewSendExpressTvTextEvaluatePrice;
    this.activityNewSendExpressTvValueEvaluatePrice = activityNewSendExpressTvValueEvaluatePrice;
    this.btnAppoint = btnAppoint;
    this.btnConfirm = btnConfirm;
    this.btnRealName = btnRealName;
    this.btnSpecial = btnSpecial;
    this.cb = cb;
    this.clBottom = clBottom;
    this.clTopBtn = clTopBtn;
    this.cvAddress = cvAddress;
    this.cvBindCourier = cvBindCourier;
    this.cvContent = cvContent;
    this.cvRealname = cvRealname;
    this.groupAppointTime = groupAppointTime;
    this.groupCoupon = groupCoupon;
    this.groupOrderTo = groupOrderTo;
    this.groupReceive = groupReceive;
    this.iswitch = iswitch;
    this.ivAddress = ivAddress;
    this.ivAddress1 = ivAddress1;
    this.ivBtnBg = ivBtnBg;
    this.ivCall = ivCall;
    this.ivChange = ivChange;
    this.ivCloseReal = ivCloseReal;
    this.ivCourier = ivCourier;
    this.ivGotoReceiver = ivGotoReceiver;
    this.ivGotoSender = ivGotoSender;
    this.ivHead = ivHead;
    this.llMustWrite = llMustWrite;
    this.rvReceive = rvReceive;
    this.tvAddressBook = tvAddressBook;
    this.tvAddressBook1 = tvAddressBook1;
    this.tvAgreeClause = tvAgreeClause;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTitle = tvAppointTitle;
    this.tvClauseContent = tvClauseContent;
    this.tvCoupon = tvCoupon;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCourierName = tvCourierName;
    this.tvExtra = tvExtra;
    this.tvGoodsType = tvGoodsType;
    this.tvHdCode = tvHdCode;
    this.tvInputReceiver = tvInputReceiver;
    this.tvInputSender = tvInputSender;
    this.tvInsurance = tvInsurance;
    this.tvOrderToTitle = tvOrderToTitle;
    this.tvPay = tvPay;
    this.tvPayDes = tvPayDes;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvRmb = tvRmb;
    this.tvSend = tvSend;
    this.tvSenderPhone = tvSenderPhone;
    this.tvSpecialName = tvSpecialName;
    this.tvYujiReceive = tvYujiReceive;
    this.tvZero = tvZero;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLineHo1 = vLineHo1;
    this.vLineHo2 = vLineHo2;
    this.vLineHorizontal = vLineHorizontal;
    this.vLineMoney = vLineMoney;
    this.vVerticalLine1 = vVerticalLine1;
    this.vVerticalLine2 = vVerticalLine2;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout_ attributes on the layout's root element
   * have no parent to be resolved against and are not applied as layout params.
   */
  @NonNull
  public static ActivityNewSendExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since the attach step calls addView
   * on it.
   */
  @NonNull
  public static ActivityNewSendExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; LayoutInflater
    // would otherwise return the parent rather than the inflated root, while here the parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_send_express, parent, false);
    // Attaching is done by hand after inflation, so the value passed on to bind is the inflated
    // layout root and not the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root, so a layout file missing one of the required ids fails here
    // with the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate above, as long as every required id
   * is present among its descendants and the root is a LinearLayout.
   */
  @NonNull
  public static ActivityNewSendExpressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the final throw turns into a name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw; for
    // example, if the btn_confirm lookup returns null, id holds R.id.btn_confirm and none of the
    // later lookups run.
    missingId: {
      // Every lookup below repeats this pattern: store the id, search for it, break on null. The
      // checks run in the order written, so only the first missing id is reported even when
      // several are absent.
      id = R.id.activity_new_send_express_iv_extend_price;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic return is cast to the declared type on assignment, so a view of the wrong class
      // under this id raises a ClassCastException here instead of returning null.
      ImageView activityNewSendExpressIvExtendPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressIvExtendPrice == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_extra_value_service;
      TextView activityNewSendExpressTvExtraValueService = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvExtraValueService == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_insurance;
      TextView activityNewSendExpressTvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvInsurance == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_pay_method;
      TextView activityNewSendExpressTvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvPayMethod == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_text_evaluate_price;
      TextView activityNewSendExpressTvTextEvaluatePrice = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvTextEvaluatePrice == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_value_evaluate_price;
      TextView activityNewSendExpressTvValueEvaluatePrice = ViewBindings.findChildViewById(rootView, id);
      if (activityNewSendExpressTvValueEvaluatePrice == null) {
        break missingId;
      }

      id = R.id.btn_appoint;
      TextView btnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_realName;
      // The only lookup assigned to Button, so the view under btn_realName must be a Button or a
      // subclass, while the other btn ids only need to be TextViews.
      Button btnRealName = ViewBindings.findChildViewById(rootView, id);
      if (btnRealName == null) {
        break missingId;
      }

      id = R.id.btn_special;
      TextView btnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecial == null) {
        break missingId;
      }

      id = R.id.cb;
      SmoothCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top_btn;
      ConstraintLayout clTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (clTopBtn == null) {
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

      id = R.id.group_appoint_time;
      Group groupAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (groupAppointTime == null) {
        break missingId;
      }

      id = R.id.group_coupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.group_order_to;
      Group groupOrderTo = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderTo == null) {
        break missingId;
      }

      id = R.id.group_receive;
      Group groupReceive = ViewBindings.findChildViewById(rootView, id);
      if (groupReceive == null) {
        break missingId;
      }

      id = R.id.iswitch;
      // Checked at the same point in the sequence as the declared field order, so a missing
      // iswitch is reported before any of the iv, ll, rv, tv or v lookups run.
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

      id = R.id.iv_btn_bg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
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
      // Assigned to ConstraintLayout, so the view under iv_goto_receiver must be a
      // ConstraintLayout or subclass, matching the field type rather than its name.
      ConstraintLayout ivGotoReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoReceiver == null) {
        break missingId;
      }

      id = R.id.iv_goto_sender;
      ConstraintLayout ivGotoSender = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoSender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_must_write;
      LinearLayout llMustWrite = ViewBindings.findChildViewById(rootView, id);
      if (llMustWrite == null) {
        break missingId;
      }

      id = R.id.rv_receive;
      // Only presence and type are checked here; the RecyclerView is returned with whatever
      // adapter state it had when bind was called.
      RecyclerView rvReceive = ViewBindings.findChildViewById(rootView, id);
      if (rvReceive == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      TextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_address_book1;
      TextView tvAddressBook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook1 == null) {
        break missingId;
      }

      id = R.id.tv_agree_clause;
      TextView tvAgreeClause = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeClause == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_title;
      TextView tvAppointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTitle == null) {
        break missingId;
      }

      id = R.id.tv_clause_content;
      TextView tvClauseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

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

      id = R.id.tv_insurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tv_order_to_title;
      TextView tvOrderToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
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

      id = R.id.tv_special_name;
      TextView tvSpecialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialName == null) {
        break missingId;
      }

      id = R.id.tv_yuji_receive;
      TextView tvYujiReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvYujiReceive == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      // Plain View lookups such as this accept any view class under the id, so only a missing id
      // can fail them.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_ho1;
      View vLineHo1 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHo1 == null) {
        break missingId;
      }

      id = R.id.v_line_ho2;
      View vLineHo2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineHo2 == null) {
        break missingId;
      }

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

      id = R.id.vertical_divider;
      // Last lookup in the sequence; reaching the return below means all of the required ids were
      // found.
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The cast on rootView happens only after all lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException here and not with the missing-view exception.
      return new ActivityNewSendExpressBinding((LinearLayout) rootView,
          activityNewSendExpressIvExtendPrice, activityNewSendExpressTvExtraValueService,
          activityNewSendExpressTvInsurance, activityNewSendExpressTvPayMethod,
          activityNewSendExpressTvTextEvaluatePrice, activityNewSendExpressTvValueEvaluatePrice,
          btnAppoint, btnConfirm, btnRealName, btnSpecial, cb, clBottom, clTopBtn, cvAddress,
          cvBindCourier, cvContent, cvRealname, groupAppointTime, groupCoupon, groupOrderTo,
          groupReceive, iswitch, ivAddress, ivAddress1, ivBtnBg, ivCall, ivChange, ivCloseReal,
          ivCourier, ivGotoReceiver, ivGotoSender, ivHead, llMustWrite, rvReceive, tvAddressBook,
          tvAddressBook1, tvAgreeClause, tvAppointTime, tvAppointTitle, tvClauseContent, tvCoupon,
          tvCouponTitle, tvCourierName, tvExtra, tvGoodsType, tvHdCode, tvInputReceiver,
          tvInputSender, tvInsurance, tvOrderToTitle, tvPay, tvPayDes, tvReceiverPhone, tvRmb,
          tvSend, tvSenderPhone, tvSpecialName, tvYujiReceive, tvZero, vLine1, vLine2, vLine3,
          vLineHo1, vLineHo2, vLineHorizontal, vLineMoney, vVerticalLine1, vVerticalLine2,
          verticalDivider);
    }
    // Reached only by a break, so id holds the one lookup that failed; getResourceName turns that
    // number into the id's full resource name for the message, and throws
    // Resources.NotFoundException instead if the number is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
