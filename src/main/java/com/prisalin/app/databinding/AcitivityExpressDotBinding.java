/*
 * Gives typed access to the views of one screen layout: an edit field, an image, a PtrFrameLayout
 * wrapping a RecyclerView, a nested ConstraintLayout and three text views. inflate builds the tree
 * from the layout resource and hands its root to bind. bind finds each child by id before calling
 * the private constructor, so a returned binding never holds a null view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class AcitivityExpressDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardAddress;

  @NonNull
  public final EditText etInputAddress;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final PtrFrameLayout ptrFrameDotLayout;

  @NonNull
  public final RecyclerView recycleDot;

  @NonNull
  public final TextView tvBelongArea;

  @NonNull
  public final TextView tvNoneTip;

  @NonNull
  public final TextView tvTitle;

  private AcitivityExpressDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardAddress, @NonNull EditText etInputAddress,
      @NonNull ImageView ivClear, @NonNull PtrFrameLayout ptrFrameDotLayout,
      @NonNull RecyclerView recycleDot, @NonNull TextView tvBelongArea, @NonNull TextView tvNoneTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.etInputAddress = etInputAddress;
    this.ivClear = ivClear;
    this.ptrFrameDotLayout = ptrFrameDotLayout;
    this.recycleDot = recycleDot;
    this.tvBelongArea = tvBelongArea;
    this.tvNoneTip = tvNoneTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityExpressDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityExpressDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params from
    // the parent while still returning the layout's own top view, which is what bind must receive;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.acitivity_express_dot, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityExpressDotBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if card_address and tv_title
      // were both absent the exception would name only card_address.
      id = R.id.card_address;
      ConstraintLayout cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.et_input_address;
      EditText etInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (etInputAddress == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ptr_frame_dot_layout;
      PtrFrameLayout ptrFrameDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrameDotLayout == null) {
        break missingId;
      }

      id = R.id.recycle_dot;
      RecyclerView recycleDot = ViewBindings.findChildViewById(rootView, id);
      if (recycleDot == null) {
        break missingId;
      }

      id = R.id.tv_belong_area;
      TextView tvBelongArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongArea == null) {
        break missingId;
      }

      id = R.id.tv_none_tip;
      TextView tvNoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AcitivityExpressDotBinding((ConstraintLayout) rootView, cardAddress, etInputAddress,
          ivClear, ptrFrameDotLayout, recycleDot, tvBelongArea, tvNoneTip, tvTitle);
    }
    // id still holds the failed lookup's id because it is declared outside the block;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
