/*
 * Binds the item_recent_goods layout, whose root view is itself a TextView, so the binding's root
 * and goodsText refer to one object. bind performs no id lookup; it only checks for null and
 * casts.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

import java.util.Objects;

public final class ItemRecentGoodsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView goodsText;

  private ItemRecentGoodsBinding(@NonNull TextView rootView, @NonNull TextView goodsText) {
    this.rootView = rootView;
    this.goodsText = goodsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand when requested, so a non-null parent is needed only in that case.
    View root = inflater.inflate(R.layout.item_recent_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentGoodsBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // The layout's root is itself the text view.
    TextView goodsText = (TextView) rootView;
    // The same object is passed twice, so getRoot() and goodsText return the identical TextView.
    return new ItemRecentGoodsBinding(goodsText, goodsText);
  }
}
