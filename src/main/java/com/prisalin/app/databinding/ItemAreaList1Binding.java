/*
 * Binds the item_area_list1 layout, a LinearLayout root with an ImageView at iv_right and a
 * TextView at tv_area, to final fields. contentLayout is the root itself, so only two ids are
 * searched for. Both inflate overloads pass the inflated root to bind. bind returns a binding only
 * when both lookups succeed.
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

public final class ItemAreaList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView areaText;

  private ItemAreaList1Binding(@NonNull LinearLayout rootLayout, @NonNull ImageView rightArrow,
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
  public static ItemAreaList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_area_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaList1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_right;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // If iv_right is missing, the missing-view exception comes first. Otherwise a root that is
      // not a LinearLayout throws ClassCastException here before tv_area is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      return new ItemAreaList1Binding((LinearLayout) rootView, rightArrow, contentLayout, areaText);
    }
    // id is either R.id.iv_right or R.id.tv_area, since those are the only ids assigned before a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
