/*
 * Binds the item_invoice_title layout to typed fields. inflate creates the view tree and hands it
 * to bind, which resolves seven children by ID and, only if all are present, builds one immutable
 * binding around the ConstraintLayout root. Callers then reach each view through its public final
 * field and the root through getRoot. The first child that cannot be found ends bind with a
 * NullPointerException carrying that view's resource name.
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

import com.lihang.ShadowLayout;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemInvoiceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView codeTv;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final BoldTextView nameTv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemInvoiceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView codeTv, @NonNull ShadowLayout container, @NonNull View divider,
      @NonNull BoldTextView nameTv, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.container = container;
    this.divider = divider;
    this.nameTv = nameTv;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.codeTv;
      BoldTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Field names use camel case while these IDs use underscores: tv_delete fills tvDelete and
      // tv_edit fills tvEdit.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here, after every lookup has succeeded.
      return new ItemInvoiceTitleBinding((ConstraintLayout) rootView, codeTv, container, divider,
          nameTv, tvDelete, tvEdit, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
