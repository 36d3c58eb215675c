/*
 * Binds activity_input_detail_address: six required child views under a ConstraintLayout root,
 * found by id in bind and stored in final fields. Both inflate methods end in bind, which either
 * returns a complete object or throws a NullPointerException that names the first id it could not
 * find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ActivityInputDetailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * addressContainer is itself a ConstraintLayout nested under the root ConstraintLayout; it is
   * looked up by id like the other fields and is not taken as the root.
   */
  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ImageView cleanBtn;

  /**
   * Field names drop the underscores of ids such as et_detail_address and lv_address, while ids
   * like cleanBtn and okBtn are used as written.
   */
  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final ListView lvAddress;

  /**
   * okBtn is typed only as TextView and textHint as the app's BoldTextView; bind needs the views
   * under those ids to be assignable to these types, or it throws ClassCastException.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final BoldTextView textHint;

  private ActivityInputDetailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull ImageView cleanBtn,
      @NonNull EditText etDetailAddress, @NonNull ListView lvAddress, @NonNull TextView okBtn,
      @NonNull BoldTextView textHint) {
    this.rootLayout = rootView;
    this.addressContainer = addressContainer;
    this.cleanBtn = cleanBtn;
    this.etDetailAddress = etDetailAddress;
    this.lvAddress = lvAddress;
    this.okBtn = okBtn;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInputDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's own top view, and a supplied parent only
    // sets its layout parameters.
    View root = inflater.inflate(R.layout.activity_input_detail_address, parent, false);
    // Requires a non-null parent; otherwise parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputDetailAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      ImageView cleanBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.lv_address;
      ListView lvAddress = ViewBindings.findChildViewById(rootView, id);
      if (lvAddress == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text_hint;
      BoldTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the cast still needs the root to be a
      // ConstraintLayout.
      return new ActivityInputDetailAddressBinding((ConstraintLayout) rootView, addressContainer,
          cleanBtn, etDetailAddress, lvAddress, okBtn, textHint);
    }
    // With et_detail_address absent, the message ends in "id/et_detail_address", the resource name
    // rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
