/*
 * Binds the dialog_update layout, whose root is a LinearLayout, and exposes three TextViews:
 * tvUpdateContent, tvUpdateNo and tvUpdateNow. Control runs from inflate to bind to the private
 * constructor. bind builds a holder only if every child id resolves; otherwise it throws with the
 * missing id's resource name.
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

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind's cast requires the layout's root
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateNo;

  @NonNull
  public final TextView tvUpdateNow;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateNo, @NonNull TextView tvUpdateNow) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateNo = tvUpdateNo;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the result is the layout root even when a parent is passed
    // for layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's id, skipping
    // the constructor.
    missingId: {
      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_no;
      TextView tvUpdateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNo == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all child lookups
      // have succeeded.
      return new DialogUpdateBinding((LinearLayout) rootView, tvUpdateContent, tvUpdateNo,
          tvUpdateNow);
    }
    // For example, if tv_update_now is absent, id holds R.id.tv_update_now and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
