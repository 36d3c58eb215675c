/*
 * Binds one inflated goods-info layout to typed fields so callers can reach its switches, text
 * inputs, weight buttons, type grid and confirm area without their own view lookups. Callers
 * obtain an instance through inflate, which inflates the layout resource and passes the root to
 * bind, or through bind directly on an already inflated root. bind resolves every required child
 * by resource id, checking them in a fixed order, and throws as soon as one is absent, so a
 * returned binding always has all twenty-five child fields non-null. Instances hold only final
 * view references and have no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class LayoutGoodsInfoServiceBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final View dividerGoodsType;

  @NonNull
  public final View dividerRemark;

  @NonNull
  public final View dividerWeight;

  @NonNull
  public final EditText etOtherType;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final TextView forbiddenMail;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final TextView goodsWeight;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though code may never touch it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView invisibleSheet;

  @NonNull
  public final ImageView ivAddWeight;

  @NonNull
  public final ImageView ivReduceWeight;

  @NonNull
  public final CustomGridView rvGoodsType;

  @NonNull
  public final IOSSwitchButton switchGoodsType;

  @NonNull
  public final IOSSwitchButton switchGoodsWeight;

  @NonNull
  public final IOSSwitchButton switchInvisibleSheet;

  @NonNull
  public final IOSSwitchButton switchRemark;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkDes;

  @NonNull
  public final TextView tvWeightDes;

  @NonNull
  public final View vTopLine;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already passed its null check. Arguments are positional and several share a type, such as six
   * TextViews in a row, so a reordering here compiles but binds the wrong views.
   */
  private LayoutGoodsInfoServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfirm, @NonNull View dividerGoodsType,
      @NonNull View dividerRemark, @NonNull View dividerWeight, @NonNull EditText etOtherType,
      @NonNull EditText etRemark, @NonNull EditText etWeight, @NonNull TextView forbiddenMail,
      @NonNull TextView goodsType, @NonNull TextView goodsWeight, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView invisibleSheet,
      @NonNull ImageView ivAddWeight, @NonNull ImageView ivReduceWeight,
      @NonNull CustomGridView rvGoodsType, @NonNull IOSSwitchButton switchGoodsType,
      @NonNull IOSSwitchButton switchGoodsWeight, @NonNull IOSSwitchButton switchInvisibleSheet,
      @NonNull IOSSwitchButton switchRemark, @NonNull TextView tvConfirm,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkDes, @NonNull TextView tvWeightDes,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.dividerGoodsType = dividerGoodsType;
    this.dividerRemark = dividerRemark;
    this.dividerWeight = dividerWeight;
    this.etOtherType = etOtherType;
    this.etRemark = etRemark;
    this.etWeight = etWeight;
    this.forbiddenMail = forbiddenMail;
    this.goodsType = goodsType;
    this.goodsWeight = goodsWeight;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.invisibleSheet = invisibleSheet;
    this.ivAddWeight = ivAddWeight;
    this.ivReduceWeight = ivReduceWeight;
    this.rvGoodsType = rvGoodsType;
    this.switchGoodsType = switchGoodsType;
    this.switchGoodsWeight = switchGoodsWeight;
    this.switchInvisibleSheet = switchInvisibleSheet;
    this.switchRemark = switchRemark;
    this.tvConfirm = tvConfirm;
    this.tvRemark = tvRemark;
    this.tvRemarkDes = tvRemarkDes;
    this.tvWeightDes = tvWeightDes;
    this.vTopLine = vTopLine;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a copy; this is the view to add
   * to a parent or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static LayoutGoodsInfoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so the root's layout params are built
   * for that container type.
   */
  @NonNull
  public static LayoutGoodsInfoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout's own root rather
    // than the parent; the root is attached below instead, which keeps bind working on the right
    // view.
    View root = inflater.inflate(R.layout.layout_goods_info_service, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as a NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and returns a binding, or throws naming the first
   * id it could not find.
   */
  @NonNull
  public static LayoutGoodsInfoServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check fails the code after the block knows
    // which id was missing.
    int id;
    // Labeled block: each failed null check breaks out of it to the error path, while the success
    // path returns from inside it and never reaches the throw.
    missingId: {
      // The id is stored before each lookup, not after, so that a break leaves it pointing at the
      // missing view.
      id = R.id.cl_confirm;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and the result is assigned to the declared type without a check, so a
      // view of another class under this id throws ClassCastException.
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.divider_goods_type;
      View dividerGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (dividerGoodsType == null) {
        break missingId;
      }

      id = R.id.divider_remark;
      View dividerRemark = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemark == null) {
        break missingId;
      }

      id = R.id.divider_weight;
      View dividerWeight = ViewBindings.findChildViewById(rootView, id);
      if (dividerWeight == null) {
        break missingId;
      }

      id = R.id.et_other_type;
      EditText etOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherType == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.forbidden_mail;
      TextView forbiddenMail = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenMail == null) {
        break missingId;
      }

      id = R.id.goods_type;
      TextView goodsType = ViewBindings.findChildViewById(rootView, id);
      if (goodsType == null) {
        break missingId;
      }

      id = R.id.goods_weight;
      TextView goodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (goodsWeight == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.invisible_sheet;
      TextView invisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (invisibleSheet == null) {
        break missingId;
      }

      id = R.id.iv_add_weight;
      ImageView ivAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWeight == null) {
        break missingId;
      }

      id = R.id.iv_reduce_weight;
      ImageView ivReduceWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceWeight == null) {
        break missingId;
      }

      id = R.id.rv_goods_type;
      CustomGridView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.switch_goods_type;
      IOSSwitchButton switchGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (switchGoodsType == null) {
        break missingId;
      }

      id = R.id.switch_goods_weight;
      IOSSwitchButton switchGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (switchGoodsWeight == null) {
        break missingId;
      }

      id = R.id.switch_invisible_sheet;
      IOSSwitchButton switchInvisibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (switchInvisibleSheet == null) {
        break missingId;
      }

      id = R.id.switch_remark;
      IOSSwitchButton switchRemark = ViewBindings.findChildViewById(rootView, id);
      if (switchRemark == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_des;
      TextView tvRemarkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDes == null) {
        break missingId;
      }

      id = R.id.tv_weight_des;
      TextView tvWeightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDes == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; for example, if both et_remark and
      // tv_confirm were missing, the break at et_remark would already have left the block and the
      // error would name only et_remark.
      return new LayoutGoodsInfoServiceBinding((ConstraintLayout) rootView, clConfirm,
          dividerGoodsType, dividerRemark, dividerWeight, etOtherType, etRemark, etWeight,
          forbiddenMail, goodsType, goodsWeight, guidelineEnd, guidelineStart, invisibleSheet,
          ivAddWeight, ivReduceWeight, rvGoodsType, switchGoodsType, switchGoodsWeight,
          switchInvisibleSheet, switchRemark, tvConfirm, tvRemark, tvRemarkDes, tvWeightDes,
          vTopLine);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, matching the @NonNull contract of
    // bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
