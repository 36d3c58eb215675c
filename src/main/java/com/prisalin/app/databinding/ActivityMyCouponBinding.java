/*
 * Binds the activity_my_coupon layout: a root ConstraintLayout with four bar buttons and three
 * dividers, a bottom bar with a group and a shadow, two tabs each with a flag image, a tab
 * container, a TitleBar and a ViewPager2. inflate builds the tree and gives its root to bind,
 * which finds all seventeen children by id in a fixed order. Either every lookup succeeds and the
 * private constructor stores the references in final fields, or bind throws naming the first id
 * that was missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityMyCouponBinding implements ViewBinding {
  /**
   * getRoot returns this; bind obtains it by casting the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bar1Button to bar4Button come from ids bar1Btn to bar4Btn; dividers exist only for bars two to
   * four, so this binding has no bar1Divider.
   */
  @NonNull
  public final BoldTextView bar1Button;

  @NonNull
  public final BoldTextView bar2Button;

  @NonNull
  public final View bar2Divider;

  @NonNull
  public final BoldTextView bar3Button;

  @NonNull
  public final View bar3Divider;

  @NonNull
  public final BoldTextView bar4Button;

  @NonNull
  public final View bar4Divider;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * A ConstraintLayout Group, a helper view whose visibility setting is applied to the views it
   * references.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final BoldTextView expireTab;

  @NonNull
  public final AppCompatImageView expireTabFlag;

  @NonNull
  public final BoldTextView newTab;

  @NonNull
  public final AppCompatImageView newTabFlag;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments must stay in the order bind passes them; several share a type, so swapping two
   * BoldTextViews or two divider Views would still compile and bind the wrong views.
   */
  private ActivityMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView bar1Button, @NonNull BoldTextView bar2Button,
      @NonNull View bar2Divider, @NonNull BoldTextView bar3Button, @NonNull View bar3Divider,
      @NonNull BoldTextView bar4Button, @NonNull View bar4Divider,
      @NonNull ConstraintLayout bottomBar, @NonNull Group bottomGroup,
      @NonNull ImageView bottomShadow, @NonNull BoldTextView expireTab,
      @NonNull AppCompatImageView expireTabFlag, @NonNull BoldTextView newTab,
      @NonNull AppCompatImageView newTabFlag, @NonNull ConstraintLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bar1Button = bar1Button;
    this.bar2Button = bar2Button;
    this.bar2Divider = bar2Divider;
    this.bar3Button = bar3Button;
    this.bar3Divider = bar3Divider;
    this.bar4Button = bar4Button;
    this.bar4Divider = bar4Divider;
    this.bottomBar = bottomBar;
    this.bottomGroup = bottomGroup;
    this.bottomShadow = bottomShadow;
    this.expireTab = expireTab;
    this.expireTabFlag = expireTabFlag;
    this.newTab = newTab;
    this.newTabFlag = newTabFlag;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; a non-null parent is
    // still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every null result breaks to the throw after this block, and lookups run top to bottom, so if
    // bottomGroup and viewPager are both absent the message names bottomGroup only.
    missingId: {
      id = R.id.bar1Btn;
      BoldTextView bar1Button = ViewBindings.findChildViewById(rootView, id);
      if (bar1Button == null) {
        break missingId;
      }

      id = R.id.bar2Btn;
      BoldTextView bar2Button = ViewBindings.findChildViewById(rootView, id);
      if (bar2Button == null) {
        break missingId;
      }

      id = R.id.bar2Divider;
      View bar2Divider = ViewBindings.findChildViewById(rootView, id);
      if (bar2Divider == null) {
        break missingId;
      }

      id = R.id.bar3Btn;
      BoldTextView bar3Button = ViewBindings.findChildViewById(rootView, id);
      if (bar3Button == null) {
        break missingId;
      }

      id = R.id.bar3Divider;
      View bar3Divider = ViewBindings.findChildViewById(rootView, id);
      if (bar3Divider == null) {
        break missingId;
      }

      id = R.id.bar4Btn;
      BoldTextView bar4Button = ViewBindings.findChildViewById(rootView, id);
      if (bar4Button == null) {
        break missingId;
      }

      id = R.id.bar4Divider;
      View bar4Divider = ViewBindings.findChildViewById(rootView, id);
      if (bar4Divider == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      // findChildViewById's generic result is cast to the declared type on assignment, so a view
      // with this id of another class throws ClassCastException rather than breaking out.
      Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.expireTab;
      BoldTextView expireTab = ViewBindings.findChildViewById(rootView, id);
      if (expireTab == null) {
        break missingId;
      }

      id = R.id.expireTabFlag;
      AppCompatImageView expireTabFlag = ViewBindings.findChildViewById(rootView, id);
      if (expireTabFlag == null) {
        break missingId;
      }

      id = R.id.newTab;
      BoldTextView newTab = ViewBindings.findChildViewById(rootView, id);
      if (newTab == null) {
        break missingId;
      }

      id = R.id.newTabFlag;
      AppCompatImageView newTabFlag = ViewBindings.findChildViewById(rootView, id);
      if (newTabFlag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups found a view; the argument order matches the
      // constructor's parameters.
      return new ActivityMyCouponBinding((ConstraintLayout) rootView, bar1Button, bar2Button,
          bar2Divider, bar3Button, bar3Divider, bar4Button, bar4Divider, bottomBar, bottomGroup,
          bottomShadow, expireTab, expireTabFlag, newTab, newTabFlag, tabLayout, titleBar,
          viewPager);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a full name such
    // as com.prisalin.app:id/bottomGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
