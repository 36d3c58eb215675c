/*
 * Holds typed references to the three text views of the pop_address_setting layout under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, then hands
 * it to bind. bind looks each view up by id and builds the binding only when all three are found;
 * otherwise it throws naming the first missing id.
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

public final class PopAddressSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteText;

  private PopAddressSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyText,
      @NonNull TextView defaultText, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.defaultText = defaultText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_address_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddressSettingBinding bind(@NonNull View rootView) {
    // id holds the id tried most recently, so after a break it names the view that was not found
    // and feeds the error message below.
    int id;
    // Each break skips the return at the end of the block; lookups run in the listed order, so
    // only the first absent view is reported, e.g. with tv_copy present and tv_default absent the
    // message names tv_default and tv_delete is never searched.
    missingId: {
      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all three children are found.
      return new PopAddressSettingBinding((ConstraintLayout) rootView, copyText, defaultText,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
