/*
 * Wraps the oo_o layout and exposes only its ConstraintLayout root, with no child views. bind
 * therefore performs no id lookups and can fail only on a null or non-ConstraintLayout root.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

/**
 * oo_o
 */
public final class OoOBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private OoOBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OoOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OoOBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.oo_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OoOBinding bind(@NonNull View rootView) {
    // Checked by hand because the cast below would otherwise let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OoOBinding((ConstraintLayout) rootView);
  }
}
