/*
 * Holds direct references to the views of the activity_batch_send layout: a RelativeLayout root
 * with text views, constraint layouts, groups, a receiver list, a scroll view and an included
 * real-name section. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and builds the object only when every one is found.
 * The included section is wrapped in its own LayoutRealNameBinding rather than kept as a plain
 * view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.MyRecyclerView;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null and
 * final once an instance exists.
 */
public final class ActivityBatchSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bookTime;

  @NonNull
  public final TextView btnAppoint;

  @NonNull
  public final TextView btnSpecialCourier;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clSendMethod;

  /**
   * Binding of the included layout with id cv_realname, not the raw view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutRealNameBinding cvRealname;

  @NonNull
  public final View dividerHorizontal2;

  @NonNull
  public final View dividerHorizontal3;

  @NonNull
  public final View dividerVertical;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupAppoint;

  @NonNull
  public final Group groupSpecial;

  @NonNull
  public final TextView ivGotoSender;

  @NonNull
  public final TextView ivSend;

  @NonNull
  public final View lineSendMethod;

  @NonNull
  public final TextView orderTo;

  @NonNull
  public final MyRecyclerView rvReceivers;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView speakToCourier;

  @NonNull
  public final TextView tvAddIcon;

  @NonNull
  public final TextView tvAddReceiver;

  @NonNull
  public final AppCompatTextView tvBookTime;

  @NonNull
  public final TextView tvMakeOrder;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderTo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSendAddress;

  /**
   * Takes views that bind has already resolved and checked; the constructor does no lookups or
   * null checks of its own.
   */
  private ActivityBatchSendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bookTime, @NonNull TextView btnAppoint,
      @NonNull TextView btnSpecialCourier, @NonNull ConstraintLayout clAdd,
      @NonNull ConstraintLayout clSendMethod, @NonNull LayoutRealNameBinding cvRealname,
      @NonNull View dividerHorizontal2, @NonNull View dividerHorizontal3,
      @NonNull View dividerVertical, @NonNull Group groupAppoint, @NonNull Group groupSpecial,
      @NonNull TextView ivGotoSender, @NonNull TextView ivSend, @NonNull View lineSendMethod,
      @NonNull TextView orderTo, @NonNull MyRecyclerView rvReceivers, @NonNull ScrollView scroll,
      @NonNull TextView speakToCourier, @NonNull TextView tvAddIcon, @NonNull TextView tvAddReceiver,
      @NonNull AppCompatTextView tvBookTime, @NonNull TextView tvMakeOrder,
      @NonNull TextView tvNamePhone, @NonNull TextView tvOrderTo, @NonNull TextView tvRemark,
      @NonNull TextView tvSendAddress) {
    this.rootView = rootView;
    this.bookTime = bookTime;
    this.btnAppoint = btnAppoint;
    this.btnSpecialCourier = btnSpecialCourier;
    this.clAdd = clAdd;
    this.clSendMethod = clSendMethod;
    this.cvRealname = cvRealname;
    this.dividerHorizontal2 = dividerHorizontal2;
    this.dividerHorizontal3 = dividerHorizontal3;
    this.dividerVertical = dividerVertical;
    this.groupAppoint = groupAppoint;
    this.groupSpecial = groupSpecial;
    this.ivGotoSender = ivGotoSender;
    this.ivSend = ivSend;
    this.lineSendMethod = lineSendMethod;
    this.orderTo = orderTo;
    this.rvReceivers = rvReceivers;
    this.scroll = scroll;
    this.speakToCourier = speakToCourier;
    this.tvAddIcon = tvAddIcon;
    this.tvAddReceiver = tvAddReceiver;
    this.tvBookTime = tvBookTime;
    this.tvMakeOrder = tvMakeOrder;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderTo = tvOrderTo;
    this.tvRemark = tvRemark;
    this.tvSendAddress = tvSendAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_* attributes are not turned into
   * LayoutParams for any container.
   */
  @NonNull
  public static ActivityBatchSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the RelativeLayout itself rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_batch_send, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it. Adding
    // the root before bind does not change the lookups, since they search below the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in declaration order. The first absent id
   * stops the search, its resource name is looked up, and a NullPointerException naming it is
   * thrown. For example, if book_time exists but btn_appoint does not, id is left at btn_appoint,
   * the break skips the constructor, and the message ends with that entry's resource name.
   */
  @NonNull
  public static ActivityBatchSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each check jump to the single error path with id still set to the
    // lookup that failed, so the throw is not repeated after every check.
    missingId: {
      id = R.id.book_time;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this id that is not an AppCompatTextView therefore fails here with ClassCastException
      // rather than returning null.
      AppCompatTextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.btn_appoint;
      TextView btnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.btn_special_courier;
      TextView btnSpecialCourier = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialCourier == null) {
        break missingId;
      }

      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_send_method;
      ConstraintLayout clSendMethod = ViewBindings.findChildViewById(rootView, id);
      if (clSendMethod == null) {
        break missingId;
      }

      id = R.id.cv_realname;
      // Looked up as a plain View because the id names an included layout, which the next step
      // wraps.
      View cvRealname = ViewBindings.findChildViewById(rootView, id);
      if (cvRealname == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, so the views inside it are reached through
      // cvRealname.
      LayoutRealNameBinding binding_cvRealname = LayoutRealNameBinding.bind(cvRealname);

      id = R.id.divider_horizontal_2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_3;
      View dividerHorizontal3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal3 == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.group_appoint;
      Group groupAppoint = ViewBindings.findChildViewById(rootView, id);
      if (groupAppoint == null) {
        break missingId;
      }

      id = R.id.group_special;
      Group groupSpecial = ViewBindings.findChildViewById(rootView, id);
      if (groupSpecial == null) {
        break missingId;
      }

      id = R.id.iv_goto_sender;
      TextView ivGotoSender = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoSender == null) {
        break missingId;
      }

      id = R.id.iv_send;
      TextView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.line_send_method;
      View lineSendMethod = ViewBindings.findChildViewById(rootView, id);
      if (lineSendMethod == null) {
        break missingId;
      }

      id = R.id.order_to;
      TextView orderTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTo == null) {
        break missingId;
      }

      id = R.id.rv_receivers;
      MyRecyclerView rvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivers == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.speak_to_courier;
      TextView speakToCourier = ViewBindings.findChildViewById(rootView, id);
      if (speakToCourier == null) {
        break missingId;
      }

      id = R.id.tv_add_icon;
      TextView tvAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_receiver;
      TextView tvAddReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiver == null) {
        break missingId;
      }

      id = R.id.tv_book_time;
      AppCompatTextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tv_make_order;
      TextView tvMakeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeOrder == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_order_to;
      TextView tvOrderTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of another type throws
      // ClassCastException even after all the children have been found.
      return new ActivityBatchSendBinding((RelativeLayout) rootView, bookTime, btnAppoint,
          btnSpecialCourier, clAdd, clSendMethod, binding_cvRealname, dividerHorizontal2,
          dividerHorizontal3, dividerVertical, groupAppoint, groupSpecial, ivGotoSender, ivSend,
          lineSendMethod, orderTo, rvReceivers, scroll, speakToCourier, tvAddIcon, tvAddReceiver,
          tvBookTime, tvMakeOrder, tvNamePhone, tvOrderTo, tvRemark, tvSendAddress);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
