/*
 * Wraps the list header layout, whose root is a LinearLayout with no bound children, exposing it
 * through getRoot. inflate inflates the layout and passes its root to bind, which only checks it
 * for null and casts it.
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

public final class LayoutLvHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLvHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_lv_header, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLvHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this explicit check is the only guard against a null
    // root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new LayoutLvHeaderBinding((LinearLayout) rootView);
  }
}
