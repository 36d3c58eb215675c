/*
 * Binds the activity_cancel_account layout. inflate builds the tree and hands its root to bind,
 * which finds the agreement CheckBox, a VerifyCodeView and three text views by id and passes them
 * to the private constructor. Either every field is set from a found view or bind throws before
 * any binding exists.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.VerifyCodeView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootview;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView importantWarning;

  @NonNull
  public final VerifyCodeView tvCancelAccount;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView warningTitle;

  private ActivityCancelAccountBinding(@NonNull ConstraintLayout rootview,
      @NonNull CheckBox cbAgree, @NonNull TextView importantWarning,
      @NonNull VerifyCodeView tvCancelAccount, @NonNull TextView tvClause,
      @NonNull TextView warningTitle) {
    this.rootview = rootview;
    this.cbAgree = cbAgree;
    this.importantWarning = importantWarning;
    this.tvCancelAccount = tvCancelAccount;
    this.tvClause = tvClause;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootview;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not parent. The manual
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Five lookups run in field order, and the first null one decides the reported id; for
    // example, a missing cb_agree is reported even if warning_title is missing too.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.important_warning;
      TextView importantWarning = ViewBindings.findChildViewById(rootView, id);
      if (importantWarning == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      VerifyCodeView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new ActivityCancelAccountBinding((ConstraintLayout) rootView, cbAgree,
          importantWarning, tvCancelAccount, tvClause, warningTitle);
    }
    // Turns the numeric id into its resource name so the message shows which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
