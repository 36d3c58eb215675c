/*
 * Binds pop_three_selection, a ConstraintLayout with four TextViews, to public fields. inflate
 * creates the views from R.layout.pop_three_selection and hands the root to bind. bind finds
 * tv_cancel, tv_receive, tv_send and tv_third in that order and throws at the first one missing,
 * so a returned binding always has all four.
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

import com.prisalin.app.R;

public final class PopThreeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvThird;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private PopThreeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvReceive, @NonNull TextView tvSend, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopThreeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopThreeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the optional addView below does. So the root is
    // added to the parent at most once.
    View root = inflater.inflate(R.layout.pop_three_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopThreeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break target can report which view was absent. If
    // tv_send is the first one missing, the message names tv_send and tv_third is not searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopThreeSelectionBinding((ConstraintLayout) rootView, tvCancel, tvReceive, tvSend,
          tvThird);
    }
    // Converts the missing id to its resource name so the exception names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
