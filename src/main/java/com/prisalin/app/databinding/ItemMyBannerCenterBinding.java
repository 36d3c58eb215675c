/*
 * Binds the item_my_banner_center layout: a LinearLayout root holding an icon background ImageView
 * and a title TextView. inflate creates the tree and passes it to bind. bind finds the two
 * children by id and fails with a NullPointerException naming the first one that is missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemMyBannerCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final TextView iconTitleText;

  private ItemMyBannerCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBackground, @NonNull TextView iconTitleText) {
    this.root = rootView;
    this.iconBackground = iconBackground;
    this.iconTitleText = iconTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyBannerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBannerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only uses parent for layout parameters. The view joins parent
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_banner_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBannerCenterBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // icon_bg is checked first, so if both children are absent the error names icon_bg.
      id = R.id.icon_bg;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitleText = ViewBindings.findChildViewById(rootView, id);
      if (iconTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed. A root of another type that
      // has both children throws ClassCastException here rather than the missing-view error.
      return new ItemMyBannerCenterBinding((LinearLayout) rootView, iconBackground, iconTitleText);
    }
    // The name comes from whichever id was last assigned before the break. For example, it is
    // icon_title when icon_bg was found and icon_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
