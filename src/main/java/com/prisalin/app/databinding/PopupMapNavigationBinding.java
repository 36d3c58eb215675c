/*
 * Binds popup_map_navigation, a LinearLayout with three TextViews, to public fields. inflate
 * builds the tree and passes the root to bind. bind finds the three TextViews in order and throws
 * on the first absent one.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopupMapNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvGaode;

  private PopupMapNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBaidu,
      @NonNull TextView tvDismiss, @NonNull TextView tvGaode) {
    this.rootView = rootView;
    this.tvBaidu = tvBaidu;
    this.tvDismiss = tvDismiss;
    this.tvGaode = tvGaode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_map_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMapNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      // The field tvDismiss is bound to the id spelled tv_dissmiss. Renaming that id in the layout
      // requires changing this reference too.
      id = R.id.tv_dissmiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_gaode;
      TextView tvGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvGaode == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. A root of another type throws
      // ClassCastException at this cast.
      return new PopupMapNavigationBinding((LinearLayout) rootView, tvBaidu, tvDismiss, tvGaode);
    }
    // id is still the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
