/*
 * Binds the coupon footer layout, a ConstraintLayout root with one required text child, so callers
 * can reach that text without their own lookup. inflate inflates the layout and passes its root to
 * bind, which throws, naming the id, if the text view is absent.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutMyCouponFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvToUnusable;

  private LayoutMyCouponFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvToUnusable) {
    this.rootView = rootView;
    this.tvToUnusable = tvToUnusable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCouponFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCouponFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so bind receives this layout's root; a true flag then
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_my_coupon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCouponFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the error path can name it; the lookup searches only
      // below rootView, never the root itself.
      id = R.id.tv_to_unusable;
      AppCompatTextView tvToUnusable = ViewBindings.findChildViewById(rootView, id);
      if (tvToUnusable == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the child must be an AppCompatTextView or a
      // subclass, otherwise ClassCastException is thrown.
      return new LayoutMyCouponFooterBinding((ConstraintLayout) rootView, tvToUnusable);
    }
    // Builds the full package:type/entry name of the missing id so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
