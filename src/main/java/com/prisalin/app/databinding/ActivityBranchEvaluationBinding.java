/*
 * Binds the activity_branch_evaluation layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up each required child by id; the private
 * constructor then stores what bind found. The binding holds a branch-name text view, five
 * CustomRatingBar widgets and an evaluation text view, all in final fields that are set once and
 * never change. bind either returns a complete binding or throws, so callers never get a binding
 * with a null field.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.CustomRatingBar;

public final class ActivityBranchEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootview;

  @NonNull
  public final TextView activityBranchEvaluationTvBranchName;

  @NonNull
  public final CustomRatingBar rbAttitude;

  @NonNull
  public final CustomRatingBar rbEfficiency;

  @NonNull
  public final CustomRatingBar rbEnvironment;

  @NonNull
  public final CustomRatingBar rbFacility;

  @NonNull
  public final CustomRatingBar rbProfessional;

  @NonNull
  public final TextView tvEvaluation;

  private ActivityBranchEvaluationBinding(@NonNull LinearLayout rootview,
      @NonNull TextView activityBranchEvaluationTvBranchName, @NonNull CustomRatingBar rbAttitude,
      @NonNull CustomRatingBar rbEfficiency, @NonNull CustomRatingBar rbEnvironment,
      @NonNull CustomRatingBar rbFacility, @NonNull CustomRatingBar rbProfessional,
      @NonNull TextView tvEvaluation) {
    this.rootview = rootview;
    this.activityBranchEvaluationTvBranchName = activityBranchEvaluationTvBranchName;
    this.rbAttitude = rbAttitude;
    this.rbEfficiency = rbEfficiency;
    this.rbEnvironment = rbEnvironment;
    this.rbFacility = rbFacility;
    this.rbProfessional = rbProfessional;
    this.tvEvaluation = tvEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootview;
  }

  @NonNull
  public static ActivityBranchEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it. The inflater then returns the layout's own root rather than parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_branch_evaluation, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchEvaluationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Lookups run in field order, so if rb_attitude and tv_evaluation were both absent, the
    // exception would name only rb_attitude, the first one checked.
    missingId: {
      id = R.id.activity_branch_evaluation_tv_branch_name;
      TextView activityBranchEvaluationTvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (activityBranchEvaluationTvBranchName == null) {
        break missingId;
      }

      id = R.id.rb_attitude;
      CustomRatingBar rbAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbAttitude == null) {
        break missingId;
      }

      id = R.id.rb_efficiency;
      CustomRatingBar rbEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (rbEfficiency == null) {
        break missingId;
      }

      id = R.id.rb_environment;
      CustomRatingBar rbEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rbEnvironment == null) {
        break missingId;
      }

      id = R.id.rb_facility;
      CustomRatingBar rbFacility = ViewBindings.findChildViewById(rootView, id);
      if (rbFacility == null) {
        break missingId;
      }

      id = R.id.rb_professional;
      CustomRatingBar rbProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rbProfessional == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      return new ActivityBranchEvaluationBinding((LinearLayout) rootView,
          activityBranchEvaluationTvBranchName, rbAttitude, rbEfficiency, rbEnvironment, rbFacility,
          rbProfessional, tvEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
