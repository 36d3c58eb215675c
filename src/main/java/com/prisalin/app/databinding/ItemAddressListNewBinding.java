/*
 * Binds the item_address_list_new layout, a LinearLayout root with eleven child views, to final
 * fields. The children are an ImageView, a ConstraintLayout under id ctl_root, an IOSSwitchButton,
 * seven TextViews and a divider View. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child in a fixed order and constructs the binding only after every
 * lookup succeeds. A returned binding therefore has no null fields, and the first missing id is
 * reported in the exception message.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class ItemAddressListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IOSSwitchButton switchButton;

  @NonNull
  public final TextView setDefaultTitle;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView showAddressText;

  @NonNull
  public final TextView showDefaultText;

  @NonNull
  public final TextView showNameText;

  @NonNull
  public final TextView showPhoneText;

  @NonNull
  public final View dividerView;

  private ItemAddressListNewBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull IOSSwitchButton switchButton,
      @NonNull TextView setDefaultTitle, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull TextView showAddressText, @NonNull TextView showDefaultText,
      @NonNull TextView showNameText, @NonNull TextView showPhoneText,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.switchButton = switchButton;
    this.setDefaultTitle = setDefaultTitle;
    this.deleteText = deleteText;
    this.editText = editText;
    this.showAddressText = showAddressText;
    this.showDefaultText = showDefaultText;
    this.showNameText = showNameText;
    this.showPhoneText = showPhoneText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAddressListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_check;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ctl_root;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The lookup result is assigned as IOSSwitchButton, so a different view class at id sb fails
      // with ClassCastException.
      id = R.id.sb;
      IOSSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.set_default_title;
      TextView setDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_show_address;
      TextView showAddressText = ViewBindings.findChildViewById(rootView, id);
      if (showAddressText == null) {
        break missingId;
      }

      id = R.id.tv_show_default;
      TextView showDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (showDefaultText == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView showNameText = ViewBindings.findChildViewById(rootView, id);
      if (showNameText == null) {
        break missingId;
      }

      id = R.id.tv_show_phone;
      TextView showPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast happens only after all eleven lookups pass.
      return new ItemAddressListNewBinding((LinearLayout) rootView, checkBox, contentLayout,
          switchButton, setDefaultTitle, deleteText, editText, showAddressText, showDefaultText,
          showNameText, showPhoneText, dividerView);
    }
    // For example, if cb_check through tv_show_name are found but tv_show_phone is not, the
    // message names tv_show_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
