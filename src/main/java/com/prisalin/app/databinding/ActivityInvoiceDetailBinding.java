/*
 * Binds the invoice detail layout, R.layout.activity_invoice_detail, to eighteen typed child views
 * plus its ConstraintLayout root. inflate creates the tree without attaching it, adds it to the
 * parent when asked, and then calls bind. bind searches each id in a fixed order and passes the
 * views to the private constructor only when all are found. Because the first absent id ends the
 * search with an exception, a returned instance always has every field set, including the PDF
 * viewer and the shadow container.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lihang.ShadowLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView applyTimeTv;

  @NonNull
  public final ShadowLayout container;

  /**
   * divider and divider1 are two separate views. The second comes from R.id.divider_1, by the same
   * underscore-to-camel rule that turns action_bar into actionBar.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final BoldTextView failReasonTv;

  @NonNull
  public final TextView invoiceContentTv;

  @NonNull
  public final TextView invoiceTitleTv;

  @NonNull
  public final ConstraintLayout orderNumContainer;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final ConstraintLayout pdfContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView receiveEmailTTv;

  @NonNull
  public final TextView receiveEmailTv;

  @NonNull
  public final BoldTextView statusTv;

  @NonNull
  public final TextView taxNoTv;

  @NonNull
  public final BoldTextView tvApplyBtn;

  /**
   * Takes nineteen views by position in field order. Many neighbouring parameters share the
   * TextView type, so swapping two still compiles but binds the wrong views; bind's call must keep
   * the same order.
   */
  private ActivityInvoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView amountTv,
      @NonNull TextView applyTimeTv, @NonNull ShadowLayout container, @NonNull View divider,
      @NonNull View divider1, @NonNull BoldTextView failReasonTv,
      @NonNull TextView invoiceContentTv, @NonNull TextView invoiceTitleTv,
      @NonNull ConstraintLayout orderNumContainer, @NonNull TextView orderNumTv,
      @NonNull ConstraintLayout pdfContainer, @NonNull PDFView pdfView,
      @NonNull TextView receiveEmailTTv, @NonNull TextView receiveEmailTv,
      @NonNull BoldTextView statusTv, @NonNull TextView taxNoTv,
      @NonNull BoldTextView tvApplyBtn) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountTv = amountTv;
    this.applyTimeTv = applyTimeTv;
    this.container = container;
    this.divider = divider;
    this.divider1 = divider1;
    this.failReasonTv = failReasonTv;
    this.invoiceContentTv = invoiceContentTv;
    this.invoiceTitleTv = invoiceTitleTv;
    this.orderNumContainer = orderNumContainer;
    this.orderNumTv = orderNumTv;
    this.pdfContainer = pdfContainer;
    this.pdfView = pdfView;
    this.receiveEmailTTv = receiveEmailTTv;
    this.receiveEmailTv = receiveEmailTv;
    this.statusTv = statusTv;
    this.taxNoTv = taxNoTv;
    this.tvApplyBtn = tvApplyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, not the parent. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Searches in a fixed order and stops at the first miss, with id holding that view's id.
    // Example: if only pdfView is absent, twelve lookups succeed, the thirteenth breaks with id =
    // R.id.pdfView, and receiveEmailTTv through tv_apply_btn are never searched.
    missingId: {
      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.applyTimeTv;
      TextView applyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTv == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.failReasonTv;
      BoldTextView failReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (failReasonTv == null) {
        break missingId;
      }

      id = R.id.invoiceContentTv;
      TextView invoiceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentTv == null) {
        break missingId;
      }

      id = R.id.invoiceTitleTv;
      TextView invoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNumContainer;
      ConstraintLayout orderNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNumContainer == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      ConstraintLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The generic lookup result is cast to the local's type on assignment. A view with this id
      // but a different class therefore throws ClassCastException instead of taking the break.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.receiveEmailTTv;
      TextView receiveEmailTTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveEmailTTv == null) {
        break missingId;
      }

      id = R.id.receiveEmailTv;
      TextView receiveEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveEmailTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      BoldTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.taxNoTv;
      TextView taxNoTv = ViewBindings.findChildViewById(rootView, id);
      if (taxNoTv == null) {
        break missingId;
      }

      id = R.id.tv_apply_btn;
      BoldTextView tvApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBtn == null) {
        break missingId;
      }

      // The root itself is cast, not searched. A root that is not a ConstraintLayout fails here
      // with ClassCastException even when all eighteen children exist.
      return new ActivityInvoiceDetailBinding((ConstraintLayout) rootView, actionBar, amountTv,
          applyTimeTv, container, divider, divider1, failReasonTv, invoiceContentTv,
          invoiceTitleTv, orderNumContainer, orderNumTv, pdfContainer, pdfView, receiveEmailTTv,
          receiveEmailTv, statusTv, taxNoTv, tvApplyBtn);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
