/*
 * Binds the freight_pres_nomal layout, whose ConstraintLayout root holds four TextViews, to final
 * public fields that callers read after inflation. Both inflate overloads end in bind. bind
 * resolves the TextViews in the order tv_nomal, tv_nomal_fee, tv_nomal_send, tv_prescription, and
 * only then builds an instance, so a returned binding never holds a null view.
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

import com.prisalin.app.R;

public final class FreightPresNomalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvNomal;

  @NonNull
  public final TextView tvNomalFee;

  @NonNull
  public final TextView tvNomalSend;

  @NonNull
  public final TextView tvPrescription;

  private FreightPresNomalBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvNomal,
      @NonNull TextView tvNomalFee, @NonNull TextView tvNomalSend,
      @NonNull TextView tvPrescription) {
    this.rootLayout = rootLayout;
    this.tvNomal = tvNomal;
    this.tvNomalFee = tvNomalFee;
    this.tvNomalSend = tvNomalSend;
    this.tvPrescription = tvPrescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FreightPresNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreightPresNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is returned. Manual
    // attachment needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.freight_pres_nomal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreightPresNomalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_nomal;
      TextView tvNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvNomal == null) {
        break missingId;
      }

      id = R.id.tv_nomal_fee;
      TextView tvNomalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNomalFee == null) {
        break missingId;
      }

      id = R.id.tv_nomal_send;
      TextView tvNomalSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNomalSend == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      TextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescription == null) {
        break missingId;
      }

      return new FreightPresNomalBinding((ConstraintLayout) rootView, tvNomal, tvNomalFee,
          tvNomalSend, tvPrescription);
    }
    // The exception names the resource of the failed lookup. For example, a layout lacking only
    // tv_prescription passes the first three checks and reports tv_prescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
