/*
 * Binds the dialog_invoice_title_select layout. It holds a close image, three numbered invoice
 * entries (each a container, an image, a title text and a tax-number text), a list view, a
 * background view, a title-select container and an add-title text. bind looks up all seventeen
 * children by id in a fixed order and stops at the first one missing, throwing an exception that
 * names it. Only when every lookup succeeds does the private constructor run. inflate wraps layout
 * inflation and optional attachment around bind.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class DialogInvoiceTitleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.dialogCloseBtn and set once in the constructor, never reassigned.
   */
  @NonNull
  public final ImageView dialogCloseBtn;

  /**
   * Fields numbered 1, 2 and 3 (invoiceNBtn, invoiceItemN, invoiceTitleNTv, invoiceTaxNoNTv) are
   * each pulled from an id spelled exactly like the field name.
   */
  @NonNull
  public final ImageView invoice1Btn;

  @NonNull
  public final ImageView invoice2Btn;

  @NonNull
  public final ImageView invoice3Btn;

  @NonNull
  public final ConstraintLayout invoiceItem1;

  @NonNull
  public final ConstraintLayout invoiceItem2;

  @NonNull
  public final ConstraintLayout invoiceItem3;

  @NonNull
  public final BoldTextView invoiceTaxNo1Tv;

  @NonNull
  public final BoldTextView invoiceTaxNo2Tv;

  @NonNull
  public final BoldTextView invoiceTaxNo3Tv;

  @NonNull
  public final BoldTextView invoiceTitle1Tv;

  @NonNull
  public final BoldTextView invoiceTitle2Tv;

  @NonNull
  public final BoldTextView invoiceTitle3Tv;

  /**
   * Declared as ListView and found under R.id.rv_title. bind's assignment throws
   * ClassCastException if that id is on another view class.
   */
  @NonNull
  public final ListView rvTitle;

  /**
   * A plain View, so any view class under R.id.titleSelectBg satisfies the lookup.
   */
  @NonNull
  public final View titleSelectBg;

  @NonNull
  public final ConstraintLayout titleSelectContainer;

  @NonNull
  public final BoldTextView tvAddTitleBtn;

  /**
   * Seventeen child views plus the root arrive positionally, and several neighbours share a type.
   * The order here and in bind's return must stay aligned.
   */
  private DialogInvoiceTitleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull ImageView invoice1Btn,
      @NonNull ImageView invoice2Btn, @NonNull ImageView invoice3Btn,
      @NonNull ConstraintLayout invoiceItem1, @NonNull ConstraintLayout invoiceItem2,
      @NonNull ConstraintLayout invoiceItem3, @NonNull BoldTextView invoiceTaxNo1Tv,
      @NonNull BoldTextView invoiceTaxNo2Tv, @NonNull BoldTextView invoiceTaxNo3Tv,
      @NonNull BoldTextView invoiceTitle1Tv, @NonNull BoldTextView invoiceTitle2Tv,
      @NonNull BoldTextView invoiceTitle3Tv, @NonNull ListView rvTitle,
      @NonNull View titleSelectBg, @NonNull ConstraintLayout titleSelectContainer,
      @NonNull BoldTextView tvAddTitleBtn) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.invoice1Btn = invoice1Btn;
    this.invoice2Btn = invoice2Btn;
    this.invoice3Btn = invoice3Btn;
    this.invoiceItem1 = invoiceItem1;
    this.invoiceItem2 = invoiceItem2;
    this.invoiceItem3 = invoiceItem3;
    this.invoiceTaxNo1Tv = invoiceTaxNo1Tv;
    this.invoiceTaxNo2Tv = invoiceTaxNo2Tv;
    this.invoiceTaxNo3Tv = invoiceTaxNo3Tv;
    this.invoiceTitle1Tv = invoiceTitle1Tv;
    this.invoiceTitle2Tv = invoiceTitle2Tv;
    this.invoiceTitle3Tv = invoiceTitle3Tv;
    this.rvTitle = rvTitle;
    this.titleSelectBg = titleSelectBg;
    this.titleSelectContainer = titleSelectContainer;
    this.tvAddTitleBtn = tvAddTitleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the attach is done by hand below. A true attachToParent with
    // a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_invoice_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceTitleSelectBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are absent, only the first in this sequence is
      // reported.
      id = R.id.dialogCloseBtn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.invoice1Btn;
      ImageView invoice1Btn = ViewBindings.findChildViewById(rootView, id);
      if (invoice1Btn == null) {
        break missingId;
      }

      id = R.id.invoice2Btn;
      ImageView invoice2Btn = ViewBindings.findChildViewById(rootView, id);
      if (invoice2Btn == null) {
        break missingId;
      }

      id = R.id.invoice3Btn;
      ImageView invoice3Btn = ViewBindings.findChildViewById(rootView, id);
      if (invoice3Btn == null) {
        break missingId;
      }

      id = R.id.invoiceItem1;
      ConstraintLayout invoiceItem1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItem1 == null) {
        break missingId;
      }

      id = R.id.invoiceItem2;
      ConstraintLayout invoiceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItem2 == null) {
        break missingId;
      }

      id = R.id.invoiceItem3;
      ConstraintLayout invoiceItem3 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItem3 == null) {
        break missingId;
      }

      id = R.id.invoiceTaxNo1Tv;
      BoldTextView invoiceTaxNo1Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxNo1Tv == null) {
        break missingId;
      }

      id = R.id.invoiceTaxNo2Tv;
      BoldTextView invoiceTaxNo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxNo2Tv == null) {
        break missingId;
      }

      id = R.id.invoiceTaxNo3Tv;
      BoldTextView invoiceTaxNo3Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxNo3Tv == null) {
        break missingId;
      }

      id = R.id.invoiceTitle1Tv;
      BoldTextView invoiceTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle1Tv == null) {
        break missingId;
      }

      id = R.id.invoiceTitle2Tv;
      BoldTextView invoiceTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle2Tv == null) {
        break missingId;
      }

      id = R.id.invoiceTitle3Tv;
      BoldTextView invoiceTitle3Tv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle3Tv == null) {
        break missingId;
      }

      // This id uses underscores while most others in this method are camelCase, so match the
      // layout's spelling exactly when renaming.
      id = R.id.rv_title;
      ListView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.titleSelectBg;
      View titleSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectBg == null) {
        break missingId;
      }

      id = R.id.titleSelectContainer;
      ConstraintLayout titleSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_title_btn;
      BoldTextView tvAddTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitleBtn == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views. The root cast fails with
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogInvoiceTitleSelectBinding((ConstraintLayout) rootView, dialogCloseBtn,
          invoice1Btn, invoice2Btn, invoice3Btn, invoiceItem1, invoiceItem2, invoiceItem3,
          invoiceTaxNo1Tv, invoiceTaxNo2Tv, invoiceTaxNo3Tv, invoiceTitle1Tv, invoiceTitle2Tv,
          invoiceTitle3Tv, rvTitle, titleSelectBg, titleSelectContainer, tvAddTitleBtn);
    }
    // Example: if invoiceItem2 is missing, id holds R.id.invoiceItem2 after the five earlier
    // checks passed. The message names that id, and the eleven lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
