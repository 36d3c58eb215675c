/*
 * Wraps the loading_lottie layout, a LinearLayout root holding one LottieAnimationView, in typed
 * fields. Both inflate overloads create the views and pass the root to bind, and code that already
 * holds the inflated view calls bind directly. Either way a binding exists only if the animation
 * view is found; otherwise a NullPointerException names the missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prisalin.app.R;

/**
 * loading_lottie
 */
public final class LoadingLottieBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the inflated view, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LottieAnimationView loadingLottie;

  private LoadingLottieBinding(
      @NonNull LinearLayout rootView, @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLottieBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // still returning the inflated view itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.loading_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLottieBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId:
    {
      // findChildViewById searches only the root's children and their descendants, so a
      // loading_lottie id placed on the root itself would not be found and bind would throw.
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id = R.id.loading_lottie);
      if (loadingLottie == null) {
        break missingId;
      }

      return new LoadingLottieBinding((LinearLayout) rootView, loadingLottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
