/*
 * Binds one item_express card, whose FrameLayout root contains eighteen required child views.
 * These are two ConstraintLayouts (ctlRoot and groupPickCode), three ImageViews, two BoldTextViews
 * and eleven TextViews. inflate builds the card detached, adds it to the parent only when asked,
 * and passes it to bind. bind searches for each id in turn and either returns a binding whose
 * final fields hold all eighteen views or throws naming the first missing id. ctlRoot is a child
 * located by id, so it is a different view from the FrameLayout that getRoot returns.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemExpressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout found under the FrameLayout root, not the root itself; getRoot() and
   * ctlRoot are separate views.
   */
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ConstraintLayout groupPickCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final ImageView ivSuperQuick;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightTitle;

  @NonNull
  public final TextView tvLatestTime;

  @NonNull
  public final TextView tvMailNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvPickCodeText;

  /**
   * Typed as BoldTextView, so bind requires the view with id tv_receive to be that type; tvSend
   * below has the same rule.
   */
  @NonNull
  public final BoldTextView tvReceive;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final BoldTextView tvSend;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDetail;

  @NonNull
  public final TextView tvWayTitle;

  /**
   * Parameters follow the order of bind's lookups, which is alphabetical by id. Swapping two
   * TextView arguments would still compile but store views under the wrong fields.
   */
  private ItemExpressBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctlRoot,
      @NonNull ConstraintLayout groupPickCode, @NonNull ImageView ivCopy,
      @NonNull ImageView ivPath, @NonNull ImageView ivSuperQuick, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightTitle, @NonNull TextView tvLatestTime,
      @NonNull TextView tvMailNo, @NonNull TextView tvName, @NonNull TextView tvPickCode,
      @NonNull TextView tvPickCodeText, @NonNull BoldTextView tvReceive,
      @NonNull TextView tvReceiver, @NonNull BoldTextView tvSend, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDetail, @NonNull TextView tvWayTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.groupPickCode = groupPickCode;
    this.ivCopy = ivCopy;
    this.ivPath = ivPath;
    this.ivSuperQuick = ivSuperQuick;
    this.tvFreight = tvFreight;
    this.tvFreightTitle = tvFreightTitle;
    this.tvLatestTime = tvLatestTime;
    this.tvMailNo = tvMailNo;
    this.tvName = tvName;
    this.tvPickCode = tvPickCode;
    this.tvPickCodeText = tvPickCodeText;
    this.tvReceive = tvReceive;
    this.tvReceiver = tvReceiver;
    this.tvSend = tvSend;
    this.tvStatus = tvStatus;
    this.tvStatusDetail = tvStatusDetail;
    this.tvWayTitle = tvWayTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout itself rather than the parent, so bind
    // can cast it; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Every lookup searches among the views under the FrameLayout root; the root itself is not
      // matched, so ctl_root must be a descendant.
      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.group_pick_code;
      // findChildViewById returns whatever view has the id, so if group_pick_code is not a
      // ConstraintLayout this assignment throws ClassCastException instead of breaking.
      ConstraintLayout groupPickCode = ViewBindings.findChildViewById(rootView, id);
      if (groupPickCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.iv_super_quick;
      ImageView ivSuperQuick = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperQuick == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_title;
      TextView tvFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightTitle == null) {
        break missingId;
      }

      id = R.id.tv_latest_time;
      TextView tvLatestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestTime == null) {
        break missingId;
      }

      id = R.id.tv_mail_no;
      TextView tvMailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pick_code;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
        break missingId;
      }

      id = R.id.tv_pick_code_text;
      TextView tvPickCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCodeText == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      // As with the other typed lookups, a view with id tv_receive that is a plain TextView would
      // fail this assignment with ClassCastException.
      BoldTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BoldTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_detail;
      TextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDetail == null) {
        break missingId;
      }

      id = R.id.tv_way_title;
      TextView tvWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWayTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eighteen lookups succeed, so a wrong root type is
      // reported only for an otherwise complete layout.
      return new ItemExpressBinding((FrameLayout) rootView, ctlRoot, groupPickCode, ivCopy, ivPath,
          ivSuperQuick, tvFreight, tvFreightTitle, tvLatestTime, tvMailNo, tvName, tvPickCode,
          tvPickCodeText, tvReceive, tvReceiver, tvSend, tvStatus, tvStatusDetail, tvWayTitle);
    }
    // Example: if only tv_status_detail is missing, the first sixteen lookups succeed, the
    // seventeenth breaks with id set to R.id.tv_status_detail, and tv_way_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
