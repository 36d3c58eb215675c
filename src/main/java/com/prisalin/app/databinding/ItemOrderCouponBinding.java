/*
 * Binds the item_order_coupon layout, a ConstraintLayout holding text, image, guideline and
 * divider views plus a BoldTextView, to typed final fields. Each inflate overload inflates the
 * layout and defers to bind. Bind finds each required child by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id. The couponRoot field and getRoot return the same root object, while container is a
 * separate child ConstraintLayout found by id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemOrderCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found under the id container, distinct from the root held in rootView and couponRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final TextView couponIntroTv;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so couponRoot and getRoot are
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout couponRoot;

  @NonNull
  public final TextView couponUseLimitTv;

  @NonNull
  public final TextView couponYuanTv;

  @NonNull
  public final TextView couponZheTv;

  @NonNull
  public final TextView effectiveDateTv;

  /**
   * Guidelines are bound like any other child, so a layout without gl_end or gl_start fails bind
   * just as a missing text view would.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView introShowBtn;

  @NonNull
  public final ImageView itemBtn;

  @NonNull
  public final View itemDivider;

  /**
   * Typed as the app's BoldTextView; if the view under id nameTv is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoldTextView nameTv;

  /**
   * Private so only bind creates instances, after every lookup has succeeded.
   */
  private ItemOrderCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView couponAmountTv,
      @NonNull TextView couponIntroTv, @NonNull ConstraintLayout couponRoot,
      @NonNull TextView couponUseLimitTv, @NonNull TextView couponYuanTv,
      @NonNull TextView couponZheTv, @NonNull TextView effectiveDateTv, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView introShowBtn, @NonNull ImageView itemBtn,
      @NonNull View itemDivider, @NonNull BoldTextView nameTv) {
    this.rootView = rootView;
    this.container = container;
    this.couponAmountTv = couponAmountTv;
    this.couponIntroTv = couponIntroTv;
    this.couponRoot = couponRoot;
    this.couponUseLimitTv = couponUseLimitTv;
    this.couponYuanTv = couponYuanTv;
    this.couponZheTv = couponZheTv;
    this.effectiveDateTv = effectiveDateTv;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.introShowBtn = introShowBtn;
    this.itemBtn = itemBtn;
    this.itemDivider = itemDivider;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.container;
      // The lookup's result is cast to the declared type on assignment, so a view of the wrong
      // class under a known id throws ClassCastException instead of breaking out.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView couponAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.couponIntroTv;
      TextView couponIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (couponIntroTv == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after container, couponAmountTv and couponIntroTv were found, and
      // before couponUseLimitTv is searched.
      ConstraintLayout couponRoot = (ConstraintLayout) rootView;

      id = R.id.couponUseLimitTv;
      TextView couponUseLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (couponUseLimitTv == null) {
        break missingId;
      }

      id = R.id.couponYuanTv;
      TextView couponYuanTv = ViewBindings.findChildViewById(rootView, id);
      if (couponYuanTv == null) {
        break missingId;
      }

      id = R.id.couponZheTv;
      TextView couponZheTv = ViewBindings.findChildViewById(rootView, id);
      if (couponZheTv == null) {
        break missingId;
      }

      id = R.id.effectiveDateTv;
      TextView effectiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateTv == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.introShowBtn;
      ImageView introShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (introShowBtn == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      ImageView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; couponRoot and the first argument are the
      // same cast root.
      return new ItemOrderCouponBinding((ConstraintLayout) rootView, container, couponAmountTv,
          couponIntroTv, couponRoot, couponUseLimitTv, couponYuanTv, couponZheTv, effectiveDateTv,
          glEnd, glStart, introShowBtn, itemBtn, itemDivider, nameTv);
    }
    // For example, if itemBtn is absent, id still holds R.id.itemBtn here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
