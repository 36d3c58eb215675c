/*
 * Binds the fragment_my layout to typed references for its child views so callers can use them
 * without repeated lookups. A caller either inflates through one of the inflate overloads, which
 * then calls bind, or calls bind on a view it already has. bind resolves every required child
 * once, in a fixed order. It then passes them all to the private constructor, whose final fields
 * keep them for the binding's lifetime. The layout's root must be a SmartRefreshLayout. That root
 * is exposed both through getRoot and as refreshLayout.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView bannerCenterTitle;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView btnSettings;

  /**
   * Typed as the Banner widget from the com.ms.banner library, so the layout element with id
   * cl_adv_bottom must be that class or a subclass.
   */
  @NonNull
  public final Banner clAdvBottom;

  @NonNull
  public final ConstraintLayout clMidMenu;

  @NonNull
  public final BoldTextView dailyTaskTTv;

  @NonNull
  public final TextView fragmentMyTvName;

  @NonNull
  public final ImageView ivHead;

  /**
   * Held as a plain View, so code that needs a more specific type must cast it itself.
   */
  @NonNull
  public final View loginBtn;

  @NonNull
  public final ImageView loginLevel;

  @NonNull
  public final TextView loginMoreExperience;

  @NonNull
  public final BoldTextView loginTel;

  @NonNull
  public final TextView moreTaskBtn;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it and getRoot refer to one
   * instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView singBtn;

  @NonNull
  public final ConstraintLayout taskContainer;

  @NonNull
  public final TextView taskGoldBtn;

  @NonNull
  public final ImageView taskGoldIv;

  @NonNull
  public final TextView taskGoldTipTv;

  @NonNull
  public final BoldTextView taskGoldTv;

  @NonNull
  public final TextView taskSendBtn;

  @NonNull
  public final ImageView taskSendIv;

  @NonNull
  public final TextView taskSendTipTv;

  @NonNull
  public final BoldTextView taskSendTv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvCouponDes;

  @NonNull
  public final BoldTextView tvCouponNum;

  @NonNull
  public final TextView tvGrowthDes;

  @NonNull
  public final BoldTextView tvGrowthValue;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyAddress;

  @NonNull
  public final TextView tvMyCall;

  @NonNull
  public final TextView tvMyNode;

  @NonNull
  public final TextView tvMyPrescription;

  @NonNull
  public final TextView tvPointDes;

  @NonNull
  public final BoldTextView tvPointNum;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvSpecialDeliver;

  @NonNull
  public final TextView tvTabContraband;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to each view it references, not
   * to a view of its own.
   */
  @NonNull
  public final Group unLoginGroup;

  @NonNull
  public final LinearLayoutCompat userInfoNum;

  @NonNull
  public final ConstraintLayout vCouponContainer;

  @NonNull
  public final ConstraintLayout vGrowthContainer;

  @NonNull
  public final ConstraintLayout vPointContainer;

  private FragmentMyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView bannerCenterTitle, @NonNull LinearLayout bannerContainer,
      @NonNull ImageView btnSettings, @NonNull Banner clAdvBottom,
      @NonNull ConstraintLayout clMidMenu, @NonNull BoldTextView dailyTaskTTv,
      @NonNull TextView fragmentMyTvName, @NonNull ImageView ivHead, @NonNull View loginBtn,
      @NonNull ImageView loginLevel, @NonNull TextView loginMoreExperience,
      @NonNull BoldTextView loginTel, @NonNull TextView moreTaskBtn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView singBtn,
      @NonNull ConstraintLayout taskContainer, @NonNull TextView taskGoldBtn,
      @NonNull ImageView taskGoldIv, @NonNull TextView taskGoldTipTv,
      @NonNull BoldTextView taskGoldTv, @NonNull TextView taskSendBtn, @NonNull ImageView taskSendIv,
      @NonNull TextView taskSendTipTv, @NonNull BoldTextView taskSendTv,
      @NonNull RelativeLayout topBar, @NonNull TextView tvCouponDes,
      @NonNull BoldTextView tvCouponNum, @NonNull TextView tvGrowthDes,
      @NonNull BoldTextView tvGrowthValue, @NonNull TextView tvInvoice, @NonNull TextView tvMobile,
      @NonNull TextView tvMyAddress, @NonNull TextView tvMyCall, @NonNull TextView tvMyNode,
      @NonNull TextView tvMyPrescription, @NonNull TextView tvPointDes,
      @NonNull BoldTextView tvPointNum, @NonNull TextView tvPreference,
      @NonNull TextView tvSpecialDeliver, @NonNull TextView tvTabContraband,
      @NonNull Group unLoginGroup, @NonNull LinearLayoutCompat userInfoNum,
      @NonNull ConstraintLayout vCouponContainer, @NonNull ConstraintLayout vGrowthContainer,
      @NonNull ConstraintLayout vPointContainer) {
    this.rootView = rootView;
    this.bannerCenterTitle = bannerCenterTitle;
    this.bannerContainer = bannerContainer;
    this.btnSettings = btnSettings;
    this.clAdvBottom = clAdvBottom;
    this.clMidMenu = clMidMenu;
    this.dailyTaskTTv = dailyTaskTTv;
    this.fragmentMyTvName = fragmentMyTvName;
    this.ivHead = ivHead;
    this.loginBtn = loginBtn;
    this.loginLevel = loginLevel;
    this.loginMoreExperience = loginMoreExperience;
    this.loginTel = loginTel;
    this.moreTaskBtn = moreTaskBtn;
    this.refreshLayout = refreshLayout;
    this.singBtn = singBtn;
    this.taskContainer = taskContainer;
    this.taskGoldBtn = taskGoldBtn;
    this.taskGoldIv = taskGoldIv;
    this.taskGoldTipTv = taskGoldTipTv;
    this.taskGoldTv = taskGoldTv;
    this.taskSendBtn = taskSendBtn;
    this.taskSendIv = taskSendIv;
    this.taskSendTipTv = taskSendTipTv;
    this.taskSendTv = taskSendTv;
    this.topBar = topBar;
    this.tvCouponDes = tvCouponDes;
    this.tvCouponNum = tvCouponNum;
    this.tvGrowthDes = tvGrowthDes;
    this.tvGrowthValue = tvGrowthValue;
    this.tvInvoice = tvInvoice;
    this.tvMobile = tvMobile;
    this.tvMyAddress = tvMyAddress;
    this.tvMyCall = tvMyCall;
    this.tvMyNode = tvMyNode;
    this.tvMyPrescription = tvMyPrescription;
    this.tvPointDes = tvPointDes;
    this.tvPointNum = tvPointNum;
    this.tvPreference = tvPreference;
    this.tvSpecialDeliver = tvSpecialDeliver;
    this.tvTabContraband = tvTabContraband;
    this.unLoginGroup = unLoginGroup;
    this.userInfoNum = userInfoNum;
    this.vCouponContainer = vCouponContainer;
    this.vGrowthContainer = vGrowthContainer;
    this.vPointContainer = vPointContainer;
  }

  /**
   * Narrows the ViewBinding return type to SmartRefreshLayout, so callers get the refresh layout
   * without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent nothing is attached, and the inflated root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout's
    // own root rather than parent; parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, after inflation so bind still receives the
      // layout root.
      parent.addView(root);
    }
    // Returns the binding whether or not the root was attached; a missing child throws from bind
    // after the view may already be in parent.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere, for example by a fragment, and throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id that failed, and
    // the code after the block turns it into the exception; only a full pass reaches the return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.banner_center_title;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // the result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException instead of being reported as missing.
      ImageView bannerCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerCenterTitle == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cl_adv_bottom;
      Banner clAdvBottom = ViewBindings.findChildViewById(rootView, id);
      if (clAdvBottom == null) {
        break missingId;
      }

      id = R.id.cl_mid_menu;
      ConstraintLayout clMidMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMidMenu == null) {
        break missingId;
      }

      id = R.id.dailyTaskTTv;
      BoldTextView dailyTaskTTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskTTv == null) {
        break missingId;
      }

      id = R.id.fragment_my_tv_name;
      TextView fragmentMyTvName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTvName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.login_btn;
      View loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_level;
      ImageView loginLevel = ViewBindings.findChildViewById(rootView, id);
      if (loginLevel == null) {
        break missingId;
      }

      id = R.id.login_more_experience;
      TextView loginMoreExperience = ViewBindings.findChildViewById(rootView, id);
      if (loginMoreExperience == null) {
        break missingId;
      }

      id = R.id.login_tel;
      BoldTextView loginTel = ViewBindings.findChildViewById(rootView, id);
      if (loginTel == null) {
        break missingId;
      }

      id = R.id.moreTaskBtn;
      TextView moreTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreTaskBtn == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root of the wrong class fails
      // with ClassCastException only after the earlier lookups have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Order of the lookups only decides which id is reported when several are missing; the first
      // missing one in this sequence wins.
      id = R.id.singBtn;
      AppCompatImageView singBtn = ViewBindings.findChildViewById(rootView, id);
      if (singBtn == null) {
        break missingId;
      }

      id = R.id.taskContainer;
      ConstraintLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.taskGoldBtn;
      TextView taskGoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskGoldBtn == null) {
        break missingId;
      }

      id = R.id.taskGoldIv;
      ImageView taskGoldIv = ViewBindings.findChildViewById(rootView, id);
      if (taskGoldIv == null) {
        break missingId;
      }

      id = R.id.taskGoldTipTv;
      TextView taskGoldTipTv = ViewBindings.findChildViewById(rootView, id);
      if (taskGoldTipTv == null) {
        break missingId;
      }

      id = R.id.taskGoldTv;
      BoldTextView taskGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (taskGoldTv == null) {
        break missingId;
      }

      id = R.id.taskSendBtn;
      TextView taskSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskSendBtn == null) {
        break missingId;
      }

      id = R.id.taskSendIv;
      ImageView taskSendIv = ViewBindings.findChildViewById(rootView, id);
      if (taskSendIv == null) {
        break missingId;
      }

      id = R.id.taskSendTipTv;
      TextView taskSendTipTv = ViewBindings.findChildViewById(rootView, id);
      if (taskSendTipTv == null) {
        break missingId;
      }

      id = R.id.taskSendTv;
      BoldTextView taskSendTv = ViewBindings.findChildViewById(rootView, id);
      if (taskSendTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_des;
      TextView tvCouponDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDes == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      BoldTextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_growth_des;
      TextView tvGrowthDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthDes == null) {
        break missingId;
      }

      id = R.id.tv_growth_value;
      BoldTextView tvGrowthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthValue == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_my_address;
      TextView tvMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddress == null) {
        break missingId;
      }

      id = R.id.tv_my_call;
      TextView tvMyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCall == null) {
        break missingId;
      }

      id = R.id.tv_my_node;
      TextView tvMyNode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNode == null) {
        break missingId;
      }

      id = R.id.tv_my_prescription;
      TextView tvMyPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrescription == null) {
        break missingId;
      }

      id = R.id.tv_point_des;
      TextView tvPointDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDes == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      BoldTextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_preference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      id = R.id.tv_special_deliver;
      TextView tvSpecialDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDeliver == null) {
        break missingId;
      }

      id = R.id.tv_tab_contraband;
      TextView tvTabContraband = ViewBindings.findChildViewById(rootView, id);
      if (tvTabContraband == null) {
        break missingId;
      }

      id = R.id.un_login_group;
      Group unLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (unLoginGroup == null) {
        break missingId;
      }

      id = R.id.user_info_num;
      LinearLayoutCompat userInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNum == null) {
        break missingId;
      }

      id = R.id.v_coupon_container;
      ConstraintLayout vCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCouponContainer == null) {
        break missingId;
      }

      id = R.id.v_growth_container;
      ConstraintLayout vGrowthContainer = ViewBindings.findChildViewById(rootView, id);
      if (vGrowthContainer == null) {
        break missingId;
      }

      id = R.id.v_point_container;
      ConstraintLayout vPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (vPointContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and stored as
      // rootView, alongside the refreshLayout reference taken from it earlier.
      return new FragmentMyBinding((SmartRefreshLayout) rootView, bannerCenterTitle, bannerContainer,
          btnSettings, clAdvBottom, clMidMenu, dailyTaskTTv, fragmentMyTvName, ivHead, loginBtn,
          loginLevel, loginMoreExperience, loginTel, moreTaskBtn, refreshLayout, singBtn,
          taskContainer, taskGoldBtn, taskGoldIv, taskGoldTipTv, taskGoldTv, taskSendBtn, taskSendIv,
          taskSendTipTv, taskSendTv, topBar, tvCouponDes, tvCouponNum, tvGrowthDes, tvGrowthValue,
          tvInvoice, tvMobile, tvMyAddress, tvMyCall, tvMyNode, tvMyPrescription, tvPointDes,
          tvPointNum, tvPreference, tvSpecialDeliver, tvTabContraband, unLoginGroup, userInfoNum,
          vCouponContainer, vGrowthContainer, vPointContainer);
    }
    // Converts the numeric id into its resource name. For example, if the layout lacks taskGoldIv,
    // the 16 lookups before it succeed, the break leaves id as R.id.taskGoldIv, and the name has
    // the form package:id/taskGoldIv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException carrying the resource name, so the
    // caller sees which id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
