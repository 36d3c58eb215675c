/*
 * Holds direct references to the sixteen child views of the activity_order_complaint layout and to
 * its ConstraintLayout root, so callers read fields instead of looking up ids again. A caller
 * either inflates the layout through one of the inflate methods, which always end in bind, or
 * hands an already inflated root straight to bind. bind resolves each id under the root in a fixed
 * order and builds the object only after every view is found; otherwise it throws and no binding
 * exists. So every public field of a returned instance is non-null.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.VerifyCodeView;

public final class ActivityOrderComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final TextView iAm;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView theProblemUMeet;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as the project's VerifyCodeView, unlike the EditText etVerifyCode. bind assigns the
   * lookup result to this type, so a view with id tv_verify_code of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final VerifyCodeView tvVerifyCode;

  /**
   * Private, so bind is the only caller, and it calls this only once all sixteen lookups have
   * returned non-null views.
   */
  private ActivityOrderComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull GridView gvPhoto, @NonNull TextView iAm,
      @NonNull View lineTop, @NonNull RecyclerView rvComment, @NonNull TextView theProblemUMeet,
      @NonNull TextView tvContact, @NonNull TextView tvId, @NonNull TextView tvLimit,
      @NonNull TextView tvOrderId, @NonNull TextView tvPhone, @NonNull TextView tvSubmit,
      @NonNull VerifyCodeView tvVerifyCode) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.gvPhoto = gvPhoto;
    this.iAm = iAm;
    this.lineTop = lineTop;
    this.rvComment = rvComment;
    this.theProblemUMeet = theProblemUMeet;
    this.tvContact = tvContact;
    this.tvId = tvId;
    this.tvLimit = tvLimit;
    this.tvOrderId = tvOrderId;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
    this.tvVerifyCode = tvVerifyCode;
  }

  /**
   * Narrows ViewBinding's View return type to the layout's ConstraintLayout root, so callers get
   * that type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand. That way the returned view is
    // the layout's own root and not the parent, while the parent still shapes its layout params.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderComplaintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // id is declared outside the labeled block so it still holds the id last tried when a lookup
    // breaks out. For example, if both et_name and tv_phone are absent, the break happens at
    // et_name first, and only that id is named.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.gv_photo;
      GridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.i_am;
      TextView iAm = ViewBindings.findChildViewById(rootView, id);
      if (iAm == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.the_problem_u_meet;
      TextView theProblemUMeet = ViewBindings.findChildViewById(rootView, id);
      if (theProblemUMeet == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      VerifyCodeView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root class fails here with
      // ClassCastException.
      return new ActivityOrderComplaintBinding((ConstraintLayout) rootView, etComment, etName,
          etPhone, etVerifyCode, gvPhoto, iAm, lineTop, rvComment, theProblemUMeet, tvContact, tvId,
          tvLimit, tvOrderId, tvPhone, tvSubmit, tvVerifyCode);
    }
    // getResourceName yields the full package:type/entry form, for example
    // com.prisalin.app:id/et_name, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
