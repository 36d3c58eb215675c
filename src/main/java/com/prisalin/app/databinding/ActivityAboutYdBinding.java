/*
 * Binds a layout whose root is a ConstraintLayout holding an image, six text views and a nested
 * ConstraintLayout, and exposes each as a public final field. Callers get an instance from either
 * inflate overload or from bind on an already inflated root. Both paths end in bind, which
 * resolves all eight children before the private constructor runs, so no field is ever null.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityAboutYdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvFavourable;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvVent;

  private ActivityAboutYdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvScanCode, @NonNull ConstraintLayout container, @NonNull TextView tvAnd,
      @NonNull TextView tvFavourable, @NonNull TextView tvPolicy, @NonNull TextView tvProtocol,
      @NonNull TextView tvVent) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvScanCode = tvScanCode;
    this.container = container;
    this.tvAnd = tvAnd;
    this.tvFavourable = tvFavourable;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
    this.tvVent = tvVent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutYdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutYdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root rather than the
    // parent; a non-null parent still lets the inflater derive layout params.
    View root = inflater.inflate(R.layout.activity_about_yd, parent, false);
    // Requires a non-null parent when true; addView then appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutYdBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      // Example: if only tv_policy is absent, the first five lookups pass, the sixth returns null,
      // and the exception names tv_policy.
      id = R.id.activity_about_yd_iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.activity_about_yd_tv_scan_code;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_favourable;
      TextView tvFavourable = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourable == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_vent;
      TextView tvVent = ViewBindings.findChildViewById(rootView, id);
      if (tvVent == null) {
        break missingId;
      }

      // Each local is non-null at this point; rootView must itself be a ConstraintLayout or the
      // cast fails.
      return new ActivityAboutYdBinding((ConstraintLayout) rootView, ivQrCode, tvScanCode,
          container, tvAnd, tvFavourable, tvPolicy, tvProtocol, tvVent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
