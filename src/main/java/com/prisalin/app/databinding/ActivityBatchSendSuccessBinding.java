/*
 * Gives typed access to the views of the activity_batch_send_success layout, whose root is a
 * ScrollView holding constraint layouts, image views, text views, a group, a LinearLayout and a
 * RecyclerView. Both inflate overloads build the tree and pass it to bind. bind fetches each
 * required child by id in a fixed order and constructs the binding only if all are present. Any
 * absent child stops binding with a NullPointerException that names its resource id, so a layout
 * change that drops or renames one of these views fails on the first bind.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * All fields are final and non-null once constructed, and the class holds only view references
 * with no other state.
 */
public final class ActivityBatchSendSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout ctlRealname;

  /**
   * A ConstraintLayout Group: its visibility setting applies to every view it references, so those
   * views can be toggled together.
   */
  @NonNull
  public final Group groupPick;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPickCode;

  @NonNull
  public final LinearLayout lvFail;

  /**
   * Plain RecyclerView with no adapter or layout manager set in this class; the code that uses the
   * binding must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCourierPickup;

  @NonNull
  public final TextView tvFailNum;

  @NonNull
  public final TextView tvOrderSuccess;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final TextView tvSuccessNum;

  /**
   * Typed as View, so a widget of any class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewSuccess;

  /**
   * Receives the views bind has already checked, in the same order as the fields.
   */
  private ActivityBatchSendSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout ctlRealname, @NonNull Group groupPick, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivPickCode,
      @NonNull LinearLayout lvFail, @NonNull RecyclerView rv, @NonNull TextView tvCourierPickup,
      @NonNull TextView tvFailNum, @NonNull TextView tvOrderSuccess, @NonNull TextView tvPickCode,
      @NonNull TextView tvReorder, @NonNull TextView tvSuccessNum, @NonNull View viewSuccess) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.clMain = clMain;
    this.ctlRealname = ctlRealname;
    this.groupPick = groupPick;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivPickCode = ivPickCode;
    this.lvFail = lvFail;
    this.rv = rv;
    this.tvCourierPickup = tvCourierPickup;
    this.tvFailNum = tvFailNum;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvPickCode = tvPickCode;
    this.tvReorder = tvReorder;
    this.tvSuccessNum = tvSuccessNum;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_* attributes get no LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityBatchSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself; attaching by hand
    // afterward keeps that return value.
    View root = inflater.inflate(R.layout.activity_batch_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in order from cl_icon to view_success and stops at the first one absent below
   * rootView. For example, if cl_icon and cl_main exist but ctl_realname does not, id is left at
   * ctl_realname, the break skips the constructor, and the exception message carries that entry's
   * resource name.
   */
  @NonNull
  public static ActivityBatchSendSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ctl_realname;
      ConstraintLayout ctlRealname = ViewBindings.findChildViewById(rootView, id);
      if (ctlRealname == null) {
        break missingId;
      }

      id = R.id.group_pick;
      Group groupPick = ViewBindings.findChildViewById(rootView, id);
      if (groupPick == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pick_code;
      ImageView ivPickCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPickCode == null) {
        break missingId;
      }

      id = R.id.lv_fail;
      LinearLayout lvFail = ViewBindings.findChildViewById(rootView, id);
      if (lvFail == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_courier_pickup;
      TextView tvCourierPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierPickup == null) {
        break missingId;
      }

      id = R.id.tv_fail_num;
      TextView tvFailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFailNum == null) {
        break missingId;
      }

      id = R.id.tv_order_success;
      TextView tvOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSuccess == null) {
        break missingId;
      }

      id = R.id.tv_pick_code;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.view_success;
      View viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of another type throws ClassCastException after
      // all the children were found.
      return new ActivityBatchSendSuccessBinding((ScrollView) rootView, clIcon, clMain, ctlRealname,
          groupPick, ivArrow, ivClose, ivIcon, ivPickCode, lvFail, rv, tvCourierPickup, tvFailNum,
          tvOrderSuccess, tvPickCode, tvReorder, tvSuccessNum, viewSuccess);
    }
    // Reached only by a break. getResources().getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
