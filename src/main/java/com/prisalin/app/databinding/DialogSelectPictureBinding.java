/*
 * Binds the dialog_select_picture layout to a ConstraintLayout root and five children: a Button, a
 * nested ConstraintLayout, two TextViews and a plain View. Creation runs inflate, then bind, then
 * the private constructor. bind is the only caller of the constructor and does not build an
 * instance while any child is missing. getRoot gives callers the top-level view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogSelectPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Nested ConstraintLayout under R.id.ctl, a different view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final TextView tvSelectAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Child found under R.id.view and typed only as View, so subclass methods need a cast.
   */
  @NonNull
  public final View view;

  /**
   * Receives views that bind has already checked, so none of them is null.
   */
  private DialogSelectPictureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout ctl, @NonNull TextView tvSelectAlbum, @NonNull TextView tvTakePhoto,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ctl = ctl;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvTakePhoto = tvTakePhoto;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_select_picture, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException unless rootView is a ConstraintLayout, and with
   * NullPointerException when a child id is absent.
   */
  @NonNull
  public static DialogSelectPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if btn_cancel and ctl resolve but tv_select_album does not, control leaves the
    // block with id at R.id.tv_select_album, and the message names that view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.tv_select_album;
      TextView tvSelectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogSelectPictureBinding((ConstraintLayout) rootView, btnCancel, ctl,
          tvSelectAlbum, tvTakePhoto, view);
    }
    // Resolves the leftover id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
