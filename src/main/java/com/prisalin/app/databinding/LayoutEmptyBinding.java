/*
 * Binds the empty-state layout: an image and a bold message inside a LinearLayout root. bind finds
 * the two children by id, reuses the root itself as the third view, then builds the holder.
 * inflate routes every new tree through bind.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the ids: image comes from emptyImageIv and message from
   * emptyMessageTv.
   */
  @NonNull
  public final ImageView image;

  /**
   * The view found under emptyMessageTv must be this app widget type, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BoldTextView message;

  /**
   * Same object as rootView, exposed publicly under this name; it is not a child lookup.
   */
  @NonNull
  public final LinearLayout view;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull BoldTextView message, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyImageIv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.emptyMessageTv;
      BoldTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is taken as view without any search, so this step cannot fail and sets no id. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout view = (LinearLayout) rootView;

      return new LayoutEmptyBinding((LinearLayout) rootView, image, message, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
