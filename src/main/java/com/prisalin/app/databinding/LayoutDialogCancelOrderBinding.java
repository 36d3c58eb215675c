/*
 * Binds the cancel-order dialog layout: a LinearLayout root with two TextViews used as cancel and
 * confirm buttons, an ImageView and a content TextView. inflate builds the tree from
 * layout_dialog_cancel_order and hands it to bind. bind looks up the four children in a fixed
 * order and either wraps them or throws naming the first ID it could not find.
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

public final class LayoutDialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView cancelOrderImage;

  @NonNull
  public final TextView contentText;

  private LayoutDialogCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView cancelOrderImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cancelOrderImage = cancelOrderImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; parent only informs its layout parameters until
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.layout_dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // A lookup that returns null skips every later lookup, so the exception always names the
      // earliest missing view in this order, starting with cancel_button.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The iv_cancel_order_image and tv_show_content IDs fill fields named cancelOrderImage and
      // contentText.
      id = R.id.iv_cancel_order_image;
      ImageView cancelOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderImage == null) {
        break missingId;
      }

      id = R.id.tv_show_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded; the root must be a LinearLayout or
      // the cast throws a ClassCastException.
      return new LayoutDialogCancelOrderBinding((LinearLayout) rootView, cancelButton, confirmButton,
          cancelOrderImage, contentText);
    }
    // id was left at the failed lookup's ID when the break ran, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
