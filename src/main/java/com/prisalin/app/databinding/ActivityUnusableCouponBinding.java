/*
 * Binds the activity_unusable_coupon layout, whose root is a ConstraintLayout, to nine typed
 * views. They are a nested ConstraintLayout, two RelativeLayouts, two ImageViews and two TextViews
 * named for expired and used items, a RecyclerView and an empty-state TextView. Both inflate
 * overloads inflate the layout and pass it to bind. bind checks each ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a constructed binding
 * holds no null view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityUnusableCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.rv.
   */
  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final ImageView expiredBottomImage;

  @NonNull
  public final RelativeLayout expiredLayout;

  @NonNull
  public final TextView expiredText;

  /**
   * Bound from R.id.tv_empty.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView usedBottomImage;

  @NonNull
  public final RelativeLayout usedLayout;

  @NonNull
  public final TextView usedText;

  /**
   * A ConstraintLayout inside the layout, bound from R.id.cl_top. It is distinct from rootLayout,
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Reached only from bind, after all lookups have succeeded. Parameters come in pairs of the same
   * type (ImageView, RelativeLayout, TextView), so a swapped expired and used argument in bind
   * would compile but mix up the views.
   */
  private ActivityUnusableCouponBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView expiredBottomImage,
      @NonNull ImageView usedBottomImage, @NonNull RelativeLayout expiredLayout,
      @NonNull RelativeLayout usedLayout, @NonNull RecyclerView couponRecycler,
      @NonNull TextView emptyText, @NonNull TextView expiredText, @NonNull TextView usedText) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.expiredBottomImage = expiredBottomImage;
    this.usedBottomImage = usedBottomImage;
    this.expiredLayout = expiredLayout;
    this.usedLayout = usedLayout;
    this.couponRecycler = couponRecycler;
    this.emptyText = emptyText;
    this.expiredText = expiredText;
    this.usedText = usedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUnusableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnusableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split. With a parent, the inflater only takes layout params
    // from it, and addView runs only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_unusable_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnusableCouponBinding bind(@NonNull View rootView) {
    // Declared before the labeled block, so the ID being looked up when a break happens is still
    // available afterwards.
    int id;
    // A null lookup breaks out at once, skipping the remaining IDs. The return at the end of the
    // block runs only if all nine were found.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_expired;
      ImageView expiredBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (expiredBottomImage == null) {
        break missingId;
      }

      id = R.id.iv_bottom_used;
      ImageView usedBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (usedBottomImage == null) {
        break missingId;
      }

      id = R.id.rl_expired;
      RelativeLayout expiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredLayout == null) {
        break missingId;
      }

      id = R.id.rl_used;
      RelativeLayout usedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usedLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new ActivityUnusableCouponBinding((ConstraintLayout) rootView, topLayout,
          expiredBottomImage, usedBottomImage, expiredLayout, usedLayout, couponRecycler, emptyText,
          expiredText, usedText);
    }
    // Example: if cl_top, iv_bottom_expired and iv_bottom_used are found but rl_expired is not, id
    // is R.id.rl_expired. The message then names that resource, and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
