/*
 * Binds R.layout.fragment_score to typed fields for a pull-to-load list and two text views.
 * inflate creates the tree, adds it to the parent when asked, and calls bind. bind looks up rv,
 * tv_empty and tv_no_more in that order and throws on the first one that is absent.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class FragmentScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView noMoreText;

  private FragmentScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull TextView noMoreText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.noMoreText = noMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error below reports whichever view failed.
      // Example: with rv and tv_empty present but tv_no_more absent, the error names
      // id/tv_no_more.
      id = R.id.rv;
      PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only once all three children are found.
      return new FragmentScoreBinding((ConstraintLayout) rootView, recyclerView, emptyText,
          noMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
