/*
 * Binds the item_area_list layout, a LinearLayout root with an ImageView at iv_right and a
 * TextView at tv_area, to final fields. contentLayout aliases the root rather than being looked
 * up. Both inflate overloads inflate the layout and delegate to bind. bind builds the binding only
 * once both id lookups succeed.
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

public final class ItemAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView areaText;

  private ItemAreaListBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView rightArrow,
      @NonNull LinearLayout contentLayout, @NonNull TextView areaText) {
    this.rootLayout = rootLayout;
    this.rightArrow = rightArrow;
    this.contentLayout = contentLayout;
    this.areaText = areaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. Manual attachment afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when iv_right was found. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_area is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      return new ItemAreaListBinding((LinearLayout) rootView, rightArrow, contentLayout, areaText);
    }
    // For example, a layout with iv_right but no tv_area leaves id as R.id.tv_area, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
