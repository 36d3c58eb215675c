/*
 * Binds the dialog_policy_sure layout to a RelativeLayout root plus six typed children that share
 * their ids and types with the dialog_policy binding, so code written against one finds matching
 * fields on the other. inflate always inflates detached and hands the result to bind, and bind can
 * also wrap a view tree inflated elsewhere. An instance exists only after all six children were
 * found, so its fields can be used without null checks.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogPolicySureBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvAgreeBtn;

  @NonNull
  public final TextView tvDisagreeBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout vContainer;

  /**
   * Private, so instances come only from bind after its lookups succeed.
   */
  private DialogPolicySureBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerHorizontal, @NonNull View dividerVertical,
      @NonNull TextView tvAgreeBtn, @NonNull TextView tvDisagreeBtn, @NonNull TextView tvTips,
      @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.tvAgreeBtn = tvAgreeBtn;
    this.tvDisagreeBtn = tvDisagreeBtn;
    this.tvTips = tvTips;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicySureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, producing a detached root with no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that parent, while
    // attachToRoot false keeps the return value the layout root.
    View root = inflater.inflate(R.layout.dialog_policy_sure, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child is missing and ClassCastException if rootView is not
   * a RelativeLayout.
   */
  @NonNull
  public static DialogPolicySureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order shown; a layout missing both tv_tips and v_container reports only
    // tv_tips, because the break happens at the first null.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tv_agree_btn;
      TextView tvAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_disagree_btn;
      TextView tvDisagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_container;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      return new DialogPolicySureBinding((RelativeLayout) rootView, dividerHorizontal,
          dividerVertical, tvAgreeBtn, tvDisagreeBtn, tvTips, vContainer);
    }
    // getResourceName resolves the id left from the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
