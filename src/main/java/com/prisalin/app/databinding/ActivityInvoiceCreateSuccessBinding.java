/*
 * Binds the invoice-created success layout to typed fields. inflate builds the tree from
 * R.layout.activity_invoice_create_success and passes its root to bind, which finds five child
 * views by id and hands them to the private constructor. A caller that already has a root can call
 * bind directly. Either way, a missing child throws before any instance exists, so every public
 * field is non-null afterward.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ActivityInvoiceCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView historyBtn;

  @NonNull
  public final BoldTextView homeBtn;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final BoldTextView resultTv;

  @NonNull
  public final TextView tipTv;

  private ActivityInvoiceCreateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView historyBtn, @NonNull BoldTextView homeBtn,
      @NonNull AppCompatImageView iconIv, @NonNull BoldTextView resultTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.historyBtn = historyBtn;
    this.homeBtn = homeBtn;
    this.iconIv = iconIv;
    this.resultTv = resultTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, because inflating with attach set would return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_invoice_create_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCreateSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if homeBtn is absent, id holds R.id.homeBtn when the break fires, so that name is
    // reported and the last three views are never searched.
    missingId: {
      id = R.id.historyBtn;
      BoldTextView historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      BoldTextView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      BoldTextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast, so a root of another type fails here with ClassCastException.
      return new ActivityInvoiceCreateSuccessBinding((ConstraintLayout) rootView, historyBtn,
          homeBtn, iconIv, resultTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
