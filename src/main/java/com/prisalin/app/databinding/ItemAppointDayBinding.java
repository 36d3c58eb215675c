/*
 * Binds the item_appoint_day layout, whose root is itself the single TextView, so getRoot() and
 * dayView return the same object.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

public final class ItemAppointDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dayView;

  private ItemAppointDayBinding(@NonNull TextView rootView, @NonNull TextView dayView) {
    this.rootView = rootView;
    this.dayView = dayView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView root is returned. Adding it afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appoint_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointDayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if the root is not a TextView.
    TextView dayView = (TextView) rootView;

    return new ItemAppointDayBinding((TextView) rootView, dayView);
  }
}
