/*
 * Holds one inflated item_complaints_list layout, whose root is a LinearLayout, along with its
 * status ImageView and four TextViews. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the five children in a fixed order and returns a binding only when all of
 * them are found. Otherwise it throws with the resource name of the first id it could not find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemComplaintsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivComplainStatus;

  @NonNull
  public final TextView tvComplainDec;

  @NonNull
  public final TextView tvComplainStatus;

  @NonNull
  public final TextView tvComplainTime;

  @NonNull
  public final TextView tvMailNo;

  private ItemComplaintsListBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivComplainStatus, @NonNull TextView tvComplainDec,
      @NonNull TextView tvComplainStatus, @NonNull TextView tvComplainTime,
      @NonNull TextView tvMailNo) {
    this.root = root;
    this.ivComplainStatus = ivComplainStatus;
    this.tvComplainDec = tvComplainDec;
    this.tvComplainStatus = tvComplainStatus;
    this.tvComplainTime = tvComplainTime;
    this.tvMailNo = tvMailNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemComplaintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the inflated root, but the inflater does not
    // attach it. The explicit addView below does that when attachToParent is true, so a non-null
    // parent is required in that case.
    View root = inflater.inflate(R.layout.item_complaints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_complain_status;
      // findChildViewById searches the views below rootView, not rootView itself. A view with this
      // id must therefore be a descendant of the root, or the lookup returns null.
      ImageView ivComplainStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivComplainStatus == null) {
        break missingId;
      }

      id = R.id.tv_complain_dec;
      TextView tvComplainDec = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainDec == null) {
        break missingId;
      }

      id = R.id.tv_complain_status;
      TextView tvComplainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainStatus == null) {
        break missingId;
      }

      id = R.id.tv_complain_time;
      TextView tvComplainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainTime == null) {
        break missingId;
      }

      id = R.id.tv_mail_no;
      TextView tvMailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNo == null) {
        break missingId;
      }

      return new ItemComplaintsListBinding((LinearLayout) rootView, ivComplainStatus,
          tvComplainDec, tvComplainStatus, tvComplainTime, tvMailNo);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
