/*
 * Binds the activity_certification layout. inflate builds the tree from that layout and passes its
 * root to bind, which resolves twenty-one required child views by id and hands them, with the
 * root, to the private constructor. The fields cover two EditText inputs, three ImageView widgets,
 * four nested ConstraintLayout groups, a ScrollView, nine TextView widgets and two plain View
 * widgets. Each lookup's result is assigned to a local of the field's type, so a widget type
 * changed in the layout must be changed in the field, the constructor parameter and that local
 * together.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootview;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout clIdNumber;

  @NonNull
  public final ConstraintLayout clIdcard;

  @NonNull
  public final ConstraintLayout clWxCertificate;

  @NonNull
  public final ConstraintLayout ctlSubmit;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvIdcardBackground;

  @NonNull
  public final TextView tvIdcardFront;

  @NonNull
  public final TextView tvIdnumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vLin1;

  @NonNull
  public final View vLine2;

  private ActivityCertificationBinding(@NonNull ConstraintLayout rootview,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout clIdNumber,
      @NonNull ConstraintLayout clIdcard, @NonNull ConstraintLayout clWxCertificate,
      @NonNull ConstraintLayout ctlSubmit, @NonNull EditText etIdNumber, @NonNull EditText etName,
      @NonNull ImageView ivBackground, @NonNull ImageView ivError, @NonNull ImageView ivFront,
      @NonNull ScrollView scroll, @NonNull TextView tvError, @NonNull TextView tvIdcard,
      @NonNull TextView tvIdcardBackground, @NonNull TextView tvIdcardFront,
      @NonNull TextView tvIdnumber, @NonNull TextView tvName, @NonNull TextView tvRecommend,
      @NonNull TextView tvTip, @NonNull View vLin1, @NonNull View vLine2) {
    // The fields are final and set only here, so a binding's views never change after bind
    // returns; a new tree needs a new bind call.
    this.rootview = rootview;
    this.btnSubmit = btnSubmit;
    this.clIdNumber = clIdNumber;
    this.clIdcard = clIdcard;
    this.clWxCertificate = clWxCertificate;
    this.ctlSubmit = ctlSubmit;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.ivBackground = ivBackground;
    this.ivError = ivError;
    this.ivFront = ivFront;
    this.scroll = scroll;
    this.tvError = tvError;
    this.tvIdcard = tvIdcard;
    this.tvIdcardBackground = tvIdcardBackground;
    this.tvIdcardFront = tvIdcardFront;
    this.tvIdnumber = tvIdnumber;
    this.tvName = tvName;
    this.tvRecommend = tvRecommend;
    this.tvTip = tvTip;
    this.vLin1 = vLin1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root bind received, cast to ConstraintLayout.
    return rootview;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and handed to bind.
    // attachToParent then adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Twenty-one lookups run in field order, each reassigning id before the search, so that on a
    // break id still holds the view that was not found. For example, if cl_idcard were absent, the
    // lookups after it are skipped and the message names cl_idcard.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_id_number;
      ConstraintLayout clIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (clIdNumber == null) {
        break missingId;
      }

      id = R.id.cl_idcard;
      ConstraintLayout clIdcard = ViewBindings.findChildViewById(rootView, id);
      if (clIdcard == null) {
        break missingId;
      }

      id = R.id.cl_wx_certificate;
      ConstraintLayout clWxCertificate = ViewBindings.findChildViewById(rootView, id);
      if (clWxCertificate == null) {
        break missingId;
      }

      id = R.id.ctl_submit;
      ConstraintLayout ctlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ctlSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      // scroll is looked up from rootView like the others. findChildViewById searches the whole
      // tree below the root, so views nested inside this ScrollView are still found.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      TextView tvIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_background;
      TextView tvIdcardBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardBackground == null) {
        break missingId;
      }

      id = R.id.tv_idcard_front;
      TextView tvIdcardFront = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardFront == null) {
        break missingId;
      }

      id = R.id.tv_idnumber;
      TextView tvIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdnumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_lin1;
      View vLin1 = ViewBindings.findChildViewById(rootView, id);
      if (vLin1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityCertificationBinding((ConstraintLayout) rootView, btnSubmit, clIdNumber,
          clIdcard, clWxCertificate, ctlSubmit, etIdNumber, etName, ivBackground, ivError, ivFront,
          scroll, tvError, tvIdcard, tvIdcardBackground, tvIdcardFront, tvIdnumber, tvName,
          tvRecommend, tvTip, vLin1, vLine2);
    }
    // getResourceName gives the package-qualified name of the missing id, which the message shows
    // in place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
