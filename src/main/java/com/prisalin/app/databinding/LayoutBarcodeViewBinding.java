/*
 * Binds the barcode scanning layout: a RelativeLayout root holding a border view, a BarcodeView
 * surface, a status TextView and a ViewfinderView from the journeyapps scanner library. inflate
 * builds the tree and hands it to bind, which resolves the four children in a fixed order and
 * wraps them with the root. The first lookup that fails stops the rest and becomes the ID reported
 * in the exception.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.prisalin.app.R;

public final class LayoutBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View scanBorder;

  @NonNull
  public final BarcodeView barcodeSurface;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private LayoutBarcodeViewBinding(@NonNull RelativeLayout rootView, @NonNull View scanBorder,
      @NonNull BarcodeView barcodeSurface, @NonNull TextView statusView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.scanBorder = scanBorder;
    this.barcodeSurface = barcodeSurface;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the attachToParent flag; parent,
    // when present, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarcodeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if scanBorder and the surface were both absent, only
      // scanBorder's ID would appear in the exception.
      id = R.id.scanBorder;
      View scanBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanBorder == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView barcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, which is what backs the @NonNull
      // fields; the root must be a RelativeLayout or the cast throws.
      return new LayoutBarcodeViewBinding((RelativeLayout) rootView, scanBorder, barcodeSurface,
          statusView, viewfinderView);
    }
    // id still holds the ID whose lookup failed, turned into a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
