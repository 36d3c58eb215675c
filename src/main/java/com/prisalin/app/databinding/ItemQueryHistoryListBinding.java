/*
 * Gives typed access to the single text view (mailNoTv) inside the item_query_history_list layout,
 * whose root is a LinearLayout. inflate builds the view and delegates to bind, which fails with a
 * NullPointerException naming mailNoTv if the view is absent.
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

public final class ItemQueryHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mailNoText;

  private ItemQueryHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mailNoText) {
    this.rootView = rootView;
    this.mailNoText = mailNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the inflated layout. Attaching is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.item_query_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.mailNoTv;
      TextView mailNoText = ViewBindings.findChildViewById(rootView, id);
      if (mailNoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here.
      return new ItemQueryHistoryListBinding((LinearLayout) rootView, mailNoText);
    }
    // There is only one lookup, so when this line runs the missing view is always mailNoTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
