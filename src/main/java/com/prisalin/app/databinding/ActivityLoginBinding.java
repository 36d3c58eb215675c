/*
 * Binds the login layout, R.layout.activity_login, to fifteen typed child views and its
 * ConstraintLayout root: a checkbox, two edit texts, an image view, a VerifyCodeView and a group
 * of text views. inflate builds the tree unattached, adds it to the parent when asked, and hands
 * the root to bind. bind looks up each id in a fixed order and builds the object only when all
 * fifteen are present, so callers can use every field without null checks.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.VerifyCodeView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names come from ids by dropping underscores and camel-casing. For example,
   * activity_login_private_prompting becomes activityLoginPrivatePrompting.
   */
  @NonNull
  public final CheckBox activityLoginPrivatePrompting;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPwdType;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginAli;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Unlike the other tv-prefixed fields, tvVer is a VerifyCodeView, so R.id.tv_ver must resolve to
   * that class or bind fails on assignment.
   */
  @NonNull
  public final VerifyCodeView tvVer;

  /**
   * Ten TextView parameters run back to back, from otherLogin to tvPrivate. Reordering them here
   * or in bind's call still compiles but binds text views to the wrong fields.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox activityLoginPrivatePrompting, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull ImageView ivPwdType, @NonNull TextView otherLogin,
      @NonNull TextView tvAccountLogin, @NonNull TextView tvClause, @NonNull TextView tvHint,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginAli, @NonNull TextView tvLoginQq,
      @NonNull TextView tvLoginTitle, @NonNull TextView tvLoginWx, @NonNull TextView tvPrivate,
      @NonNull VerifyCodeView tvVer) {
    this.rootView = rootView;
    this.activityLoginPrivatePrompting = activityLoginPrivatePrompting;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivPwdType = ivPwdType;
    this.otherLogin = otherLogin;
    this.tvAccountLogin = tvAccountLogin;
    this.tvClause = tvClause;
    this.tvHint = tvHint;
    this.tvLogin = tvLogin;
    this.tvLoginAli = tvLoginAli;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginWx = tvLoginWx;
    this.tvPrivate = tvPrivate;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root that bind expects. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. Example: if et_password is
    // absent, the checkbox and et_mobile are found, id becomes R.id.et_password, the break fires,
    // and the remaining twelve views are never searched.
    missingId: {
      id = R.id.activity_login_private_prompting;
      CheckBox activityLoginPrivatePrompting = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPrivatePrompting == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_pwd_type;
      ImageView ivPwdType = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdType == null) {
        break missingId;
      }

      id = R.id.other_login;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_login;
      TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_ali;
      TextView tvLoginAli = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAli == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      TextView tvLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      // The lookup's generic result is cast to VerifyCodeView on assignment, so a view with this
      // id but a different class throws ClassCastException instead of taking the break.
      VerifyCodeView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginPrivatePrompting,
          etMobile, etPassword, ivPwdType, otherLogin, tvAccountLogin, tvClause, tvHint, tvLogin,
          tvLoginAli, tvLoginQq, tvLoginTitle, tvLoginWx, tvPrivate, tvVer);
    }
    // getResourceName expands the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
