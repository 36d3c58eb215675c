/*
 * Binds the view_floating layout, a ConstraintLayout root holding a RoundImageView, a TextView and
 * a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order and throws with the resource name of the first one missing, so a returned
 * binding has every field set.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.banner.view.RoundImageView;
import com.prisalin.app.R;

public final class ViewFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout background;

  private ViewFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull TextView infoText,
      @NonNull RelativeLayout background) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.view_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Assigning to RoundImageView casts the found view. A plain ImageView under R.id.iv_cover
      // would throw ClassCastException.
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast still requires the root to be a ConstraintLayout.
      return new ViewFloatingBinding((ConstraintLayout) rootView, coverImage, infoText, background);
    }
    // If R.id.iv_cover is found but R.id.tv_info is not, id stays R.id.tv_info and the exception
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
