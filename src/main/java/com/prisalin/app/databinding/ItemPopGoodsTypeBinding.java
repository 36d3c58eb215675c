/*
 * Wraps the item_pop_goods_type layout, a LinearLayout root holding one text view with id
 * tv_complain_type. The inflate overloads build the view tree and pass its root to bind, which
 * finds that text view and creates the binding, or throws naming the id if it is absent.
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

public final class ItemPopGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView complainTypeText;

  private ItemPopGoodsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView complainTypeText) {
    this.rootView = rootView;
    this.complainTypeText = complainTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, and only
    // then is a non-null parent needed.
    View root = inflater.inflate(R.layout.item_pop_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopGoodsTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.tv_complain_type;
      TextView complainTypeText = ViewBindings.findChildViewById(rootView, id);
      if (complainTypeText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, for example if bind is
      // given a view from another layout.
      return new ItemPopGoodsTypeBinding((LinearLayout) rootView, complainTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
