/*
 * Holds typed references to the views of the fragment_home layout, whose root is a
 * SmartRefreshLayout. Either inflate overload builds the tree and passes its root to bind, which
 * looks up each child by id in a fixed order. bind also turns the moudleContainer view into a
 * nested PageHomeMoudle1Binding and throws naming the first id it cannot find. Only a fully
 * resolved tree reaches the private constructor, so every field of an instance is non-null and all
 * come from the same tree. The root is exposed both through getRoot() and as refreshLayout.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final ShadowLayout btnEmptySend;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Banner centreBanner;

  @NonNull
  public final TextView couponNumTv;

  @NonNull
  public final ConstraintLayout ctlEmpty;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ConstraintLayout fragmentHomeClTop;

  @NonNull
  public final EditText fragmentHomeEtSearch;

  @NonNull
  public final ImageView fragmentHomeIvMsg;

  /**
   * Typed as plain View, unlike the three Guideline fields, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View glBanner;

  /**
   * The Guideline fields hold the layout's guide views; like every child they must exist for bind
   * to succeed.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glWidget;

  @NonNull
  public final ConstraintLayout goldContainer;

  /**
   * homeContainer is a ScrollView found by id below the root, so it is a different object from
   * rootLayout.
   */
  @NonNull
  public final ScrollView homeContainer;

  @NonNull
  public final ImageView ivDiscountMall;

  @NonNull
  public final ImageView ivGoldGarden;

  @NonNull
  public final ImageView ivLuckyDraw;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llExpressContainer;

  /**
   * Holds a nested PageHomeMoudle1Binding built by bind from the moudleContainer view, not the
   * view itself.
   */
  @NonNull
  public final PageHomeMoudle1Binding moudleContainer;

  @NonNull
  public final ShadowLayout moudleShadowContainer;

  @NonNull
  public final ConstraintLayout orderPayContainer;

  @NonNull
  public final View ovalView;

  @NonNull
  public final AppCompatTextView payNowBtn;

  @NonNull
  public final AppCompatTextView payNowTv;

  /**
   * Same object as rootLayout; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topTabBar;

  @NonNull
  public final ConstraintLayout topWidget;

  @NonNull
  public final ImageView topWidgetIv;

  @NonNull
  public final TextView tvAllExpress;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpressFoot;

  @NonNull
  public final BoldTextView tvExpressList;

  @NonNull
  public final TextView tvLoginInfo;

  @NonNull
  public final TextView tvMemberCenter;

  @NonNull
  public final TextView tvSendExpress;

  @NonNull
  public final TextView tvSendScan;

  @NonNull
  public final View viewMsgTip;

  @NonNull
  public final View widgetDivider;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. Arguments follow
   * field order, with the root passed both first and again in the refreshLayout slot.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull ShadowLayout btnEmptySend, @NonNull TextView btnLogin, @NonNull Banner centreBanner,
      @NonNull TextView couponNumTv, @NonNull ConstraintLayout ctlEmpty,
      @NonNull ConstraintLayout ctlTop, @NonNull ConstraintLayout fragmentHomeClTop,
      @NonNull EditText fragmentHomeEtSearch, @NonNull ImageView fragmentHomeIvMsg,
      @NonNull View glBanner, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull Guideline glWidget, @NonNull ConstraintLayout goldContainer,
      @NonNull ScrollView homeContainer, @NonNull ImageView ivDiscountMall,
      @NonNull ImageView ivGoldGarden, @NonNull ImageView ivLuckyDraw,
      @NonNull ImageView ivSignIn, @NonNull LinearLayout llExpressContainer,
      @NonNull PageHomeMoudle1Binding moudleContainer, @NonNull ShadowLayout moudleShadowContainer,
      @NonNull ConstraintLayout orderPayContainer, @NonNull View ovalView,
      @NonNull AppCompatTextView payNowBtn, @NonNull AppCompatTextView payNowTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topTabBar,
      @NonNull ConstraintLayout topWidget, @NonNull ImageView topWidgetIv,
      @NonNull TextView tvAllExpress, @NonNull TextView tvCoupon, @NonNull TextView tvDetail,
      @NonNull TextView tvExpressFoot, @NonNull BoldTextView tvExpressList,
      @NonNull TextView tvLoginInfo, @NonNull TextView tvMemberCenter,
      @NonNull TextView tvSendExpress, @NonNull TextView tvSendScan, @NonNull View viewMsgTip,
      @NonNull View widgetDivider) {
    // Fields are final and assigned once here, so a binding never switches to views from another
    // tree.
    this.rootLayout = rootLayout;
    this.btnEmptySend = btnEmptySend;
    this.btnLogin = btnLogin;
    this.centreBanner = centreBanner;
    this.couponNumTv = couponNumTv;
    this.ctlEmpty = ctlEmpty;
    this.ctlTop = ctlTop;
    this.fragmentHomeClTop = fragmentHomeClTop;
    this.fragmentHomeEtSearch = fragmentHomeEtSearch;
    this.fragmentHomeIvMsg = fragmentHomeIvMsg;
    this.glBanner = glBanner;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glWidget = glWidget;
    this.goldContainer = goldContainer;
    this.homeContainer = homeContainer;
    this.ivDiscountMall = ivDiscountMall;
    this.ivGoldGarden = ivGoldGarden;
    this.ivLuckyDraw = ivLuckyDraw;
    this.ivSignIn = ivSignIn;
    this.llExpressContainer = llExpressContainer;
    this.moudleContainer = moudleContainer;
    this.moudleShadowContainer = moudleShadowContainer;
    this.orderPayContainer = orderPayContainer;
    this.ovalView = ovalView;
    this.payNowBtn = payNowBtn;
    this.payNowTv = payNowTv;
    this.refreshLayout = refreshLayout;
    this.topTabBar = topTabBar;
    this.topWidget = topWidget;
    this.topWidgetIv = topWidgetIv;
    this.tvAllExpress = tvAllExpress;
    this.tvCoupon = tvCoupon;
    this.tvDetail = tvDetail;
    this.tvExpressFoot = tvExpressFoot;
    this.tvExpressList = tvExpressList;
    this.tvLoginInfo = tvLoginInfo;
    this.tvMemberCenter = tvMemberCenter;
    this.tvSendExpress = tvSendExpress;
    this.tvSendScan = tvSendScan;
    this.viewMsgTip = viewMsgTip;
    this.widgetDivider = widgetDivider;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, so
    // the root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // The order of the checks decides which id is reported when several views are missing: the
    // earliest one below wins.
    missingId: {
      // Lookups only read the tree and change no view, so a failed bind leaves the inflated views
      // as they were.
      id = R.id.btn_empty_send;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // fails with ClassCastException at this assignment rather than with the missing-view error.
      ShadowLayout btnEmptySend = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptySend == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.centreBanner;
      Banner centreBanner = ViewBindings.findChildViewById(rootView, id);
      if (centreBanner == null) {
        break missingId;
      }

      id = R.id.couponNumTv;
      TextView couponNumTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNumTv == null) {
        break missingId;
      }

      id = R.id.ctl_empty;
      ConstraintLayout ctlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ctlEmpty == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.fragment_home_cl_top;
      // Snake-case ids such as fragment_home_cl_top map to camel-case fields, while ids such as
      // centreBanner keep camel case in both.
      ConstraintLayout fragmentHomeClTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeClTop == null) {
        break missingId;
      }

      id = R.id.fragment_home_et_search;
      EditText fragmentHomeEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeEtSearch == null) {
        break missingId;
      }

      id = R.id.fragment_home_iv_msg;
      ImageView fragmentHomeIvMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeIvMsg == null) {
        break missingId;
      }

      id = R.id.gl_banner;
      // gl_banner is read as a plain View, so any view class is accepted under this id.
      View glBanner = ViewBindings.findChildViewById(rootView, id);
      if (glBanner == null) {
        break missingId;
      }

      id = R.id.gl_end;
      // Guideline lookups are required like any other view: a missing guideline also aborts the
      // bind.
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_widget;
      Guideline glWidget = ViewBindings.findChildViewById(rootView, id);
      if (glWidget == null) {
        break missingId;
      }

      id = R.id.goldContainer;
      ConstraintLayout goldContainer = ViewBindings.findChildViewById(rootView, id);
      if (goldContainer == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      ScrollView homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.iv_discount_mall;
      ImageView ivDiscountMall = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMall == null) {
        break missingId;
      }

      id = R.id.iv_gold_garden;
      ImageView ivGoldGarden = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldGarden == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.ll_express_container;
      LinearLayout llExpressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpressContainer == null) {
        break missingId;
      }

      id = R.id.moudleContainer;
      // Typed as View; the field stores the nested binding built from it, not this view.
      View moudleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moudleContainer == null) {
        break missingId;
      }
      // Binds the nested layout on the view just found, so its views belong to this same tree. An
      // exception from PageHomeMoudle1Binding.bind propagates as is, not through the missing-view
      // throw below.
      PageHomeMoudle1Binding binding_moudleContainer = PageHomeMoudle1Binding.bind(moudleContainer);

      id = R.id.moudleShadowContainer;
      ShadowLayout moudleShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (moudleShadowContainer == null) {
        break missingId;
      }

      id = R.id.orderPayContainer;
      ConstraintLayout orderPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPayContainer == null) {
        break missingId;
      }

      id = R.id.ovalView;
      View ovalView = ViewBindings.findChildViewById(rootView, id);
      if (ovalView == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      AppCompatTextView payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payNowTv;
      AppCompatTextView payNowTv = ViewBindings.findChildViewById(rootView, id);
      if (payNowTv == null) {
        break missingId;
      }

      // This cast sits among the lookups, so a missing earlier child throws NullPointerException
      // before the root's type is ever checked. A root that is not a SmartRefreshLayout throws
      // ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.topTabBar;
      // Views after the root cast are still required; topTabBar, like gl_banner, accepts any View
      // class.
      View topTabBar = ViewBindings.findChildViewById(rootView, id);
      if (topTabBar == null) {
        break missingId;
      }

      id = R.id.topWidget;
      ConstraintLayout topWidget = ViewBindings.findChildViewById(rootView, id);
      if (topWidget == null) {
        break missingId;
      }

      id = R.id.topWidgetIv;
      ImageView topWidgetIv = ViewBindings.findChildViewById(rootView, id);
      if (topWidgetIv == null) {
        break missingId;
      }

      id = R.id.tv_all_express;
      TextView tvAllExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvAllExpress == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_express_foot;
      TextView tvExpressFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFoot == null) {
        break missingId;
      }

      id = R.id.tv_express_list;
      // tv_express_list must be a BoldTextView or a subclass, not just any TextView, or the
      // assignment throws ClassCastException.
      BoldTextView tvExpressList = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressList == null) {
        break missingId;
      }

      id = R.id.tv_login_info;
      TextView tvLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_member_center;
      TextView tvMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCenter == null) {
        break missingId;
      }

      id = R.id.tv_send_express;
      TextView tvSendExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendExpress == null) {
        break missingId;
      }

      id = R.id.tv_send_scan;
      TextView tvSendScan = ViewBindings.findChildViewById(rootView, id);
      if (tvSendScan == null) {
        break missingId;
      }

      id = R.id.view_msg_tip;
      View viewMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgTip == null) {
        break missingId;
      }

      id = R.id.widgetDivider;
      // widgetDivider is the last check, so it is reported only when every earlier view was found.
      View widgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; this is the sole path that returns a
      // binding.
      return new FragmentHomeBinding(refreshLayout, btnEmptySend, btnLogin, centreBanner,
          couponNumTv, ctlEmpty, ctlTop, fragmentHomeClTop, fragmentHomeEtSearch, fragmentHomeIvMsg,
          glBanner, glEnd, glStart, glWidget, goldContainer, homeContainer, ivDiscountMall,
          ivGoldGarden, ivLuckyDraw, ivSignIn, llExpressContainer, binding_moudleContainer,
          moudleShadowContainer, orderPayContainer, ovalView, payNowBtn, payNowTv, refreshLayout,
          topTabBar, topWidget, topWidgetIv, tvAllExpress, tvCoupon, tvDetail, tvExpressFoot,
          tvExpressList, tvLoginInfo, tvMemberCenter, tvSendExpress, tvSendScan, viewMsgTip,
          widgetDivider);
    }
    // Resolves the id to its resource name so the message names the missing view; this runs only
    // after a break from the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, while a view of the wrong class surfaces as
    // ClassCastException, so a caller catching one type will not see the other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
