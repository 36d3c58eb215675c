/*
 * Binds the dialog_user_protocol layout: a ConstraintLayout holding the AppCompatTextViews
 * agreeBtn and contentTv, a NestedScrollView and a title. The title is declared as the app's own
 * BoldTextView class, so binding relies on the layout using that exact class for it. inflate feeds
 * bind, and bind resolves the four children by id before building the holder.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeBtn;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as BoldTextView rather than a platform TextView, so the view with id titleTv must be
   * of this class.
   */
  @NonNull
  public final BoldTextView titleTv;

  private DialogUserProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeBtn, @NonNull AppCompatTextView contentTv,
      @NonNull NestedScrollView scrollView, @NonNull BoldTextView titleTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentTv = contentTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the layout root; attaching, if
    // requested, is done next.
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order agreeBtn, contentTv, scrollView, titleTv, which is also the order
    // in which a missing view is detected.
    missingId: {
      id = R.id.agreeBtn;
      AppCompatTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // findChildViewById is generic, so assigning to BoldTextView casts the found view; a view of
      // another class with this id throws ClassCastException here instead of being reported as
      // missing.
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogUserProtocolBinding((ConstraintLayout) rootView, agreeBtn, contentTv,
          scrollView, titleTv);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
