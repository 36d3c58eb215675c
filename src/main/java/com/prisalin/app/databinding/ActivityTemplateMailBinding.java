/*
 * Binds the activity_template_mail layout, whose root is a ConstraintLayout, to ten typed child
 * views. These include two ConstraintLayout Group helpers and a PullLoadMoreRecyclerView from the
 * wuxiaolong library. Inflating through either inflate overload ends in bind, which resolves the
 * IDs in a fixed order. If one is missing, bind throws a NullPointerException naming the first ID
 * it cannot find. Since the constructor is private and reached only from bind, every binding
 * object holds all ten views.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class ActivityTemplateMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnCreateNew;

  /**
   * Bound from R.id.iv_cb, so the layout must declare a CheckBox under that ID.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxText;

  /**
   * A ConstraintLayout Group, looked up by ID like any other view and bound from
   * R.id.group_delete.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final TextView deleteText;

  /**
   * Bound from R.id.view.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * Bound from R.id.rv_template. Its type comes from the pull-load-more library, so the layout
   * must declare that class under this ID.
   */
  @NonNull
  public final PullLoadMoreRecyclerView templateRecycler;

  /**
   * Only bind calls this, with every view already found. The parameter order differs from the
   * field order, and several parameters share a type (four TextViews, two Groups). A swapped
   * argument in bind would compile but bind the wrong view.
   */
  private ActivityTemplateMailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnCreateNew, @NonNull Group deleteGroup, @NonNull Group emptyGroup,
      @NonNull CheckBox checkBox, @NonNull ImageView emptyImage,
      @NonNull PullLoadMoreRecyclerView templateRecycler, @NonNull TextView checkBoxText,
      @NonNull TextView deleteText, @NonNull TextView emptyText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.btnCreateNew = btnCreateNew;
    this.deleteGroup = deleteGroup;
    this.emptyGroup = emptyGroup;
    this.checkBox = checkBox;
    this.emptyImage = emptyImage;
    this.templateRecycler = templateRecycler;
    this.checkBoxText = checkBoxText;
    this.deleteText = deleteText;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTemplateMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. The addView step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateMailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block, so the catch-all code after it can still read the ID that
    // failed.
    int id;
    // Every lookup that returns null breaks out of this block. The constructor call at its end
    // runs only when all ten IDs resolved.
    missingId: {
      id = R.id.btn_create_new;
      TextView btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.group_delete;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.iv_cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.rv_template;
      PullLoadMoreRecyclerView templateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templateRecycler == null) {
        break missingId;
      }

      id = R.id.tv_cb;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new ActivityTemplateMailBinding((ConstraintLayout) rootView, btnCreateNew,
          deleteGroup, emptyGroup, checkBox, emptyImage, templateRecycler, checkBoxText, deleteText,
          emptyText, divider);
    }
    // Example: if btn_create_new, group_delete and group_empty are found but iv_cb is not, id is
    // R.id.iv_cb. The thrown message then ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
