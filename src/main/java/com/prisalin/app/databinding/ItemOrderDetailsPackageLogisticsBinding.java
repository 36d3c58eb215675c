/*
 * Binds the item_order_details_package_logistics layout, a LinearLayout root holding a
 * MyRecyclerView and a TextView, to typed fields. The inflate overloads create the view tree and
 * hand it to bind. Bind casts the root, then looks up lv_show_logistics_view and
 * tv_click_more_detail in that order, and throws a NullPointerException naming the first id it
 * cannot find.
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
import com.prisalin.app.common.utils.MyRecyclerView;

public final class ItemOrderDetailsPackageLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the root returned by getRoot; bind assigns the cast root here rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MyRecyclerView logisticsView;

  @NonNull
  public final TextView clickMoreDetailTv;

  /**
   * Private so only bind creates instances, after both lookups have succeeded.
   */
  private ItemOrderDetailsPackageLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull MyRecyclerView logisticsView,
      @NonNull TextView clickMoreDetailTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.logisticsView = logisticsView;
    this.clickMoreDetailTv = clickMoreDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsPackageLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsPackageLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_order_details_package_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsPackageLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.lv_show_logistics_view;
      MyRecyclerView logisticsView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsView == null) {
        break missingId;
      }

      id = R.id.tv_click_more_detail;
      TextView clickMoreDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreDetailTv == null) {
        break missingId;
      }

      return new ItemOrderDetailsPackageLogisticsBinding((LinearLayout) rootView, layout,
          logisticsView, clickMoreDetailTv);
    }
    // Here id holds whichever of the two lookups failed. For example, a missing
    // tv_click_more_detail yields its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
