/*
 * Binds pull_loadmore_layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView and an
 * included footer. bind first locates the footer view and hands it to FooterLayoutBinding.bind, so
 * the footer's own children are resolved there. It then finds the RecyclerView. The root itself
 * serves as both rootView and refreshLayout.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PullLoadmoreLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FooterLayoutBinding footerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, exposed under this name so callers can reach the refresh control
   * without getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PullLoadmoreLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FooterLayoutBinding footerBinding, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullLoadmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pull_loadmore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullLoadmoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerView;
      // The footer is fetched as a plain View because its children are resolved by
      // FooterLayoutBinding.bind. Whatever that call does with a bad footer happens before
      // recycler_view is looked up.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterLayoutBinding footerBinding = FooterLayoutBinding.bind(footerView);

      // Reassigning id here keeps the error message accurate if the RecyclerView is the view that
      // is missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // A root that is not a SwipeRefreshLayout throws ClassCastException at the cast above,
      // before this constructor runs.
      return new PullLoadmoreLayoutBinding((SwipeRefreshLayout) rootView, footerBinding,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
