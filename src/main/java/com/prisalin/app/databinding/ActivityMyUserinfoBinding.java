/*
 * Wires the activity_my_userinfo layout to typed fields: a header ConstraintLayout, a
 * CircleImageView, paired title and value TextViews for pet name, real name, sex and birthday, and
 * three plain Views. Every path ends in bind, whether through an inflate overload or a direct call
 * on a view inflated elsewhere. bind checks the children in a fixed order and returns a fully
 * populated binding or throws. The fields are public and final, set once by the private
 * constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvPetNameTitle;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRealnameTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBirthday;

  @NonNull
  public final View vLineSex;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share the type TextView
   * or View, so a swapped pair of arguments would still compile.
   */
  private ActivityMyUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout containerLayout,
      @NonNull CircleImageView ivHead, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayTitle, @NonNull TextView tvPetName,
      @NonNull TextView tvPetNameTitle, @NonNull TextView tvRealname,
      @NonNull TextView tvRealnameTitle, @NonNull TextView tvSex, @NonNull TextView tvSexTitle,
      @NonNull View vLine, @NonNull View vLineBirthday, @NonNull View vLineSex) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.containerLayout = containerLayout;
    this.ivHead = ivHead;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvPetName = tvPetName;
    this.tvPetNameTitle = tvPetNameTitle;
    this.tvRealname = tvRealname;
    this.tvRealnameTitle = tvRealnameTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.vLine = vLine;
    this.vLineBirthday = vLineBirthday;
    this.vLineSex = vLineSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; the view is attached only when asked, through addView.
    View root = inflater.inflate(R.layout.activity_my_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so a failed check leaves id on the failing view. For
    // example, with tv_sex absent, cl_head through tv_realname_title pass and the break exits
    // holding R.id.tv_sex.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the root is used
      // directly. This step can never take the missing-id exit, and a root of another class throws
      // ClassCastException here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      // The generic lookup casts to the declared type on assignment, so a view under this id that
      // is not a CircleImageView throws ClassCastException instead of returning null.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_pet_name_title;
      TextView tvPetNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_realname_title;
      TextView tvRealnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_birthday;
      View vLineBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vLineBirthday == null) {
        break missingId;
      }

      id = R.id.v_line_sex;
      View vLineSex = ViewBindings.findChildViewById(rootView, id);
      if (vLineSex == null) {
        break missingId;
      }

      return new ActivityMyUserinfoBinding((ConstraintLayout) rootView, clHead, containerLayout,
          ivHead, tvBirthday, tvBirthdayTitle, tvPetName, tvPetNameTitle, tvRealname,
          tvRealnameTitle, tvSex, tvSexTitle, vLine, vLineBirthday, vLineSex);
    }
    // Turns the numeric id into its resource name in package:type/entry form for the message; the
    // exception type is NullPointerException, not a dedicated one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
