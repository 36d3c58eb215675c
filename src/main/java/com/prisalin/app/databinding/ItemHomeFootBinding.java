/*
 * Wraps the item_home_foot layout. Its root is a ConstraintLayout, and no child views are looked
 * up by id, so the binding holds only that root; inflate builds the view and bind wraps it.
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

public final class ItemHomeFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root itself. Attaching is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFootBinding bind(@NonNull View rootView) {
    // An explicit check, because there are no child lookups that would otherwise fail on a null
    // root; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemHomeFootBinding((ConstraintLayout) rootView);
  }
}
