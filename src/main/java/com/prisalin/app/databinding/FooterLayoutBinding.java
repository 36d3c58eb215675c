/*
 * Binds footer_layout: a LinearLayout root whose descendants include another LinearLayout, a
 * ProgressBar and a TextView, exposed as loadMoreLayout, loadMoreProgressBar and loadMoreText.
 * inflate delegates to bind. bind resolves the three by id and constructs the holder only if all
 * exist; otherwise it throws with the missing id's name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class FooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate field from rootView even though both are LinearLayouts: getRoot returns the root,
   * while this holds the view found by id loadMoreLayout.
   */
  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final TextView loadMoreText;

  private FooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadMoreLayout,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the footer root itself rather than the parent;
    // attaching follows only on request.
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is layout, progress bar, text; for example, if only loadMoreText is missing,
    // the first two succeed and the block exits at the third with id set to R.id.loadMoreText.
    missingId: {
      id = R.id.loadMoreLayout;
      LinearLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.loadMoreProgressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FooterLayoutBinding((LinearLayout) rootView, loadMoreLayout, loadMoreProgressBar,
          loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
