/*
 * Binds pop_speak_courier to final public fields. The layout is a ConstraintLayout holding a
 * confirm Button, an EditText, a CustomGridView, a close ImageView and three TextViews. inflate
 * builds the tree from R.layout.pop_speak_courier and passes the root to bind. bind resolves all
 * seven children by id in a fixed order and builds the binding only when every one is found, so
 * code holding an instance can use each field without null checks.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.CustomGridView;

public final class PopSpeakCourierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final CustomGridView gvRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView speakToCourier;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPageCoverTips;

  private PopSpeakCourierBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etRemark, @NonNull CustomGridView gvRemark, @NonNull ImageView ivClose,
      @NonNull TextView speakToCourier, @NonNull TextView tvLimit,
      @NonNull TextView tvPageCoverTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.gvRemark = gvRemark;
    this.ivClose = ivClose;
    this.speakToCourier = speakToCourier;
    this.tvLimit = tvLimit;
    this.tvPageCoverTips = tvPageCoverTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeakCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeakCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at this step. Adding the root to it
    // happens afterwards and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_speak_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeakCourierBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one labeled block, and each null breaks out with id still set. Only the
    // first missing view in this order is reported, even if later ones are also missing. For
    // example, if both et_remark and tv_limit are absent, the message names et_remark.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.gv_remark;
      // The typed assignment succeeds only if the view at gv_remark is a CustomGridView or a
      // subclass of it.
      CustomGridView gvRemark = ViewBindings.findChildViewById(rootView, id);
      if (gvRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.speak_to_courier;
      TextView speakToCourier = ViewBindings.findChildViewById(rootView, id);
      if (speakToCourier == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_page_cover_tips;
      TextView tvPageCoverTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCoverTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the TextViews here
      // would still compile but would wire each field to the wrong view.
      return new PopSpeakCourierBinding((ConstraintLayout) rootView, btnConfirm, etRemark, gvRemark,
          ivClose, speakToCourier, tvLimit, tvPageCoverTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
