/*
 * Binds the pop_insurance layout, nine child views under a ConstraintLayout root, to final
 * non-null fields. Both inflate overloads delegate to bind after inflating the layout detached.
 * bind looks each child up by id in alphabetical order of id name and returns the binding only if
 * every lookup succeeds. Several ids here carry the pop_extra_value_service prefix and are the
 * same R.id constants used by PopExtraValueServiceBinding, but each bind searches only the tree
 * passed to it.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as Button here, while PopExtraValueServiceBinding binds the same id as a TextView; each
   * layout decides the actual class.
   */
  @NonNull
  public final Button popExtraValueServiceBtnConfirm;

  /**
   * The implicit cast in bind throws ClassCastException if the view at
   * pop_extra_value_service_et_value_protection is not an EditText.
   */
  @NonNull
  public final EditText popExtraValueServiceEtValueProtection;

  @NonNull
  public final TextView popExtraValueServiceTvTextPriceForValueProtection;

  @NonNull
  public final TextView popExtraValueServiceTvValueProtection;

  @NonNull
  public final TextView tvProtectionPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so the lookup for v_line2 accepts any widget class.
   */
  @NonNull
  public final View vLine2;

  private PopInsuranceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull Button popExtraValueServiceBtnConfirm,
      @NonNull EditText popExtraValueServiceEtValueProtection,
      @NonNull TextView popExtraValueServiceTvTextPriceForValueProtection,
      @NonNull TextView popExtraValueServiceTvValueProtection, @NonNull TextView tvProtectionPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.popExtraValueServiceBtnConfirm = popExtraValueServiceBtnConfirm;
    this.popExtraValueServiceEtValueProtection = popExtraValueServiceEtValueProtection;
    this.popExtraValueServiceTvTextPriceForValueProtection = popExtraValueServiceTvTextPriceForValueProtection;
    this.popExtraValueServiceTvValueProtection = popExtraValueServiceTvValueProtection;
    this.tvProtectionPrice = tvProtectionPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. The
    // optional attach happens next, after inflation.
    View root = inflater.inflate(R.layout.pop_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInsuranceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Nine lookups follow. Each reassigns id first, so a break leaves the failing id there for the
    // message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_btn_confirm;
      Button popExtraValueServiceBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceBtnConfirm == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_et_value_protection;
      EditText popExtraValueServiceEtValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceEtValueProtection == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_text_price_for_value_protection;
      TextView popExtraValueServiceTvTextPriceForValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvTextPriceForValueProtection == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_value_protection;
      TextView popExtraValueServiceTvValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvValueProtection == null) {
        break missingId;
      }

      id = R.id.tv_protection_price;
      TextView tvProtectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The root cast throws ClassCastException unless
      // the layout's root element is a ConstraintLayout.
      return new PopInsuranceBinding((ConstraintLayout) rootView, ivClose,
          popExtraValueServiceBtnConfirm, popExtraValueServiceEtValueProtection,
          popExtraValueServiceTvTextPriceForValueProtection, popExtraValueServiceTvValueProtection,
          tvProtectionPrice, tvTip, tvTitle, vLine2);
    }
    // getResourceName yields a package:id/name string, so for an absent vLine2 the message ends in
    // id/v_line2.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException from inflate or bind when the layout lacks any of the
    // nine ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
