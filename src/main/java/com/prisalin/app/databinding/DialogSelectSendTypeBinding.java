/*
 * Binds the dialog_select_send_type layout to a ConstraintLayout root and eleven children: three
 * image views, five BoldTextView labels, two ConstraintLayout items and one AppCompatTextView. The
 * children form two parallel groups, receivePay and sendPay, each with an item container, an image
 * view, a label and an intro text, plus shared title, close and submit views. inflate inflates the
 * layout detached, optionally attaches it and calls bind. bind finds all eleven ids before the
 * private constructor runs, so every field of a built instance refers to a found view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class DialogSelectSendTypeBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, exposed through getRoot and not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView receivePayBtn;

  /**
   * BoldTextView comes from the app's common.ui.widget package; if the layout puts a view of
   * another class under this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView receivePayIntroTv;

  /**
   * Container for the receivePay group; its sendPay counterpart is sendPayItem.
   */
  @NonNull
  public final ConstraintLayout receivePayItem;

  @NonNull
  public final BoldTextView receivePayTv;

  @NonNull
  public final AppCompatImageView sendPayBtn;

  @NonNull
  public final BoldTextView sendPayIntroTv;

  @NonNull
  public final ConstraintLayout sendPayItem;

  @NonNull
  public final BoldTextView sendPayTv;

  /**
   * Typed as AppCompatTextView, unlike the labels, which are BoldTextView.
   */
  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final BoldTextView titleTv;

  /**
   * Only bind calls this, after all eleven lookups have passed.
   */
  private DialogSelectSendTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView receivePayBtn,
      @NonNull BoldTextView receivePayIntroTv, @NonNull ConstraintLayout receivePayItem,
      @NonNull BoldTextView receivePayTv, @NonNull AppCompatImageView sendPayBtn,
      @NonNull BoldTextView sendPayIntroTv, @NonNull ConstraintLayout sendPayItem,
      @NonNull BoldTextView sendPayTv, @NonNull AppCompatTextView submitBtn,
      @NonNull BoldTextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.receivePayBtn = receivePayBtn;
    this.receivePayIntroTv = receivePayIntroTv;
    this.receivePayItem = receivePayItem;
    this.receivePayTv = receivePayTv;
    this.sendPayBtn = sendPayBtn;
    this.sendPayIntroTv = sendPayIntroTv;
    this.sendPayItem = sendPayItem;
    this.sendPayTv = sendPayTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root even when a parent is given for
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_send_type, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView or any child has a class other than the one declared,
   * and NullPointerException if a child id is missing.
   */
  @NonNull
  public static DialogSelectSendTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if sendPayItem is missing, the first seven lookups succeed, the eighth returns
    // null, and the message names sendPayItem even if submitBtn or titleTv are also missing,
    // because those are never reached.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.receivePayBtn;
      AppCompatImageView receivePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (receivePayBtn == null) {
        break missingId;
      }

      id = R.id.receivePayIntroTv;
      BoldTextView receivePayIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (receivePayIntroTv == null) {
        break missingId;
      }

      id = R.id.receivePayItem;
      ConstraintLayout receivePayItem = ViewBindings.findChildViewById(rootView, id);
      if (receivePayItem == null) {
        break missingId;
      }

      id = R.id.receivePayTv;
      BoldTextView receivePayTv = ViewBindings.findChildViewById(rootView, id);
      if (receivePayTv == null) {
        break missingId;
      }

      id = R.id.sendPayBtn;
      AppCompatImageView sendPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendPayBtn == null) {
        break missingId;
      }

      id = R.id.sendPayIntroTv;
      BoldTextView sendPayIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (sendPayIntroTv == null) {
        break missingId;
      }

      id = R.id.sendPayItem;
      ConstraintLayout sendPayItem = ViewBindings.findChildViewById(rootView, id);
      if (sendPayItem == null) {
        break missingId;
      }

      id = R.id.sendPayTv;
      BoldTextView sendPayTv = ViewBindings.findChildViewById(rootView, id);
      if (sendPayTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogSelectSendTypeBinding((ConstraintLayout) rootView, closeBtn, receivePayBtn,
          receivePayIntroTv, receivePayItem, receivePayTv, sendPayBtn, sendPayIntroTv, sendPayItem,
          sendPayTv, submitBtn, titleTv);
    }
    // Turns the leftover id into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
