/*
 * Binds the item_express_no_background layout: the inflate overloads build the view tree and pass
 * it to bind. bind casts the root to ConstraintLayout, looks up seventeen required child views by
 * id and stores them in final fields. The result is a fixed set of references into one inflated
 * tree, so callers update text and icons through the fields rather than searching the tree
 * themselves. Instances share no state; each call to inflate or bind returns a new binding over
 * the tree it was given.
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
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemExpressNoBackgroundBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same cast view here and into root, so
   * both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root ConstraintLayout, filled from the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout groupPickCode;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView pathIcon;

  @NonNull
  public final ImageView superQuickIcon;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView freightTitle;

  @NonNull
  public final TextView latestTime;

  @NonNull
  public final TextView mailNo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pickCode;

  @NonNull
  public final TextView pickCodeText;

  @NonNull
  public final BoldTextView receiveText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final BoldTextView sendText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusDetail;

  @NonNull
  public final TextView wayTitle;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so every field of
   * an existing binding is set.
   */
  private ItemExpressNoBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout groupPickCode,
      @NonNull ImageView copyIcon, @NonNull ImageView pathIcon, @NonNull ImageView superQuickIcon,
      @NonNull TextView freightText, @NonNull TextView freightTitle, @NonNull TextView latestTime,
      @NonNull TextView mailNo, @NonNull TextView nameText, @NonNull TextView pickCode,
      @NonNull TextView pickCodeText, @NonNull BoldTextView receiveText,
      @NonNull TextView receiverText, @NonNull BoldTextView sendText, @NonNull TextView statusText,
      @NonNull TextView statusDetail, @NonNull TextView wayTitle) {
    this.rootView = rootView;
    this.root = root;
    this.groupPickCode = groupPickCode;
    this.copyIcon = copyIcon;
    this.pathIcon = pathIcon;
    this.superQuickIcon = superQuickIcon;
    this.freightText = freightText;
    this.freightTitle = freightTitle;
    this.latestTime = latestTime;
    this.mailNo = mailNo;
    this.nameText = nameText;
    this.pickCode = pickCode;
    this.pickCodeText = pickCodeText;
    this.receiveText = receiveText;
    this.receiverText = receiverText;
    this.sendText = sendText;
    this.statusText = statusText;
    this.statusDetail = statusDetail;
    this.wayTitle = wayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as the public root field; the ViewBinding interface requires this
    // accessor.
    return rootView;
  }

  @NonNull
  public static ItemExpressNoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressNoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; a given
    // parent only supplies layout params, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_express_no_background, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressNoBackgroundBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before missing ids are checked.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves this block at the first null lookup, and the return at its end is reached
    // only when all seventeen views were found. Lookups run in written order, so if two ids are
    // missing the exception names the earlier one.
    missingId: {
      id = R.id.group_pick_code;
      ConstraintLayout groupPickCode = ViewBindings.findChildViewById(rootView, id);
      if (groupPickCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_path;
      ImageView pathIcon = ViewBindings.findChildViewById(rootView, id);
      if (pathIcon == null) {
        break missingId;
      }

      id = R.id.iv_super_quick;
      ImageView superQuickIcon = ViewBindings.findChildViewById(rootView, id);
      if (superQuickIcon == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView freightText = ViewBindings.findChildViewById(rootView, id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.tv_freight_title;
      TextView freightTitle = ViewBindings.findChildViewById(rootView, id);
      if (freightTitle == null) {
        break missingId;
      }

      id = R.id.tv_latest_time;
      TextView latestTime = ViewBindings.findChildViewById(rootView, id);
      if (latestTime == null) {
        break missingId;
      }

      id = R.id.tv_mail_no;
      TextView mailNo = ViewBindings.findChildViewById(rootView, id);
      if (mailNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_pick_code;
      TextView pickCode = ViewBindings.findChildViewById(rootView, id);
      if (pickCode == null) {
        break missingId;
      }

      id = R.id.tv_pick_code_text;
      TextView pickCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pickCodeText == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      // The generic lookup result is cast to BoldTextView on assignment, so a view of another
      // class under tv_receive throws ClassCastException here instead of the missing-view
      // exception.
      BoldTextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BoldTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_status_detail;
      TextView statusDetail = ViewBindings.findChildViewById(rootView, id);
      if (statusDetail == null) {
        break missingId;
      }

      id = R.id.tv_way_title;
      TextView wayTitle = ViewBindings.findChildViewById(rootView, id);
      if (wayTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object as root.
      return new ItemExpressNoBackgroundBinding((ConstraintLayout) rootView, root, groupPickCode,
          copyIcon, pathIcon, superQuickIcon, freightText, freightTitle, latestTime, mailNo,
          nameText, pickCode, pickCodeText, receiveText, receiverText, sendText, statusText,
          statusDetail, wayTitle);
    }
    // Worked case: if iv_copy is absent, id still equals R.id.iv_copy, and getResourceName turns
    // it into the full resource name ending in id/iv_copy. The message is then "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
