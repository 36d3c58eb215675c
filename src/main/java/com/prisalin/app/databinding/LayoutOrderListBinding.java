/*
 * Binds the layout_order_list layout to a holder for its root LinearLayout and seven child views.
 * The inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * resolves the seven ids in constructor order and throws on the first one it cannot find, so a
 * built instance has no null fields.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFrameLayout;

  @NonNull
  public final ImageView ivBottomReceive;

  @NonNull
  public final ImageView ivBottomSend;

  /**
   * ll_my_receive and ll_my_send are LinearLayouts here, while the same ids are RelativeLayouts in
   * the address book binding. Each binding searches only its own root, so the two do not clash.
   */
  @NonNull
  public final LinearLayout llMyReceive;

  @NonNull
  public final LinearLayout llMySend;

  @NonNull
  public final TextView tvMyReceive;

  @NonNull
  public final TextView tvMySend;

  /**
   * Private constructor, reached only from bind once all seven views are found.
   */
  private LayoutOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFrameLayout, @NonNull ImageView ivBottomReceive,
      @NonNull ImageView ivBottomSend, @NonNull LinearLayout llMyReceive,
      @NonNull LinearLayout llMySend, @NonNull TextView tvMyReceive, @NonNull TextView tvMySend) {
    this.rootView = rootView;
    this.idFrameLayout = idFrameLayout;
    this.ivBottomReceive = ivBottomReceive;
    this.ivBottomSend = ivBottomSend;
    this.llMyReceive = llMyReceive;
    this.llMySend = llMySend;
    this.tvMyReceive = tvMyReceive;
    this.tvMySend = tvMySend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root returned is the layout root; addView below attaches it only
    // when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // id tracks the id being looked up, so leaving the block at any null result leaves the missing
    // id in it for the message below.
    missingId: {
      id = R.id.id_frame_layout;
      // The first lookup, so a layout with no id_frame_layout fails here and the other six ids are
      // never checked.
      FrameLayout idFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_receive;
      // The R.id constant is shared with other layouts, but the search is limited to views below
      // this rootView.
      ImageView ivBottomReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomReceive == null) {
        break missingId;
      }

      id = R.id.iv_bottom_send;
      ImageView ivBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSend == null) {
        break missingId;
      }

      id = R.id.ll_my_receive;
      // The generic result is cast on assignment, so a view of a different class under
      // ll_my_receive throws ClassCastException rather than returning null.
      LinearLayout llMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (llMyReceive == null) {
        break missingId;
      }

      id = R.id.ll_my_send;
      LinearLayout llMySend = ViewBindings.findChildViewById(rootView, id);
      if (llMySend == null) {
        break missingId;
      }

      id = R.id.tv_my_receive;
      TextView tvMyReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReceive == null) {
        break missingId;
      }

      id = R.id.tv_my_send;
      // If only tv_my_send is missing, the block is left from this last check, and the message
      // names tv_my_send after the other six were found.
      TextView tvMySend = ViewBindings.findChildViewById(rootView, id);
      if (tvMySend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all seven
      // children were found.
      return new LayoutOrderListBinding((LinearLayout) rootView, idFrameLayout, ivBottomReceive,
          ivBottomSend, llMyReceive, llMySend, tvMyReceive, tvMySend);
    }
    // The failing id is turned into its package:id/name string for the exception text; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
