/*
 * Collects the views of the add-invoice-title layout into typed, final fields so callers can reach
 * each one without repeated id lookups. A caller either uses one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or passes an already-inflated root straight to
 * bind. bind searches the root's subtree for 32 ids in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first id that was absent. getRoot then
 * exposes the root ConstraintLayout that the other fields live under.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

/**
 * Every field is final and set once by the private constructor, so an instance always points at
 * views from the single tree that was passed to bind.
 */
public final class ActivityAddInvoiceTitleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText accountEt;

  @NonNull
  public final TextView accountTTv;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final AppCompatEditText addressEt;

  @NonNull
  public final TextView addressTTv;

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
   * A ConstraintLayout Group is looked up and stored like any other view; in ConstraintLayout, the
   * visibility set on a Group is applied to the views it references.
   */
  @NonNull
  public final Group companyGroup;

  /**
   * Typed as AppCompatCheckBox, so callers read or set a checked boolean on it rather than text.
   */
  @NonNull
  public final AppCompatCheckBox defaultBtn;

  @NonNull
  public final TextView defaultSubTv;

  @NonNull
  public final TextView defaultTTv;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppCompatEditText nameEt;

  /**
   * A second edit field held alongside nameEt; bind requires both, so the layout must contain both
   * ids even if only one is shown at a time.
   */
  @NonNull
  public final AppCompatEditText namePersonEt;

  @NonNull
  public final TextView nameStarTv;

  @NonNull
  public final TextView nameTTv;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final TextView phoneTTv;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Uses the app's own BoldTextView type, so the view declared under this id in the layout must be
   * that class or a subclass.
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
   * Private, so bind is the only way to get an instance. Many parameters share a type (TextView,
   * View, AppCompatEditText), so a swapped pair here or in the call inside bind would still
   * compile yet wire the wrong views; keep both lists in the same order.
   */
  private ActivityAddInvoiceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText accountEt, @NonNull TextView accountTTv,
      @NonNull ConstraintLayout actionBar, @NonNull View addressDivider,
      @NonNull AppCompatEditText addressEt, @NonNull TextView addressTTv, @NonNull View bankDivider,
      @NonNull AppCompatEditText bankEt, @NonNull TextView bankTTv, @NonNull View codeDivider,
      @NonNull AppCompatEditText codeEt, @NonNull TextView codeStarTv, @NonNull TextView codeTTv,
      @NonNull Group companyGroup, @NonNull AppCompatCheckBox defaultBtn,
      @NonNull TextView defaultSubTv, @NonNull TextView defaultTTv, @NonNull View nameDivider,
      @NonNull AppCompatEditText nameEt, @NonNull AppCompatEditText namePersonEt,
      @NonNull TextView nameStarTv, @NonNull TextView nameTTv, @NonNull View phoneDivider,
      @NonNull AppCompatEditText phoneEt, @NonNull TextView phoneTTv,
      @NonNull ConstraintLayout titleContainer, @NonNull BoldTextView tvApplyBtn,
      @NonNull View typeDivider, @NonNull TextView typeEnterpriseTv, @NonNull TextView typePersonTv,
      @NonNull TextView typeStarTv, @NonNull TextView typeTTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountTTv = accountTTv;
    this.actionBar = actionBar;
    this.addressDivider = addressDivider;
    this.addressEt = addressEt;
    this.addressTTv = addressTTv;
    this.bankDivider = bankDivider;
    this.bankEt = bankEt;
    this.bankTTv = bankTTv;
    this.codeDivider = codeDivider;
    this.codeEt = codeEt;
    this.codeStarTv = codeStarTv;
    this.codeTTv = codeTTv;
    this.companyGroup = companyGroup;
    this.defaultBtn = defaultBtn;
    this.defaultSubTv = defaultSubTv;
    this.defaultTTv = defaultTTv;
    this.nameDivider = nameDivider;
    this.nameEt = nameEt;
    this.namePersonEt = namePersonEt;
    this.nameStarTv = nameStarTv;
    this.nameTTv = nameTTv;
    this.phoneDivider = phoneDivider;
    this.phoneEt = phoneEt;
    this.phoneTTv = phoneTTv;
    this.titleContainer = titleContainer;
    this.tvApplyBtn = tvApplyBtn;
    this.typeDivider = typeDivider;
    this.typeEnterpriseTv = typeEnterpriseTv;
    this.typePersonTv = typePersonTv;
    this.typeStarTv = typeStarTv;
    this.typeTTv = typeTTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when the caller asked to
    // attach. That keeps the return value the layout root rather than the parent, and passing the
    // parent still lets layout params be generated for the root.
    View root = inflater.inflate(R.layout.activity_add_invoice_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checked lookup as any externally inflated view, so a
    // layout missing an id fails here.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ConstraintLayout; if it is not, every
   * lookup may succeed and the cast at construction throws ClassCastException instead. Example: if
   * phoneEt is absent, lookups through phoneDivider succeed, id becomes R.id.phoneEt, the null
   * check breaks out, and the thrown message names phoneEt.
   */
  @NonNull
  public static ActivityAddInvoiceTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block: any break leaves it and falls through to the throw below, while full
    // success returns from inside it, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.accountEt;
      AppCompatEditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.accountTTv;
      TextView accountTTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTTv == null) {
        break missingId;
      }

      // The resource name here is snake case while the field is camel case, so an error for this
      // view shows action_bar, not actionBar.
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

      // A Group is looked up through the same generic call; the typed local works because
      // findChildViewById returns whatever view type the call site expects.
      id = R.id.companyGroup;
      Group companyGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.defaultBtn;
      AppCompatCheckBox defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.defaultSubTv;
      TextView defaultSubTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultSubTv == null) {
        break missingId;
      }

      id = R.id.defaultTTv;
      TextView defaultTTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTTv == null) {
        break missingId;
      }

      id = R.id.nameDivider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      // nameEt and namePersonEt are checked separately, so each must be present under its own id.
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

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // As with action_bar, a failure here is reported under tv_apply_btn rather than the field
      // name tvApplyBtn.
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

      // Reached only after all 32 lookups returned non-null, so every constructor argument honors
      // its @NonNull annotation.
      return new ActivityAddInvoiceTitleBinding((ConstraintLayout) rootView, accountEt, accountTTv,
          actionBar, addressDivider, addressEt, addressTTv, bankDivider, bankEt, bankTTv,
          codeDivider, codeEt, codeStarTv, codeTTv, companyGroup, defaultBtn, defaultSubTv,
          defaultTTv, nameDivider, nameEt, namePersonEt, nameStarTv, nameTTv, phoneDivider, phoneEt,
          phoneTTv, titleContainer, tvApplyBtn, typeDivider, typeEnterpriseTv, typePersonTv,
          typeStarTv, typeTTv);
    }
    // The id still holds the last lookup tried, which is the first one that came back null, so the
    // message names exactly that view. getResourceName turns it into a readable name such as
    // "com.prisalin.app:id/accountEt".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a broader exception type for inflation
    // errors will not receive it as a checked exception; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
