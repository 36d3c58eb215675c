/*
 * Binds the pop_extra_service layout: fourteen child views under a ConstraintLayout root,
 * including an EditText, a ConstraintLayout Group, a Button and a project IOSSwitchButton. Both
 * inflate overloads read the layout and delegate to bind. bind resolves every child by id in
 * alphabetical order of id name, then either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The resulting fields are final and non-null, so callers
 * can use them without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class PopExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCollect;

  /**
   * A Group is a view in the ConstraintLayout tree, so it is found by id like the other children,
   * and bind fails if the layout lacks it.
   */
  @NonNull
  public final Group groupCollect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button popExtraValueServiceBtnConfirm;

  /**
   * The view at this id must be an IOSSwitchButton or a subclass, or the lookup's implicit cast
   * fails.
   */
  @NonNull
  public final IOSSwitchButton popExtraValueServiceBtnInvisibleSheet;

  @NonNull
  public final TextView popExtraValueServiceTvInvisibleSheet;

  @NonNull
  public final TextView tvCollectService;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvNoCollect;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private PopExtraServiceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCollect,
      @NonNull Group groupCollect, @NonNull ImageView ivClose,
      @NonNull Button popExtraValueServiceBtnConfirm,
      @NonNull IOSSwitchButton popExtraValueServiceBtnInvisibleSheet,
      @NonNull TextView popExtraValueServiceTvInvisibleSheet, @NonNull TextView tvCollectService,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvNoCollect,
      @NonNull TextView tvPhoneName, @NonNull TextView tvServicePrice, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etCollect = etCollect;
    this.groupCollect = groupCollect;
    this.ivClose = ivClose;
    this.popExtraValueServiceBtnConfirm = popExtraValueServiceBtnConfirm;
    this.popExtraValueServiceBtnInvisibleSheet = popExtraValueServiceBtnInvisibleSheet;
    this.popExtraValueServiceTvInvisibleSheet = popExtraValueServiceTvInvisibleSheet;
    this.tvCollectService = tvCollectService;
    this.tvCollectTitle = tvCollectTitle;
    this.tvNoCollect = tvNoCollect;
    this.tvPhoneName = tvPhoneName;
    this.tvServicePrice = tvServicePrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root whatever parent is given.
    // The parent is used only for layout params and is attached below if asked.
    View root = inflater.inflate(R.layout.pop_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExtraServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup result is implicitly cast to the declared local type, so a view that exists with
    // the wrong class throws ClassCastException rather than reaching the missing-id exception.
    missingId: {
      id = R.id.et_collect;
      EditText etCollect = ViewBindings.findChildViewById(rootView, id);
      if (etCollect == null) {
        break missingId;
      }

      id = R.id.group_collect;
      Group groupCollect = ViewBindings.findChildViewById(rootView, id);
      if (groupCollect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This R.id constant is also bound by PopExtraValueServiceBinding and PopInsuranceBinding.
      // Ids are app-wide, but each bind searches only the tree it is given, so the same id
      // resolves to a different view in each layout.
      id = R.id.pop_extra_value_service_btn_confirm;
      Button popExtraValueServiceBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceBtnConfirm == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_btn_invisible_sheet;
      IOSSwitchButton popExtraValueServiceBtnInvisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceBtnInvisibleSheet == null) {
        break missingId;
      }

      id = R.id.pop_extra_value_service_tv_invisible_sheet;
      TextView popExtraValueServiceTvInvisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (popExtraValueServiceTvInvisibleSheet == null) {
        break missingId;
      }

      id = R.id.tv_collect_service;
      TextView tvCollectService = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectService == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_collect;
      TextView tvNoCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCollect == null) {
        break missingId;
      }

      id = R.id.tv_phone_name;
      TextView tvPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; the root cast needs a ConstraintLayout
      // root element.
      return new PopExtraServiceBinding((ConstraintLayout) rootView, etCollect, groupCollect,
          ivClose, popExtraValueServiceBtnConfirm, popExtraValueServiceBtnInvisibleSheet,
          popExtraValueServiceTvInvisibleSheet, tvCollectService, tvCollectTitle, tvNoCollect,
          tvPhoneName, tvServicePrice, tvTip, tvTitle, vLine);
    }
    // Converts the failed int id to its resource name, so a missing et_collect is reported as
    // package:id/et_collect.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see a NullPointerException, not a layout-specific type, for a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
