/*
 * Binds the item_address_book layout, a ConstraintLayout root with twelve child views, to final
 * fields. The children include BoldTextView name and phone texts, plain Views for a divider and an
 * item button, and assorted TextViews and image views. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves all twelve ids in a fixed order and builds the binding only
 * if every one is found. As a result, no field of a returned binding is null, and a layout missing
 * any child fails at bind time instead of on first use.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView checkButton;

  @NonNull
  public final TextView defaultIcon;

  @NonNull
  public final AppCompatImageView defaultSwitchIcon;

  @NonNull
  public final TextView defaultSwitchText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final View itemButton;

  @NonNull
  public final BoldTextView nameText;

  @NonNull
  public final BoldTextView phoneText;

  private ItemAddressBookBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout addressContainer, @NonNull TextView addressText,
      @NonNull ImageView checkButton, @NonNull TextView defaultIcon,
      @NonNull AppCompatImageView defaultSwitchIcon, @NonNull TextView defaultSwitchText,
      @NonNull TextView deleteButton, @NonNull View divider, @NonNull TextView editButton,
      @NonNull View itemButton, @NonNull BoldTextView nameText, @NonNull BoldTextView phoneText) {
    this.rootLayout = rootLayout;
    this.addressContainer = addressContainer;
    this.addressText = addressText;
    this.checkButton = checkButton;
    this.defaultIcon = defaultIcon;
    this.defaultSwitchIcon = defaultSwitchIcon;
    this.defaultSwitchText = defaultSwitchText;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.editButton = editButton;
    this.itemButton = itemButton;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root, which bind expects. Attachment
    // follows manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // addressContainer is checked first, so if several ids are missing, the error names the
      // earliest in this order.
      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      ImageView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.defaultIcon;
      TextView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.defaultSwitchIv;
      AppCompatImageView defaultSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitchIcon == null) {
        break missingId;
      }

      id = R.id.defaultSwitchTv;
      TextView defaultSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitchText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      View itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.nameTv;
      // The name and phone fields require BoldTextView, not just TextView, at these ids.
      BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      BoldTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed. A non-ConstraintLayout root
      // therefore still throws ClassCastException here.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, addressContainer, addressText,
          checkButton, defaultIcon, defaultSwitchIcon, defaultSwitchText, deleteButton, divider,
          editButton, itemButton, nameText, phoneText);
    }
    // For example, if every view up to editBtn is found but itemBtn is not, id equals R.id.itemBtn
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
