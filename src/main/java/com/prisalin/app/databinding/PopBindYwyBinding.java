/*
 * Binds the pop_bind_ywy layout: a ConstraintLayout root with two text views, kept as bindText and
 * titleText. inflate creates the tree, attaches it to parent only on request, and passes it to
 * bind. bind resolves both ids in turn and throws with the resource name of the first one it
 * cannot find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopBindYwyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView titleText;

  private PopBindYwyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bindText = bindText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBindYwyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBindYwyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can apply its layout parameters, yet attaching waits for the
    // flag below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_bind_ywy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBindYwyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bind;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopBindYwyBinding((ConstraintLayout) rootView, bindText, titleText);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into a readable name in package:type/entry form, such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
