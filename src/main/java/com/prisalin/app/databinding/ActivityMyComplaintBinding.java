/*
 * Binds the activity_my_complaint layout, whose root is itself a PullToRefreshLayout containing a
 * PullListView. Only the list is looked up by id; the refresh layout is taken from the root, so a
 * binding is built whenever the list is present.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;

public final class ActivityMyComplaintBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, since bind passes the root for both.
   */
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final PullListView complaintList;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  private ActivityMyComplaintBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull PullListView complaintList, @NonNull PullToRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.complaintList = complaintList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; a true attachToParent then adds the root to it
    // by hand.
    View root = inflater.inflate(R.layout.activity_my_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup in this block, any NullPointerException from bind names lv_complaint.
    missingId: {
      id = R.id.lv_complaint;
      PullListView complaintList = ViewBindings.findChildViewById(rootView, id);
      if (complaintList == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast here instead of being
      // looked up.
      PullToRefreshLayout refreshLayout = (PullToRefreshLayout) rootView;

      return new ActivityMyComplaintBinding((PullToRefreshLayout) rootView, complaintList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
