/*
 * Gives typed, direct references to the views of the item_invoice_history layout so a row can be
 * filled without repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves seven child views by ID and wraps them with the ConstraintLayout root in an
 * immutable instance. A child that cannot be found stops construction with a NullPointerException
 * naming its ID, so no field of a returned binding is null.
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

import com.lihang.ShadowLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemInvoiceHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only after all seven lookups
   * succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView amountTv;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final BoldTextView contentTv;

  @NonNull
  public final View divider;

  @NonNull
  public final BoldTextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final BoldTextView timeTv;

  private ItemInvoiceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView amountTv, @NonNull ShadowLayout container,
      @NonNull BoldTextView contentTv, @NonNull View divider, @NonNull BoldTextView nameTv,
      @NonNull TextView statusTv, @NonNull BoldTextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.container = container;
    this.contentTv = contentTv;
    this.divider = divider;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so the parent only supplies
    // layout parameters unless attachToParent is true. In that case parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_invoice_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the culprit. If amountTv
      // is found but container is not, id still holds R.id.container when the block is left.
      id = R.id.amountTv;
      BoldTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentTv;
      BoldTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      BoldTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemInvoiceHistoryBinding((ConstraintLayout) rootView, amountTv, container,
          contentTv, divider, nameTv, statusTv, timeTv);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows the
    // view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
