/*
 * Holds one inflated item_complaint_details_list layout, whose root is a LinearLayout, together
 * with its two ImageViews and three TextViews. The inflate overloads create the view tree and hand
 * it to bind, which checks that every required child exists before building the instance.
 * Instances come only from bind, because the constructor is private. So any binding a caller holds
 * has all five child references set.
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

public final class ItemComplaintDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvPre;

  private ItemComplaintDetailsListBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView tvDec,
      @NonNull TextView tvItemTime, @NonNull TextView tvPre) {
    this.root = root;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.tvDec = tvDec;
    this.tvItemTime = tvItemTime;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemComplaintDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters that fit that parent, while
    // the inflater itself is told not to attach. Attaching happens below only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_complaint_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintDetailsListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the error.
    int id;
    // Each lookup runs only if the one before it succeeded. A null result leaves this block with
    // id still holding the missing view, so only the first missing view is reported. For example,
    // if tv_dec and tv_pre are both absent, the error names tv_dec.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      return new ItemComplaintDetailsListBinding((LinearLayout) rootView, imageView1, imageView2,
          tvDec, tvItemTime, tvPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name of the missing id. A
    // layout that lost or renamed one of these views fails at bind time instead of later, when the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
