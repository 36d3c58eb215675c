/*
 * Wraps the divide_line_gray layout as a holder around its LinearLayout root and nothing else.
 * Because no child views are bound, bind needs no id lookups. It rejects a null root and casts,
 * and inflate simply feeds it a freshly inflated view.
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

public final class DivideLineGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DivideLineGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivideLineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivideLineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; with attachToParent true the root is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.divide_line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivideLineGrayBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, this explicit check is what turns a null root into
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DivideLineGrayBinding((LinearLayout) rootView);
  }
}
