/*
 * Binds the views of R.layout.pop_screen_my_parcel to typed fields. inflate builds the tree, bind
 * finds fifteen child views by id in a fixed order, and the private constructor stores them with
 * the LinearLayout root. The first id that matches no view stops the lookups and raises a
 * NullPointerException carrying that id's resource name, so a returned binding never has a null
 * field.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class PopScreenMyParcelBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout in bind and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one container among the bound children, typed as LinearLayout so its orientation and child
   * methods need no cast; the other fourteen fields are TextViews.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView alreadySignedText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView dispatchPartText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView screen2Text;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView transportationText;

  @NonNull
  public final TextView waitForPickUpText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView yesterdayText;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private PopScreenMyParcelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull TextView alreadySignedText,
      @NonNull TextView confirmText, @NonNull TextView dispatchPartText,
      @NonNull TextView endTimeText, @NonNull TextView monthText, @NonNull TextView resetText,
      @NonNull TextView screen2Text, @NonNull TextView startTimeText, @NonNull TextView titleText,
      @NonNull TextView todayText, @NonNull TextView transportationText,
      @NonNull TextView waitForPickUpText, @NonNull TextView weekText,
      @NonNull TextView yesterdayText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.alreadySignedText = alreadySignedText;
    this.confirmText = confirmText;
    this.dispatchPartText = dispatchPartText;
    this.endTimeText = endTimeText;
    this.monthText = monthText;
    this.resetText = resetText;
    this.screen2Text = screen2Text;
    this.startTimeText = startTimeText;
    this.titleText = titleText;
    this.todayText = todayText;
    this.transportationText = transportationText;
    this.waitForPickUpText = waitForPickUpText;
    this.weekText = weekText;
    this.yesterdayText = yesterdayText;
  }

  /**
   * Returns LinearLayout, a narrower type than ViewBinding's View, so no cast is needed at the
   * call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * is left unattached.
   */
  @NonNull
  public static PopScreenMyParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScreenMyParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind expects;
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.pop_screen_my_parcel, parent, false);
    // A true flag requires a non-null parent, the receiver of addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout and be a LinearLayout; any other root type fails the cast
   * in the return.
   */
  @NonNull
  public static PopScreenMyParcelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of the block, skipping the constructor call and falling to the
    // throw below.
    missingId: {
      // Checked first, so if ll_search1 and any later id are both absent, ll_search1 is the one
      // reported.
      id = R.id.ll_search1;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_already_signed;
      TextView alreadySignedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadySignedText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_part;
      TextView dispatchPartText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchPartText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_screen2;
      TextView screen2Text = ViewBindings.findChildViewById(rootView, id);
      if (screen2Text == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // The same tv_title id appears in other bindings, but each search is limited to this
      // rootView, so views from another layout in the window cannot be matched.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.tv_transportation;
      TextView transportationText = ViewBindings.findChildViewById(rootView, id);
      if (transportationText == null) {
        break missingId;
      }

      id = R.id.tv_wait_for_pick_up;
      TextView waitForPickUpText = ViewBindings.findChildViewById(rootView, id);
      if (waitForPickUpText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView yesterdayText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new PopScreenMyParcelBinding((LinearLayout) rootView, searchLayout, alreadySignedText,
          confirmText, dispatchPartText, endTimeText, monthText, resetText, screen2Text,
          startTimeText, titleText, todayText, transportationText, waitForPickUpText, weekText,
          yesterdayText);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_today reads as
    // ...:id/tv_today in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
