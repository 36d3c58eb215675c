/*
 * Binds the pop_my_choose_head layout: a ConstraintLayout root with a nested ConstraintLayout and
 * three text views. inflate reads the layout detached and calls bind, which finds the four
 * children by id and either returns the binding or throws, naming the first id that is absent.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopMyChooseHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the layout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSelectFromAlbum;

  private PopMyChooseHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull TextView tvCancel, @NonNull TextView tvPhoto,
      @NonNull TextView tvSelectFromAlbum) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
    this.tvSelectFromAlbum = tvSelectFromAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMyChooseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyChooseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. The parent, if any, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.pop_my_choose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyChooseHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Order of checks: cl_top, tv_cancel, tv_photo, tv_select_from_album. When control breaks out,
    // id holds whichever one failed.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_from_album;
      TextView tvSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromAlbum == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to pass.
      return new PopMyChooseHeadBinding((ConstraintLayout) rootView, clTop, tvCancel, tvPhoto,
          tvSelectFromAlbum);
    }
    // Resolves the failed id to a package:id/name string, so a layout without tv_photo yields a
    // message ending in id/tv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
