/*
 * Binds the layout_new_address_search_empty_view layout to a holder that exposes only its root
 * LinearLayout. inflate inflates the layout detached, attaches it when asked, and then calls bind,
 * which checks only the root.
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

public final class LayoutNewAddressSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNewAddressSearchEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAddressSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAddressSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.layout_new_address_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewAddressSearchEmptyViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because without any child lookups nothing else would touch rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when the layout root is a LinearLayout.
    return new LayoutNewAddressSearchEmptyViewBinding((LinearLayout) rootView);
  }
}
