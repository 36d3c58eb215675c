/*
 * Binds the five children of layout_title_bar, three image views and two text views, to typed
 * fields. inflate builds the tree, and bind looks up each child by id in a fixed order and throws
 * at the first one absent, so a binding exists only when all five are present. bind checks only
 * presence: a hidden child still counts as found.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tbBackBtn;

  @NonNull
  public final AppCompatImageView tbRight2Btn;

  @NonNull
  public final AppCompatImageView tbRightBtn;

  /**
   * This is an AppCompatTextView while tbTitleTv is a plain TextView; bind requires each view to
   * match its field's class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tbRightTvBtn;

  @NonNull
  public final TextView tbTitleTv;

  /**
   * Three arguments share the type AppCompatImageView, so swapping them in bind's call still
   * compiles; keep them in field order.
   */
  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tbBackBtn, @NonNull AppCompatImageView tbRight2Btn,
      @NonNull AppCompatImageView tbRightBtn, @NonNull AppCompatTextView tbRightTvBtn,
      @NonNull TextView tbTitleTv) {
    this.rootView = rootView;
    this.tbBackBtn = tbBackBtn;
    this.tbRight2Btn = tbRight2Btn;
    this.tbRightBtn = tbRightBtn;
    this.tbRightTvBtn = tbRightTvBtn;
    this.tbTitleTv = tbTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent builds layout params only; the addView below attaches, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if tbRightBtn and tbTitleTv are both absent, the break at tbRightBtn leaves id at
      // R.id.tbRightBtn, and that is the name reported.
      id = R.id.tbBackBtn;
      AppCompatImageView tbBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tbBackBtn == null) {
        break missingId;
      }

      id = R.id.tbRight2Btn;
      AppCompatImageView tbRight2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tbRight2Btn == null) {
        break missingId;
      }

      id = R.id.tbRightBtn;
      AppCompatImageView tbRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tbRightBtn == null) {
        break missingId;
      }

      id = R.id.tbRightTvBtn;
      AppCompatTextView tbRightTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tbRightTvBtn == null) {
        break missingId;
      }

      id = R.id.tbTitleTv;
      TextView tbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleTv == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a wrong root class shows up only once every
      // child is present.
      return new LayoutTitleBarBinding((ConstraintLayout) rootView, tbBackBtn, tbRight2Btn,
          tbRightBtn, tbRightTvBtn, tbTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
