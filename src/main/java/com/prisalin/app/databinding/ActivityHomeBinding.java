/*
 * Binds activity_home: a ConstraintLayout root holding two FrameLayouts, five RelativeLayouts, a
 * TextView and a SelectGroup, each exposed as a final field. Callers inflate through either
 * inflate method or pass an existing tree to bind. bind looks up the nine ids in the order written
 * and builds the object only if all are found; otherwise it throws a NullPointerException that
 * names the first absent id.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The field drops the underscores of its id, fragment_tab_host, while fragmentContainer keeps
   * its id as written; code that reaches the view by id must use the resource name.
   */
  @NonNull
  public final FrameLayout fragmentTabHost;

  /**
   * The five RelativeLayout fields share one type, so passing them to the constructor in the wrong
   * order would still compile; bind passes them in the same order as the parameters.
   */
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
   * SelectGroup is an app widget; bind only requires that the view under tabGroup can be assigned
   * to it.
   */
  @NonNull
  public final SelectGroup tabGroup;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout fragmentTabHost,
      @NonNull RelativeLayout giftTab, @NonNull RelativeLayout homeTab, @NonNull TextView msgCountTv,
      @NonNull RelativeLayout myTab, @NonNull RelativeLayout parcelTab, @NonNull RelativeLayout sendTab,
      @NonNull SelectGroup tabGroup) {
    this.rootLayout = rootView;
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
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout parameters and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays the layout root. Because attaching is then
    // done by hand with addView, attachToParent with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Lookups use resource names, so this one takes the underscored form even though the field
      // is camel case.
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

      // Reached only when all nine lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, fragmentContainer,
          fragmentTabHost, giftTab, homeTab, msgCountTv, myTab, parcelTab, sendTab, tabGroup);
    }
    // With only msgCountTv missing, the message ends in "id/msgCountTv". If homeTab were also
    // missing, it would be named instead, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
