/*
 * Binds the activity_pay layout: a ConstraintLayout root with eleven required children, among them
 * the project's TitleBar and BoldTextView widgets. Inflating always ends in bind, which resolves
 * each id in a fixed order and builds the binding only when every child is found. A missing child
 * stops the lookup at once and throws a NullPointerException carrying that id's resource name. The
 * fields of a returned binding are never null.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, not the root itself; getRoot returns the outer
   * layout, which bind casts from its argument.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView alipayBtn;

  @NonNull
  public final AppCompatImageView alipayIv;

  @NonNull
  public final TextView alipayTTv;

  @NonNull
  public final TextView amountTTv;

  @NonNull
  public final TextView amountTv;

  /**
   * Must be the project's BoldTextView or a subclass of it, since bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final BoldTextView payBtn;

  @NonNull
  public final TextView payWayTTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView wxBtn;

  @NonNull
  public final AppCompatImageView wxIv;

  @NonNull
  public final TextView wxTTv;

  /**
   * Reached only from bind once all eleven views are found, so every field it assigns is non-null.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView alipayBtn,
      @NonNull AppCompatImageView alipayIv, @NonNull TextView alipayTTv,
      @NonNull TextView amountTTv, @NonNull TextView amountTv, @NonNull BoldTextView payBtn,
      @NonNull TextView payWayTTv, @NonNull TitleBar titleBar, @NonNull AppCompatImageView wxBtn,
      @NonNull AppCompatImageView wxIv, @NonNull TextView wxTTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.alipayBtn = alipayBtn;
    this.alipayIv = alipayIv;
    this.alipayTTv = alipayTTv;
    this.amountTTv = amountTTv;
    this.amountTv = amountTv;
    this.payBtn = payBtn;
    this.payWayTTv = payWayTTv;
    this.titleBar = titleBar;
    this.wxBtn = wxBtn;
    this.wxIv = wxIv;
    this.wxTTv = wxTTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this method returns the root view itself, and parent is
    // attached only when attachToParent is true; then parent must not be null.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // id keeps the last id tried, so the exception names the first gap in this order. For example,
    // with wxBtn and wxTTv both absent, wxBtn is reported.
    missingId: {
      // This one id is snake_case while the other ids here are camelCase, so its constant is
      // R.id.action_bar even though the field is actionBar.
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.alipayBtn;
      AppCompatImageView alipayBtn = ViewBindings.findChildViewById(rootView, id);
      if (alipayBtn == null) {
        break missingId;
      }

      id = R.id.alipayIv;
      AppCompatImageView alipayIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayIv == null) {
        break missingId;
      }

      id = R.id.alipayTTv;
      TextView alipayTTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTTv == null) {
        break missingId;
      }

      id = R.id.amountTTv;
      TextView amountTTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      BoldTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payWayTTv;
      TextView payWayTTv = ViewBindings.findChildViewById(rootView, id);
      if (payWayTTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wxBtn;
      AppCompatImageView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      id = R.id.wxIv;
      AppCompatImageView wxIv = ViewBindings.findChildViewById(rootView, id);
      if (wxIv == null) {
        break missingId;
      }

      id = R.id.wxTTv;
      TextView wxTTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTTv == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityPayBinding((ConstraintLayout) rootView, actionBar, alipayBtn, alipayIv,
          alipayTTv, amountTTv, amountTv, payBtn, payWayTTv, titleBar, wxBtn, wxIv, wxTTv);
    }
    // getResourceName expands the int id into package:type/entry form, for example
    // com.prisalin.app:id/payBtn, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
