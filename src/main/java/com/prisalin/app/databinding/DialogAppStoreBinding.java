/*
 * Binds the dialog_app_store layout. inflate creates the tree from the layout and calls bind,
 * which finds a TextView and an AppCompatTextView under the RelativeLayout root. bind throws with
 * the missing id's resource name if either view is absent, so both fields are set in every
 * constructed binding.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogAppStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Typed as AppCompatTextView, so the view under okBtn must be that class or a subclass. The
   * generic result of findChildViewById is cast when it is assigned.
   */
  @NonNull
  public final AppCompatTextView okButton;

  private DialogAppStoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull AppCompatTextView okButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout itself. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppStoreBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // contentTv is checked first, so a missing contentTv is reported even when okBtn is also
    // absent.
    missingId: {
      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.okBtn;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogAppStoreBinding((RelativeLayout) rootView, contentText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
