/*
 * Binds R.layout.pop_send_receive_address_tip to three typed fields, a Button, a RecyclerView and
 * a TextView, found by id under a ConstraintLayout root. inflate builds the tree and calls bind,
 * which stops at the first id with no view and throws a NullPointerException naming it.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopSendReceiveAddressTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button knowButton;

  @NonNull
  public final RecyclerView tipRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind's three null checks always run before an instance exists.
   */
  private PopSendReceiveAddressTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button knowButton, @NonNull RecyclerView tipRecyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.tipRecyclerView = tipRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendReceiveAddressTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendReceiveAddressTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached by the inflater, so bind receives this layout's
    // root; attaching, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_send_receive_address_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendReceiveAddressTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookup order is btn_know, rv_tip, tv_title; a missing btn_know is reported even if the
    // others are missing too.
    missingId: {
      id = R.id.btn_know;
      Button knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.rv_tip;
      RecyclerView tipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new PopSendReceiveAddressTipBinding((ConstraintLayout) rootView, knowButton,
          tipRecyclerView, titleText);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
