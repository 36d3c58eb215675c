/*
 * Binds the sending-verify dialog layout, which holds a phone input, an image view and a confirm
 * text. Either inflate overload creates the tree and passes it to bind. bind resolves the three
 * children in a fixed order and builds an immutable holder. A missing child ends in an exception
 * instead of a partly filled binding.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutDialogSendingVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvConfirm;

  private LayoutDialogSendingVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputPhone, @NonNull ImageView ivCode, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInputPhone = etInputPhone;
    this.ivCode = ivCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSendingVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSendingVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_sending_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSendingVerifyBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried. If et_input_phone is found but iv_code is not, the break
    // leaves R.id.iv_code in id, and the message names that one.
    missingId: {
      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // Other dialog bindings in this package use the same tv_confirm id. The lookup only searches
      // this root's subtree, so the layouts don't clash.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutDialogSendingVerifyBinding((LinearLayout) rootView, etInputPhone, ivCode,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
