/*
 * Wraps the views of the activity_goods_select layout so callers reach each one through a typed
 * final field instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind looks up all thirty child ids in a fixed order and calls the private constructor only
 * when every lookup succeeds, so a built object never holds a null view. The first id that cannot
 * be found stops binding with a NullPointerException that names that id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.AutoWrapTabView;
import com.prisalin.app.ui.widget.TitleBar;

/**
 * Every field is final and set once in the private constructor, so the references stay tied to the
 * single view tree passed to bind; if that tree is replaced, for example by inflating again, these
 * fields still point at the old views.
 */
public final class ActivityGoodsSelectBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout; bind
   * casts the root to that type, so a layout with another kind of top view fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * addBtn, minusBtn and titleLine are typed only as View, so callers get just the base View API
   * on them without a cast.
   */
  @NonNull
  public final View addBtn;

  @NonNull
  public final TextView bringAdhesiveTv;

  @NonNull
  public final TextView bringBagTv;

  @NonNull
  public final AppCompatTextView bringCartonTipsTv;

  @NonNull
  public final TextView bringCartonTv;

  @NonNull
  public final TextView climbFloorTv;

  @NonNull
  public final RecyclerView commonContainer;

  @NonNull
  public final AppCompatTextView commonTTv;

  @NonNull
  public final AppCompatTextView contrabandBtn;

  /**
   * AutoWrapTabView, BoldTextView and TitleBar are app widgets; bind only requires that the view
   * under each id can be assigned to the declared type.
   */
  @NonNull
  public final AutoWrapTabView latelyContainer;

  /**
   * A ConstraintLayout Group is a helper entry in the tree rather than a drawn widget, but it is
   * looked up and required here like every other field.
   */
  @NonNull
  public final Group latelyGroup;

  @NonNull
  public final AppCompatTextView latelyTTv;

  @NonNull
  public final View minusBtn;

  @NonNull
  public final TextView phoneBeforeTv;

  @NonNull
  public final AppCompatTextView remarkCountTv;

  @NonNull
  public final AppCompatEditText remarkInput;

  @NonNull
  public final AppCompatTextView remarkTTv;

  @NonNull
  public final BoldTextView submitBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ConstraintLayout typeCard;

  @NonNull
  public final AppCompatEditText typeInput;

  @NonNull
  public final AppCompatTextView typeTTv;

  @NonNull
  public final TextView waterBagTv;

  @NonNull
  public final ConstraintLayout weightCard;

  @NonNull
  public final AppCompatEditText weightInput;

  @NonNull
  public final AppCompatTextView weightIntroTv;

  @NonNull
  public final AppCompatTextView weightTTv;

  private ActivityGoodsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View addBtn, @NonNull TextView bringAdhesiveTv,
      @NonNull TextView bringBagTv, @NonNull AppCompatTextView bringCartonTipsTv,
      @NonNull TextView bringCartonTv, @NonNull TextView climbFloorTv,
      @NonNull RecyclerView commonContainer, @NonNull AppCompatTextView commonTTv,
      @NonNull AppCompatTextView contrabandBtn, @NonNull AutoWrapTabView latelyContainer,
      @NonNull Group latelyGroup, @NonNull AppCompatTextView latelyTTv, @NonNull View minusBtn,
      @NonNull TextView phoneBeforeTv, @NonNull AppCompatTextView remarkCountTv,
      @NonNull AppCompatEditText remarkInput, @NonNull AppCompatTextView remarkTTv,
      @NonNull BoldTextView submitBtn, @NonNull TitleBar titleBar, @NonNull View titleLine,
      @NonNull ConstraintLayout typeCard, @NonNull AppCompatEditText typeInput,
      @NonNull AppCompatTextView typeTTv, @NonNull TextView waterBagTv,
      @NonNull ConstraintLayout weightCard, @NonNull AppCompatEditText weightInput,
      @NonNull AppCompatTextView weightIntroTv, @NonNull AppCompatTextView weightTTv) {
    // rootView is stored as rootLayout, the only name that changes among these assignments.
    this.rootLayout = rootView;
    this.actionBar = actionBar;
    this.addBtn = addBtn;
    this.bringAdhesiveTv = bringAdhesiveTv;
    this.bringBagTv = bringBagTv;
    this.bringCartonTipsTv = bringCartonTipsTv;
    this.bringCartonTv = bringCartonTv;
    this.climbFloorTv = climbFloorTv;
    this.commonContainer = commonContainer;
    this.commonTTv = commonTTv;
    this.contrabandBtn = contrabandBtn;
    this.latelyContainer = latelyContainer;
    this.latelyGroup = latelyGroup;
    this.latelyTTv = latelyTTv;
    this.minusBtn = minusBtn;
    this.phoneBeforeTv = phoneBeforeTv;
    this.remarkCountTv = remarkCountTv;
    this.remarkInput = remarkInput;
    this.remarkTTv = remarkTTv;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
    this.typeCard = typeCard;
    this.typeInput = typeInput;
    this.typeTTv = typeTTv;
    this.waterBagTv = waterBagTv;
    this.weightCard = weightCard;
    this.weightInput = weightInput;
    this.weightIntroTv = weightIntroTv;
    this.weightTTv = weightTTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, the top of the bound tree that a caller
    // places on screen.
    return rootLayout;
  }

  @NonNull
  public static ActivityGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a parent and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and a parent, if given, only supplies that root's layout parameters. Attaching afterwards
    // with addView keeps root pointing at the new view.
    View root = inflater.inflate(R.layout.activity_goods_select, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from parent.addView,
    // so the two must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when an id is missing the view has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The labelled block acts as a single exit: each null check breaks to the error code after it,
    // and the return is reached only when all thirty lookups succeed. Each lookup assigns id
    // first, so after a break id names the view that was being searched.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches rootView's descendants for the id. The result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent: if both
      // addBtn and titleBar are missing, addBtn is checked earlier and is the one named.
      id = R.id.addBtn;
      View addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bringAdhesiveTv;
      TextView bringAdhesiveTv = ViewBindings.findChildViewById(rootView, id);
      if (bringAdhesiveTv == null) {
        break missingId;
      }

      id = R.id.bringBagTv;
      TextView bringBagTv = ViewBindings.findChildViewById(rootView, id);
      if (bringBagTv == null) {
        break missingId;
      }

      id = R.id.bringCartonTipsTv;
      // The declared types mix TextView and AppCompatTextView; each must match what the layout
      // actually places under that id, or the assignment cast fails.
      AppCompatTextView bringCartonTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bringCartonTipsTv == null) {
        break missingId;
      }

      id = R.id.bringCartonTv;
      TextView bringCartonTv = ViewBindings.findChildViewById(rootView, id);
      if (bringCartonTv == null) {
        break missingId;
      }

      id = R.id.climbFloorTv;
      TextView climbFloorTv = ViewBindings.findChildViewById(rootView, id);
      if (climbFloorTv == null) {
        break missingId;
      }

      id = R.id.commonContainer;
      RecyclerView commonContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonContainer == null) {
        break missingId;
      }

      id = R.id.commonTTv;
      AppCompatTextView commonTTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTTv == null) {
        break missingId;
      }

      id = R.id.contrabandBtn;
      AppCompatTextView contrabandBtn = ViewBindings.findChildViewById(rootView, id);
      if (contrabandBtn == null) {
        break missingId;
      }

      id = R.id.latelyContainer;
      AutoWrapTabView latelyContainer = ViewBindings.findChildViewById(rootView, id);
      if (latelyContainer == null) {
        break missingId;
      }

      id = R.id.latelyGroup;
      Group latelyGroup = ViewBindings.findChildViewById(rootView, id);
      if (latelyGroup == null) {
        break missingId;
      }

      id = R.id.latelyTTv;
      AppCompatTextView latelyTTv = ViewBindings.findChildViewById(rootView, id);
      if (latelyTTv == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      View minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.phoneBeforeTv;
      TextView phoneBeforeTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneBeforeTv == null) {
        break missingId;
      }

      id = R.id.remarkCountTv;
      AppCompatTextView remarkCountTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkCountTv == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.remarkTTv;
      AppCompatTextView remarkTTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      BoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.typeCard;
      ConstraintLayout typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      id = R.id.typeInput;
      AppCompatEditText typeInput = ViewBindings.findChildViewById(rootView, id);
      if (typeInput == null) {
        break missingId;
      }

      id = R.id.typeTTv;
      AppCompatTextView typeTTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTTv == null) {
        break missingId;
      }

      id = R.id.waterBagTv;
      TextView waterBagTv = ViewBindings.findChildViewById(rootView, id);
      if (waterBagTv == null) {
        break missingId;
      }

      id = R.id.weightCard;
      ConstraintLayout weightCard = ViewBindings.findChildViewById(rootView, id);
      if (weightCard == null) {
        break missingId;
      }

      id = R.id.weightInput;
      AppCompatEditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.weightIntroTv;
      AppCompatTextView weightIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (weightIntroTv == null) {
        break missingId;
      }

      id = R.id.weightTTv;
      AppCompatTextView weightTTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root throws
      // ClassCastException here, even after every child was found.
      return new ActivityGoodsSelectBinding((ConstraintLayout) rootView, actionBar, addBtn,
          bringAdhesiveTv, bringBagTv, bringCartonTipsTv, bringCartonTv, climbFloorTv,
          commonContainer, commonTTv, contrabandBtn, latelyContainer, latelyGroup, latelyTTv,
          minusBtn, phoneBeforeTv, remarkCountTv, remarkInput, remarkTTv, submitBtn, titleBar,
          titleLine, typeCard, typeInput, typeTTv, waterBagTv, weightCard, weightInput, weightIntroTv,
          weightTTv);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing addBtn yields a
    // message ending in ":id/addBtn" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, so callers never have
    // to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
