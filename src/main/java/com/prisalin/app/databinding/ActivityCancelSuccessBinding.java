/*
 * Binds the activity_cancel_success layout to four typed child views plus its ConstraintLayout
 * root. inflate creates the tree from that layout and delegates to bind, which resolves each child
 * by id and returns a binding only when all four are present.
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

public final class ActivityCancelSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootview;

  @NonNull
  public final TextView cancelSuccess;

  @NonNull
  public final ImageView ivCancelSuccess;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView tvBack;

  private ActivityCancelSuccessBinding(@NonNull ConstraintLayout rootview,
      @NonNull TextView cancelSuccess, @NonNull ImageView ivCancelSuccess,
      @NonNull TextView thanks, @NonNull TextView tvBack) {
    this.rootview = rootview;
    this.cancelSuccess = cancelSuccess;
    this.ivCancelSuccess = ivCancelSuccess;
    this.thanks = thanks;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootview;
  }

  @NonNull
  public static ActivityCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. When attachToParent is
    // true it is added to parent next, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Checks cancel_success, iv_cancel_success, thanks and tv_back in that order and leaves at the
    // first one not found, keeping its id for the message.
    missingId: {
      id = R.id.cancel_success;
      TextView cancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cancelSuccess == null) {
        break missingId;
      }

      id = R.id.iv_cancel_success;
      ImageView ivCancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSuccess == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityCancelSuccessBinding((ConstraintLayout) rootView, cancelSuccess,
          ivCancelSuccess, thanks, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the id is thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
