/*
 * Binds pop_slide_image, a ConstraintLayout holding a Captcha widget, a close ImageView and a
 * title TextView. Both inflate overloads route through bind. bind resolves the three children in
 * the order captcha, iv_close, tv_title and stops at the first one missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.captcha.Captcha;

public final class PopSlideImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Captcha captcha;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private PopSlideImageBinding(@NonNull ConstraintLayout rootView, @NonNull Captcha captcha,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSlideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attaching is done separately.
    // A null parent is therefore fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.pop_slide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSlideImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captcha;
      // The generic lookup result is assigned straight to Captcha. A view with this id but of an
      // unrelated class fails with ClassCastException at this assignment instead of producing
      // null.
      Captcha captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopSlideImageBinding((ConstraintLayout) rootView, captcha, ivClose, tvTitle);
    }
    // Reached only through a break. id is the lookup that came back null, and it is turned into
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
