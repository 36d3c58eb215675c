/*
 * Binds the pop_extra_value_service layout: eleven child views under a ConstraintLayout root,
 * among them an EditText, a project IOSSwitchButton and two plain Views. inflate reads the layout
 * and passes its root to bind. bind resolves each child by id in alphabetical order of id name and
 * builds the binding only when all are present; otherwise it throws a NullPointerException
 * carrying the missing id's resource name. The binding is immutable, and getRoot always returns
 * the root that bind was given.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class PopExtraValueServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView although it is looked up under the pop_extra_value_service_btn_confirm
   * id. The view at that id must be a TextView or a subclass such as Button.
   */
  @NonNull
  public final TextView popExtraValueServiceTvConfirm;

  @NonNull
  public final IOSSwitchButton popExtraValueServiceBtnInvisibleSheet;

  @NonNull
  public final EditText popExtraValueServiceEtValueProtection;

  @NonNull
  public final TextView popExtraValueServiceTvInvisibleSheet;

  @NonNull
  public final TextView popExtraValueServiceTvTextPriceForValueProtection;

  @NonNull
  public final TextView popExtraValueServiceTvValuePriceForValueProtection;

  @NonNull
  public final TextView popExtraValueServiceTvValueProtection;

  @NonNull
  public final TextView tvProtectionPrice;

  @NonNull
  public final TextView tvTip;

  /**
   * vLine1 and vLine3 are typed as plain View, so their lookups accept any widget class at v_line1
   * and v_line3.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine3;

  private PopExtraValueServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popExtraValueServiceTvConfirm,
      @NonNull IOSSwitchButton popExtraValueServiceBtnInvisibleSheet,
      @NonNull EditText popExtraValueServiceEtValueProtection,
      @NonNull TextView popExtraValueServiceTvInvisibleSheet,
      @NonNull TextView popExtraValueServiceTvTextPriceForValueProtection,
      @NonNull TextView popExtraValueServiceTvValuePriceForValueProtection,
      @NonNull TextView popExtraValueServiceTvValueProtection, @NonNull TextView tvProtectionPrice,
      @NonNull TextView tvTip, @NonNull View vLine1, @NonNull View vLine3) {
    this.rootView = rootView;
    this.popExtraValueServiceTvConfirm = popExtraValueServiceTvConfirm;
    this.popExtraValueServiceBtnInvisibleSheet = popExtraValueServiceBtnInvisibleSheet;
    this.popExtraValueServiceEtValueProtection = popExtraValueServiceEtValueProtection;
    this.popExtraValueServiceTvInvisibleSheet = popExtraValueServiceTvInvisibleSheet;
    this.popExtraValueServiceTvTextPriceForValueProtection = popExtraValueServiceTvTextPriceForValueProtection;
    this.popExtraValueServiceTvValuePriceForValueProtection = popExtraValueServiceTvValuePriceForValueProtection;
    this.popExtraValueServiceTvValueProtection = popExtraValueServiceTvValueProtection;
    this.tvProtectionPrice = tvProtectionPrice;
    this.tvTip = tvTip;
    this.vLine1 = vLine1;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExtraValueServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExtraValueServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here, so the inflater returns the layout's own root even when a
    // parent is supplied. Attaching afterward keeps bind working on that root.
    View root = inflater.inflate(R.layout.pop_extra_value_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExtraValueServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Eleven lookups follow. Because id is reassigned before each one, a break leaves it equal to
    // the id that failed, e.g. v_line3 if only that view is absent.
    missingId: {
      id = R.id.pop_extra_value_service_btn_confirm;
      // The assignment to TextView performs the generic method's implicit cast, which throws
      // ClassCastException if the view here has an unrelated type.
      TextView popExtraValueServiceTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvConfirm == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_btn_invisible_sheet;
      IOSSwitchButton popExtraValueServiceBtnInvisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceBtnInvisibleSheet == null) {
        break missingId;
      }

      // This EditText id also appears in PopInsuranceBinding. Since R.id values are app-wide, each
      // binding resolves it only inside the tree it receives.
      id = R.id.pop_extra_value_service_et_value_protection;
      EditText popExtraValueServiceEtValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceEtValueProtection == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_invisible_sheet;
      TextView popExtraValueServiceTvInvisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvInvisibleSheet == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_text_price_for_value_protection;
      TextView popExtraValueServiceTvTextPriceForValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvTextPriceForValueProtection == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_value_price_for_value_protection;
      TextView popExtraValueServiceTvValuePriceForValueProtection = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvValuePriceForValueProtection == null) {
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

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several adjacent
      // parameters share the TextView type, so a swapped pair would still compile.
      return new PopExtraValueServiceBinding((ConstraintLayout) rootView,
          popExtraValueServiceTvConfirm, popExtraValueServiceBtnInvisibleSheet,
          popExtraValueServiceEtValueProtection, popExtraValueServiceTvInvisibleSheet,
          popExtraValueServiceTvTextPriceForValueProtection,
          popExtraValueServiceTvValuePriceForValueProtection, popExtraValueServiceTvValueProtection,
          tvProtectionPrice, tvTip, vLine1, vLine3);
    }
    // The failed int id becomes a readable package:id/name string, e.g. ending in
    // id/tv_protection_price, before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
