/*
 * Gives typed, non-null references to 52 views of the activity_pay_info layout, plus its
 * ConstraintLayout root, so screen code can use them without repeated id lookups. The two inflate
 * overloads inflate R.layout.activity_pay_info and pass the resulting root to bind. bind looks up
 * every required id beneath that root in a fixed order. It either hands all found views to the
 * private constructor or throws on the first id it cannot find. After construction the object only
 * holds final references, so each inflate or bind call yields an independent binding with no
 * shared state.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

/**
 * Implements ViewBinding, so generic code can take any binding and reach its root through getRoot.
 * Field types mirror the view classes declared in the layout, including the project widgets
 * BoldTextView and TitleBar.
 */
public final class ActivityPayInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ConstraintLayout addValueContainer;

  @NonNull
  public final TextView addValueTitleTv;

  @NonNull
  public final TextView addValueTv;

  @NonNull
  public final TextView allAmountTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final View cityDivider;

  @NonNull
  public final TextView codTTv;

  @NonNull
  public final TextView codTv;

  /**
   * Declared as BoldTextView rather than TextView because bind looks it up into a BoldTextView
   * variable. Code that swaps the widget type in the layout must also change the type here, or the
   * lookup's implicit cast fails at bind time.
   */
  @NonNull
  public final BoldTextView couponAmountTTv;

  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final ConstraintLayout couponBar;

  @NonNull
  public final View couponBg;

  @NonNull
  public final ImageView couponCloseBtn;

  @NonNull
  public final View couponDivider;

  /**
   * A ConstraintLayout Group is not drawn itself. Changing its visibility applies to the views it
   * references in the layout, so toggling this field can show or hide several coupon views at
   * once.
   */
  @NonNull
  public final Group couponGroup;

  @NonNull
  public final TextView couponIconTv;

  /**
   * Typed as ExpandableListView, so its content comes from an ExpandableListAdapter set by the
   * screen code; the binding only supplies the reference.
   */
  @NonNull
  public final ExpandableListView couponListView;

  @NonNull
  public final BoldTextView couponSelectBtn;

  @NonNull
  public final TextView couponSelectTv;

  @NonNull
  public final TextView couponTTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ImageView dialBtn;

  @NonNull
  public final TextView ePayTv;

  @NonNull
  public final View feeDivider;

  @NonNull
  public final TextView feeTTv;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final ImageView headIconIv;

  @NonNull
  public final ConstraintLayout insuredContainer;

  @NonNull
  public final TextView insuredTTv;

  @NonNull
  public final TextView insuredTv;

  @NonNull
  public final BoldTextView nameTv;

  @NonNull
  public final TextView orderCodeTTv;

  @NonNull
  public final TextView orderCodeTv;

  @NonNull
  public final ImageView pathIv;

  @NonNull
  public final BoldTextView payBtn;

  @NonNull
  public final ConstraintLayout personContainer;

  @NonNull
  public final BoldTextView receiveCityTv;

  @NonNull
  public final TextView receiveNameTv;

  @NonNull
  public final TextView returnTTv;

  @NonNull
  public final TextView returnTv;

  @NonNull
  public final BoldTextView sendCityTv;

  @NonNull
  public final TextView sendNameTv;

  @NonNull
  public final TextView subNameTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * TitleBar is a project widget, and its behaviour is defined outside this binding. The binding
   * only guarantees that a view with id titleBar of this type exists under the root.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BoldTextView titleTv;

  @NonNull
  public final BoldTextView totalFeeTTv;

  /**
   * Like couponGroup, this Group drives the visibility of the views it references in the layout
   * rather than displaying anything itself.
   */
  @NonNull
  public final Group valueAddGroup;

  @NonNull
  public final TextView valueAddTTv;

  @NonNull
  public final TextView valueAddTv;

  /**
   * Private, so bind is the only way to create a binding. The parameter order must match the
   * argument list in bind exactly; many parameters share a type, so swapping two TextView
   * arguments would compile but wire the wrong views.
   */
  private ActivityPayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ConstraintLayout addValueContainer,
      @NonNull TextView addValueTitleTv, @NonNull TextView addValueTv,
      @NonNull TextView allAmountTv, @NonNull TextView amountTv,
      @NonNull ConstraintLayout bottomBar, @NonNull View cityDivider, @NonNull TextView codTTv,
      @NonNull TextView codTv, @NonNull BoldTextView couponAmountTTv,
      @NonNull TextView couponAmountTv, @NonNull ConstraintLayout couponBar, @NonNull View couponBg,
      @NonNull ImageView couponCloseBtn, @NonNull View couponDivider, @NonNull Group couponGroup,
      @NonNull TextView couponIconTv, @NonNull ExpandableListView couponListView,
      @NonNull BoldTextView couponSelectBtn, @NonNull TextView couponSelectTv,
      @NonNull TextView couponTTv, @NonNull TextView couponTv, @NonNull ImageView dialBtn,
      @NonNull TextView ePayTv, @NonNull View feeDivider, @NonNull TextView feeTTv,
      @NonNull TextView feeTv, @NonNull ImageView headIconIv,
      @NonNull ConstraintLayout insuredContainer, @NonNull TextView insuredTTv,
      @NonNull TextView insuredTv, @NonNull BoldTextView nameTv, @NonNull TextView orderCodeTTv,
      @NonNull TextView orderCodeTv, @NonNull ImageView pathIv, @NonNull BoldTextView payBtn,
      @NonNull ConstraintLayout personContainer, @NonNull BoldTextView receiveCityTv,
      @NonNull TextView receiveNameTv, @NonNull TextView returnTTv, @NonNull TextView returnTv,
      @NonNull BoldTextView sendCityTv, @NonNull TextView sendNameTv, @NonNull TextView subNameTv,
      @NonNull TextView subTitleTv, @NonNull TitleBar titleBar, @NonNull BoldTextView titleTv,
      @NonNull BoldTextView totalFeeTTv, @NonNull Group valueAddGroup, @NonNull TextView valueAddTTv,
      @NonNull TextView valueAddTv) {
    // rootView is kept under the name rootLayout; all remaining assignments copy each lookup
    // result into its same-named public field.
    this.rootLayout = rootView;
    this.actionBar = actionBar;
    this.addValueContainer = addValueContainer;
    this.addValueTitleTv = addValueTitleTv;
    this.addValueTv = addValueTv;
    this.allAmountTv = allAmountTv;
    this.amountTv = amountTv;
    this.bottomBar = bottomBar;
    this.cityDivider = cityDivider;
    this.codTTv = codTTv;
    this.codTv = codTv;
    this.couponAmountTTv = couponAmountTTv;
    this.couponAmountTv = couponAmountTv;
    this.couponBar = couponBar;
    this.couponBg = couponBg;
    this.couponCloseBtn = couponCloseBtn;
    this.couponDivider = couponDivider;
    this.couponGroup = couponGroup;
    this.couponIconTv = couponIconTv;
    this.couponListView = couponListView;
    this.couponSelectBtn = couponSelectBtn;
    this.couponSelectTv = couponSelectTv;
    this.couponTTv = couponTTv;
    this.couponTv = couponTv;
    this.dialBtn = dialBtn;
    this.ePayTv = ePayTv;
    this.feeDivider = feeDivider;
    this.feeTTv = feeTTv;
    this.feeTv = feeTv;
    this.headIconIv = headIconIv;
    this.insuredContainer = insuredContainer;
    this.insuredTTv = insuredTTv;
    this.insuredTv = insuredTv;
    this.nameTv = nameTv;
    this.orderCodeTTv = orderCodeTTv;
    this.orderCodeTv = orderCodeTv;
    this.pathIv = pathIv;
    this.payBtn = payBtn;
    this.personContainer = personContainer;
    this.receiveCityTv = receiveCityTv;
    this.receiveNameTv = receiveNameTv;
    this.returnTTv = returnTTv;
    this.returnTv = returnTv;
    this.sendCityTv = sendCityTv;
    this.sendNameTv = sendNameTv;
    this.subNameTv = subNameTv;
    this.subTitleTv = subTitleTv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.totalFeeTTv = totalFeeTTv;
    this.valueAddGroup = valueAddGroup;
    this.valueAddTTv = valueAddTTv;
    this.valueAddTv = valueAddTv;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type. A caller such as an activity can
   * pass this to setContentView to show the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload for when there is no parent container, for example when building an
   * activity's content view.
   */
  @NonNull
  public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no container from which to create layout params. The
    // layout_* attributes on the root element are then not turned into LayoutParams until
    // something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * When it is false, parent may be null or non-null and is used only during inflation.
   */
  @NonNull
  public static ActivityPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to LayoutInflater as false, even when the caller wants
    // attachment. With true, LayoutInflater.inflate would return the parent instead of the
    // inflated root, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_info, parent, false);
    // Attachment is done here by hand, after inflation, so that root stays the layout's own top
    // view. The layout params already created from parent are kept when addView adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and validation happen in bind. If a required view is missing, the exception
    // propagates from inflate, and with attachToParent true the incomplete view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere, as long as its root is a
   * ConstraintLayout. Any other root type makes the cast in the constructor call throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityPayInfoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its id.
    int id;
    // The labeled block gives one shared failure exit. Any break skips the return and falls
    // through to the exception below, and id still holds the resource id of the view that was not
    // found.
    missingId: {
      // id is assigned before each lookup so that a break always leaves it pointing at the failing
      // view. Moving an assignment after its lookup would make the error message name the previous
      // view instead.
      id = R.id.action_bar;
      // ViewBindings.findChildViewById searches the children of rootView, descending into nested
      // ViewGroups, and returns null when nothing has the id. The result is cast to the declared
      // variable type.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run one at a time in this fixed sequence. If both addValueContainer and couponBar
      // were absent, only addValueContainer would be reported, because the break for it happens
      // first.
      id = R.id.addValueContainer;
      ConstraintLayout addValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (addValueContainer == null) {
        break missingId;
      }

      id = R.id.addValueTitleTv;
      TextView addValueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTitleTv == null) {
        break missingId;
      }

      id = R.id.addValueTv;
      TextView addValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTv == null) {
        break missingId;
      }

      id = R.id.allAmountTv;
      TextView allAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (allAmountTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cityDivider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.codTTv;
      TextView codTTv = ViewBindings.findChildViewById(rootView, id);
      if (codTTv == null) {
        break missingId;
      }

      id = R.id.codTv;
      TextView codTv = ViewBindings.findChildViewById(rootView, id);
      if (codTv == null) {
        break missingId;
      }

      id = R.id.couponAmountTTv;
      BoldTextView couponAmountTTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTTv == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView couponAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.couponBar;
      ConstraintLayout couponBar = ViewBindings.findChildViewById(rootView, id);
      if (couponBar == null) {
        break missingId;
      }

      id = R.id.couponBg;
      View couponBg = ViewBindings.findChildViewById(rootView, id);
      if (couponBg == null) {
        break missingId;
      }

      id = R.id.couponCloseBtn;
      ImageView couponCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponCloseBtn == null) {
        break missingId;
      }

      id = R.id.couponDivider;
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      // A Group is found like any other child because it is itself a View inside the layout. The
      // check ensures the Group exists, but not that it references any views.
      id = R.id.couponGroup;
      Group couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.couponIconTv;
      TextView couponIconTv = ViewBindings.findChildViewById(rootView, id);
      if (couponIconTv == null) {
        break missingId;
      }

      id = R.id.couponListView;
      ExpandableListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.couponSelectBtn;
      BoldTextView couponSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectBtn == null) {
        break missingId;
      }

      id = R.id.couponSelectTv;
      TextView couponSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectTv == null) {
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

      id = R.id.dialBtn;
      ImageView dialBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialBtn == null) {
        break missingId;
      }

      id = R.id.ePayTv;
      TextView ePayTv = ViewBindings.findChildViewById(rootView, id);
      if (ePayTv == null) {
        break missingId;
      }

      id = R.id.feeDivider;
      View feeDivider = ViewBindings.findChildViewById(rootView, id);
      if (feeDivider == null) {
        break missingId;
      }

      id = R.id.feeTTv;
      TextView feeTTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTTv == null) {
        break missingId;
      }

      id = R.id.feeTv;
      TextView feeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.headIconIv;
      ImageView headIconIv = ViewBindings.findChildViewById(rootView, id);
      if (headIconIv == null) {
        break missingId;
      }

      id = R.id.insuredContainer;
      ConstraintLayout insuredContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuredContainer == null) {
        break missingId;
      }

      id = R.id.insuredTTv;
      TextView insuredTTv = ViewBindings.findChildViewById(rootView, id);
      if (insuredTTv == null) {
        break missingId;
      }

      id = R.id.insuredTv;
      TextView insuredTv = ViewBindings.findChildViewById(rootView, id);
      if (insuredTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderCodeTTv;
      TextView orderCodeTTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTTv == null) {
        break missingId;
      }

      id = R.id.orderCodeTv;
      TextView orderCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTv == null) {
        break missingId;
      }

      id = R.id.pathIv;
      ImageView pathIv = ViewBindings.findChildViewById(rootView, id);
      if (pathIv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      BoldTextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.personContainer;
      ConstraintLayout personContainer = ViewBindings.findChildViewById(rootView, id);
      if (personContainer == null) {
        break missingId;
      }

      id = R.id.receiveCityTv;
      BoldTextView receiveCityTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveCityTv == null) {
        break missingId;
      }

      id = R.id.receiveNameTv;
      TextView receiveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveNameTv == null) {
        break missingId;
      }

      id = R.id.returnTTv;
      TextView returnTTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTTv == null) {
        break missingId;
      }

      id = R.id.returnTv;
      TextView returnTv = ViewBindings.findChildViewById(rootView, id);
      if (returnTv == null) {
        break missingId;
      }

      id = R.id.sendCityTv;
      BoldTextView sendCityTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCityTv == null) {
        break missingId;
      }

      id = R.id.sendNameTv;
      TextView sendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sendNameTv == null) {
        break missingId;
      }

      id = R.id.subNameTv;
      TextView subNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subNameTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalFeeTTv;
      BoldTextView totalFeeTTv = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeTTv == null) {
        break missingId;
      }

      id = R.id.valueAddGroup;
      Group valueAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (valueAddGroup == null) {
        break missingId;
      }

      id = R.id.valueAddTTv;
      TextView valueAddTTv = ViewBindings.findChildViewById(rootView, id);
      if (valueAddTTv == null) {
        break missingId;
      }

      id = R.id.valueAddTv;
      TextView valueAddTv = ViewBindings.findChildViewById(rootView, id);
      if (valueAddTv == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned non-null views. The explicit cast of rootView is
      // the only type check on the root itself.
      return new ActivityPayInfoBinding((ConstraintLayout) rootView, actionBar, addValueContainer,
          addValueTitleTv, addValueTv, allAmountTv, amountTv, bottomBar, cityDivider, codTTv,
          codTv, couponAmountTTv, couponAmountTv, couponBar, couponBg, couponCloseBtn, couponDivider,
          couponGroup, couponIconTv, couponListView, couponSelectBtn, couponSelectTv, couponTTv,
          couponTv, dialBtn, ePayTv, feeDivider, feeTTv, feeTv, headIconIv, insuredContainer,
          insuredTTv, insuredTv, nameTv, orderCodeTTv, orderCodeTv, pathIv, payBtn,
          personContainer, receiveCityTv, receiveNameTv, returnTTv, returnTv, sendCityTv,
          sendNameTv, subNameTv, subTitleTv, titleBar, titleTv, totalFeeTTv, valueAddGroup,
          valueAddTTv, valueAddTv);
    }
    // Turns the integer id into a readable resource name for the message. If couponGroup had been
    // missing, the text would end in id/couponGroup, which points straight to the layout entry.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name, not as null
    // fields. Callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
