/*
 * Binds the activity_send_success layout to typed fields covering its icon, info and real-name
 * sections, pickup code, and address, name and phone texts. Either inflate overload builds the
 * tree from that layout and passes the root to bind. bind looks up twenty children by ID in a
 * fixed order and throws on the first one absent. The root is a ScrollView rather than a
 * ConstraintLayout, so getRoot and the private field carry that type.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivitySendSuccessBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the inflated root to it; getRoot returns it with that
   * narrower type in place of View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout ctlRealname;

  /**
   * A ConstraintLayout Group is a helper view, not a container; changing its visibility applies to
   * every view it references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupPick;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPickCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvCourierPickup;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvOrderSuccess;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveNamePhone;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final TextView tvSendIcon;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind after all twenty lookups have succeeded; the fields
   * are final and set once here.
   */
  private ActivitySendSuccessBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout ctlRealname, @NonNull Group groupPick, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPickCode, @NonNull TextView tvAddress,
      @NonNull TextView tvAppointTime, @NonNull TextView tvCourierPickup,
      @NonNull TextView tvDetail, @NonNull TextView tvNamePhone, @NonNull TextView tvNotify,
      @NonNull TextView tvOrderSuccess, @NonNull TextView tvPickCode,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveNamePhone,
      @NonNull TextView tvReorder, @NonNull TextView tvSendIcon, @NonNull View vLine) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.clInfo = clInfo;
    this.ctlRealname = ctlRealname;
    this.groupPick = groupPick;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivPickCode = ivPickCode;
    this.tvAddress = tvAddress;
    this.tvAppointTime = tvAppointTime;
    this.tvCourierPickup = tvCourierPickup;
    this.tvDetail = tvDetail;
    this.tvNamePhone = tvNamePhone;
    this.tvNotify = tvNotify;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvPickCode = tvPickCode;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveNamePhone = tvReceiveNamePhone;
    this.tvReorder = tvReorder;
    this.tvSendIcon = tvSendIcon;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the new root detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params while keeping attachToParent false, then attaches by
    // hand; attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSuccessBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; each step sets it before the search, so a break leaves it
    // holding the one that failed.
    int id;
    missingId: {
      id = R.id.cl_icon;
      // findChildViewById returns null when no view below the root has the ID; a view of a
      // different class shows up as a ClassCastException at this typed local.
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ctl_realname;
      ConstraintLayout ctlRealname = ViewBindings.findChildViewById(rootView, id);
      if (ctlRealname == null) {
        break missingId;
      }

      id = R.id.group_pick;
      // The Group is looked up like any other view, since it sits in the tree and carries its own
      // ID.
      Group groupPick = ViewBindings.findChildViewById(rootView, id);
      if (groupPick == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_courier_pickup;
      TextView tvCourierPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierPickup == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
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

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name_phone;
      TextView tvReceiveNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.tv_send_icon;
      TextView tvSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSendIcon == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ScrollView; any other root type
      // throws ClassCastException before a binding exists.
      return new ActivitySendSuccessBinding((ScrollView) rootView, clIcon, clInfo, ctlRealname,
          groupPick, ivClose, ivIcon, ivPickCode, tvAddress, tvAppointTime, tvCourierPickup,
          tvDetail, tvNamePhone, tvNotify, tvOrderSuccess, tvPickCode, tvReceiveAddress,
          tvReceiveNamePhone, tvReorder, tvSendIcon, vLine);
    }
    // Only a break reaches here. getResourceName turns the ID into package:type/entry form, so a
    // missing tv_reorder yields a message ending in id/tv_reorder; a NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
