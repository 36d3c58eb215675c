/*
 * Binds the item_listview_advertising layout, whose root is a LinearLayout, to typed fields for an
 * image view and two text views. inflate builds the tree and calls bind, which looks the children
 * up by ID and returns a binding only when all three are found. Otherwise it throws a
 * NullPointerException with the missing view's name.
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
import com.prisalin.app.common.ui.widget.MyImageView;

public final class ItemListviewAdvertisingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind takes it from the root itself rather than looking it
   * up, so layout and getRoot() can be used interchangeably.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MyImageView tvIv1;

  @NonNull
  public final TextView tvSubheadContent;

  @NonNull
  public final TextView tvTitleContent;

  private ItemListviewAdvertisingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull MyImageView tvIv1, @NonNull TextView tvSubheadContent,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvIv1 = tvIv1;
    this.tvSubheadContent = tvSubheadContent;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListviewAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListviewAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is honoured by addView after inflation, not by the inflater, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_listview_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListviewAdvertisingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_iv1;
      MyImageView tvIv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIv1 == null) {
        break missingId;
      }

      id = R.id.tv_subhead_content;
      TextView tvSubheadContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheadContent == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      return new ItemListviewAdvertisingBinding((LinearLayout) rootView, layout, tvIv1,
          tvSubheadContent, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
