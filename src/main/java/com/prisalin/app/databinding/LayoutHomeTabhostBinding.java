/*
 * Binds the home tab host layout, whose root is itself a MyFragmentTabHost, to typed fields for
 * the root, its tab content frame and its tab widget. inflate inflates the layout and hands the
 * root to bind, which checks the two children and throws, naming the id, if either is missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.MyFragmentTabHost;

public final class LayoutHomeTabhostBinding implements ViewBinding {
  @NonNull
  private final MyFragmentTabHost rootView;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final MyFragmentTabHost tabHost;

  @NonNull
  public final TabWidget tabs;

  private LayoutHomeTabhostBinding(@NonNull MyFragmentTabHost rootView,
      @NonNull FrameLayout tabContent, @NonNull MyFragmentTabHost tabHost,
      @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.tabContent = tabContent;
    this.tabHost = tabHost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public MyFragmentTabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabhostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the tab host itself, which bind
    // needs as its root; the parent is attached to below and must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_home_tabhost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabhostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both child lookups use framework ids from android.R rather than the app's R, so the layout
      // must declare its children with those platform ids for bind to find them.
      id = android.R.id.tabcontent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // The tab host field is the root itself, taken by a cast instead of a lookup, because
      // findChildViewById only searches below rootView; tabHost and getRoot therefore return the
      // same object.
      MyFragmentTabHost tabHost = (MyFragmentTabHost) rootView;

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // A missing tabcontent is reported before a missing tabs because it is checked first.
      return new LayoutHomeTabhostBinding((MyFragmentTabHost) rootView, tabContent, tabHost, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
