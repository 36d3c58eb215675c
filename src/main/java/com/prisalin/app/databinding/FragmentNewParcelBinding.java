/*
 * Binds the views of R.layout.fragment_new_parcel to typed final fields so callers don't look them
 * up again. Both inflate overloads build the view tree without attaching it, add it to the parent
 * themselves when asked, and pass the root to bind. bind finds each child by id in a fixed order.
 * It either returns a binding with every field filled or throws on the first missing view, so no
 * field is ever left null.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class FragmentNewParcelBinding implements ViewBinding {
  /**
   * Same object as constraintRoot; kept private and exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind rather than found by id, so it is the same reference as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView bottomReceiveIcon;

  @NonNull
  public final ImageView bottomSendIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final RelativeLayout myReceiveLayout;

  @NonNull
  public final RelativeLayout mySendLayout;

  @NonNull
  public final BoldTextView myReceiveText;

  @NonNull
  public final BoldTextView mySendText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final ImageView widgetCloseButton;

  @NonNull
  public final ImageView widgetIcon;

  /**
   * Private so instances only come from bind, which has already checked every argument against the
   * layout.
   */
  private FragmentNewParcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull EditText searchEdit,
      @NonNull View divider, @NonNull FrameLayout frameLayout,
      @NonNull ImageView bottomReceiveIcon, @NonNull ImageView bottomSendIcon,
      @NonNull ImageView scanIcon, @NonNull RelativeLayout myReceiveLayout,
      @NonNull RelativeLayout mySendLayout, @NonNull BoldTextView myReceiveText,
      @NonNull BoldTextView mySendText, @NonNull ViewPager2 viewPager,
      @NonNull RelativeLayout widgetLayout, @NonNull ImageView widgetCloseButton,
      @NonNull ImageView widgetIcon) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.searchEdit = searchEdit;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.bottomReceiveIcon = bottomReceiveIcon;
    this.bottomSendIcon = bottomSendIcon;
    this.scanIcon = scanIcon;
    this.myReceiveLayout = myReceiveLayout;
    this.mySendLayout = mySendLayout;
    this.myReceiveText = myReceiveText;
    this.mySendText = mySendText;
    this.viewPager = viewPager;
    this.widgetLayout = widgetLayout;
    this.widgetCloseButton = widgetCloseButton;
    this.widgetIcon = widgetIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached binding; with a null parent the root's layout attributes produce no
   * LayoutParams, so the caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentNewParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly; a null parent with false is allowed.
   */
  @NonNull
  public static FragmentNewParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and not parent;
    // parent, if given, only supplies LayoutParams built from the root's layout attributes.
    View root = inflater.inflate(R.layout.fragment_new_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates the lookups to bind, the same path used for a view that was inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts an already inflated view whose root is a ConstraintLayout; another root type fails
   * with ClassCastException at the first cast, before any lookup.
   */
  @NonNull
  public static FragmentNewParcelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Also serves as the getRoot value: the constructor receives this same reference twice.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, and id is overwritten before each one, so on failure it names
      // only the first missing view. The assignment to EditText inserts a cast, so a view with
      // this id but of another class throws ClassCastException instead of breaking out.
      id = R.id.et_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.frame_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.id_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_receive;
      ImageView bottomReceiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomReceiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_send;
      ImageView bottomSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSendIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.ll_my_receive;
      RelativeLayout myReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (myReceiveLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_send;
      RelativeLayout mySendLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySendLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_receive;
      BoldTextView myReceiveText = ViewBindings.findChildViewById(rootView, id);
      if (myReceiveText == null) {
        break missingId;
      }

      id = R.id.tv_my_send;
      BoldTextView mySendText = ViewBindings.findChildViewById(rootView, id);
      if (mySendText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widget;
      RelativeLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.widgetCloseBtn;
      ImageView widgetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetCloseButton == null) {
        break missingId;
      }

      id = R.id.widgetIv;
      ImageView widgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetIcon == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each argument passed in is non-null.
      return new FragmentNewParcelBinding((ConstraintLayout) rootView, constraintRoot, searchEdit,
          divider, frameLayout, bottomReceiveIcon, bottomSendIcon, scanIcon, myReceiveLayout,
          mySendLayout, myReceiveText, mySendText, viewPager, widgetLayout, widgetCloseButton,
          widgetIcon);
    }
    // Example: if et_search is found but frame_divider is not, id still holds R.id.frame_divider,
    // so getResourceName yields a name ending in id/frame_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that resource name; the exception replaces any partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
