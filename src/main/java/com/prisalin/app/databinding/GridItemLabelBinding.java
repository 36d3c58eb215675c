/*
 * Binds the grid_item_label layout, whose root is itself the only TextView, so the root and
 * labelView are the same object.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

public final class GridItemLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelView;

  private GridItemLabelBinding(@NonNull TextView rootView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView root is returned, then it is added by hand. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemLabelBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with an exception
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if the root is not a TextView.
    TextView labelView = (TextView) rootView;

    return new GridItemLabelBinding((TextView) rootView, labelView);
  }
}
