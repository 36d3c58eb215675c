/*
 * Binds the dialog_verify_phone layout, a RelativeLayout whose children include four numbered
 * slots, each an AppCompatTextView paired with a line View. It also exposes an AppCompatEditText
 * codeInput, three tip TextViews and a nested ConstraintLayout. inflate creates the tree and calls
 * bind, which resolves all thirteen children in a fixed order and only then constructs the holder.
 * If any id is absent, bind throws with that id's resource name, so a holder never has a null
 * field.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogVerifyPhoneBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each slot, code1 through code4, pairs a line View with an AppCompatTextView of the same
   * number, and the fields keep the layout's id names.
   */
  @NonNull
  public final View code1Line;

  @NonNull
  public final AppCompatTextView code1Tv;

  @NonNull
  public final View code2Line;

  @NonNull
  public final AppCompatTextView code2Tv;

  @NonNull
  public final View code3Line;

  @NonNull
  public final AppCompatTextView code3Tv;

  @NonNull
  public final View code4Line;

  @NonNull
  public final AppCompatTextView code4Tv;

  /**
   * The only editable view bound here; the four codeNTv fields are AppCompatTextViews, not
   * editors.
   */
  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * A ConstraintLayout found beneath the RelativeLayout root; it is a child view, not the root.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  /**
   * Parameter order must match bind's call: several arguments share a type (View or
   * AppCompatTextView), so swapping two would still compile and bind the wrong views.
   */
  private DialogVerifyPhoneBinding(@NonNull RelativeLayout rootView, @NonNull View code1Line,
      @NonNull AppCompatTextView code1Tv, @NonNull View code2Line,
      @NonNull AppCompatTextView code2Tv, @NonNull View code3Line,
      @NonNull AppCompatTextView code3Tv, @NonNull View code4Line,
      @NonNull AppCompatTextView code4Tv, @NonNull AppCompatEditText codeInput, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.code1Line = code1Line;
    this.code1Tv = code1Tv;
    this.code2Line = code2Line;
    this.code2Tv = code2Tv;
    this.code3Line = code3Line;
    this.code3Tv = code3Tv;
    this.code4Line = code4Line;
    this.code4Tv = code4Tv;
    this.codeInput = codeInput;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field-declaration order; the first that returns null ends the block
    // with id holding that view's id.
    missingId: {
      id = R.id.code1Line;
      View code1Line = ViewBindings.findChildViewById(rootView, id);
      if (code1Line == null) {
        break missingId;
      }

      id = R.id.code1Tv;
      AppCompatTextView code1Tv = ViewBindings.findChildViewById(rootView, id);
      if (code1Tv == null) {
        break missingId;
      }

      id = R.id.code2Line;
      View code2Line = ViewBindings.findChildViewById(rootView, id);
      if (code2Line == null) {
        break missingId;
      }

      id = R.id.code2Tv;
      AppCompatTextView code2Tv = ViewBindings.findChildViewById(rootView, id);
      if (code2Tv == null) {
        break missingId;
      }

      id = R.id.code3Line;
      View code3Line = ViewBindings.findChildViewById(rootView, id);
      if (code3Line == null) {
        break missingId;
      }

      id = R.id.code3Tv;
      AppCompatTextView code3Tv = ViewBindings.findChildViewById(rootView, id);
      if (code3Tv == null) {
        break missingId;
      }

      id = R.id.code4Line;
      View code4Line = ViewBindings.findChildViewById(rootView, id);
      if (code4Line == null) {
        break missingId;
      }

      id = R.id.code4Tv;
      AppCompatTextView code4Tv = ViewBindings.findChildViewById(rootView, id);
      if (code4Tv == null) {
        break missingId;
      }

      id = R.id.codeInput;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The tip views are read from ids tv_tip_1, tv_tip_2 and tv_tip_3 even though the fields are
      // named tv1, tv2 and tv3, so renaming a layout id must be mirrored here, not in the field
      // names.
      id = R.id.tv_tip_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.v_container;
      ConstraintLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Arguments are passed by position; the cast requires the root to be a RelativeLayout.
      return new DialogVerifyPhoneBinding((RelativeLayout) rootView, code1Line, code1Tv, code2Line,
          code2Tv, code3Line, code3Tv, code4Line, code4Tv, codeInput, tv1, tv2, tv3, vContainer);
    }
    // For example, a layout lacking code3Line stops at the fifth lookup, so the message names
    // code3Line and code3Tv onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
