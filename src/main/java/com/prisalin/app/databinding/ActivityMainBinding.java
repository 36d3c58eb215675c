/*
 * Holds typed references to the views of the activity_main layout, so callers use fields instead
 * of repeated id lookups. Callers either use inflate, which builds the hierarchy and passes its
 * root to bind, or call bind on a hierarchy they already have. bind resolves each required child
 * by id and only then runs the private constructor, so a returned binding never holds a null
 * field. getRoot returns the ConstraintLayout root.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.SelectGroup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentTabHost;

  @NonNull
  public final RelativeLayout giftTab;

  @NonNull
  public final RelativeLayout homeTab;

  @NonNull
  public final TextView msgCountTv;

  @NonNull
  public final RelativeLayout myTab;

  @NonNull
  public final RelativeLayout parcelTab;

  @NonNull
  public final RelativeLayout sendTab;

  /**
   * Typed as the app's SelectGroup, so the element with id tabGroup must be that class or a
   * subclass, or bind fails when assigning it.
   */
  @NonNull
  public final SelectGroup tabGroup;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentTabHost,
      @NonNull RelativeLayout giftTab, @NonNull RelativeLayout homeTab, @NonNull TextView msgCountTv,
      @NonNull RelativeLayout myTab, @NonNull RelativeLayout parcelTab,
      @NonNull RelativeLayout sendTab, @NonNull SelectGroup tabGroup) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.fragmentTabHost = fragmentTabHost;
    this.giftTab = giftTab;
    this.homeTab = homeTab;
    this.msgCountTv = msgCountTv;
    this.myTab = myTab;
    this.parcelTab = parcelTab;
    this.sendTab = sendTab;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root, which bind needs,
    // rather than the parent. Parent is still passed so the root gets layout params for that
    // parent type. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read after the labeled block, so when a check
    // breaks out it still names the missing view. Since checks run in order, only the first gap is
    // reported.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_tab_host;
      FrameLayout fragmentTabHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabHost == null) {
        break missingId;
      }

      id = R.id.giftTab;
      RelativeLayout giftTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTab == null) {
        break missingId;
      }

      id = R.id.homeTab;
      RelativeLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.msgCountTv;
      TextView msgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTv == null) {
        break missingId;
      }

      id = R.id.myTab;
      RelativeLayout myTab = ViewBindings.findChildViewById(rootView, id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.parcelTab;
      RelativeLayout parcelTab = ViewBindings.findChildViewById(rootView, id);
      if (parcelTab == null) {
        break missingId;
      }

      id = R.id.sendTab;
      RelativeLayout sendTab = ViewBindings.findChildViewById(rootView, id);
      if (sendTab == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      SelectGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer,
          fragmentTabHost, giftTab, homeTab, msgCountTv, myTab, parcelTab, sendTab, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
