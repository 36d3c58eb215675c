/*
 * Binds the freight-prescription fragment layout: a ConstraintLayout root holding a go-to-send
 * button, a nested ConstraintLayout, a close icon and four text views. inflate creates the tree
 * and hands it to bind, which resolves the seven children in the order they are declared. bind
 * returns the binding only after all seven are found; otherwise it throws, naming the first absent
 * id. Callers then read the views from the public final fields.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutFreightPrescriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotoSend;

  /**
   * A ConstraintLayout that is itself a child. It is found by id like the others and is distinct
   * from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clFreight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutFreightPrescriptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGotoSend, @NonNull ConstraintLayout clFreight, @NonNull ImageView ivClose,
      @NonNull TextView tvFreight, @NonNull TextView tvNormal, @NonNull TextView tvSendTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotoSend = btnGotoSend;
    this.clFreight = clFreight;
    this.ivClose = ivClose;
    this.tvFreight = tvFreight;
    this.tvNormal = tvNormal;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreightPrescriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, for callers that add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreightPrescriptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_freight_prescription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreightPrescriptionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // With seven lookups, the order decides the message when several views are missing. If both
    // iv_close and tv_title are absent, id is R.id.iv_close when the break fires, because that
    // lookup runs first.
    missingId: {
      id = R.id.btn_goto_send;
      Button btnGotoSend = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSend == null) {
        break missingId;
      }

      id = R.id.cl_freight;
      ConstraintLayout clFreight = ViewBindings.findChildViewById(rootView, id);
      if (clFreight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      // Searches all descendants of the root, so views inside clFreight are found as well as
      // direct children.
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven non-null checks, so every field of the new instance is set.
      return new LayoutFreightPrescriptionFragmentBinding((ConstraintLayout) rootView, btnGotoSend,
          clFreight, ivClose, tvFreight, tvNormal, tvSendTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
