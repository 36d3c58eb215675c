/*
 * Wraps the item_kaiping_coupon layout so its five TextViews can be set through typed fields
 * instead of lookups. inflate produces the view tree and passes it to bind, which finds each text
 * view by ID under the ConstraintLayout root and creates the binding only when all five exist. A
 * missing view aborts bind with a NullPointerException that carries its resource name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemKaipingCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names put the suffix last while the layout IDs put the prefix first: tv_name fills
   * nameTv, and likewise for period, point, unit and value.
   */
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView valueTv;

  private ItemKaipingCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView periodTv, @NonNull TextView pointTv, @NonNull TextView unitTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.periodTv = periodTv;
    this.pointTv = pointTv;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKaipingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKaipingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached whatever the flag, then added by hand when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kaiping_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKaipingCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because the ID is stored before the lookup, a null here leaves R.id.tv_name in id, and the
      // message after the block names tv_name.
      id = R.id.tv_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView periodTv = ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a wrongly typed root is reported as a
      // ClassCastException only after all five lookups pass.
      return new ItemKaipingCouponBinding((ConstraintLayout) rootView, nameTv, periodTv, pointTv,
          unitTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
