/*
 * Binds the dialog_appoint_time layout, which holds two RecyclerViews and a TextView under a
 * ConstraintLayout root. inflate builds the tree from the layout and hands it to bind. bind finds
 * each view by id in turn and either builds the binding or throws naming the first missing id. The
 * binding only locates the lists and leaves all list setup to its caller.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class DialogAppointTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView hourList;

  /**
   * Holds the view with id textView.
   */
  @NonNull
  public final TextView label;

  private DialogAppointTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dayList, @NonNull RecyclerView hourList, @NonNull TextView label) {
    this.rootView = rootView;
    this.dayList = dayList;
    this.hourList = hourList;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's ConstraintLayout, because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_appoint_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppointTimeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported below.
    int id;
    // The ids are checked in the order rv_day, rv_hour, textView. The error names only the first
    // missing one, so a single failure can hide later missing ids.
    missingId: {
      id = R.id.rv_day;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAppointTimeBinding((ConstraintLayout) rootView, dayList, hourList, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
