/*
 * Binds the four required child views of activity_help_center to typed fields over a
 * RelativeLayout root. The flow matches the other bindings: inflate always calls bind, bind looks
 * up each id in turn, and the first missing one ends in a NullPointerException that names it.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.MyRecyclerView;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btOnlineService;

  @NonNull
  public final ImageView ivBg;

  /**
   * MyRecyclerView is an app class; bind requires the view under rv to be assignable to it, or the
   * assignment cast fails.
   */
  @NonNull
  public final MyRecyclerView rv;

  /**
   * A plain View under the generic name "view"; only the base View API is available on it without
   * a cast.
   */
  @NonNull
  public final View view;

  private ActivityHelpCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btOnlineService, @NonNull ImageView ivBg, @NonNull MyRecyclerView rv,
      @NonNull View view) {
    this.rootLayout = rootView;
    this.btOnlineService = btOnlineService;
    this.ivBg = ivBg;
    this.rv = rv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view and parent only supplies
    // layout parameters; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bt_online_service;
      Button btOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btOnlineService == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv;
      MyRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityHelpCenterBinding((RelativeLayout) rootView, btOnlineService, ivBg, rv,
          view);
    }
    // For an absent rv the message ends in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
