/*
 * Binds the fields, labels, dividers, groups and nested dialog of the activity_invoice_create
 * layout to typed final fields for direct access. Callers get an instance through an inflate
 * overload, which ends in bind, or by calling bind on an existing root. bind looks up every
 * required child by id in one fixed order and hands the selectTitleDialog subtree to
 * DialogInvoiceTitleSelectBinding.bind. It constructs the binding only when all lookups succeed.
 * The first id that is not found stops the sequence and is reported in a NullPointerException. The
 * object keeps view references and no other state.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * each public field can be used without a null check.
 */
public final class ActivityInvoiceCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText accountEt;

  @NonNull
  public final TextView accountTTv;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Declared as plain View, so any view class under this id passes the lookup; the other dividers
   * are typed the same way.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final AppCompatEditText addressEt;

  @NonNull
  public final TextView addressTTv;

  @NonNull
  public final ConstraintLayout amountContainer;

  @NonNull
  public final TextView amountTTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final View bankDivider;

  @NonNull
  public final AppCompatEditText bankEt;

  @NonNull
  public final TextView bankTTv;

  @NonNull
  public final View codeDivider;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final TextView codeStarTv;

  @NonNull
  public final TextView codeTTv;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing this
   * field's visibility changes several views at once; which views those are is fixed in the
   * layout, not here.
   */
  @NonNull
  public final Group companyGroup;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final TextView emailTTv;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatEditText namePersonEt;

  @NonNull
  public final TextView nameStarTv;

  @NonNull
  public final TextView nameTTv;

  @NonNull
  public final TextView numTv;

  /**
   * Works like companyGroup: its visibility carries over to whatever views the layout assigns to
   * it.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final TextView phoneTTv;

  /**
   * Holds a nested binding rather than a View: bind wraps the included subtree with
   * DialogInvoiceTitleSelectBinding, so views inside it are reached through this object.
   */
  @NonNull
  public final DialogInvoiceTitleSelectBinding selectTitleDialog;

  @NonNull
  public final ImageView titleBtn;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView totalTTv;

  /**
   * Typed as the app's own BoldTextView, so the view under tv_apply_btn must be that class or a
   * subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final BoldTextView tvApplyBtn;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final TextView typeEnterpriseTv;

  @NonNull
  public final TextView typePersonTv;

  @NonNull
  public final TextView typeStarTv;

  @NonNull
  public final TextView typeTTv;

  /**
   * Parameter order must match the order in which bind passes its locals. Many parameters share a
   * type, so swapping two of the same type would still compile yet wire the wrong view to a field.
   */
  private ActivityInvoiceCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText accountEt, @NonNull TextView accountTTv,
      @NonNull ConstraintLayout actionBar, @NonNull View addressDivider,
      @NonNull AppCompatEditText addressEt, @NonNull TextView addressTTv,
      @NonNull ConstraintLayout amountContainer, @NonNull TextView amountTTv,
      @NonNull TextView amountTv, @NonNull View bankDivider, @NonNull AppCompatEditText bankEt,
      @NonNull TextView bankTTv, @NonNull View codeDivider, @NonNull AppCompatEditText codeEt,
      @NonNull TextView codeStarTv, @NonNull TextView codeTTv, @NonNull Group companyGroup,
      @NonNull AppCompatEditText emailEt, @NonNull TextView emailTTv, @NonNull TextView moreBtn,
      @NonNull View nameDivider, @NonNull AppCompatEditText nameEt,
      @NonNull AppCompatEditText namePersonEt, @NonNull TextView nameStarTv,
      @NonNull TextView nameTTv, @NonNull TextView numTv, @NonNull Group optionGroup,
      @NonNull View phoneDivider, @NonNull AppCompatEditText phoneEt, @NonNull TextView phoneTTv,
      @NonNull DialogInvoiceTitleSelectBinding selectTitleDialog, @NonNull ImageView titleBtn,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView totalTTv,
      @NonNull BoldTextView tvApplyBtn, @NonNull View typeDivider,
      @NonNull TextView typeEnterpriseTv, @NonNull TextView typePersonTv,
      @NonNull TextView typeStarTv, @NonNull TextView typeTTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountTTv = accountTTv;
    this.actionBar = actionBar;
    this.addressDivider = addressDivider;
    this.addressEt = addressEt;
    this.addressTTv = addressTTv;
    this.amountContainer = amountContainer;
    this.amountTTv = amountTTv;
    this.amountTv = amountTv;
    this.bankDivider = bankDivider;
    this.bankEt = bankEt;
    this.bankTTv = bankTTv;
    this.codeDivider = codeDivider;
    this.codeEt = codeEt;
    this.codeStarTv = codeStarTv;
    this.codeTTv = codeTTv;
    this.companyGroup = companyGroup;
    this.emailEt = emailEt;
    this.emailTTv = emailTTv;
    this.moreBtn = moreBtn;
    this.nameDivider = nameDivider;
    this.nameEt = nameEt;
    this.namePersonEt = namePersonEt;
    this.nameStarTv = nameStarTv;
    this.nameTTv = nameTTv;
    this.numTv = numTv;
    this.optionGroup = optionGroup;
    this.phoneDivider = phoneDivider;
    this.phoneEt = phoneEt;
    this.phoneTTv = phoneTTv;
    this.selectTitleDialog = selectTitleDialog;
    this.titleBtn = titleBtn;
    this.titleContainer = titleContainer;
    this.totalTTv = totalTTv;
    this.tvApplyBtn = tvApplyBtn;
    this.typeDivider = typeDivider;
    this.typeEnterpriseTv = typeEnterpriseTv;
    this.typePersonTv = typePersonTv;
    this.typeStarTv = typeStarTv;
    this.typeTTv = typeTTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params built from parent while
    // returning the layout's own root, which bind needs; attachment follows explicitly below.
    View root = inflater.inflate(R.layout.activity_invoice_create, parent, false);
    // parent is dereferenced only here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each step assigns id before searching, so after a break id still names the failed lookup: if
    // accountEt and accountTTv are found but action_bar is not, id equals R.id.action_bar when
    // control leaves, and none of the later ids are checked.
    missingId: {
      id = R.id.accountEt;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared local type, so a view of another class under this id throws
      // ClassCastException here rather than reaching the null check.
      AppCompatEditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.accountTTv;
      TextView accountTTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTTv == null) {
        break missingId;
      }

      id = R.id.action_bar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addressDivider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressEt;
      AppCompatEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressTTv;
      TextView addressTTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTTv == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      ConstraintLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountTTv;
      TextView amountTTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bankDivider;
      View bankDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankDivider == null) {
        break missingId;
      }

      id = R.id.bankEt;
      AppCompatEditText bankEt = ViewBindings.findChildViewById(rootView, id);
      if (bankEt == null) {
        break missingId;
      }

      id = R.id.bankTTv;
      TextView bankTTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTTv == null) {
        break missingId;
      }

      id = R.id.codeDivider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.codeEt;
      AppCompatEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeStarTv;
      TextView codeStarTv = ViewBindings.findChildViewById(rootView, id);
      if (codeStarTv == null) {
        break missingId;
      }

      id = R.id.codeTTv;
      TextView codeTTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTTv == null) {
        break missingId;
      }

      id = R.id.companyGroup;
      // A Group is itself a child view of the ConstraintLayout, so it is found by id like any
      // other view.
      Group companyGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.emailEt;
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailTTv;
      TextView emailTTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTTv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.nameEt;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.namePersonEt;
      AppCompatEditText namePersonEt = ViewBindings.findChildViewById(rootView, id);
      if (namePersonEt == null) {
        break missingId;
      }

      id = R.id.nameStarTv;
      TextView nameStarTv = ViewBindings.findChildViewById(rootView, id);
      if (nameStarTv == null) {
        break missingId;
      }

      id = R.id.nameTTv;
      TextView nameTTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.phoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneTTv;
      TextView phoneTTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTTv == null) {
        break missingId;
      }

      // Only the root of this subtree is checked here; resolving the views inside it is left to
      // DialogInvoiceTitleSelectBinding.bind on the next line.
      id = R.id.selectTitleDialog;
      View selectTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces ahead of a
      // missing titleBtn or any later id; the nested binding, not the raw View, is what goes to
      // the constructor.
      DialogInvoiceTitleSelectBinding binding_selectTitleDialog = DialogInvoiceTitleSelectBinding.bind(selectTitleDialog);

      id = R.id.titleBtn;
      ImageView titleBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtn == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.totalTTv;
      TextView totalTTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTTv == null) {
        break missingId;
      }

      id = R.id.tv_apply_btn;
      BoldTextView tvApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBtn == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = R.id.typeEnterpriseTv;
      TextView typeEnterpriseTv = ViewBindings.findChildViewById(rootView, id);
      if (typeEnterpriseTv == null) {
        break missingId;
      }

      id = R.id.typePersonTv;
      TextView typePersonTv = ViewBindings.findChildViewById(rootView, id);
      if (typePersonTv == null) {
        break missingId;
      }

      id = R.id.typeStarTv;
      TextView typeStarTv = ViewBindings.findChildViewById(rootView, id);
      if (typeStarTv == null) {
        break missingId;
      }

      id = R.id.typeTTv;
      TextView typeTTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error. The argument order here must stay
      // aligned with the constructor's parameter list.
      return new ActivityInvoiceCreateBinding((ConstraintLayout) rootView, accountEt, accountTTv,
          actionBar, addressDivider, addressEt, addressTTv, amountContainer, amountTTv, amountTv,
          bankDivider, bankEt, bankTTv, codeDivider, codeEt, codeStarTv, codeTTv, companyGroup,
          emailEt, emailTTv, moreBtn, nameDivider, nameEt, namePersonEt, nameStarTv, nameTTv, numTv,
          optionGroup, phoneDivider, phoneEt, phoneTTv, binding_selectTitleDialog, titleBtn,
          titleContainer, totalTTv, tvApplyBtn, typeDivider, typeEnterpriseTv, typePersonTv,
          typeStarTv, typeTTv);
    }
    // getResourceName yields the full package, type and entry name of the failed id, so the
    // message identifies the exact view rather than a raw integer; only the first missing id is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
