/*
 * Binds the item_pos_type layout: a ConstraintLayout root with an image view (iv_tip) and a text
 * view (tv_type). inflate creates the tree and delegates to bind, which resolves both children by
 * id in that order and builds the binding only if both exist.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemPosTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView typeText;

  /**
   * Only bind calls this, after both lookups succeeded, so neither argument is null.
   */
  private ItemPosTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipIcon,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.tipIcon = tipIcon;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the method hold the layout root. addView below then
    // attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_pos_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemPosTypeBinding((ConstraintLayout) rootView, tipIcon, typeText);
    }
    // id still holds the lookup that failed: tv_type when iv_tip was found but tv_type was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
