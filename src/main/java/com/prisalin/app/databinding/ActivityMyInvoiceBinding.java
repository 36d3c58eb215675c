/*
 * Binds the activity_my_invoice layout, exposing its root ConstraintLayout and eighteen child
 * views: three indicators with their container, three icons, three RelativeLayouts, two dots, a
 * Material TabLayout, a top tab bar, three TextViews and a ViewPager2. inflate builds the view
 * tree and passes its root to bind, which also works on an already inflated tree. bind looks each
 * child up by id in a fixed order and either constructs the binding from all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisalin.app.R;

public final class ActivityMyInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the passed view cast to ConstraintLayout, so the layout root must
   * have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstIndicator, secondIndicator and thirdIndicator come from ids indicator1, indicator2 and
   * indicator3.
   */
  @NonNull
  public final View firstIndicator;

  @NonNull
  public final View secondIndicator;

  @NonNull
  public final View thirdIndicator;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  @NonNull
  public final ImageView receiveIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ImageView invoiceTitleIcon;

  /**
   * These three RelativeLayouts are found under ids ll_apply, ll_history and ll_invoice_title.
   */
  @NonNull
  public final RelativeLayout applyLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RelativeLayout invoiceTitleLayout;

  /**
   * Filled from ids pot_1 and pot_2 respectively.
   */
  @NonNull
  public final View firstDot;

  @NonNull
  public final View secondDot;

  /**
   * A Material TabLayout; the same R.id.tabLayout constant names a ConstraintLayout in
   * activity_my_coupon, so the type expected here applies only to this layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topTabBar;

  @NonNull
  public final TextView invoiceTitleText;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the call in bind; because several Views, ImageViews,
   * RelativeLayouts and TextViews share types, a swap would compile and silently assign the wrong
   * fields.
   */
  private ActivityMyInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstIndicator, @NonNull View secondIndicator, @NonNull View thirdIndicator,
      @NonNull ConstraintLayout indicatorContainer, @NonNull ImageView receiveIcon,
      @NonNull ImageView sendIcon, @NonNull ImageView invoiceTitleIcon,
      @NonNull RelativeLayout applyLayout, @NonNull RelativeLayout historyLayout,
      @NonNull RelativeLayout invoiceTitleLayout, @NonNull View firstDot, @NonNull View secondDot,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topTabBar,
      @NonNull TextView invoiceTitleText, @NonNull TextView receiveText, @NonNull TextView sendText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.thirdIndicator = thirdIndicator;
    this.indicatorContainer = indicatorContainer;
    this.receiveIcon = receiveIcon;
    this.sendIcon = sendIcon;
    this.invoiceTitleIcon = invoiceTitleIcon;
    this.applyLayout = applyLayout;
    this.historyLayout = historyLayout;
    this.invoiceTitleLayout = invoiceTitleLayout;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.tabLayout = tabLayout;
    this.topTabBar = topTabBar;
    this.invoiceTitleText = invoiceTitleText;
    this.receiveText = receiveText;
    this.sendText = sendText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; a given
    // parent only shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_my_invoice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null ends the block, so with both pot_2 and viewPager absent
    // only pot_2 is reported and later ids are not checked.
    missingId: {
      id = R.id.indicator1;
      View firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View thirdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      ConstraintLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_receive;
      ImageView receiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_send;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.iv_invoice_title;
      ImageView invoiceTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleIcon == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      RelativeLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.ll_history;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ll_invoice_title;
      RelativeLayout invoiceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleLayout == null) {
        break missingId;
      }

      id = R.id.pot_1;
      View firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.pot_2;
      View secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The result is cast to TabLayout on assignment, so a view with this id of another class
      // raises ClassCastException instead of the named-id exception.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topTabBar;
      ConstraintLayout topTabBar = ViewBindings.findChildViewById(rootView, id);
      if (topTabBar == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView invoiceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_my_receive;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.tv_my_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new ActivityMyInvoiceBinding((ConstraintLayout) rootView, firstIndicator,
          secondIndicator, thirdIndicator, indicatorContainer, receiveIcon, sendIcon,
          invoiceTitleIcon, applyLayout, historyLayout, invoiceTitleLayout, firstDot, secondDot,
          tabLayout, topTabBar, invoiceTitleText, receiveText, sendText, viewPager);
    }
    // id still holds the failed lookup, which getResourceName expands, for example to
    // com.prisalin.app:id/pot_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
