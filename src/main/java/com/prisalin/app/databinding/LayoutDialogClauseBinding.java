/*
 * Binds the clause dialog layout: a LinearLayout root with a close ImageView and TextViews for the
 * clause title, clause content and confirm action. inflate builds the tree from
 * layout_dialog_clause and passes it to bind. bind looks up the four children in sequence and
 * either returns the wrapper or throws naming the first view it could not find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutDialogClauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeClauseImage;

  @NonNull
  public final TextView clauseContentText;

  @NonNull
  public final TextView clauseTitleText;

  @NonNull
  public final TextView confirmText;

  private LayoutDialogClauseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeClauseImage, @NonNull TextView clauseContentText,
      @NonNull TextView clauseTitleText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeClauseImage = closeClauseImage;
    this.clauseContentText = clauseContentText;
    this.clauseTitleText = clauseTitleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to attachToParent below; parent, if given, still lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_dialog_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogClauseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order runs from iv_close_clause to tv_confirm; for example, if both
      // tv_clause_title and tv_confirm were missing, the message would name tv_clause_title.
      id = R.id.iv_close_clause;
      ImageView closeClauseImage = ViewBindings.findChildViewById(rootView, id);
      if (closeClauseImage == null) {
        break missingId;
      }

      id = R.id.tv_clause_content;
      TextView clauseContentText = ViewBindings.findChildViewById(rootView, id);
      if (clauseContentText == null) {
        break missingId;
      }

      id = R.id.tv_clause_title;
      TextView clauseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (clauseTitleText == null) {
        break missingId;
      }

      // R.id.tv_confirm is the same constant LayoutDialogChangeAddressBinding binds; because the
      // lookup is scoped to this rootView, each binding finds only its own view.
      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutDialogClauseBinding((LinearLayout) rootView, closeClauseImage,
          clauseContentText, clauseTitleText, confirmText);
    }
    // id still holds the failed lookup's ID, which is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
