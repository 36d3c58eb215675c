/*
 * Binds item_share_text, exposing a content TextView and a select ImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves contentTv, then
 * selectBtn, and throws NullPointerException naming the first ID not found, so a returned binding
 * holds no null view.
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

public final class ItemShareTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Read from selectBtn, the same ID name the share-image layout uses; here it is looked up only
   * within this layout's own tree.
   */
  @NonNull
  public final ImageView selectButton;

  private ItemShareTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView selectButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is a separate addView
    // step.
    View root = inflater.inflate(R.layout.item_share_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareTextBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new ItemShareTextBinding((ConstraintLayout) rootView, contentText, selectButton);
    }
    // id still holds the lookup that broke out, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
