/*
 * Holds one inflated item_coupon_group layout, whose root is a ConstraintLayout, along with its
 * two TextViews. The inflate overloads create the view tree and call bind. bind finds
 * groupSubTittleTv first and then groupTittleTv, and builds the binding only if both exist.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemCouponGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView groupSubTittleTv;

  @NonNull
  public final TextView groupTittleTv;

  private ItemCouponGroupBinding(@NonNull ConstraintLayout root,
      @NonNull TextView groupSubTittleTv, @NonNull TextView groupTittleTv) {
    this.root = root;
    this.groupSubTittleTv = groupSubTittleTv;
    this.groupTittleTv = groupTittleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and the inflater is not asked to attach. The
    // branch below adds the root itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGroupBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.groupSubTittleTv;
      TextView groupSubTittleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupSubTittleTv == null) {
        break missingId;
      }

      id = R.id.groupTittleTv;
      TextView groupTittleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTittleTv == null) {
        break missingId;
      }

      // This is reached only after both lookups returned views. A missing view instead breaks out
      // to the error below, which names it by resource name.
      return new ItemCouponGroupBinding((ConstraintLayout) rootView, groupSubTittleTv,
          groupTittleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
