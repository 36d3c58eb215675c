/*
 * Binds the reference-editing screen. It holds a ConstraintLayout root, an address section with
 * two TextInputLayouts and their EditTexts, a contact switch, and a submit TextView. It also holds
 * work-day and weekend sections, each with cabinet, dealership and door text and icon pairs.
 * inflate builds the tree from R.layout.activity_edit_reference and defers to bind, which looks up
 * all twenty-nine children before calling the private constructor. Many field names differ from
 * their layout IDs, and bind's lookup order differs from the constructor's parameter order, so
 * that mapping is what must be kept straight when editing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class ActivityEditReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_address_book.
   */
  @NonNull
  public final ImageView addressBookIcon;

  /**
   * Filled from R.id.tv_address_preference.
   */
  @NonNull
  public final TextView addressPreferenceText;

  /**
   * Filled from R.id.cl_address.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * Filled from R.id.edit_detail_address.
   */
  @NonNull
  public final EditText detailAddressEdit;

  /**
   * Filled from R.id.text_detail_address.
   */
  @NonNull
  public final TextInputLayout detailAddressInput;

  /**
   * Filled from R.id.v_line_1. It is typed as a plain View, so only View methods are available
   * without a cast; line2 likewise comes from R.id.v_line_2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Filled from R.id.iv_location.
   */
  @NonNull
  public final ImageView locationIcon;

  /**
   * Filled from R.id.et_province_and_city.
   */
  @NonNull
  public final EditText provinceCityEdit;

  /**
   * Filled from R.id.text_input_province_and_city.
   */
  @NonNull
  public final TextInputLayout provinceCityInput;

  /**
   * Filled from R.id.scrollview, whose ID is all lower case, unlike this field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from R.id.switch_contact and typed as the project's IOSSwitchButton widget.
   */
  @NonNull
  public final IOSSwitchButton switchContact;

  /**
   * A TextView, not a Button, filled from R.id.btn_submit.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Filled from R.id.tv_weekends_cabinet.
   */
  @NonNull
  public final TextView weekendsCabinetText;

  /**
   * Filled from R.id.iv_weekends_carbinet. The ID is spelled that way, while the field and the
   * matching text view use cabinet.
   */
  @NonNull
  public final ImageView weekendsCabinetIcon;

  /**
   * Filled from R.id.tv_weekends_dealership; the icon below comes from
   * R.id.iv_weekends_dealership.
   */
  @NonNull
  public final TextView weekendsDealershipText;

  @NonNull
  public final ImageView weekendsDealershipIcon;

  /**
   * Filled from R.id.tv_weekends_door; the icon below comes from R.id.iv_weekends_door.
   */
  @NonNull
  public final TextView weekendsDoorText;

  @NonNull
  public final ImageView weekendsDoorIcon;

  /**
   * Filled from R.id.tv_weekends; the container below comes from R.id.cl_weekends.
   */
  @NonNull
  public final TextView weekendsText;

  @NonNull
  public final ConstraintLayout weekendsLayout;

  /**
   * Filled from R.id.tv_work_day_cabinet.
   */
  @NonNull
  public final TextView workDayCabinetText;

  /**
   * Filled from R.id.iv_work_day_carbinet, using the same ID spelling as the weekend icon.
   */
  @NonNull
  public final ImageView workDayCabinetIcon;

  /**
   * Filled from R.id.tv_work_day_dealership; the icon below comes from
   * R.id.iv_work_day_dealership.
   */
  @NonNull
  public final TextView workDayDealershipText;

  @NonNull
  public final ImageView workDayDealershipIcon;

  /**
   * Filled from R.id.tv_work_day_door; the icon below comes from R.id.iv_work_day_door.
   */
  @NonNull
  public final TextView workDayDoorText;

  @NonNull
  public final ImageView workDayDoorIcon;

  /**
   * Filled from R.id.tv_work_day; the container below comes from R.id.cl_work_day.
   */
  @NonNull
  public final TextView workDayText;

  @NonNull
  public final ConstraintLayout workDayLayout;

  /**
   * Parameters follow the field declaration order, not bind's lookup order sorted by ID name, so
   * bind must pass each local in the matching slot. Swapping two arguments of the same type, such
   * as two TextViews, would still compile but wire the wrong view to a field.
   */
  private ActivityEditReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressBookIcon, @NonNull TextView addressPreferenceText,
      @NonNull ConstraintLayout addressLayout, @NonNull EditText detailAddressEdit,
      @NonNull TextInputLayout detailAddressInput, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView locationIcon, @NonNull EditText provinceCityEdit,
      @NonNull TextInputLayout provinceCityInput, @NonNull ScrollView scrollView,
      @NonNull IOSSwitchButton switchContact, @NonNull TextView submitButton,
      @NonNull TextView weekendsCabinetText, @NonNull ImageView weekendsCabinetIcon,
      @NonNull TextView weekendsDealershipText, @NonNull ImageView weekendsDealershipIcon,
      @NonNull TextView weekendsDoorText, @NonNull ImageView weekendsDoorIcon,
      @NonNull TextView weekendsText, @NonNull ConstraintLayout weekendsLayout,
      @NonNull TextView workDayCabinetText, @NonNull ImageView workDayCabinetIcon,
      @NonNull TextView workDayDealershipText, @NonNull ImageView workDayDealershipIcon,
      @NonNull TextView workDayDoorText, @NonNull ImageView workDayDoorIcon,
      @NonNull TextView workDayText, @NonNull ConstraintLayout workDayLayout) {
    this.rootView = rootView;
    this.addressBookIcon = addressBookIcon;
    this.addressPreferenceText = addressPreferenceText;
    this.addressLayout = addressLayout;
    this.detailAddressEdit = detailAddressEdit;
    this.detailAddressInput = detailAddressInput;
    this.line1 = line1;
    this.line2 = line2;
    this.locationIcon = locationIcon;
    this.provinceCityEdit = provinceCityEdit;
    this.provinceCityInput = provinceCityInput;
    this.scrollView = scrollView;
    this.switchContact = switchContact;
    this.submitButton = submitButton;
    this.weekendsCabinetText = weekendsCabinetText;
    this.weekendsCabinetIcon = weekendsCabinetIcon;
    this.weekendsDealershipText = weekendsDealershipText;
    this.weekendsDealershipIcon = weekendsDealershipIcon;
    this.weekendsDoorText = weekendsDoorText;
    this.weekendsDoorIcon = weekendsDoorIcon;
    this.weekendsText = weekendsText;
    this.weekendsLayout = weekendsLayout;
    this.workDayCabinetText = workDayCabinetText;
    this.workDayCabinetIcon = workDayCabinetIcon;
    this.workDayDealershipText = workDayDealershipText;
    this.workDayDealershipIcon = workDayDealershipIcon;
    this.workDayDoorText = workDayDoorText;
    this.workDayDoorIcon = workDayDoorIcon;
    this.workDayText = workDayText;
    this.workDayLayout = workDayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only supplies layout params. The explicit addView
    // then attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_edit_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReferenceBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in ID order, starting with btn_submit and ending with v_line_2. If several views
    // are missing, the error names the first in that order. For example, with both iv_location and
    // v_line_1 absent, iv_location is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_weekends;
      ConstraintLayout clWeekends = ViewBindings.findChildViewById(rootView, id);
      if (clWeekends == null) {
        break missingId;
      }

      id = R.id.cl_work_day;
      ConstraintLayout clWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDay == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      EditText editDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_province_and_city;
      EditText etProvinceAndCity = ViewBindings.findChildViewById(rootView, id);
      if (etProvinceAndCity == null) {
        break missingId;
      }

      id = R.id.iv_address_book;
      ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_weekends_carbinet;
      ImageView ivWeekendsCarbinet = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekendsCarbinet == null) {
        break missingId;
      }

      id = R.id.iv_weekends_dealership;
      ImageView ivWeekendsDealership = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekendsDealership == null) {
        break missingId;
      }

      id = R.id.iv_weekends_door;
      ImageView ivWeekendsDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekendsDoor == null) {
        break missingId;
      }

      id = R.id.iv_work_day_carbinet;
      ImageView ivWorkDayCarbinet = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDayCarbinet == null) {
        break missingId;
      }

      id = R.id.iv_work_day_dealership;
      ImageView ivWorkDayDealership = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDayDealership == null) {
        break missingId;
      }

      id = R.id.iv_work_day_door;
      ImageView ivWorkDayDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDayDoor == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.switch_contact;
      IOSSwitchButton switchContact = ViewBindings.findChildViewById(rootView, id);
      if (switchContact == null) {
        break missingId;
      }

      id = R.id.text_detail_address;
      TextInputLayout textDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDetailAddress == null) {
        break missingId;
      }

      id = R.id.text_input_province_and_city;
      TextInputLayout textInputProvinceAndCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputProvinceAndCity == null) {
        break missingId;
      }

      id = R.id.tv_address_preference;
      TextView tvAddressPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPreference == null) {
        break missingId;
      }

      id = R.id.tv_weekends;
      TextView tvWeekends = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekends == null) {
        break missingId;
      }

      id = R.id.tv_weekends_cabinet;
      TextView tvWeekendsCabinet = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendsCabinet == null) {
        break missingId;
      }

      id = R.id.tv_weekends_dealership;
      TextView tvWeekendsDealership = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendsDealership == null) {
        break missingId;
      }

      id = R.id.tv_weekends_door;
      TextView tvWeekendsDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendsDoor == null) {
        break missingId;
      }

      id = R.id.tv_work_day;
      TextView tvWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDay == null) {
        break missingId;
      }

      id = R.id.tv_work_day_cabinet;
      TextView tvWorkDayCabinet = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDayCabinet == null) {
        break missingId;
      }

      id = R.id.tv_work_day_dealership;
      TextView tvWorkDayDealership = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDayDealership == null) {
        break missingId;
      }

      id = R.id.tv_work_day_door;
      TextView tvWorkDayDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDayDoor == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reorders the locals into constructor order. For example, ivWeekendsCarbinet becomes
      // weekendsCabinetIcon, btnSubmit becomes submitButton, and scrollview becomes scrollView.
      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityEditReferenceBinding((ConstraintLayout) rootView, ivAddressBook,
          tvAddressPreference, clAddress, editDetailAddress, textDetailAddress, vLine1, vLine2,
          ivLocation, etProvinceAndCity, textInputProvinceAndCity, scrollview, switchContact,
          btnSubmit, tvWeekendsCabinet, ivWeekendsCarbinet, tvWeekendsDealership,
          ivWeekendsDealership, tvWeekendsDoor, ivWeekendsDoor, tvWeekends, clWeekends,
          tvWorkDayCabinet, ivWorkDayCarbinet, tvWorkDayDealership, ivWorkDayDealership,
          tvWorkDayDoor, ivWorkDayDoor, tvWorkDay, clWorkDay);
    }
    // Reached only by a break, so id is the last ID tried. Its resource name, for example one
    // ending in id/switch_contact, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
