/*
 * Binds R.layout.fragment_send_express to typed fields covering a banner, a paged module area with
 * its indicator, sign-day progress views, and several icon and text pairs. inflate builds the tree
 * without attaching it, adds it to the parent when asked, then calls bind. bind finds each child
 * by id in a fixed order, recording the id being tried, and returns a binding only when all are
 * found. The first missing id ends the search and is thrown as a NullPointerException with its
 * resource name. The class holds only final references and keeps no other state.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.ms.banner.Banner;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.zhpan.indicator.IndicatorView;

public final class FragmentSendExpressBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children it comes from casting the bound view, not from an id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeContainer;

  @NonNull
  public final Banner sendBanner;

  /**
   * Declared as plain View, so whatever widget carries btn_exclusive_send passes the lookup;
   * callers get no button-specific methods from this field.
   */
  @NonNull
  public final View exclusiveSendButton;

  @NonNull
  public final View sendExpressButton;

  @NonNull
  public final View centerLineView;

  @NonNull
  public final ImageView singleSendIcon;

  @NonNull
  public final BoldTextView singleSendText;

  /**
   * Guideline is a ConstraintLayout helper view, yet bind requires it just like any visible child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility to the views it references;
   * bind requires it too.
   */
  @NonNull
  public final Group signDayGroup;

  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final ImageView exclusiveCourierIcon;

  @NonNull
  public final ImageView onlineServiceIcon;

  @NonNull
  public final ViewPager2 moduleViewPager;

  @NonNull
  public final IndicatorView moduleIndicator;

  @NonNull
  public final ConstraintLayout onlineServiceContainer;

  @NonNull
  public final ProgressBar goalSignProgress;

  @NonNull
  public final ShadowLayout sendContainer;

  @NonNull
  public final BoldTextView activeButtonText;

  @NonNull
  public final BoldTextView activeTitleText;

  @NonNull
  public final TextView currentSignDayText;

  @NonNull
  public final BoldTextView exclusiveCourierText;

  @NonNull
  public final TextView goalSignDayText;

  @NonNull
  public final BoldTextView onlineServiceText;

  @NonNull
  public final TextView signGoalLeftText;

  /**
   * Takes the root plus every child in the same order bind looked them up; private so only bind
   * constructs it.
   */
  private FragmentSendExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeContainer, @NonNull Banner sendBanner,
      @NonNull View exclusiveSendButton, @NonNull View sendExpressButton,
      @NonNull View centerLineView, @NonNull ImageView singleSendIcon,
      @NonNull BoldTextView singleSendText, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Group signDayGroup, @NonNull ImageView activeIcon,
      @NonNull ImageView exclusiveCourierIcon, @NonNull ImageView onlineServiceIcon,
      @NonNull ViewPager2 moduleViewPager, @NonNull IndicatorView moduleIndicator,
      @NonNull ConstraintLayout onlineServiceContainer, @NonNull ProgressBar goalSignProgress,
      @NonNull ShadowLayout sendContainer, @NonNull BoldTextView activeButtonText,
      @NonNull BoldTextView activeTitleText, @NonNull TextView currentSignDayText,
      @NonNull BoldTextView exclusiveCourierText, @NonNull TextView goalSignDayText,
      @NonNull BoldTextView onlineServiceText, @NonNull TextView signGoalLeftText) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.sendBanner = sendBanner;
    this.exclusiveSendButton = exclusiveSendButton;
    this.sendExpressButton = sendExpressButton;
    this.centerLineView = centerLineView;
    this.singleSendIcon = singleSendIcon;
    this.singleSendText = singleSendText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.signDayGroup = signDayGroup;
    this.activeIcon = activeIcon;
    this.exclusiveCourierIcon = exclusiveCourierIcon;
    this.onlineServiceIcon = onlineServiceIcon;
    this.moduleViewPager = moduleViewPager;
    this.moduleIndicator = moduleIndicator;
    this.onlineServiceContainer = onlineServiceContainer;
    this.goalSignProgress = goalSignProgress;
    this.sendContainer = sendContainer;
    this.activeButtonText = activeButtonText;
    this.activeTitleText = activeTitleText;
    this.currentSignDayText = currentSignDayText;
    this.exclusiveCourierText = exclusiveCourierText;
    this.goalSignDayText = goalSignDayText;
    this.onlineServiceText = onlineServiceText;
    this.signGoalLeftText = signGoalLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached binding: with a null parent the root's layout attributes produce no LayoutParams, so
   * the caller must supply them when adding the view.
   */
  @NonNull
  public static FragmentSendExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSendExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; attaching is done separately
    // so one bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_send_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already be inflated from this layout, or one with the same ids and view types;
   * lookups go in a fixed sequence and stop at the first absent id.
   */
  @NonNull
  public static FragmentSendExpressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step sets id first and then looks the view up, so when a break happens id still names
      // the failed view. The assignment to a typed local inserts a cast: a view with the right id
      // but the wrong class throws ClassCastException instead of breaking out.
      id = R.id.activeContainer;
      ConstraintLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.banner_send_express;
      Banner sendBanner = ViewBindings.findChildViewById(rootView, id);
      if (sendBanner == null) {
        break missingId;
      }

      id = R.id.btn_exclusive_send;
      View exclusiveSendButton = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveSendButton == null) {
        break missingId;
      }

      id = R.id.btn_send_express;
      View sendExpressButton = ViewBindings.findChildViewById(rootView, id);
      if (sendExpressButton == null) {
        break missingId;
      }

      id = R.id.center_line_send;
      View centerLineView = ViewBindings.findChildViewById(rootView, id);
      if (centerLineView == null) {
        break missingId;
      }

      id = R.id.fragment_send_express_iv_singe_send;
      ImageView singleSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleSendIcon == null) {
        break missingId;
      }

      id = R.id.fragment_send_express_tv_single_send;
      BoldTextView singleSendText = ViewBindings.findChildViewById(rootView, id);
      if (singleSendText == null) {
        break missingId;
      }

      // End is looked up before start; the order only decides which id is reported when several
      // are missing.
      id = R.id.gl_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.group_sign_day;
      Group signDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (signDayGroup == null) {
        break missingId;
      }

      id = R.id.iv_active_icon;
      ImageView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_courier;
      ImageView exclusiveCourierIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCourierIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_service;
      ImageView onlineServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceIcon == null) {
        break missingId;
      }

      // The ViewPager2 and its IndicatorView are bound separately; nothing here links the
      // indicator to the pager.
      id = R.id.moudleContainer;
      ViewPager2 moduleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewPager == null) {
        break missingId;
      }

      id = R.id.moudleIndicator;
      IndicatorView moduleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moduleIndicator == null) {
        break missingId;
      }

      id = R.id.onlineServiceContainer;
      ConstraintLayout onlineServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceContainer == null) {
        break missingId;
      }

      // Only found here; bind sets no range or progress value on it.
      id = R.id.pb_goal_sign;
      ProgressBar goalSignProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalSignProgress == null) {
        break missingId;
      }

      // Typed as ShadowLayout, so the view with this id must be that class or a subclass.
      id = R.id.sendContainer;
      ShadowLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.tv_active_btn;
      BoldTextView activeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (activeButtonText == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      BoldTextView activeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_cur_sign_day;
      TextView currentSignDayText = ViewBindings.findChildViewById(rootView, id);
      if (currentSignDayText == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_courier;
      BoldTextView exclusiveCourierText = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCourierText == null) {
        break missingId;
      }

      id = R.id.tv_goal_sign_day;
      TextView goalSignDayText = ViewBindings.findChildViewById(rootView, id);
      if (goalSignDayText == null) {
        break missingId;
      }

      id = R.id.tv_online_service;
      BoldTextView onlineServiceText = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceText == null) {
        break missingId;
      }

      id = R.id.tv_sign_goal_left;
      TextView signGoalLeftText = ViewBindings.findChildViewById(rootView, id);
      if (signGoalLeftText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null; the root cast
      // comes last, so a wrong root type shows as ClassCastException after the children are found.
      return new FragmentSendExpressBinding((ConstraintLayout) rootView, activeContainer, sendBanner,
          exclusiveSendButton, sendExpressButton, centerLineView, singleSendIcon, singleSendText,
          endGuideline, startGuideline, signDayGroup, activeIcon, exclusiveCourierIcon,
          onlineServiceIcon, moduleViewPager, moduleIndicator, onlineServiceContainer,
          goalSignProgress, sendContainer, activeButtonText, activeTitleText, currentSignDayText,
          exclusiveCourierText, goalSignDayText, onlineServiceText, signGoalLeftText);
    }
    // Example: if activeContainer and sendBanner exist but btn_exclusive_send does not, id holds
    // R.id.btn_exclusive_send and the message ends with id/btn_exclusive_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
