/*
 * Binds the item_message_footer layout, whose root is a ConstraintLayout with no child views to
 * look up, so the binding keeps only that root. Both inflate overloads end in bind, which rejects
 * null and casts.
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

public final class ItemMessageFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemMessageFooterBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout parameters from
    // parent. The manual add runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFooterBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMessageFooterBinding((ConstraintLayout) rootView);
  }
}
