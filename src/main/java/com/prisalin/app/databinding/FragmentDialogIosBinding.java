/*
 * Holds typed references to the views of the fragment_dialog_ios layout: a LinearLayout root with
 * a LinearLayout and a TextView under it. inflate builds the tree and passes it to bind, which
 * looks both children up by id and throws on the first one absent. Every field of a built instance
 * is therefore non-null and taken from one tree.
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

public final class FragmentDialogIosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout btnListLayout;

  @NonNull
  public final TextView cancelText;

  private FragmentDialogIosBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout btnListLayout, @NonNull TextView cancelText) {
    this.rootLayout = rootLayout;
    this.btnListLayout = btnListLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params. A true
    // attachToParent with a null parent fails on addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // ll_btn_list is checked before tv_cancel, so if both are absent the error names
      // ll_btn_list.
      id = R.id.ll_btn_list;
      LinearLayout btnListLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnListLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDialogIosBinding((LinearLayout) rootView, btnListLayout, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
