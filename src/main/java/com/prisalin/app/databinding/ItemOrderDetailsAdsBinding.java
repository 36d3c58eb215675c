/*
 * Binds the item_order_details_ads layout, whose LinearLayout root holds a MyRecyclerView, to
 * typed fields. The inflate overloads create the tree and call bind. Bind requires the view with
 * id ads_list_views and otherwise throws a NullPointerException naming that id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.MyRecyclerView;

public final class ItemOrderDetailsAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView adsListView;

  /**
   * Same object as the root; bind assigns the cast root rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout adsLayout;

  private ItemOrderDetailsAdsBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView adsListView, @NonNull LinearLayout adsLayout) {
    this.rootView = rootView;
    this.adsListView = adsListView;
    this.adsLayout = adsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_details_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup here, so the sole id the error path can report is ads_list_views.
      id = R.id.ads_list_views;
      MyRecyclerView adsListView = ViewBindings.findChildViewById(rootView, id);
      if (adsListView == null) {
        break missingId;
      }

      // The root is cast after the list is found, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-id error.
      LinearLayout adsLayout = (LinearLayout) rootView;

      return new ItemOrderDetailsAdsBinding((LinearLayout) rootView, adsListView, adsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
