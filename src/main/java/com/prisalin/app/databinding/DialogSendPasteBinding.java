/*
 * Binds the dialog_send_paste layout to twelve typed child fields, covering a close image, a title
 * and a row of text views. Instances come only through bind, which both inflate overloads reach
 * after inflating the layout. bind looks up every child under the given root and throws as soon as
 * one is absent. A binding that exists therefore has every field set. The fields come in pairs
 * such as nameTTv and nameTv, and each name is used as it stands. receiverBtn and senderBtn are
 * plain AppCompatTextView fields, so click handling is set on them as text views.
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

public final class DialogSendPasteBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; typed ConstraintLayout because bind casts the passed root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressTTv;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatTextView areaTTv;

  @NonNull
  public final AppCompatTextView areaTv;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatTextView nameTTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView phoneTTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  /**
   * Typed AppCompatTextView despite the Btn suffix, so only TextView methods are available without
   * a cast.
   */
  @NonNull
  public final AppCompatTextView receiverBtn;

  @NonNull
  public final AppCompatTextView senderBtn;

  @NonNull
  public final BoldTextView titleTv;

  /**
   * Field order here follows the alphabetical id order used in bind, and the argument list must
   * match it position by position, since several parameters share the AppCompatTextView type and a
   * swap would still compile.
   */
  private DialogSendPasteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTTv, @NonNull AppCompatTextView addressTv,
      @NonNull AppCompatTextView areaTTv, @NonNull AppCompatTextView areaTv,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatTextView nameTTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView phoneTTv,
      @NonNull AppCompatTextView phoneTv, @NonNull AppCompatTextView receiverBtn,
      @NonNull AppCompatTextView senderBtn, @NonNull BoldTextView titleTv) {
    this.rootView = rootView;
    this.addressTTv = addressTTv;
    this.addressTv = addressTv;
    this.areaTTv = areaTTv;
    this.areaTv = areaTv;
    this.closeBtn = closeBtn;
    this.nameTTv = nameTTv;
    this.nameTv = nameTv;
    this.phoneTTv = phoneTTv;
    this.phoneTv = phoneTv;
    this.receiverBtn = receiverBtn;
    this.senderBtn = senderBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendPasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root the caller can place
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive LayoutParams; attachToRoot stays false so the view is
    // added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_send_paste, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendPasteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Checked first because ids are visited in alphabetical order; when, for example, addressTTv
      // and titleTv are both missing, only addressTTv is reported.
      id = R.id.addressTTv;
      AppCompatTextView addressTTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.areaTTv;
      AppCompatTextView areaTTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTTv == null) {
        break missingId;
      }

      id = R.id.areaTv;
      AppCompatTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nameTTv;
      AppCompatTextView nameTTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTTv;
      AppCompatTextView phoneTTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.receiverBtn;
      AppCompatTextView receiverBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiverBtn == null) {
        break missingId;
      }

      id = R.id.senderBtn;
      AppCompatTextView senderBtn = ViewBindings.findChildViewById(rootView, id);
      if (senderBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only if none of the twelve lookups broke out; a root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new DialogSendPasteBinding((ConstraintLayout) rootView, addressTTv, addressTv, areaTTv,
          areaTv, closeBtn, nameTTv, nameTv, phoneTTv, phoneTv, receiverBtn, senderBtn, titleTv);
    }
    // Resolves the numeric id to its resource name so the thrown message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
