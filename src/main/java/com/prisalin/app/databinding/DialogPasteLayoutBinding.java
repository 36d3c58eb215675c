/*
 * Wraps the dialog_paste_layout layout in an object that holds its root ConstraintLayout and
 * thirteen child views as typed, non-null fields. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind directly on a view tree that is already inflated.
 * bind looks up every child by id and calls the private constructor only when all of them are
 * present, so a built instance never holds a missing view. getRoot hands back the top-level view
 * so the caller can place or show it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogPasteLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btUse;

  @NonNull
  public final TextView btWanshan;

  @NonNull
  public final ImageView ivClose;

  /**
   * Child view found under R.id.root; it is a different view from rootView and is not what getRoot
   * returns.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvShowAddressDetail;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowPhone;

  @NonNull
  public final TextView tvShowProvinceCityCountry;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field receives a view that was
   * actually found.
   */
  private DialogPasteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btUse,
      @NonNull TextView btWanshan, @NonNull ImageView ivClose, @NonNull View root,
      @NonNull TextView textAddress, @NonNull TextView textCity, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView tvAddressType,
      @NonNull TextView tvShowAddressDetail, @NonNull TextView tvShowName,
      @NonNull TextView tvShowPhone, @NonNull TextView tvShowProvinceCityCountry) {
    this.rootView = rootView;
    this.btUse = btUse;
    this.btWanshan = btWanshan;
    this.ivClose = ivClose;
    this.root = root;
    this.textAddress = textAddress;
    this.textCity = textCity;
    this.textName = textName;
    this.textPhone = textPhone;
    this.tvAddressType = tvAddressType;
    this.tvShowAddressDetail = tvShowAddressDetail;
    this.tvShowName = tvShowName;
    this.tvShowPhone = tvShowPhone;
    this.tvShowProvinceCityCountry = tvShowProvinceCityCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogPasteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static DialogPasteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true the inflater would return the
    // parent instead of the layout root that bind needs; attaching is done as a separate step
    // below.
    View root = inflater.inflate(R.layout.dialog_paste_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all thirteen ids, since the cast
   * at construction throws ClassCastException for any other root type.
   */
  @NonNull
  public static DialogPasteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if every view up to text_phone is found but tv_address_type is absent, the ninth
    // lookup returns null, the break skips the constructor with id still at R.id.tv_address_type,
    // and the exception names that view even if later ones are missing too.
    missingId: {
      id = R.id.bt_use;
      TextView btUse = ViewBindings.findChildViewById(rootView, id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.bt_wanshan;
      TextView btWanshan = ViewBindings.findChildViewById(rootView, id);
      if (btWanshan == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_show_address_detail;
      TextView tvShowAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_phone;
      TextView tvShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhone == null) {
        break missingId;
      }

      id = R.id.tv_show_province_city_country;
      TextView tvShowProvinceCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProvinceCityCountry == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have passed.
      return new DialogPasteLayoutBinding((ConstraintLayout) rootView, btUse, btWanshan, ivClose,
          root, textAddress, textCity, textName, textPhone, tvAddressType, tvShowAddressDetail,
          tvShowName, tvShowPhone, tvShowProvinceCityCountry);
    }
    // getResourceName turns the numeric id into the package:type/entry form, such as a name ending
    // in id/tv_show_phone, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
