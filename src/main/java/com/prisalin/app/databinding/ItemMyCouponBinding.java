/*
 * Binds one item_my_coupon row: a ConstraintLayout root holding name, amount, date, rule, limit
 * and tip texts, an intro image, a use button, a divider, two guidelines and a tips Group. inflate
 * creates the tree and hands it to bind. bind resolves eighteen child ids in the order written and
 * passes them, together with the root, to the private constructor. The first id that cannot be
 * found ends binding with a NullPointerException that names it, so no partly filled binding
 * exists.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is a child found by R.id.container, distinct from root. The root itself is held again as
   * couponLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView introText;

  /**
   * This is the same object as root, because bind casts the root view and passes it for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView tipsTitleText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView useLimitText;

  @NonNull
  public final TextView yuanText;

  @NonNull
  public final TextView zheText;

  @NonNull
  public final TextView effectiveDateSecondText;

  @NonNull
  public final TextView effectiveDateText;

  /**
   * Guideline is a View subclass from ConstraintLayout, so both guidelines are found by id like
   * any other child even though they only position other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView introShowButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final BoldTextView nameText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call here shows or hides all of those views together.
   */
  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final AppCompatTextView useButton;

  /**
   * The constructor is private, so the only way to get an instance is bind, after all eighteen
   * lookups have succeeded.
   */
  private ItemMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView amountText, @NonNull TextView introText,
      @NonNull ConstraintLayout couponLayout, @NonNull TextView ruleText,
      @NonNull TextView tipsTitleText, @NonNull TextView tipsText, @NonNull TextView useLimitText,
      @NonNull TextView yuanText, @NonNull TextView zheText,
      @NonNull TextView effectiveDateSecondText, @NonNull TextView effectiveDateText,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull ImageView introShowButton, @NonNull View dividerView, @NonNull BoldTextView nameText,
      @NonNull Group tipsGroup, @NonNull AppCompatTextView useButton) {
    this.root = rootView;
    this.container = container;
    this.amountText = amountText;
    this.introText = introText;
    this.couponLayout = couponLayout;
    this.ruleText = ruleText;
    this.tipsTitleText = tipsTitleText;
    this.tipsText = tipsText;
    this.useLimitText = useLimitText;
    this.yuanText = yuanText;
    this.zheText = zheText;
    this.effectiveDateSecondText = effectiveDateSecondText;
    this.effectiveDateText = effectiveDateText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.introShowButton = introShowButton;
    this.dividerView = dividerView;
    this.nameText = nameText;
    this.tipsGroup = tipsGroup;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent but does not attach. The view is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.couponIntroTv;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of another type fails with ClassCastException
      // only after container, couponAmountTv and couponIntroTv are all found.
      ConstraintLayout couponLayout = (ConstraintLayout) rootView;

      id = R.id.couponRuleTv;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.couponTipsTTv;
      TextView tipsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleText == null) {
        break missingId;
      }

      id = R.id.couponTipsTv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.couponUseLimitTv;
      TextView useLimitText = ViewBindings.findChildViewById(rootView, id);
      if (useLimitText == null) {
        break missingId;
      }

      id = R.id.couponYuanTv;
      TextView yuanText = ViewBindings.findChildViewById(rootView, id);
      if (yuanText == null) {
        break missingId;
      }

      id = R.id.couponZheTv;
      TextView zheText = ViewBindings.findChildViewById(rootView, id);
      if (zheText == null) {
        break missingId;
      }

      // effectiveDate2Tv is looked up before effectiveDateTv, so when both are missing the message
      // names effectiveDate2Tv.
      id = R.id.effectiveDate2Tv;
      TextView effectiveDateSecondText = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateSecondText == null) {
        break missingId;
      }

      id = R.id.effectiveDateTv;
      TextView effectiveDateText = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateText == null) {
        break missingId;
      }

      id = R.id.gl_end;
      // The lookup's generic type is taken from this assignment, so a view at gl_end that is not a
      // Guideline throws ClassCastException instead of the missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.introShowBtn;
      ImageView introShowButton = ViewBindings.findChildViewById(rootView, id);
      if (introShowButton == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      // nameTv must be a BoldTextView. A plain TextView at that id would be found but fail the
      // cast, not the null check.
      BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.useBtn;
      AppCompatTextView useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      return new ItemMyCouponBinding((ConstraintLayout) rootView, container, amountText, introText,
          couponLayout, ruleText, tipsTitleText, tipsText, useLimitText, yuanText, zheText,
          effectiveDateSecondText, effectiveDateText, endGuideline, startGuideline, introShowButton,
          dividerView, nameText, tipsGroup, useButton);
    }
    // For example, if container exists but couponAmountTv does not, the break leaves id at
    // R.id.couponAmountTv. The message reads "Missing required view with ID: " followed by that
    // entry's full resource name ending in id/couponAmountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
