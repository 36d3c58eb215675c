/*
 * Binds the item_score layout, a ConstraintLayout root with three text views: tv_content,
 * tv_score_num and tv_time. inflate creates the tree and hands its root to bind, which finds the
 * three views in that order and builds the binding, or throws naming the first id that could not
 * be found.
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

public final class ItemScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView scoreNumText;

  @NonNull
  public final TextView timeText;

  /**
   * All three parameters are TextViews, so the order must match the call in bind. Otherwise the
   * fields would point at the wrong views with no compile error.
   */
  private ItemScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
      @NonNull TextView scoreNumText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.scoreNumText = scoreNumText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. Attachment is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView scoreNumText = ViewBindings.findChildViewById(rootView, id);
      if (scoreNumText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemScoreBinding((ConstraintLayout) rootView, contentText, scoreNumText, timeText);
    }
    // If tv_content and tv_score_num were found but tv_time was not, id holds tv_time and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
