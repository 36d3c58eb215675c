/*
 * Exposes the three child views of the item_invoice_title_select layout, an ImageView and two
 * BoldTextViews, through typed fields on a ConstraintLayout root. inflate builds the tree and
 * delegates to bind, which looks each child up by ID in declaration order. It either returns a
 * complete binding or throws a NullPointerException naming the first missing ID.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemInvoiceTitleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invoiceBtn;

  @NonNull
  public final BoldTextView invoiceTaxNoTv;

  @NonNull
  public final BoldTextView invoiceTitleTv;

  private ItemInvoiceTitleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invoiceBtn, @NonNull BoldTextView invoiceTaxNoTv,
      @NonNull BoldTextView invoiceTitleTv) {
    this.rootView = rootView;
    this.invoiceBtn = invoiceBtn;
    this.invoiceTaxNoTv = invoiceTaxNoTv;
    this.invoiceTitleTv = invoiceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching at inflation lets the root take layout parameters from
    // the parent's type. Attaching, if asked, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. With invoiceBtn present but
      // invoiceTaxNoTv absent, the exception names invoiceTaxNoTv even if invoiceTitleTv is
      // missing too.
      id = R.id.invoiceBtn;
      ImageView invoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBtn == null) {
        break missingId;
      }

      id = R.id.invoiceTaxNoTv;
      BoldTextView invoiceTaxNoTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxNoTv == null) {
        break missingId;
      }

      id = R.id.invoiceTitleTv;
      BoldTextView invoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTv == null) {
        break missingId;
      }

      return new ItemInvoiceTitleSelectBinding((ConstraintLayout) rootView, invoiceBtn,
          invoiceTaxNoTv, invoiceTitleTv);
    }
    // Reached only through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
