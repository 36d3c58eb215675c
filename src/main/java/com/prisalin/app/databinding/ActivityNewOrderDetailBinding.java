/*
 * Wraps the order-detail screen layout and holds a direct reference to each of its named views,
 * including a nested binding for an included send/receive section. Callers either call inflate,
 * which builds the layout and passes its root to bind, or call bind on a root they already have.
 * bind looks up the required ids one by one in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws a NullPointerException that names the first id it could
 * not find. Once built, the object holds no state beyond these final view references.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityNewOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; its type is ConstraintLayout because bind
   * casts the supplied root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Looked up under R.id.iv_path, so this field name does not match its id.
   */
  @NonNull
  public final ImageView pathIcon;

  /**
   * A nested binding built from the view found at R.id.send_receive_root, so the included
   * section's own views are reached through this object rather than through fields here.
   */
  @NonNull
  public final SendReceiveInfoBinding sendReceiveInfo;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textPayWay;

  @NonNull
  public final TextView textPrivate;

  @NonNull
  public final TextView textProtectPrice;

  @NonNull
  public final TextView textProtectValue;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textWeight;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvProtectPrice;

  @NonNull
  public final TextView tvProtectValue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, and called only from bind after every lookup there returned non-null, so each field
   * of an instance holds a found view.
   */
  private ActivityNewOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView pathIcon, @NonNull SendReceiveInfoBinding sendReceiveInfo,
      @NonNull TextView textDiscount, @NonNull TextView textPayWay, @NonNull TextView textPrivate,
      @NonNull TextView textProtectPrice, @NonNull TextView textProtectValue,
      @NonNull TextView textRemark, @NonNull TextView textType, @NonNull TextView textWeight,
      @NonNull TextView tvDiscount, @NonNull TextView tvEndCity, @NonNull TextView tvPayWay,
      @NonNull TextView tvPrivate, @NonNull TextView tvProtectPrice, @NonNull TextView tvProtectValue,
      @NonNull TextView tvRemark, @NonNull TextView tvStartCity, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.divider = divider;
    this.pathIcon = pathIcon;
    this.sendReceiveInfo = sendReceiveInfo;
    this.textDiscount = textDiscount;
    this.textPayWay = textPayWay;
    this.textPrivate = textPrivate;
    this.textProtectPrice = textProtectPrice;
    this.textProtectValue = textProtectValue;
    this.textRemark = textRemark;
    this.textType = textType;
    this.textWeight = textWeight;
    this.tvDiscount = tvDiscount;
    this.tvEndCity = tvEndCity;
    this.tvPayWay = tvPayWay;
    this.tvPrivate = tvPrivate;
    this.tvProtectPrice = tvProtectPrice;
    this.tvProtectValue = tvProtectValue;
    this.tvRemark = tvRemark;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to that parent without adding the view; attaching, if wanted, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_new_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root: the lookups search the views beneath it,
   * and the cast at the end fails with ClassCastException for any other root type, even when all
   * ids are found.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A labelled block gives one exit for every failed lookup. id is assigned before each search,
    // so after a break it still holds the id that came back null. For example, if tv_time is
    // absent, the lookups from divider through tv_start_city succeed, id is set to R.id.tv_time,
    // and the break skips the remaining lookups for tv_type and tv_weight.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView pathIcon = ViewBindings.findChildViewById(rootView, id);
      if (pathIcon == null) {
        break missingId;
      }

      id = R.id.send_receive_root;
      View sendReceiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (sendReceiveRoot == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, before the later ids are
      // checked, so any failure inside it is raised ahead of a missing view further down this
      // list.
      SendReceiveInfoBinding sendReceiveInfo = SendReceiveInfoBinding.bind(sendReceiveRoot);

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_pay_way;
      TextView textPayWay = ViewBindings.findChildViewById(rootView, id);
      if (textPayWay == null) {
        break missingId;
      }

      id = R.id.text_private;
      TextView textPrivate = ViewBindings.findChildViewById(rootView, id);
      if (textPrivate == null) {
        break missingId;
      }

      id = R.id.text_protect_price;
      TextView textProtectPrice = ViewBindings.findChildViewById(rootView, id);
      if (textProtectPrice == null) {
        break missingId;
      }

      id = R.id.text_protect_value;
      TextView textProtectValue = ViewBindings.findChildViewById(rootView, id);
      if (textProtectValue == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_protect_price;
      TextView tvProtectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectPrice == null) {
        break missingId;
      }

      id = R.id.tv_protect_value;
      TextView tvProtectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectValue == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast of rootView ties the returned
      // root's type to the ConstraintLayout declared by getRoot.
      return new ActivityNewOrderDetailBinding((ConstraintLayout) rootView, divider, pathIcon,
          sendReceiveInfo, textDiscount, textPayWay, textPrivate, textProtectPrice,
          textProtectValue, textRemark, textType, textWeight, tvDiscount, tvEndCity, tvPayWay,
          tvPrivate, tvProtectPrice, tvProtectValue, tvRemark, tvStartCity, tvTime, tvType,
          tvWeight);
    }
    // Only reached through a break, where id holds the failed lookup, for example
    // "com.prisalin.app:id/tv_time". getResourceName throws NotFoundException when the id is not in
    // the package's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
