/*
 * Binds refresh_bottom, a RelativeLayout holding three ImageViews and a TextView, to public
 * fields. inflate builds the tree from R.layout.refresh_bottom and passes its root to bind. bind
 * finds the four children in a fixed order and returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class RefreshBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoadState;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final TextView tvLoadState;

  /**
   * Private, so the only way to get an instance is through bind. That means each field is
   * guaranteed non-null.
   */
  private RefreshBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoadState,
      @NonNull ImageView ivLoading, @NonNull ImageView ivPullUp, @NonNull TextView tvLoadState) {
    this.rootView = rootView;
    this.ivLoadState = ivLoadState;
    this.ivLoading = ivLoading;
    this.ivPullUp = ivPullUp;
    this.tvLoadState = tvLoadState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is deferred to the check below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.refresh_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names the right view. For
    // example, if iv_loading is missing, iv_load_state has already been found, the break fires
    // with id set to iv_loading, and iv_pull_up and tv_load_state are never searched.
    missingId: {
      id = R.id.iv_load_state;
      ImageView ivLoadState = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadState == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.tv_load_state;
      TextView tvLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadState == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new RefreshBottomBinding((RelativeLayout) rootView, ivLoadState, ivLoading, ivPullUp,
          tvLoadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
