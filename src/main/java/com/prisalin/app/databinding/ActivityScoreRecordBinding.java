/*
 * Binds the views of the activity_score_record layout to typed fields, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and hands the root to bind. bind
 * looks up nine children by ID, throws on the first one it cannot find, and stores them with the
 * root in one immutable instance.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prisalin.app.R;

public final class ActivityScoreRecordBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View lineIndicator;

  @NonNull
  public final TabLayout tbIndicator;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvScoreDes;

  @NonNull
  public final TextView tvUsableScore;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpScore;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityScoreRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull View lineIndicator, @NonNull TabLayout tbIndicator,
      @NonNull TextView tvAllScore, @NonNull TextView tvExchange, @NonNull TextView tvScoreDes,
      @NonNull TextView tvUsableScore, @NonNull View vLine, @NonNull ViewPager vpScore) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.lineIndicator = lineIndicator;
    this.tbIndicator = tbIndicator;
    this.tvAllScore = tvAllScore;
    this.tvExchange = tvExchange;
    this.tvScoreDes = tvScoreDes;
    this.tvUsableScore = tvUsableScore;
    this.vLine = vLine;
    this.vpScore = vpScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params, and then adds the view explicitly; attachToParent true needs a non-null parent or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break out of the labeled block leaves it naming
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.cl_top;
      // findChildViewById searches the views below rootView and returns null when none has the ID;
      // a match of another class fails at this typed assignment with a ClassCastException.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.line_indicator;
      View lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.tb_indicator;
      TabLayout tbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tbIndicator == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_score_des;
      TextView tvScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDes == null) {
        break missingId;
      }

      id = R.id.tv_usable_score;
      TextView tvUsableScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableScore == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_score;
      ViewPager vpScore = ViewBindings.findChildViewById(rootView, id);
      if (vpScore == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ActivityScoreRecordBinding((ConstraintLayout) rootView, clTop, lineIndicator,
          tbIndicator, tvAllScore, tvExchange, tvScoreDes, tvUsableScore, vLine, vpScore);
    }
    // Reached only by a break. Resolves the ID to its package:type/entry name, so if tv_exchange
    // were missing, the message would end in id/tv_exchange and no later IDs would be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
