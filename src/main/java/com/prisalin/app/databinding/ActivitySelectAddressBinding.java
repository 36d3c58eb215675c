/*
 * Binds the activity_select_address layout's views to typed fields, including a map view and a
 * custom list view, so callers need no lookups of their own. inflate creates the tree and passes
 * it to bind. bind uses the root itself as clRoot and finds nine more children by ID, throwing on
 * the first one absent. The result is one immutable holder whose rootView and clRoot refer to the
 * same view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.OverListView;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatEditText keyWord;

  @NonNull
  public final OverListView listview;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final TextView searchCancelBtn;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView backBtn,
      @NonNull AppCompatEditText keyWord, @NonNull OverListView listview, @NonNull MapView map,
      @NonNull TextView okBtn, @NonNull ConstraintLayout resultContainer,
      @NonNull TextView searchCancelBtn, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.backBtn = backBtn;
    this.keyWord = keyWord;
    this.listview = listview;
    this.map = map;
    this.okBtn = okBtn;
    this.resultContainer = resultContainer;
    this.searchCancelBtn = searchCancelBtn;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the explicit addView then attaches it, and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that failed.
    int id;
    missingId: {
      // clRoot is the root itself rather than a looked-up child, because findChildViewById
      // searches only below the view it is given; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AppCompatEditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.listview;
      OverListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.searchCancelBtn;
      TextView searchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot, so both fields name
      // the same view.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, clRoot, backBtn, keyWord,
          listview, map, okBtn, resultContainer, searchCancelBtn, titleBar, tvTitle);
    }
    // Resolves the failed ID to its package:type/entry name; for example, a missing okBtn gives a
    // message ending in id/okBtn, and the IDs after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
