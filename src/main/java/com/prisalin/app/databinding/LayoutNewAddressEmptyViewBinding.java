/*
 * Binds the layout_new_address_empty_view layout to a holder for just its root LinearLayout. There
 * are no child lookups, so bind only checks for null and casts the root.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

public final class LayoutNewAddressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNewAddressEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAddressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAddressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_address_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAddressEmptyViewBinding bind(@NonNull View rootView) {
    // This runs before the cast, so a null root fails with the message rootView rather than a
    // later, less clear error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout; there are no children
    // to check.
    return new LayoutNewAddressEmptyViewBinding((LinearLayout) rootView);
  }
}
