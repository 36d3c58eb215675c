/*
 * Binds the item_preference layout, whose ConstraintLayout root holds four line views and eight
 * text views. Both inflate overloads lead into bind, which looks up all twelve children by id in a
 * fixed order and stops at the first one that is missing, throwing with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so a live binding always
 * has all twelve fields set. The fields are final and public, and the class keeps no other state.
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

public final class ItemPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView weekendText;

  @NonNull
  public final TextView weekendSetText;

  @NonNull
  public final TextView workdayText;

  @NonNull
  public final TextView workdaySetText;

  /**
   * Parameters mirror bind's lookup order: the four lines first, then the text views sorted by id
   * name. With eight TextView parameters in a row, a swapped argument still compiles, so keep this
   * order and the call in bind in step.
   */
  private ItemPreferenceBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView addressText,
      @NonNull TextView contactText, @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull TextView weekendText, @NonNull TextView weekendSetText,
      @NonNull TextView workdayText, @NonNull TextView workdaySetText) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.addressText = addressText;
    this.contactText = contactText;
    this.deleteText = deleteText;
    this.editText = editText;
    this.weekendText = weekendText;
    this.weekendSetText = weekendSetText;
    this.workdayText = workdayText;
    this.workdaySetText = workdaySetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: no parent and no attachment, so the caller adds getRoot() to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root the right layout params, while attachToRoot false keeps
    // the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      // Lookups run in this order. If both line_1 and tv_edit were missing, the error would name
      // line_1, because it is checked first.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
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

      id = R.id.tv_weekend;
      TextView weekendText = ViewBindings.findChildViewById(rootView, id);
      if (weekendText == null) {
        break missingId;
      }

      id = R.id.tv_weekend_set;
      TextView weekendSetText = ViewBindings.findChildViewById(rootView, id);
      if (weekendSetText == null) {
        break missingId;
      }

      id = R.id.tv_workday;
      TextView workdayText = ViewBindings.findChildViewById(rootView, id);
      if (workdayText == null) {
        break missingId;
      }

      id = R.id.tv_workday_set;
      TextView workdaySetText = ViewBindings.findChildViewById(rootView, id);
      if (workdaySetText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemPreferenceBinding((ConstraintLayout) rootView, line1, line2, line3, line4,
          addressText, contactText, deleteText, editText, weekendText, weekendSetText, workdayText,
          workdaySetText);
    }
    // getResourceName gives the fully qualified name of the failed id, so the message identifies
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
