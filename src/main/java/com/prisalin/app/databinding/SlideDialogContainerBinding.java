/*
 * Binds the slide_dialog_container layout, a LinearLayout root with eight children: two
 * LinearLayouts with their text views for the failed and right states, a refresh icon, a
 * TextSeekbar, a description text and a PictureVertifyView. inflate builds the tree and passes the
 * root to bind. bind searches for the children in a fixed order and either returns an instance
 * whose fields are all set or throws, naming the first id it could not find. The public fields are
 * final, so a binding always points at the views of the one tree it was bound to.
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
import com.prisalin.app.common.ui.widget.captcha.PictureVertifyView;
import com.prisalin.app.common.ui.widget.captcha.TextSeekbar;

public final class SlideDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessFailedLayout;

  @NonNull
  public final TextView accessFailedText;

  @NonNull
  public final LinearLayout accessRightLayout;

  @NonNull
  public final TextView accessText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextSeekbar seekbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final PictureVertifyView verifyView;

  /**
   * Private, so the only way to get an instance is through bind's null checks.
   */
  private SlideDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessFailedLayout, @NonNull TextView accessFailedText,
      @NonNull LinearLayout accessRightLayout, @NonNull TextView accessText,
      @NonNull ImageView refreshIcon, @NonNull TextSeekbar seekbar, @NonNull TextView description,
      @NonNull PictureVertifyView verifyView) {
    this.rootView = rootView;
    this.accessFailedLayout = accessFailedLayout;
    this.accessFailedText = accessFailedText;
    this.accessRightLayout = accessRightLayout;
    this.accessText = accessText;
    this.refreshIcon = refreshIcon;
    this.seekbar = seekbar;
    this.description = description;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is left to the
    // addView below, so a null parent with attachToParent false just returns an unattached tree.
    View root = inflater.inflate(R.layout.slide_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideDialogContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.accessFailed;
      // Each assignment casts the found view to the declared type. A view with this id that is not
      // a LinearLayout fails with ClassCastException rather than being reported as missing.
      LinearLayout accessFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessFailedLayout == null) {
        break missingId;
      }

      id = R.id.accessFailedText;
      TextView accessFailedText = ViewBindings.findChildViewById(rootView, id);
      if (accessFailedText == null) {
        break missingId;
      }

      id = R.id.accessRight;
      LinearLayout accessRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessRightLayout == null) {
        break missingId;
      }

      id = R.id.accessText;
      TextView accessText = ViewBindings.findChildViewById(rootView, id);
      if (accessText == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Any TextSeekbar or subclass passes here. A plain SeekBar under the same id would throw
      // ClassCastException.
      TextSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.vertifyView;
      // This is checked last, so when both it and an earlier view are missing, the message names
      // only the earlier one.
      PictureVertifyView verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SlideDialogContainerBinding((LinearLayout) rootView, accessFailedLayout,
          accessFailedText, accessRightLayout, accessText, refreshIcon, seekbar, description,
          verifyView);
    }
    // For example, if every lookup through R.id.seekbar succeeds and R.id.tv_des fails, id is
    // still R.id.tv_des, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
