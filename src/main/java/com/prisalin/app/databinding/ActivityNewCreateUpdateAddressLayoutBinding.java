/*
 * Binds the activity_new_create_update_address_layout layout to thirty-six typed child references
 * plus its root ConstraintLayout. The children include edit fields, image and text views,
 * dividers, two RecyclerViews, a ScrollView, a check box and ShadowLayout containers. Callers get
 * a binding from either inflate overload, both of which inflate and then delegate to bind, or by
 * calling bind on a view inflated elsewhere. bind looks up every child id in a fixed order and
 * builds the binding only once all thirty-six are present. The first absent id stops the lookup
 * with an exception naming it. The fields are final and hold no other state.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.MyRecyclerView;

public final class ActivityNewCreateUpdateAddressLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Typed as ConstraintLayout because bind casts the
   * inflated root to that class, so a layout whose root has another class fails in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressExampleTv;

  @NonNull
  public final LinearLayout aiBtnContainer;

  @NonNull
  public final ConstraintLayout aiContainer;

  @NonNull
  public final ShadowLayout btnContainer;

  @NonNull
  public final View cornerView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider2r;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText editDetailAddress;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final AppCompatEditText etInputIntelligentAnalysisContent;

  @NonNull
  public final EditText etProvinceAndCity;

  @NonNull
  public final ImageView ivAnalysisCancle;

  /**
   * This field, ivIntelligentAnalysis and ivScreentshot are declared as TextView, so bind casts
   * the views under their ids to TextView. If any of those views in the layout becomes a class
   * that is not a TextView, bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivCloseImage;

  @NonNull
  public final TextView ivIntelligentAnalysis;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView ivScreentshot;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final ShadowLayout llAddress;

  /**
   * A ScrollView, so the view under R.id.ll_main must be a ScrollView or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final ScrollView llMain;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Typed as the app's MyRecyclerView rather than RecyclerView, so the view under
   * R.id.rv_common_sender must be that class or a subclass, while rvAddress accepts any
   * RecyclerView.
   */
  @NonNull
  public final MyRecyclerView rvCommonSender;

  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAnalysisContent;

  /**
   * Declared as AppCompatCheckBox, so the view under R.id.tv_check_des must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox tvCheckDes;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvCheckText1;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCloseAddress;

  @NonNull
  public final TextView tvCommonSender;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectTelephoneBook;

  /**
   * Private, so bind is the only caller. Many parameters share the type View or TextView, so two
   * same-typed arguments could be swapped without a compile error and would silently wire the
   * wrong views.
   */
  private ActivityNewCreateUpdateAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull TextView addressExampleTv,
      @NonNull LinearLayout aiBtnContainer, @NonNull ConstraintLayout aiContainer,
      @NonNull ShadowLayout btnContainer, @NonNull View cornerView, @NonNull View divider2,
      @NonNull View divider2r, @NonNull View divider3, @NonNull View divider4,
      @NonNull EditText editDetailAddress, @NonNull AppCompatEditText editName,
      @NonNull EditText editPhone, @NonNull AppCompatEditText etInputIntelligentAnalysisContent,
      @NonNull EditText etProvinceAndCity, @NonNull ImageView ivAnalysisCancle,
      @NonNull TextView ivCloseImage, @NonNull TextView ivIntelligentAnalysis,
      @NonNull ImageView ivLocation, @NonNull TextView ivScreentshot,
      @NonNull ImageView ivShowImage, @NonNull ShadowLayout llAddress, @NonNull ScrollView llMain,
      @NonNull RecyclerView rvAddress, @NonNull MyRecyclerView rvCommonSender,
      @NonNull ConstraintLayout tipContainer, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAnalysisContent, @NonNull AppCompatCheckBox tvCheckDes,
      @NonNull TextView tvCheckText, @NonNull TextView tvCheckText1, @NonNull TextView tvClear,
      @NonNull TextView tvCloseAddress, @NonNull TextView tvCommonSender, @NonNull TextView tvSave,
      @NonNull TextView tvSelectTelephoneBook) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressExampleTv = addressExampleTv;
    this.aiBtnContainer = aiBtnContainer;
    this.aiContainer = aiContainer;
    this.btnContainer = btnContainer;
    this.cornerView = cornerView;
    this.divider2 = divider2;
    this.divider2r = divider2r;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editDetailAddress = editDetailAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.etInputIntelligentAnalysisContent = etInputIntelligentAnalysisContent;
    this.etProvinceAndCity = etProvinceAndCity;
    this.ivAnalysisCancle = ivAnalysisCancle;
    this.ivCloseImage = ivCloseImage;
    this.ivIntelligentAnalysis = ivIntelligentAnalysis;
    this.ivLocation = ivLocation;
    this.ivScreentshot = ivScreentshot;
    this.ivShowImage = ivShowImage;
    this.llAddress = llAddress;
    this.llMain = llMain;
    this.rvAddress = rvAddress;
    this.rvCommonSender = rvCommonSender;
    this.tipContainer = tipContainer;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvCheckDes = tvCheckDes;
    this.tvCheckText = tvCheckText;
    this.tvCheckText1 = tvCheckText1;
    this.tvClear = tvClear;
    this.tvCloseAddress = tvCloseAddress;
    this.tvCommonSender = tvCommonSender;
    this.tvSave = tvSave;
    this.tvSelectTelephoneBook = tvSelectTelephoneBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent to build layout params from and
   * the root's layout attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityNewCreateUpdateAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCreateUpdateAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only on request. With attachToParent true
    // and a null parent, the addView call throws before bind runs.
    View root = inflater.inflate(R.layout.activity_new_create_update_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCreateUpdateAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Only the earliest missing id is ever reported, even when several are absent. For example,
    // with R.id.ll_main missing, the twenty-two lookups before it succeed and the block exits with
    // id equal to R.id.ll_main.
    missingId: {
      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressExampleTv;
      TextView addressExampleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressExampleTv == null) {
        break missingId;
      }

      id = R.id.aiBtnContainer;
      LinearLayout aiBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiBtnContainer == null) {
        break missingId;
      }

      id = R.id.aiContainer;
      ConstraintLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainer == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      // The generic lookup casts to ShadowLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-id exit.
      ShadowLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.cornerView;
      View cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      // The resource ids keep underscores, such as divider_2 and divider_2r, while the field names
      // drop them. These id assignments are the only place that links the two, so renaming an id
      // in the layout must be matched here.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_2r;
      View divider2r = ViewBindings.findChildViewById(rootView, id);
      if (divider2r == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      EditText editDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDetailAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // editName and etInputIntelligentAnalysisContent are cast to AppCompatEditText, while the
      // other edit fields are cast to EditText. Only these two therefore require the AppCompat
      // class or a subclass in the layout.
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.et_input_intelligent_analysis_content;
      AppCompatEditText etInputIntelligentAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputIntelligentAnalysisContent == null) {
        break missingId;
      }

      id = R.id.et_province_and_city;
      EditText etProvinceAndCity = ViewBindings.findChildViewById(rootView, id);
      if (etProvinceAndCity == null) {
        break missingId;
      }

      id = R.id.iv_analysis_cancle;
      ImageView ivAnalysisCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysisCancle == null) {
        break missingId;
      }

      id = R.id.iv_close_image;
      TextView ivCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_intelligent_analysis;
      TextView ivIntelligentAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligentAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_screentshot;
      TextView ivScreentshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreentshot == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ShadowLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_main;
      // The search runs through child subtrees, so views nested inside this scroll container are
      // still found by the later lookups. Where ids repeat, the first child subtree that contains
      // the id wins.
      ScrollView llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.rv_common_sender;
      // The result is cast to MyRecyclerView on assignment, so a plain RecyclerView under this id
      // throws ClassCastException here.
      MyRecyclerView rvCommonSender = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonSender == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      ConstraintLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_analysis_content;
      TextView tvAnalysisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tv_check_des;
      AppCompatCheckBox tvCheckDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDes == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tv_check_text_1;
      TextView tvCheckText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText1 == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_close_address;
      TextView tvCloseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAddress == null) {
        break missingId;
      }

      id = R.id.tv_common_sender;
      TextView tvCommonSender = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSender == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Last of the thirty-six lookups; reaching the return means every one of them produced a
      // non-null view of the expected type.
      id = R.id.tv_select_telephone_book;
      TextView tvSelectTelephoneBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTelephoneBook == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, so adding or removing a
      // view means changing the field list, the constructor and this call together.
      return new ActivityNewCreateUpdateAddressLayoutBinding((ConstraintLayout) rootView,
          addressContainer, addressExampleTv, aiBtnContainer, aiContainer, btnContainer, cornerView,
          divider2, divider2r, divider3, divider4, editDetailAddress, editName, editPhone,
          etInputIntelligentAnalysisContent, etProvinceAndCity, ivAnalysisCancle, ivCloseImage,
          ivIntelligentAnalysis, ivLocation, ivScreentshot, ivShowImage, llAddress, llMain,
          rvAddress, rvCommonSender, tipContainer, tvAddressTitle, tvAnalysisContent, tvCheckDes,
          tvCheckText, tvCheckText1, tvClear, tvCloseAddress, tvCommonSender, tvSave,
          tvSelectTelephoneBook);
    }
    // Resolves the failing id to its package:type/entry resource name, so the message ends in
    // id/tv_save when that lookup failed. The exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
