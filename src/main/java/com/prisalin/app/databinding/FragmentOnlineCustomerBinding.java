/*
 * Binds R.layout.fragment_online_customer, a LinearLayout root holding a WebView, to a typed
 * field; inflate builds the tree and defers to bind, which finds the WebView by id or throws
 * naming the missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class FragmentOnlineCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView onlineCustomerWebView;

  private FragmentOnlineCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull WebView onlineCustomerWebView) {
    this.rootView = rootView;
    this.onlineCustomerWebView = onlineCustomerWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does that, so the returned view is always
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_online_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only after the WebView lookup succeeds, so a
   * missing WebView is reported before a wrong root type.
   */
  @NonNull
  public static FragmentOnlineCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.webView_online_customer;
      WebView onlineCustomerWebView = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustomerWebView == null) {
        break missingId;
      }

      return new FragmentOnlineCustomerBinding((LinearLayout) rootView, onlineCustomerWebView);
    }
    // Reached only through the break, so id is R.id.webView_online_customer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
