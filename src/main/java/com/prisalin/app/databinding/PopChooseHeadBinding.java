/*
 * Binds the pop_choose_head layout, a LinearLayout root with three required text views stored as
 * cancelText, photoText and albumText. inflate builds the tree, optionally adds it to parent, and
 * then calls bind. bind looks the ids up in the order tv_cancel, tv_photo, tv_select_from_album
 * and constructs the binding only after all three succeed; a missing one raises a
 * NullPointerException carrying its resource name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopChooseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView photoText;

  /**
   * Bound to the id tv_select_from_album, so the field name and the id differ.
   */
  @NonNull
  public final TextView albumText;

  /**
   * All three view arguments share the TextView type, so their order must match the call in bind
   * exactly or views land under the wrong names without a compile error.
   */
  private PopChooseHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView photoText, @NonNull TextView albumText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.photoText = photoText;
    this.albumText = albumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is done below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_choose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.tv_select_from_album;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, unlike the ConstraintLayout roots of the other pop
      // bindings in this package.
      return new PopChooseHeadBinding((LinearLayout) rootView, cancelText, photoText, albumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
