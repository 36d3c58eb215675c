/*
 * Wraps the dialog_select_ywy layout so callers reach its eleven child views through typed final
 * fields instead of repeated findViewById calls. The inflate overloads inflate the layout and end
 * in bind. A caller that already holds an inflated root can call bind directly. bind resolves
 * every child id in a fixed order and builds an instance only once all of them resolve, so every
 * public field of a constructed binding is non-null. The root must be a ConstraintLayout, and
 * getRoot returns it.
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

public final class DialogSelectYwyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ConstraintLayout systemItem;

  @NonNull
  public final AppCompatImageView systemIv;

  @NonNull
  public final BoldTextView systemNameTv;

  @NonNull
  public final AppCompatImageView systemSelectBtn;

  @NonNull
  public final BoldTextView titleTv;

  @NonNull
  public final AppCompatTextView ywyAddressTv;

  @NonNull
  public final ConstraintLayout ywyItem;

  @NonNull
  public final AppCompatImageView ywyIv;

  @NonNull
  public final BoldTextView ywyNameTv;

  @NonNull
  public final AppCompatImageView ywySelectBtn;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling here.
   */
  private DialogSelectYwyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ConstraintLayout systemItem,
      @NonNull AppCompatImageView systemIv, @NonNull BoldTextView systemNameTv,
      @NonNull AppCompatImageView systemSelectBtn, @NonNull BoldTextView titleTv,
      @NonNull AppCompatTextView ywyAddressTv, @NonNull ConstraintLayout ywyItem,
      @NonNull AppCompatImageView ywyIv, @NonNull BoldTextView ywyNameTv,
      @NonNull AppCompatImageView ywySelectBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.systemItem = systemItem;
    this.systemIv = systemIv;
    this.systemNameTv = systemNameTv;
    this.systemSelectBtn = systemSelectBtn;
    this.titleTv = titleTv;
    this.ywyAddressTv = ywyAddressTv;
    this.ywyItem = ywyItem;
    this.ywyIv = ywyIv;
    this.ywyNameTv = ywyNameTv;
    this.ywySelectBtn = ywySelectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectYwyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have no container to build LayoutParams
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectYwyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams of the
    // parent's type without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_select_ywy, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectYwyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and that order only decides which id gets
      // reported when several are absent: if both systemIv and ywyIv are missing, the break after
      // systemIv fires first and the exception names systemIv.
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.systemItem;
      ConstraintLayout systemItem = ViewBindings.findChildViewById(rootView, id);
      if (systemItem == null) {
        break missingId;
      }

      id = R.id.systemIv;
      AppCompatImageView systemIv = ViewBindings.findChildViewById(rootView, id);
      if (systemIv == null) {
        break missingId;
      }

      id = R.id.systemNameTv;
      BoldTextView systemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (systemNameTv == null) {
        break missingId;
      }

      id = R.id.systemSelectBtn;
      AppCompatImageView systemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemSelectBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.ywyAddressTv;
      AppCompatTextView ywyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ywyAddressTv == null) {
        break missingId;
      }

      id = R.id.ywyItem;
      ConstraintLayout ywyItem = ViewBindings.findChildViewById(rootView, id);
      if (ywyItem == null) {
        break missingId;
      }

      id = R.id.ywyIv;
      AppCompatImageView ywyIv = ViewBindings.findChildViewById(rootView, id);
      if (ywyIv == null) {
        break missingId;
      }

      id = R.id.ywyNameTv;
      BoldTextView ywyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ywyNameTv == null) {
        break missingId;
      }

      id = R.id.ywySelectBtn;
      AppCompatImageView ywySelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (ywySelectBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new DialogSelectYwyBinding((ConstraintLayout) rootView, closeBtn, systemItem,
          systemIv, systemNameTv, systemSelectBtn, titleTv, ywyAddressTv, ywyItem, ywyIv,
          ywyNameTv, ywySelectBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited to drop or rename any of these ids fails here, when the binding is created,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
