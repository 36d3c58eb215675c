/*
 * Gives typed references to the twelve named child views of the activity_message_center layout and
 * to its ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only if every
 * lookup succeeds; otherwise it throws, naming the first missing ID. getRoot then returns the root
 * view that bind received.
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNull;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final PullLoadMoreRecyclerView recycleMessage;

  @NonNull
  public final RelativeLayout rlNull;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTabActivity;

  @NonNull
  public final TextView tvTabBroadcast;

  @NonNull
  public final TextView tvTabParcel;

  @NonNull
  public final TextView viewActivity;

  @NonNull
  public final TextView viewBroadcast;

  /**
   * Private, so instances come only from bind, which calls this only after all twelve lookups have
   * returned non-null views.
   */
  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull ImageView ivClose,
      @NonNull ImageView ivNull, @NonNull ConstraintLayout llTab,
      @NonNull PullLoadMoreRecyclerView recycleMessage, @NonNull RelativeLayout rlNull,
      @NonNull TextView tvOpen, @NonNull TextView tvTabActivity, @NonNull TextView tvTabBroadcast,
      @NonNull TextView tvTabParcel, @NonNull TextView viewActivity,
      @NonNull TextView viewBroadcast) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.ivClose = ivClose;
    this.ivNull = ivNull;
    this.llTab = llTab;
    this.recycleMessage = recycleMessage;
    this.rlNull = rlNull;
    this.tvOpen = tvOpen;
    this.tvTabActivity = tvTabActivity;
    this.tvTabBroadcast = tvTabBroadcast;
    this.tvTabParcel = tvTabParcel;
    this.viewActivity = viewActivity;
    this.viewBroadcast = viewBroadcast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: the parent, if given, only supplies layout params, and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw at
    // the end.
    missingId: {
      id = R.id.cl_notification;
      // findChildViewById returns null when no view with this ID is found, and this check then
      // ends the search at the first gap.
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_null;
      ImageView ivNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNull == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycle_message;
      PullLoadMoreRecyclerView recycleMessage = ViewBindings.findChildViewById(rootView, id);
      if (recycleMessage == null) {
        break missingId;
      }

      id = R.id.rl_null;
      RelativeLayout rlNull = ViewBindings.findChildViewById(rootView, id);
      if (rlNull == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tab_activity;
      TextView tvTabActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTabActivity == null) {
        break missingId;
      }

      id = R.id.tv_tab_broadcast;
      TextView tvTabBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_tab_parcel;
      TextView tvTabParcel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabParcel == null) {
        break missingId;
      }

      id = R.id.view_activity;
      TextView viewActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewActivity == null) {
        break missingId;
      }

      id = R.id.view_broadcast;
      TextView viewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewBroadcast == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type fails with
      // ClassCastException even when all the children exist.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, clNotification, ivClose,
          ivNull, llTab, recycleMessage, rlNull, tvOpen, tvTabActivity, tvTabBroadcast, tvTabParcel,
          viewActivity, viewBroadcast);
    }
    // Converts the numeric ID to its resource name; for example, a missing iv_close yields a name
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
