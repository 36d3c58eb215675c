/*
 * Gives typed access to the eight child views of the dialog_share layout, which include a cancel
 * button, two ConstraintLayout containers and several text and image views. inflate produces the
 * root and passes it to bind. bind finds every child by id and throws on the first absent one. A
 * returned binding therefore never has a null field. getRoot returns the root, typed
 * ConstraintLayout.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctlWechat;

  /**
   * Typed TextView even though the name starts with iv, so it is used as a text view; the same
   * holds for ivWechat, while ivWechat1 is an ImageView.
   */
  @NonNull
  public final TextView ivShare;

  @NonNull
  public final TextView ivWechat;

  @NonNull
  public final ImageView ivWechat1;

  @NonNull
  public final TextView tvWechat1;

  /**
   * A plain View with no narrower type, matching R.id.view in bind.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind calls it, after confirming each of the eight children exists.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout ctl, @NonNull ConstraintLayout ctlWechat,
      @NonNull TextView ivShare, @NonNull TextView ivWechat, @NonNull ImageView ivWechat1,
      @NonNull TextView tvWechat1, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ctl = ctl;
    this.ctlWechat = ctlWechat;
    this.ivShare = ivShare;
    this.ivWechat = ivWechat;
    this.ivWechat1 = ivWechat1;
    this.tvWechat1 = tvWechat1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes LayoutParams
    // and addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Ids are checked alphabetically from btn_cancel to view; if ctl and view are both absent,
      // the message names ctl.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.ctl_wechat;
      ConstraintLayout ctlWechat = ViewBindings.findChildViewById(rootView, id);
      if (ctlWechat == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      TextView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat1;
      ImageView ivWechat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat1 == null) {
        break missingId;
      }

      id = R.id.tv_wechat1;
      TextView tvWechat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat1 == null) {
        break missingId;
      }

      // Because the requested type is plain View, any view carrying this id satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast fails with ClassCastException
      // for a non-ConstraintLayout root.
      return new DialogShareBinding((ConstraintLayout) rootView, btnCancel, ctl, ctlWechat, ivShare,
          ivWechat, ivWechat1, tvWechat1, view);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
