/*
 * Binds the item_goods_recommend layout. It casts the root to ConstraintLayout and resolves four
 * required children, one image and three texts, into final fields. inflate creates the tree and
 * hands it to bind. bind either returns a complete binding or throws, naming the first id it could
 * not find.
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

public final class ItemGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root into both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendPrice;

  @NonNull
  public final TextView recommendRmb;

  @NonNull
  public final TextView recommendTitle;

  private ItemGoodsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView recommendIcon,
      @NonNull TextView recommendPrice, @NonNull TextView recommendRmb,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.root = root;
    this.recommendIcon = recommendIcon;
    this.recommendPrice = recommendPrice;
    this.recommendRmb = recommendRmb;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root rather than the parent. When attachToParent
    // is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsRecommendBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // A null from any lookup leaves this block with id still set to that lookup's id. For example,
    // a missing tv_recommend_rmb skips the tv_recommend_title lookup and the constructor.
    missingId: {
      id = R.id.iv_recommend_icon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_recommend_price;
      TextView recommendPrice = ViewBindings.findChildViewById(rootView, id);
      if (recommendPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend_rmb;
      TextView recommendRmb = ViewBindings.findChildViewById(rootView, id);
      if (recommendRmb == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      return new ItemGoodsRecommendBinding((ConstraintLayout) rootView, root, recommendIcon,
          recommendPrice, recommendRmb, recommendTitle);
    }
    // Maps the failing numeric id back to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
