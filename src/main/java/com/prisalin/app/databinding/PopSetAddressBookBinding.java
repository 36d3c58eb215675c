/*
 * Binds R.layout.pop_set_address_book, with a ConstraintLayout root, to ten typed child views:
 * five TextViews and five plain Views. inflate builds the tree and calls bind, which finds each
 * child by id in declaration order and passes them to the private constructor. The first missing
 * id ends the search with a NullPointerException that names it, so no instance is ever built with
 * a null field.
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

public final class PopSetAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  /**
   * The four line fields and spaceView are typed as View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View horizontalLine2;

  @NonNull
  public final View horizontalLine3;

  @NonNull
  public final View horizontalLine4;

  @NonNull
  public final View spaceView;

  /**
   * Only bind calls this, after all ten lookups have returned a view.
   */
  private PopSetAddressBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView copyText, @NonNull TextView defaultText, @NonNull TextView deleteText,
      @NonNull TextView editText, @NonNull View horizontalLine1, @NonNull View horizontalLine2,
      @NonNull View horizontalLine3, @NonNull View horizontalLine4, @NonNull View spaceView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.copyText = copyText;
    this.defaultText = defaultText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.horizontalLine1 = horizontalLine1;
    this.horizontalLine2 = horizontalLine2;
    this.horizontalLine3 = horizontalLine3;
    this.horizontalLine4 = horizontalLine4;
    this.spaceView = spaceView;
  }

  /**
   * Returns ConstraintLayout instead of ViewBinding's View, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes yield no layout params and the view starts
   * detached.
   */
  @NonNull
  public static PopSetAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent; the attach,
    // when requested, is done next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_set_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout; a different root class throws
   * ClassCastException in the return.
   */
  @NonNull
  public static PopSetAddressBookBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block past the return, so the code after it runs only when
    // a view was missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The four line lookups run in numeric order, so with v_h_line2 and v_h_line3 both absent
      // the message names v_h_line2.
      id = R.id.v_h_line1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.v_h_line2;
      View horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.v_h_line3;
      View horizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine3 == null) {
        break missingId;
      }

      id = R.id.v_h_line4;
      View horizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine4 == null) {
        break missingId;
      }

      id = R.id.v_space;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new PopSetAddressBookBinding((ConstraintLayout) rootView, cancelText, copyText,
          defaultText, deleteText, editText, horizontalLine1, horizontalLine2, horizontalLine3,
          horizontalLine4, spaceView);
    }
    // getResourceName turns the id into package:type/entry form, such as ...:id/v_space when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
