/*
 * Binds the layout_my_coupon_header layout to a holder for its root ConstraintLayout and one
 * Banner found under id centreBanner. Both inflate overloads end in bind, which can also be called
 * directly on a root that is already inflated. bind finds the banner before it calls the private
 * constructor, so every instance holds a non-null banner.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.banner.Banner;
import com.prisalin.app.R;

public final class LayoutMyCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner centreBanner;

  private LayoutMyCouponHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner centreBanner) {
    this.rootView = rootView;
    this.centreBanner = centreBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root the parent's layout params, but
    // returns the layout's own root rather than parent. An attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_my_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCouponHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.centreBanner;
      Banner centreBanner = ViewBindings.findChildViewById(rootView, id);
      if (centreBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new LayoutMyCouponHeaderBinding((ConstraintLayout) rootView, centreBanner);
    }
    // With no centreBanner below the root, the message ends in a resource name of the form
    // package:id/centreBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
