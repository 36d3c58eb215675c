/*
 * Gives typed access to the pop_choose_area1 layout: a ConstraintLayout root with eighteen
 * required children, among them an EditText, a CustomGridView, a ListView, four BoldTextView and
 * three Wheel2dView. inflate creates the tree, attaches it to parent only when asked, and passes
 * it to bind. bind resolves the eighteen ids one after another into locals, and the private
 * constructor stores them in public final fields, so a holder reaches each view without its own
 * lookups. If any id is not found the binding is not built and a NullPointerException names that
 * id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.pickerview.view.Wheel2dView;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.common.ui.widget.CustomGridView;

public final class PopChooseArea1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View addressLine;

  @NonNull
  public final EditText inputAddressField;

  /**
   * Declared with the app's own CustomGridView class, so the view under gv_hot_city must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomGridView hotCityGrid;

  @NonNull
  public final ImageView clearInputIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ListView addressList;

  @NonNull
  public final ConstraintLayout tabAddressLayout;

  @NonNull
  public final TextView hotCityText;

  @NonNull
  public final BoldTextView applyButton;

  @NonNull
  public final BoldTextView areaButton;

  @NonNull
  public final BoldTextView cityButton;

  @NonNull
  public final BoldTextView provinceButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Wheel2dView areaWheel;

  @NonNull
  public final Wheel2dView cityWheel;

  @NonNull
  public final Wheel2dView provinceWheel;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so none of the stored fields can be null.
   */
  private PopChooseArea1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View addressLine,
      @NonNull EditText inputAddressField, @NonNull CustomGridView hotCityGrid,
      @NonNull ImageView clearInputIcon, @NonNull ImageView closeIcon,
      @NonNull LinearLayout searchLayout, @NonNull ListView addressList,
      @NonNull ConstraintLayout tabAddressLayout, @NonNull TextView hotCityText,
      @NonNull BoldTextView applyButton, @NonNull BoldTextView areaButton,
      @NonNull BoldTextView cityButton, @NonNull BoldTextView provinceButton,
      @NonNull TextView titleText, @NonNull Wheel2dView areaWheel, @NonNull Wheel2dView cityWheel,
      @NonNull Wheel2dView provinceWheel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addressLine = addressLine;
    this.inputAddressField = inputAddressField;
    this.hotCityGrid = hotCityGrid;
    this.clearInputIcon = clearInputIcon;
    this.closeIcon = closeIcon;
    this.searchLayout = searchLayout;
    this.addressList = addressList;
    this.tabAddressLayout = tabAddressLayout;
    this.hotCityText = hotCityText;
    this.applyButton = applyButton;
    this.areaButton = areaButton;
    this.cityButton = cityButton;
    this.provinceButton = provinceButton;
    this.titleText = titleText;
    this.areaWheel = areaWheel;
    this.cityWheel = cityWheel;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseArea1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseArea1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the inflater is told not to attach; the manual
    // addView below means attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_choose_area1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseArea1Binding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    // Lookups run in the listed order, from action_bar to wv_province; the first null breaks out,
    // so later ids are never searched and the message names only that first one, e.g. a layout
    // missing both tv_city and wv_area reports tv_city.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.address_line;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.et_input_address;
      EditText inputAddressField = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressField == null) {
        break missingId;
      }

      // Assigning the generic result to a CustomGridView local inserts a cast, so a view of
      // another class under gv_hot_city throws ClassCastException rather than breaking out to the
      // missing-id message.
      id = R.id.gv_hot_city;
      CustomGridView hotCityGrid = ViewBindings.findChildViewById(rootView, id);
      if (hotCityGrid == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      ImageView clearInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearInputIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.lv_address;
      ListView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.tab_address;
      ConstraintLayout tabAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabAddressLayout == null) {
        break missingId;
      }

      id = R.id.text_hot_city;
      TextView hotCityText = ViewBindings.findChildViewById(rootView, id);
      if (hotCityText == null) {
        break missingId;
      }

      // The four tv_ lookups that follow are BoldTextView; a plain TextView under any of these ids
      // would fail the same cast.
      id = R.id.tv_apply_btn;
      BoldTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.tv_area;
      BoldTextView areaButton = ViewBindings.findChildViewById(rootView, id);
      if (areaButton == null) {
        break missingId;
      }

      id = R.id.tv_city;
      BoldTextView cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.tv_province;
      BoldTextView provinceButton = ViewBindings.findChildViewById(rootView, id);
      if (provinceButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three wheels are resolved last, area before city before province, matching the
      // parameter order of the constructor.
      id = R.id.wv_area;
      Wheel2dView areaWheel = ViewBindings.findChildViewById(rootView, id);
      if (areaWheel == null) {
        break missingId;
      }

      id = R.id.wv_city;
      Wheel2dView cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.wv_province;
      Wheel2dView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type (four
      // BoldTextView, three Wheel2dView), so swapping two of them would still compile but bind
      // views under the wrong field names.
      return new PopChooseArea1Binding((ConstraintLayout) rootView, actionBar, addressLine,
          inputAddressField, hotCityGrid, clearInputIcon, closeIcon, searchLayout, addressList,
          tabAddressLayout, hotCityText, applyButton, areaButton, cityButton, provinceButton,
          titleText, areaWheel, cityWheel, provinceWheel);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
