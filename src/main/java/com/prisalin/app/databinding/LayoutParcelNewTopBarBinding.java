/*
 * Binds the layout_parcel_new_top_bar layout to a holder for its root ConstraintLayout and 17
 * child views, which include two Guidelines and a nested ConstraintLayout. inflate creates the
 * layout detached, attaches it when asked, and calls bind. bind looks up the 17 ids one by one in
 * constructor order and stops at the first one missing. The private constructor then runs only
 * with every view present.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutParcelNewTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEndDay;

  @NonNull
  public final TextView btnHasPicked;

  @NonNull
  public final TextView btnInTransit;

  @NonNull
  public final TextView btnReceived;

  @NonNull
  public final TextView btnStartDay;

  @NonNull
  public final TextView btnWaitPick;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final ConstraintLayout filterContainer;

  /**
   * Typed as plain View, so the view under filter_divider may be of any class.
   */
  @NonNull
  public final View filterDivider;

  /**
   * Guideline is a View subclass, so gl_end and gl_start are found by id like any other child.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  /**
   * Must be a descendant of the root: the lookup never matches the root itself, so this id on the
   * root alone would count as missing.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Private; the 17 arguments follow the lookup order in bind.
   */
  private LayoutParcelNewTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEndDay, @NonNull TextView btnHasPicked, @NonNull TextView btnInTransit,
      @NonNull TextView btnReceived, @NonNull TextView btnStartDay, @NonNull TextView btnWaitPick,
      @NonNull TextView filterBtn, @NonNull ConstraintLayout filterContainer,
      @NonNull View filterDivider, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvOk, @NonNull TextView tvReset,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTimeTitle, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnEndDay = btnEndDay;
    this.btnHasPicked = btnHasPicked;
    this.btnInTransit = btnInTransit;
    this.btnReceived = btnReceived;
    this.btnStartDay = btnStartDay;
    this.btnWaitPick = btnWaitPick;
    this.filterBtn = filterBtn;
    this.filterContainer = filterContainer;
    this.filterDivider = filterDivider;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.topBar = topBar;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcelNewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload sets no parent and no attach, so the caller gets a detached root with
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParcelNewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; the addView call below attaches it
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_parcel_new_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcelNewTopBarBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // Each step sets id before the lookup, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.btn_end_day;
      // findChildViewById returns null when no descendant has the id; a view of another class
      // under the id throws ClassCastException on assignment instead.
      TextView btnEndDay = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDay == null) {
        break missingId;
      }

      id = R.id.btn_has_picked;
      TextView btnHasPicked = ViewBindings.findChildViewById(rootView, id);
      if (btnHasPicked == null) {
        break missingId;
      }

      id = R.id.btn_in_transit;
      TextView btnInTransit = ViewBindings.findChildViewById(rootView, id);
      if (btnInTransit == null) {
        break missingId;
      }

      id = R.id.btn_received;
      TextView btnReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.btn_start_day;
      TextView btnStartDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDay == null) {
        break missingId;
      }

      id = R.id.btn_wait_pick;
      TextView btnWaitPick = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitPick == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      // filterBtn, filterContainer and the ids before it are checked first, so if btn_end_day is
      // missing the error names it even when later ids are missing too.
      TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // A missing top_bar stops the search here, so tv_ok, tv_reset and the titles below it are
      // not checked.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      // The last of the 17 checks; passing it means every field of the binding can be set.
      if (tvTo == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all 17 lookups succeed.
      return new LayoutParcelNewTopBarBinding((ConstraintLayout) rootView, btnEndDay, btnHasPicked,
          btnInTransit, btnReceived, btnStartDay, btnWaitPick, filterBtn, filterContainer,
          filterDivider, glEnd, glStart, topBar, tvOk, tvReset, tvStatusTitle, tvTimeTitle, tvTo);
    }
    // Builds the message from the failing id's package:id/name form, for example ending in
    // id/tv_to. Resources.NotFoundException is thrown if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
