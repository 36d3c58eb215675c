/*
 * Binds R.layout.fragment_sender_address, whose ConstraintLayout root holds a single pull-to-load
 * list, to a typed field; inflate creates the tree and defers to bind, which finds lv_address or
 * throws naming it.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

public final class FragmentSenderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView addressList;

  private FragmentSenderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView addressList) {
    this.rootView = rootView;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_sender_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenderAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // There is only one lookup, so reaching the code after this block always means lv_address was
    // absent.
    missingId: {
      id = R.id.lv_address;
      PullLoadMoreRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // The root is cast only after the list is found; a root that is not a ConstraintLayout but
      // has lv_address throws ClassCastException here.
      return new FragmentSenderAddressBinding((ConstraintLayout) rootView, addressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
