/*
 * Wraps the privacy-explanation dialog layout. Either inflate overload builds the view tree from
 * the layout resource and hands it to bind. bind finds the content text and the confirm text by id
 * and stores them in the final fields of a new instance. Callers keep that instance and reach the
 * views through its fields and getRoot.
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

public final class LayoutDialogNewPrivacyExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNewPrivacyExplainContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LayoutDialogNewPrivacyExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNewPrivacyExplainContent, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.dialogNewPrivacyExplainContent = dialogNewPrivacyExplainContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNewPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout params
   * and the explicit addView does the attaching. Passing attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static LayoutDialogNewPrivacyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_new_privacy_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNewPrivacyExplainBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialog_new_privacy_explain_content;
      TextView dialogNewPrivacyExplainContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPrivacyExplainContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutDialogNewPrivacyExplainBinding((LinearLayout) rootView,
          dialogNewPrivacyExplainContent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
