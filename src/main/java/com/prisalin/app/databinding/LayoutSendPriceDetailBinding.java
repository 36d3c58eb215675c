/*
 * Holds typed references to every view of layout_send_price_detail so callers can reach them
 * without repeated id lookups. inflate creates the tree from that layout and passes its root to
 * bind. bind looks up all 34 child views in a fixed order and stops at the first one absent;
 * otherwise it passes them with the root to the private constructor. The fields are final and set
 * once, so a binding always refers to the tree it was built from, and inflating again yields a new
 * tree and a new binding.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutSendPriceDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, not a container: it has no children of its own and, in
   * that library, applies its visibility to the views it references, so one call can show or hide
   * several views at once.
   */
  @NonNull
  public final Group addFeeGroup;

  @NonNull
  public final TextView addFeeTTv;

  @NonNull
  public final TextView addFeeTv;

  @NonNull
  public final TextView baseFeeTTv;

  @NonNull
  public final TextView baseFeeTv;

  /**
   * A plain ImageView; bind accepts any ImageView or subclass that has the id closeBtn.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView codFeeTTv;

  @NonNull
  public final TextView codFeeTv;

  @NonNull
  public final Group codGroup;

  /**
   * Typed View because bind assigns its lookup to View, so a view of any class with this id
   * satisfies it.
   */
  @NonNull
  public final View couponDivider;

  @NonNull
  public final Group couponGroup;

  @NonNull
  public final TextView couponTTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final Group fastFeeGroup;

  @NonNull
  public final TextView fastFeeTTv;

  @NonNull
  public final TextView fastFeeTv;

  @NonNull
  public final View feeDivider;

  @NonNull
  public final Group firstFeeGroup;

  @NonNull
  public final TextView firstFeeTTv;

  @NonNull
  public final TextView firstFeeTv;

  /**
   * A nested ConstraintLayout, not the root: bind finds it with findChildViewById, which searches
   * only below rootView.
   */
  @NonNull
  public final ConstraintLayout popPriceDetailCl;

  /**
   * A plain View found by id like the dividers; it only has to be somewhere below the root, not a
   * direct child.
   */
  @NonNull
  public final View popPriceDetailTransparentView;

  @NonNull
  public final View protectDivider;

  @NonNull
  public final TextView protectFeeTTv;

  @NonNull
  public final TextView protectFeeTv;

  @NonNull
  public final Group protectGroup;

  @NonNull
  public final TextView returnFeeTTv;

  @NonNull
  public final TextView returnFeeTv;

  @NonNull
  public final Group returnGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Group vipGroup;

  /**
   * Declared a TextView, so bind needs the view with id vipHelpBtn to be a TextView or subclass; a
   * view of another class fails the implicit cast with ClassCastException instead of being
   * reported missing.
   */
  @NonNull
  public final TextView vipHelpBtn;

  @NonNull
  public final TextView vipTTv;

  @NonNull
  public final TextView vipTv;

  /**
   * Arguments are positional and many share the type TextView, so swapping two in the call in bind
   * still compiles but wires each field to the other's view; keep the call in the same order as
   * this list.
   */
  private LayoutSendPriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addFeeGroup, @NonNull TextView addFeeTTv, @NonNull TextView addFeeTv,
      @NonNull TextView baseFeeTTv, @NonNull TextView baseFeeTv, @NonNull ImageView closeBtn,
      @NonNull TextView codFeeTTv, @NonNull TextView codFeeTv, @NonNull Group codGroup,
      @NonNull View couponDivider, @NonNull Group couponGroup, @NonNull TextView couponTTv,
      @NonNull TextView couponTv, @NonNull Group fastFeeGroup, @NonNull TextView fastFeeTTv,
      @NonNull TextView fastFeeTv, @NonNull View feeDivider, @NonNull Group firstFeeGroup,
      @NonNull TextView firstFeeTTv, @NonNull TextView firstFeeTv,
      @NonNull ConstraintLayout popPriceDetailCl, @NonNull View popPriceDetailTransparentView,
      @NonNull View protectDivider, @NonNull TextView protectFeeTTv, @NonNull TextView protectFeeTv,
      @NonNull Group protectGroup, @NonNull TextView returnFeeTTv, @NonNull TextView returnFeeTv,
      @NonNull Group returnGroup, @NonNull TextView titleTv, @NonNull Group vipGroup,
      @NonNull TextView vipHelpBtn, @NonNull TextView vipTTv, @NonNull TextView vipTv) {
    // Stores references only; the views stay part of the tree under rootView.
    this.rootView = rootView;
    this.addFeeGroup = addFeeGroup;
    this.addFeeTTv = addFeeTTv;
    this.addFeeTv = addFeeTv;
    this.baseFeeTTv = baseFeeTTv;
    this.baseFeeTv = baseFeeTv;
    this.closeBtn = closeBtn;
    this.codFeeTTv = codFeeTTv;
    this.codFeeTv = codFeeTv;
    this.codGroup = codGroup;
    this.couponDivider = couponDivider;
    this.couponGroup = couponGroup;
    this.couponTTv = couponTTv;
    this.couponTv = couponTv;
    this.fastFeeGroup = fastFeeGroup;
    this.fastFeeTTv = fastFeeTTv;
    this.fastFeeTv = fastFeeTv;
    this.feeDivider = feeDivider;
    this.firstFeeGroup = firstFeeGroup;
    this.firstFeeTTv = firstFeeTTv;
    this.firstFeeTv = firstFeeTv;
    this.popPriceDetailCl = popPriceDetailCl;
    this.popPriceDetailTransparentView = popPriceDetailTransparentView;
    this.protectDivider = protectDivider;
    this.protectFeeTTv = protectFeeTTv;
    this.protectFeeTv = protectFeeTv;
    this.protectGroup = protectGroup;
    this.returnFeeTTv = returnFeeTTv;
    this.returnFeeTv = returnFeeTv;
    this.returnGroup = returnGroup;
    this.titleTv = titleTv;
    this.vipGroup = vipGroup;
    this.vipHelpBtn = vipHelpBtn;
    this.vipTTv = vipTTv;
    this.vipTv = vipTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is left to the addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_send_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSendPriceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in ascending id-name order, and the first absent view ends the block. Example:
      // if couponTv and vipTv are both missing, the break at couponTv leaves id at R.id.couponTv,
      // so only that name appears in the message.
      id = R.id.addFeeGroup;
      // findChildViewById is generic and takes its type from this variable, so the assignment
      // casts the found view to Group.
      Group addFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (addFeeGroup == null) {
        break missingId;
      }

      id = R.id.addFeeTTv;
      TextView addFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (addFeeTTv == null) {
        break missingId;
      }

      id = R.id.addFeeTv;
      TextView addFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (addFeeTv == null) {
        break missingId;
      }

      id = R.id.baseFeeTTv;
      TextView baseFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (baseFeeTTv == null) {
        break missingId;
      }

      id = R.id.baseFeeTv;
      TextView baseFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (baseFeeTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codFeeTTv;
      TextView codFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (codFeeTTv == null) {
        break missingId;
      }

      id = R.id.codFeeTv;
      TextView codFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (codFeeTv == null) {
        break missingId;
      }

      id = R.id.codGroup;
      Group codGroup = ViewBindings.findChildViewById(rootView, id);
      if (codGroup == null) {
        break missingId;
      }

      id = R.id.couponDivider;
      // Assigned to View, so this step checks only that the id exists, not the view's class.
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      id = R.id.couponGroup;
      Group couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.couponTTv;
      TextView couponTTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.fastFeeGroup;
      Group fastFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastFeeGroup == null) {
        break missingId;
      }

      id = R.id.fastFeeTTv;
      TextView fastFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (fastFeeTTv == null) {
        break missingId;
      }

      id = R.id.fastFeeTv;
      TextView fastFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastFeeTv == null) {
        break missingId;
      }

      id = R.id.feeDivider;
      View feeDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeDivider == null) {
        break missingId;
      }

      id = R.id.firstFeeGroup;
      Group firstFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstFeeGroup == null) {
        break missingId;
      }

      id = R.id.firstFeeTTv;
      TextView firstFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFeeTTv == null) {
        break missingId;
      }

      id = R.id.firstFeeTv;
      TextView firstFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFeeTv == null) {
        break missingId;
      }

      // The id pop_price_detail_cl is snake_case, unlike its neighbours; the field
      // popPriceDetailCl is its camelCase form.
      id = R.id.pop_price_detail_cl;
      ConstraintLayout popPriceDetailCl = ViewBindings.findChildViewById(rootView, id);
      if (popPriceDetailCl == null) {
        break missingId;
      }

      id = R.id.pop_price_detail_transparent_view;
      View popPriceDetailTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (popPriceDetailTransparentView == null) {
        break missingId;
      }

      id = R.id.protectDivider;
      View protectDivider = ViewBindings.findChildViewById(rootView, id);
      if (protectDivider == null) {
        break missingId;
      }

      id = R.id.protectFeeTTv;
      TextView protectFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (protectFeeTTv == null) {
        break missingId;
      }

      id = R.id.protectFeeTv;
      TextView protectFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (protectFeeTv == null) {
        break missingId;
      }

      id = R.id.protectGroup;
      Group protectGroup = ViewBindings.findChildViewById(rootView, id);
      if (protectGroup == null) {
        break missingId;
      }

      id = R.id.returnFeeTTv;
      TextView returnFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (returnFeeTTv == null) {
        break missingId;
      }

      id = R.id.returnFeeTv;
      TextView returnFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (returnFeeTv == null) {
        break missingId;
      }

      id = R.id.returnGroup;
      Group returnGroup = ViewBindings.findChildViewById(rootView, id);
      if (returnGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipGroup;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vipHelpBtn;
      TextView vipHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipHelpBtn == null) {
        break missingId;
      }

      id = R.id.vipTTv;
      TextView vipTTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTTv == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 34 children were found.
      id = R.id.vipTv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong class throws
      // ClassCastException only when no child view is missing.
      return new LayoutSendPriceDetailBinding((ConstraintLayout) rootView, addFeeGroup, addFeeTTv,
          addFeeTv, baseFeeTTv, baseFeeTv, closeBtn, codFeeTTv, codFeeTv, codGroup, couponDivider,
          couponGroup, couponTTv, couponTv, fastFeeGroup, fastFeeTTv, fastFeeTv, feeDivider,
          firstFeeGroup, firstFeeTTv, firstFeeTv, popPriceDetailCl, popPriceDetailTransparentView,
          protectDivider, protectFeeTTv, protectFeeTv, protectGroup, returnFeeTTv, returnFeeTv,
          returnGroup, titleTv, vipGroup, vipHelpBtn, vipTTv, vipTv);
    }
    // getResourceName gives the full package, type and entry name instead of the bare number, so
    // the message names the id readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
