/*
 * Wraps the loading_page_error layout, a RelativeLayout with an error icon and a reload text, in
 * typed fields. inflate creates the views and passes the root to bind, which looks both children
 * up by id. The binding is built only when both are present, and the first absent id is reported
 * by name in a NullPointerException.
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
 * loading_page_error
 */
public final class LoadingPageErrorBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView errorIcon;

  @NonNull public final TextView reloadText;

  private LoadingPageErrorBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView errorIcon,
      @NonNull TextView reloadText) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.reloadText = reloadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so the value handed to bind stays the
    // inflated view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId:
    {
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_error);
      if (errorIcon == null) {
        break missingId;
      }

      // Reached only after iv_error was found, so a failure at this step always reports tv_reload.
      TextView reloadText = ViewBindings.findChildViewById(rootView, id = R.id.tv_reload);
      if (reloadText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups, so a wrongly typed root surfaces as
      // ClassCastException.
      return new LoadingPageErrorBinding((RelativeLayout) rootView, errorIcon,
              reloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
