/*
 * Binds the pop_show_vip layout to typed fields. Both inflate overloads turn R.layout.pop_show_vip
 * into a view tree and pass its root to bind. bind looks up one ImageView and three TextViews by
 * id and stores them with the ConstraintLayout root. Every path ends in bind, so its lookup rules
 * apply whether a caller inflates here or binds a view it already inflated from the same layout.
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

public final class PopShowVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView ivTag;

  @NonNull
  public final TextView tvNoFreeTitle;

  @NonNull
  public final TextView tvRemainNumber;

  private PopShowVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView ivTag, @NonNull TextView tvNoFreeTitle,
      @NonNull TextView tvRemainNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivTag = ivTag;
    this.tvNoFreeTitle = tvNoFreeTitle;
    this.tvRemainNumber = tvRemainNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShowVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShowVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The view is then added only when asked. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_show_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShowVipBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break the message below names the view
    // that was missing. For example, with iv_check found but iv_tag absent, the exception reports
    // iv_tag and tv_no_free_title is never searched.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      TextView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_no_free_title;
      TextView tvNoFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_number;
      TextView tvRemainNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopShowVipBinding((ConstraintLayout) rootView, ivCheck, ivTag, tvNoFreeTitle,
          tvRemainNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
