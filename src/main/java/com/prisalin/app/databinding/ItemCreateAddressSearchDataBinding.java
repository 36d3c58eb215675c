/*
 * Wraps one inflated item_create_address_search_data layout, whose root is a LinearLayout, and
 * keeps direct references to its three TextViews for address, name and telephone, so callers can
 * set them without repeated lookups. Both inflate overloads end in bind. bind finds each child by
 * id under the root, builds the binding through the private constructor, and throws on the first
 * child it cannot find, naming its resource.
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

public final class ItemCreateAddressSearchDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowAddress;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowTelephone;

  private ItemCreateAddressSearchDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowAddress, @NonNull TextView tvShowName,
      @NonNull TextView tvShowTelephone) {
    this.rootView = rootView;
    this.tvShowAddress = tvShowAddress;
    this.tvShowName = tvShowName;
    this.tvShowTelephone = tvShowTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateAddressSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateAddressSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while inflate
    // still returns the item's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_create_address_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateAddressSearchDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_show_address;
      TextView tvShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAddress == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_telephone;
      TextView tvShowTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTelephone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here, after all three children were found.
      return new ItemCreateAddressSearchDataBinding((LinearLayout) rootView, tvShowAddress,
          tvShowName, tvShowTelephone);
    }
    // id still holds the last value set before the break. If tv_show_name were absent, the message
    // names tv_show_name, in a form like package:id/tv_show_name, and tv_show_telephone is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
