/*
 * Binds the activity_order_map_detail_signed layout: a CoordinatorLayout root with sixteen
 * required children. These include a map MapView, a NestedScrollView and the project's
 * NoLongClickTextView. Callers inflate the layout or pass an existing root to bind, which checks
 * every id in declaration order. bind constructs the binding only when all of them resolve and
 * otherwise throws a NullPointerException that names the first missing id. Each field of a
 * returned binding therefore refers to a live view in that hierarchy.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.prisalin.app.R;
import com.prisalin.app.function.my.NoLongClickTextView;

public final class ActivityOrderMapDetailSignedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityOrderMapDetailSignedIvPromptingClose;

  @NonNull
  public final LinearLayout activityOrderMapDetailSignedLlPrompting;

  /**
   * Declared as NoLongClickTextView, so the view with this id must be that class or a subclass; a
   * plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final NoLongClickTextView activityOrderMapDetailSignedTvPrompting;

  @NonNull
  public final TextView bookTime;

  /**
   * The field name does not follow its id: bind fills it from R.id.divider_1, so a search for
   * "divider" in the layout will not find its source.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View fastBg;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final NestedScrollView llShowBottomContent;

  /**
   * Declared as the AMap MapView class, so the view with id map must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView textMailNo;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvWillNo;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so none
   * of these arguments is ever null.
   */
  private ActivityOrderMapDetailSignedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityOrderMapDetailSignedIvPromptingClose,
      @NonNull LinearLayout activityOrderMapDetailSignedLlPrompting,
      @NonNull NoLongClickTextView activityOrderMapDetailSignedTvPrompting,
      @NonNull TextView bookTime, @NonNull View divider, @NonNull View fastBg,
      @NonNull ImageView ivTo, @NonNull NestedScrollView llShowBottomContent,
      @NonNull MapView map, @NonNull AppCompatTextView textMailNo,
      @NonNull TextView tvCancelTime, @NonNull TextView tvEndCity,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStartCity, @NonNull TextView tvWillNo) {
    this.rootView = rootView;
    this.activityOrderMapDetailSignedIvPromptingClose = activityOrderMapDetailSignedIvPromptingClose;
    this.activityOrderMapDetailSignedLlPrompting = activityOrderMapDetailSignedLlPrompting;
    this.activityOrderMapDetailSignedTvPrompting = activityOrderMapDetailSignedTvPrompting;
    this.bookTime = bookTime;
    this.divider = divider;
    this.fastBg = fastBg;
    this.ivTo = ivTo;
    this.llShowBottomContent = llShowBottomContent;
    this.map = map;
    this.textMailNo = textMailNo;
    this.tvCancelTime = tvCancelTime;
    this.tvEndCity = tvEndCity;
    this.tvOrderDetail = tvOrderDetail;
    this.tvSignStatus = tvSignStatus;
    this.tvStartCity = tvStartCity;
    this.tvWillNo = tvWillNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMapDetailSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMapDetailSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it to
    // parent only when asked. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_order_map_detail_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMapDetailSignedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The check order follows the field order, starting with the three
    // activity_order_map_detail_signed_* ids. If the prompting close icon and tv_will_no are both
    // absent, the message names the close icon, since its break comes first.
    missingId: {
      id = R.id.activity_order_map_detail_signed_iv_prompting_close;
      ImageView activityOrderMapDetailSignedIvPromptingClose = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderMapDetailSignedIvPromptingClose == null) {
        break missingId;
      }

      id = R.id.activity_order_map_detail_signed_ll_prompting;
      LinearLayout activityOrderMapDetailSignedLlPrompting = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderMapDetailSignedLlPrompting == null) {
        break missingId;
      }

      id = R.id.activity_order_map_detail_signed_tv_prompting;
      NoLongClickTextView activityOrderMapDetailSignedTvPrompting = ViewBindings.findChildViewById(rootView, id);
      if (activityOrderMapDetailSignedTvPrompting == null) {
        break missingId;
      }

      id = R.id.book_time;
      TextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      // The constant is divider_1, not divider; renaming the id in the layout means changing this
      // line, while the field name stays as it is.
      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, so its constant is R.id.fastBg rather than
      // a snake_case form.
      id = R.id.fastBg;
      View fastBg = ViewBindings.findChildViewById(rootView, id);
      if (fastBg == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.ll_show_bottom_content;
      NestedScrollView llShowBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (llShowBottomContent == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.text_mail_no;
      AppCompatTextView textMailNo = ViewBindings.findChildViewById(rootView, id);
      if (textMailNo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_will_no;
      TextView tvWillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWillNo == null) {
        break missingId;
      }

      // Casting assumes a CoordinatorLayout root; a layout with another root class fails here with
      // ClassCastException.
      return new ActivityOrderMapDetailSignedBinding((CoordinatorLayout) rootView,
          activityOrderMapDetailSignedIvPromptingClose, activityOrderMapDetailSignedLlPrompting,
          activityOrderMapDetailSignedTvPrompting, bookTime, divider, fastBg, ivTo,
          llShowBottomContent, map, textMailNo, tvCancelTime, tvEndCity, tvOrderDetail,
          tvSignStatus, tvStartCity, tvWillNo);
    }
    // Turns the numeric id left in id into its full resource name, such as
    // com.prisalin.app:id/map, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
