/*
 * Wraps the crop screen's layout. It holds the RelativeLayout root and seven child views as final
 * fields, so callers reach them without their own lookups. Both inflate overloads build the tree
 * from R.layout.activity_crop and pass it to bind. bind also accepts a tree inflated elsewhere,
 * and it resolves every child by ID before the private constructor runs. A binding therefore
 * exists only when every child was found.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.prisalin.app.R;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityCropBackArrow;

  @NonNull
  public final CropImageView activityCropIv;

  @NonNull
  public final LinearLayout activityCropLlButtons;

  @NonNull
  public final TextView activityCropReSelect;

  @NonNull
  public final RelativeLayout activityCropRlBar;

  @NonNull
  public final TextView activityCropTvCancel;

  @NonNull
  public final TextView activityCropTvConfirm;

  /**
   * Private, so the only way in is bind, and only after every lookup has succeeded.
   */
  private ActivityCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityCropBackArrow, @NonNull CropImageView activityCropIv,
      @NonNull LinearLayout activityCropLlButtons, @NonNull TextView activityCropReSelect,
      @NonNull RelativeLayout activityCropRlBar, @NonNull TextView activityCropTvCancel,
      @NonNull TextView activityCropTvConfirm) {
    this.rootView = rootView;
    this.activityCropBackArrow = activityCropBackArrow;
    this.activityCropIv = activityCropIv;
    this.activityCropLlButtons = activityCropLlButtons;
    this.activityCropReSelect = activityCropReSelect;
    this.activityCropRlBar = activityCropRlBar;
    this.activityCropTvCancel = activityCropTvCancel;
    this.activityCropTvConfirm = activityCropTvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; a given parent only supplies
    // layout params. Attaching happens manually below, so passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the ID that
    // failed. For example, id is R.id.activity_crop_iv when the crop view is absent.
    missingId: {
      id = R.id.activity_crop_back_arrow;
      ImageView activityCropBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityCropBackArrow == null) {
        break missingId;
      }

      id = R.id.activity_crop_iv;
      CropImageView activityCropIv = ViewBindings.findChildViewById(rootView, id);
      if (activityCropIv == null) {
        break missingId;
      }

      id = R.id.activity_crop_ll_buttons;
      LinearLayout activityCropLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (activityCropLlButtons == null) {
        break missingId;
      }

      id = R.id.activity_crop_re_select;
      TextView activityCropReSelect = ViewBindings.findChildViewById(rootView, id);
      if (activityCropReSelect == null) {
        break missingId;
      }

      id = R.id.activity_crop_rl_bar;
      RelativeLayout activityCropRlBar = ViewBindings.findChildViewById(rootView, id);
      if (activityCropRlBar == null) {
        break missingId;
      }

      id = R.id.activity_crop_tv_cancel;
      TextView activityCropTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (activityCropTvCancel == null) {
        break missingId;
      }

      id = R.id.activity_crop_tv_confirm;
      TextView activityCropTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityCropTvConfirm == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ActivityCropBinding((RelativeLayout) rootView, activityCropBackArrow,
          activityCropIv, activityCropLlButtons, activityCropReSelect, activityCropRlBar,
          activityCropTvCancel, activityCropTvConfirm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the example above
    // yields a message ending in id/activity_crop_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
