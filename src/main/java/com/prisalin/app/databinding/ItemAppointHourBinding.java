/*
 * Binds the item_appoint_hour layout, a ConstraintLayout root with an image view at selectFlag and
 * TextViews at tag and title, to final fields. contentLayout is the root itself rather than a
 * child, so only three ids are looked up. Both inflate overloads inflate the layout and delegate
 * to bind. bind builds the binding once every lookup succeeds.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemAppointHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView selectFlagIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private ItemAppointHourBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView selectFlagIcon,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.selectFlagIcon = selectFlagIcon;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAppointHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. Manual attachment needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appoint_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointHourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Runs before id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup. Since the cast always completes or throws, no
      // break occurs with id unset.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.selectFlag;
      AppCompatImageView selectFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectFlagIcon == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as contentLayout.
      return new ItemAppointHourBinding((ConstraintLayout) rootView, contentLayout, selectFlagIcon,
          tagText, titleText);
    }
    // For example, if selectFlag and tag are found but title is not, id is R.id.title and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
