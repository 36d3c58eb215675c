/*
 * Binds the activity_share layout, whose root is a ConstraintLayout, to ten typed view fields.
 * Both inflate overloads inflate that layout and pass the result to bind. bind finds each child by
 * ID in a fixed order and builds the binding only if all ten exist. The first missing one ends the
 * lookup with a NullPointerException naming its resource. The views are stored once in the private
 * constructor and never reassigned.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView cardRecycler;

  /**
   * Bound from R.id.forWishesTTv, an ID close to the wishesTTv used for wishesTitleText.
   */
  @NonNull
  public final BoldTextView forWishesTitle;

  @NonNull
  public final TextView okButton;

  /**
   * A ConstraintLayout nested inside the layout and bound from R.id.shareContainer. It is separate
   * from rootLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final AppCompatEditText wishesInput;

  @NonNull
  public final RecyclerView wishesRecycler;

  /**
   * Bound from R.id.wishesTTv.
   */
  @NonNull
  public final BoldTextView wishesTitleText;

  /**
   * Called only from bind, once every lookup has been checked. Three parameters are BoldTextView
   * and two are RecyclerView, so arguments of the same type can be swapped without a compile
   * error. Keep bind's argument order matching this list.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bgView,
      @NonNull TextView cancelButton, @NonNull RecyclerView cardRecycler,
      @NonNull BoldTextView forWishesTitle, @NonNull TextView okButton,
      @NonNull ConstraintLayout shareContainer, @NonNull BoldTextView titleText,
      @NonNull AppCompatEditText wishesInput, @NonNull RecyclerView wishesRecycler,
      @NonNull BoldTextView wishesTitleText) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.cancelButton = cancelButton;
    this.cardRecycler = cardRecycler;
    this.forWishesTitle = forWishesTitle;
    this.okButton = okButton;
    this.shareContainer = shareContainer;
    this.titleText = titleText;
    this.wishesInput = wishesInput;
    this.wishesRecycler = wishesRecycler;
    this.wishesTitleText = wishesTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params. Attachment
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID that was not found. Falling through to the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardRv;
      RecyclerView cardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardRecycler == null) {
        break missingId;
      }

      id = R.id.forWishesTTv;
      BoldTextView forWishesTitle = ViewBindings.findChildViewById(rootView, id);
      if (forWishesTitle == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wishesInput;
      AppCompatEditText wishesInput = ViewBindings.findChildViewById(rootView, id);
      if (wishesInput == null) {
        break missingId;
      }

      id = R.id.wishesRv;
      RecyclerView wishesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wishesRecycler == null) {
        break missingId;
      }

      id = R.id.wishesTTv;
      BoldTextView wishesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wishesTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityShareBinding((ConstraintLayout) rootView, bgView, cancelButton,
          cardRecycler, forWishesTitle, okButton, shareContainer, titleText, wishesInput,
          wishesRecycler, wishesTitleText);
    }
    // For example, if bgView and cancelBtn are found but cardRv is missing, id is R.id.cardRv, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
