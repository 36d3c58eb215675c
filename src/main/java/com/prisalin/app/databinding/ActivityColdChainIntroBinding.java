/*
 * Binds the activity_cold_chain_intro layout, whose only required child is a TitleBar with id
 * titleBar. inflate builds the tree, and bind either returns a binding holding that TitleBar and
 * the ConstraintLayout root or throws when the TitleBar is absent.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityColdChainIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootview;

  @NonNull
  public final TitleBar titleBar;

  private ActivityColdChainIntroBinding(@NonNull ConstraintLayout rootview,
      @NonNull TitleBar titleBar) {
    this.rootview = rootview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootview;
  }

  @NonNull
  public static ActivityColdChainIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdChainIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned. If attachToParent is true it is then
    // added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_cold_chain_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdChainIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // There is a single lookup, so the only id the exception can name is titleBar.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityColdChainIntroBinding((ConstraintLayout) rootView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
