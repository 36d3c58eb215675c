/*
 * Binds the item_invoice_apply layout, resolving twelve required children into final fields: a
 * checkbox, an arrow icon, a divider, a LinearLayout, a ShadowLayout container and seven text
 * views, five of them BoldTextView. inflate builds the tree and delegates to bind. bind looks up
 * each id in turn and stops at the first missing one, throwing with that id's name. Otherwise it
 * casts the root to ConstraintLayout and returns a new binding. Each binding refers to one
 * inflated tree, and nothing is shared between instances.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemInvoiceApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final BoldTextView amountText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Looked up by id checkbox; its checked state lives in the view, not in the binding.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView codeText;

  /**
   * Filled from the id container. The field name differs from the id, so search the layout for
   * container when changing it.
   */
  @NonNull
  public final ShadowLayout shadowContainer;

  /**
   * Plain View type, so a view of any class under id divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BoldTextView receiveAddressText;

  @NonNull
  public final BoldTextView receiveNameText;

  @NonNull
  public final BoldTextView sendAddressText;

  @NonNull
  public final BoldTextView sendNameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ItemInvoiceApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull BoldTextView amountText,
      @NonNull ImageView arrowIcon, @NonNull AppCompatCheckBox checkbox, @NonNull TextView codeText,
      @NonNull ShadowLayout shadowContainer, @NonNull View divider,
      @NonNull BoldTextView receiveAddressText, @NonNull BoldTextView receiveNameText,
      @NonNull BoldTextView sendAddressText, @NonNull BoldTextView sendNameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.amountText = amountText;
    this.arrowIcon = arrowIcon;
    this.checkbox = checkbox;
    this.codeText = codeText;
    this.shadowContainer = shadowContainer;
    this.divider = divider;
    this.receiveAddressText = receiveAddressText;
    this.receiveNameText = receiveNameText;
    this.sendAddressText = sendAddressText;
    this.sendNameText = sendNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root, and a given parent supplies layout params
    // only. The explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invoice_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceApplyBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the code after the block can report which view was missing.
    int id;
    // Twelve lookups, each leaving the block on null. For example, with codeTv absent the search
    // stops after checkbox, the lookups from container through timeTv are skipped, and the message
    // names codeTv.
    missingId: {
      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.amountTv;
      // The generic lookup result is cast to BoldTextView on assignment, so a view of another
      // class under amountTv throws ClassCastException instead of the missing-view exception.
      BoldTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.receiveAddressTv;
      BoldTextView receiveAddressText = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressText == null) {
        break missingId;
      }

      id = R.id.receiveNameTv;
      BoldTextView receiveNameText = ViewBindings.findChildViewById(rootView, id);
      if (receiveNameText == null) {
        break missingId;
      }

      id = R.id.sendAddressTv;
      BoldTextView sendAddressText = ViewBindings.findChildViewById(rootView, id);
      if (sendAddressText == null) {
        break missingId;
      }

      id = R.id.sendNameTv;
      BoldTextView sendNameText = ViewBindings.findChildViewById(rootView, id);
      if (sendNameText == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ItemInvoiceApplyBinding((ConstraintLayout) rootView, addressContainer, amountText,
          arrowIcon, checkbox, codeText, shadowContainer, divider, receiveAddressText,
          receiveNameText, sendAddressText, sendNameText, timeText);
    }
    // Resolves the numeric id to its resource name, for example the full name ending in id/codeTv,
    // and appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
