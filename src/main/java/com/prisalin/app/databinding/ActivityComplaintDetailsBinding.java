/*
 * Binds the activity_complaint_details layout. inflate builds the view tree and passes its root to
 * bind, which finds a ListView and five TextView widgets by id and stores them with the
 * LinearLayout root. Any missing view stops bind with an exception that names it, so a returned
 * binding always has all six children.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityComplaintDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootview;

  /**
   * The list widget is only located here; the binding sets nothing on it, so any content has to be
   * supplied by the caller through this field.
   */
  @NonNull
  public final ListView lvDetails;

  @NonNull
  public final TextView tvMailNo;

  @NonNull
  public final TextView tvReceiverCity;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSenderCity;

  @NonNull
  public final TextView tvSenderName;

  private ActivityComplaintDetailsBinding(@NonNull LinearLayout rootview,
      @NonNull ListView lvDetails, @NonNull TextView tvMailNo, @NonNull TextView tvReceiverCity,
      @NonNull TextView tvReceiverName, @NonNull TextView tvSenderCity,
      @NonNull TextView tvSenderName) {
    this.rootview = rootview;
    this.lvDetails = lvDetails;
    this.tvMailNo = tvMailNo;
    this.tvReceiverCity = tvReceiverCity;
    this.tvReceiverName = tvReceiverName;
    this.tvSenderCity = tvSenderCity;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootview;
  }

  @NonNull
  public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. When attachToParent is true,
    // the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Looks up lv_details first and the sender fields last, matching field order; if tv_mail_no
    // and tv_sender_name were both missing, only tv_mail_no would be reported.
    missingId: {
      id = R.id.lv_details;
      ListView lvDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvDetails == null) {
        break missingId;
      }

      id = R.id.tv_mail_no;
      TextView tvMailNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_city;
      TextView tvReceiverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCity == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_sender_city;
      TextView tvSenderCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderCity == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      return new ActivityComplaintDetailsBinding((LinearLayout) rootView, lvDetails, tvMailNo,
          tvReceiverCity, tvReceiverName, tvSenderCity, tvSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
