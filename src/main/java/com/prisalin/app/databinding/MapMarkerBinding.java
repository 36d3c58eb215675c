/*
 * Wraps the map_marker layout, a LinearLayout holding two image views and two text views, in typed
 * fields. inflate creates the views and hands the root to bind. bind resolves each child by id in
 * a fixed order and constructs the binding only when all four are present; the first id it cannot
 * find is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * map_marker
 */
public final class MapMarkerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView markerIcon;

  @NonNull public final ImageView pointIcon;

  @NonNull public final TextView contentText;

  @NonNull public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The two
   * ImageView and two TextView parameters share types, so swapping a pair in the call would still
   * compile but wire the wrong views.
   */
  private MapMarkerBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView markerIcon,
      @NonNull ImageView pointIcon, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.markerIcon = markerIcon;
    this.pointIcon = pointIcon;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent while
    // keeping the inflated view as the result; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId:
    {
      // Lookups stop at the first null: if only tv_title is missing, iv_marker, iv_point and
      // tv_content are found and the message names tv_title.
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_marker);
      if (markerIcon == null) {
        break missingId;
      }

      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_point);
      if (pointIcon == null) {
        break missingId;
      }

      TextView contentText = ViewBindings.findChildViewById(rootView, id = R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new MapMarkerBinding((LinearLayout) rootView, markerIcon, pointIcon,
              contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
