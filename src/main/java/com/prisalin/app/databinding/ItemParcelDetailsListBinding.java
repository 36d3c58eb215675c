/*
 * Holds typed references to the views of the item_parcel_details_list layout: a tag image, top and
 * bottom line views and three text views under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up each child by id and passes them to the private constructor, so a
 * binding exists only once every view has been found. Callers read the public final fields
 * directly, and nothing here changes after construction.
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

public final class ItemParcelDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView decText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View topLine;

  /**
   * Arguments follow the lookup order in bind rather than the field order. Two View and three
   * TextView parameters sit side by side, so swapping two of them still compiles but wires the
   * wrong views.
   */
  private ItemParcelDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tagImage, @NonNull View bottomLine, @NonNull View topLine,
      @NonNull TextView dataText, @NonNull TextView decText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.tagImage = tagImage;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.dataText = dataText;
    this.decText = decText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_parcel_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.imageViewTag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line_top;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView decText = ViewBindings.findChildViewById(rootView, id);
      if (decText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemParcelDetailsListBinding((ConstraintLayout) rootView, tagImage, bottomLine,
          topLine, dataText, decText, timeText);
    }
    // getResourceName turns the last id tried into its full resource name for the message. Ids are
    // checked in a fixed order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
