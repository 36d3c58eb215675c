/*
 * Binds the invoice record order layout, a pull-to-load-more list and two text views, to typed
 * fields alongside the ConstraintLayout root. inflate builds
 * R.layout.activity_invoice_record_order unattached, adds it to the parent when asked, and calls
 * bind. bind finds the three children in order and throws on the first one absent.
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class ActivityInvoiceRecordOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNoMore;

  /**
   * Both TextView arguments share a type, so tvEmpty and tvNoMore must stay in this order here and
   * in bind's call, or they swap silently.
   */
  private ActivityInvoiceRecordOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView recyclerView, @NonNull TextView tvEmpty,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_record_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if only tv_no_more is missing, two lookups succeed, id ends as R.id.tv_no_more, and
    // the exception names that view.
    missingId: {
      id = R.id.recyclerView;
      PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityInvoiceRecordOrderBinding((ConstraintLayout) rootView, recyclerView,
          tvEmpty, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
