/*
 * Wraps the loading_page_empty layout, a RelativeLayout holding an icon and a no-result text, in
 * typed fields. inflate builds the views and hands the root to bind. bind finds both children by
 * id and returns a binding only when both exist; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * loading_page_empty
 */
public final class LoadingPageEmptyBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView emptyIcon;

  @NonNull public final TextView noResultText;

  private LoadingPageEmptyBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind receives
    // the inflated root rather than the parent. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loading_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId:
    {
      // Lookups run in order and stop at the first miss: with both iv_empty and tv_no_result
      // absent, only iv_empty is named in the exception.
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_empty);
      if (emptyIcon == null) {
        break missingId;
      }

      TextView noResultText = ViewBindings.findChildViewById(rootView, id = R.id.tv_no_result);
      if (noResultText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-id message.
      return new LoadingPageEmptyBinding((RelativeLayout) rootView, emptyIcon,
              noResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
