/*
 * Binds the fragment_unfinished_order layout to typed fields: a ConstraintLayout root, the view
 * under id coverView, and a PullLoadMoreRecyclerView under id rv_order. Both inflate overloads
 * inflate the layout and pass its root to bind. Callers that already hold an inflated root can
 * call bind directly. Either way, each child is looked up once, and a missing child stops
 * construction before any binding exists.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class FragmentUnfinishedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View coverView;

  @NonNull
  public final PullLoadMoreRecyclerView orderListView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private FragmentUnfinishedOrderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View coverView, @NonNull PullLoadMoreRecyclerView orderListView) {
    this.rootLayout = rootLayout;
    this.coverView = coverView;
    this.orderListView = orderListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUnfinishedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnfinishedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent,
    // which is what bind needs. Attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unfinished_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnfinishedOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.rv_order;
      PullLoadMoreRecyclerView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      return new FragmentUnfinishedOrderBinding((ConstraintLayout) rootView, coverView,
          orderListView);
    }
    // id still holds the last id assigned before the break. For example, if coverView is found but
    // rv_order is not, the message names rv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
