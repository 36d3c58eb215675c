/*
 * Wraps a layout whose LinearLayout root holds a single FrameLayout container. inflate builds it
 * and calls bind, and bind returns the object only when that container is found under the root.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTabHost;

  private ActivityOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentTabHost) {
    this.rootView = rootView;
    this.fragmentTabHost = fragmentTabHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the addView call below attaches the root, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.fragment_tab_host;
      FrameLayout fragmentTabHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTabHost == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOnlineServiceBinding((LinearLayout) rootView, fragmentTabHost);
    }
    // The only lookup is fragment_tab_host, so any failure reported here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
