/*
 * Holds typed references to the views of the activity_send_express layout, so a screen can reach
 * each of them without repeated lookups. A caller gets an instance in one of two ways: inflate
 * builds the view tree from R.layout.activity_send_express, and bind takes a tree that is already
 * built. bind looks up every required child id in a fixed order, wraps two included sub-layouts in
 * their own binding objects, and passes everything to the private constructor, which only stores
 * the references. If any id is absent, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance refers to a real view.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

/**
 * Every reference is final and set once, so an instance is a fixed snapshot of one view tree.
 * Inflating the layout again needs a new instance, and an old instance keeps pointing at the old
 * views.
 */
public final class ActivitySendExpressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addValueContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it lists in the layout, so hiding
   * or showing this one changes all of those views together rather than a single widget.
   */
  @NonNull
  public final Group addValueGroup;

  @NonNull
  public final View addValueLine;

  @NonNull
  public final TextView addValueTTv;

  /**
   * Typed as the app's BoldTextView class. The view declared in the layout must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BoldTextView addValueTv;

  @NonNull
  public final ImageView addressChangeBtn;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final AppCompatCheckBox agreeBtn;

  /**
   * Another Group, so the same rule applies as for addValueGroup: changing its visibility spreads
   * to every view it lists.
   */
  @NonNull
  public final Group bindYwyGroup;

  @NonNull
  public final AppCompatImageView bindYwyIv;

  @NonNull
  public final View bindYwyLine;

  @NonNull
  public final TextView bindYwyTTv;

  @NonNull
  public final BoldTextView bindYwyTv;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final BoldTextView coldAmountTv;

  @NonNull
  public final ConstraintLayout coldContainer;

  @NonNull
  public final BoldTextView coldTimeTTv;

  @NonNull
  public final BoldTextView coldTimeTv;

  @NonNull
  public final Group comeTimeGroup;

  @NonNull
  public final View comeTimeLine;

  @NonNull
  public final TextView comeTimeTTv;

  @NonNull
  public final BoldTextView comeTimeTv;

  /**
   * Despite the name, this is a full ConstraintLayout container, unlike the fields typed Group.
   * Its children are real children, and hiding it hides them through the normal view hierarchy.
   */
  @NonNull
  public final ConstraintLayout couponGroup;

  @NonNull
  public final TextView couponTTv;

  @NonNull
  public final BoldTextView couponTv;

  @NonNull
  public final View expectTimeLine;

  @NonNull
  public final TextView expectTimeTTv;

  @NonNull
  public final BoldTextView fastAmount1Tv;

  @NonNull
  public final BoldTextView fastAmountTv;

  @NonNull
  public final ConstraintLayout fastContainer;

  @NonNull
  public final View fastHeader;

  @NonNull
  public final BoldTextView fastTimeTTv;

  @NonNull
  public final BoldTextView fastTimeTv;

  @NonNull
  public final BoldTextView fastTipsTv;

  @NonNull
  public final TextView feeTTv;

  @NonNull
  public final TextView feeTv;

  @NonNull
  public final TextView feeUnitTv;

  /**
   * A Guideline draws nothing. Views in the layout can constrain to it, so it matters only as an
   * anchor for their positions.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final TextView hdCodeTv;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ConstraintLayout insured1Item;

  @NonNull
  public final AppCompatImageView insured1Iv;

  @NonNull
  public final AppCompatTextView insured1NameTv;

  @NonNull
  public final BoldTextView insured1TTv;

  @NonNull
  public final BoldTextView insured1Tv;

  @NonNull
  public final TextView insured1UTv;

  @NonNull
  public final ConstraintLayout insured2Item;

  @NonNull
  public final AppCompatImageView insured2Iv;

  @NonNull
  public final AppCompatTextView insured2NameTv;

  @NonNull
  public final BoldTextView insured2TTv;

  @NonNull
  public final BoldTextView insured2Tv;

  @NonNull
  public final TextView insured2UTv;

  /**
   * The insured1, insured2 and insured3 fields have parallel names but not parallel members. The
   * third set has no image view and no TTv or UTv views, so code that handles the three the same
   * way cannot reach those members for the third.
   */
  @NonNull
  public final ConstraintLayout insured3Item;

  @NonNull
  public final AppCompatTextView insured3NameTv;

  @NonNull
  public final BoldTextView insured3Tv;

  @NonNull
  public final TextView insuredTTv;

  @NonNull
  public final BoldTextView insuredTv;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAddress1;

  @NonNull
  public final TextView mailInfoTTv;

  @NonNull
  public final BoldTextView mailInfoTv;

  @NonNull
  public final TextView mailNeedTv;

  @NonNull
  public final View moneyLine;

  @NonNull
  public final BoldTextView normalAmount1Tv;

  @NonNull
  public final BoldTextView normalAmountTv;

  @NonNull
  public final ConstraintLayout normalContainer;

  @NonNull
  public final View normalHeader;

  @NonNull
  public final BoldTextView normalTimeTTv;

  @NonNull
  public final BoldTextView normalTimeTv;

  @NonNull
  public final TextView notSupportTv;

  @NonNull
  public final AppCompatTextView payDetailBtn;

  @NonNull
  public final View payWayLine;

  @NonNull
  public final TextView payWayTTv;

  @NonNull
  public final BoldTextView payWayTv;

  /**
   * This is not a view but a nested binding. It is built by passing the view with id
   * priceDetailView to LayoutSendPriceDetailBinding.bind, and that container view is not stored as
   * a field of this class.
   */
  @NonNull
  public final LayoutSendPriceDetailBinding priceDetailBinding;

  @NonNull
  public final AppCompatTextView protectTv;

  /**
   * Another nested binding, built from the view with id realNameContainer. The id and the field
   * name differ, so searching for one will not find the other.
   */
  @NonNull
  public final LayoutSendRealNameBinding realNameBinding;

  @NonNull
  public final ConstraintLayout receiveAddressBookBtn;

  @NonNull
  public final TextView receiveAddressTv;

  @NonNull
  public final TextView receiveNameTv;

  /**
   * A ScrollView hosts a single direct child, so any content added to it from code belongs inside
   * that child rather than beside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout sendAddressBookBtn;

  @NonNull
  public final TextView sendAddressTv;

  @NonNull
  public final TextView sendNameTv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final Group timeGroup;

  /**
   * Typed as the app's TitleBar class. The layout must declare a TitleBar or a subclass under this
   * id, or bind fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView topBanner;

  @NonNull
  public final TextView tvAddressBook;

  @NonNull
  public final TextView tvAddressBook1;

  @NonNull
  public final TextView tvClauseContent;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vLineHorizontal;

  @NonNull
  public final View vVerticalLine1;

  @NonNull
  public final View vVerticalLine2;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final AppCompatTextView vipCountTv;

  @NonNull
  public final TextView zeroTv;

  /**
   * Private, so instances come only from bind, which has already found each argument under
   * rootView. The constructor itself checks nothing and relies on bind passing the arguments in
   * this exact order.
   */
  private ActivitySendExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addValueContainer, @NonNull Group addValueGroup,
      @NonNull View addValueLine, @NonNull TextView addValueTTv, @NonNull BoldTextView addValueTv,
      @NonNull ImageView addressChangeBtn, @NonNull ConstraintLayout addressContainer,
      @NonNull AppCompatCheckBox agreeBtn, @NonNull Group bindYwyGroup,
      @NonNull AppCompatImageView bindYwyIv, @NonNull View bindYwyLine, @NonNull TextView bindYwyTTv,
      @NonNull BoldTextView bindYwyTv, @NonNull ConstraintLayout bottomBar,
      @NonNull BoldTextView coldAmountTv, @NonNull ConstraintLayout coldContainer,
      @NonNull BoldTextView coldTimeTTv, @NonNull BoldTextView coldTimeTv,
      @NonNull Group comeTimeGroup, @NonNull View comeTimeLine, @NonNull TextView comeTimeTTv,
      @NonNull BoldTextView comeTimeTv, @NonNull ConstraintLayout couponGroup,
      @NonNull TextView couponTTv, @NonNull BoldTextView couponTv, @NonNull View expectTimeLine,
      @NonNull TextView expectTimeTTv, @NonNull BoldTextView fastAmount1Tv,
      @NonNull BoldTextView fastAmountTv, @NonNull ConstraintLayout fastContainer,
      @NonNull View fastHeader, @NonNull BoldTextView fastTimeTTv, @NonNull BoldTextView fastTimeTv,
      @NonNull BoldTextView fastTipsTv, @NonNull TextView feeTTv, @NonNull TextView feeTv,
      @NonNull TextView feeUnitTv, @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull TextView hdCodeTv, @NonNull ConstraintLayout infoContainer,
      @NonNull ConstraintLayout insured1Item, @NonNull AppCompatImageView insured1Iv,
      @NonNull AppCompatTextView insured1NameTv, @NonNull BoldTextView insured1TTv,
      @NonNull BoldTextView insured1Tv, @NonNull TextView insured1UTv,
      @NonNull ConstraintLayout insured2Item, @NonNull AppCompatImageView insured2Iv,
      @NonNull AppCompatTextView insured2NameTv, @NonNull BoldTextView insured2TTv,
      @NonNull BoldTextView insured2Tv, @NonNull TextView insured2UTv,
      @NonNull ConstraintLayout insured3Item, @NonNull AppCompatTextView insured3NameTv,
      @NonNull BoldTextView insured3Tv, @NonNull TextView insuredTTv,
      @NonNull BoldTextView insuredTv, @NonNull ImageView ivAddress, @NonNull ImageView ivAddress1,
      @NonNull TextView mailInfoTTv, @NonNull BoldTextView mailInfoTv, @NonNull TextView mailNeedTv,
      @NonNull View moneyLine, @NonNull BoldTextView normalAmount1Tv,
      @NonNull BoldTextView normalAmountTv, @NonNull ConstraintLayout normalContainer,
      @NonNull View normalHeader, @NonNull BoldTextView normalTimeTTv,
      @NonNull BoldTextView normalTimeTv, @NonNull TextView notSupportTv,
      @NonNull AppCompatTextView payDetailBtn, @NonNull View payWayLine,
      @NonNull TextView payWayTTv, @NonNull BoldTextView payWayTv,
      @NonNull LayoutSendPriceDetailBinding priceDetailBinding,
      @NonNull AppCompatTextView protectTv, @NonNull LayoutSendRealNameBinding realNameBinding,
      @NonNull ConstraintLayout receiveAddressBookBtn, @NonNull TextView receiveAddressTv,
      @NonNull TextView receiveNameTv, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout sendAddressBookBtn, @NonNull TextView sendAddressTv,
      @NonNull TextView sendNameTv, @NonNull TextView submitBtn, @NonNull Group timeGroup,
      @NonNull TitleBar titleBar, @NonNull AppCompatImageView topBanner,
      @NonNull TextView tvAddressBook, @NonNull TextView tvAddressBook1,
      @NonNull TextView tvClauseContent, @NonNull TextView tvSend, @NonNull View vLineHorizontal,
      @NonNull View vVerticalLine1, @NonNull View vVerticalLine2, @NonNull View verticalDivider,
      @NonNull AppCompatTextView vipCountTv, @NonNull TextView zeroTv) {
    // Parameters are stored in declaration order without checks. Many share a type, so swapping
    // two TextView arguments at the call in bind would still compile and would silently wire the
    // wrong view to a field.
    this.rootView = rootView;
    this.addValueContainer = addValueContainer;
    this.addValueGroup = addValueGroup;
    this.addValueLine = addValueLine;
    this.addValueTTv = addValueTTv;
    this.addValueTv = addValueTv;
    this.addressChangeBtn = addressChangeBtn;
    this.addressContainer = addressContainer;
    this.agreeBtn = agreeBtn;
    this.bindYwyGroup = bindYwyGroup;
    this.bindYwyIv = bindYwyIv;
    this.bindYwyLine = bindYwyLine;
    this.bindYwyTTv = bindYwyTTv;
    this.bindYwyTv = bindYwyTv;
    this.bottomBar = bottomBar;
    this.coldAmountTv = coldAmountTv;
    this.coldContainer = coldContainer;
    this.coldTimeTTv = coldTimeTTv;
    this.coldTimeTv = coldTimeTv;
    this.comeTimeGroup = comeTimeGroup;
    this.comeTimeLine = comeTimeLine;
    this.comeTimeTTv = comeTimeTTv;
    this.comeTimeTv = comeTimeTv;
    this.couponGroup = couponGroup;
    this.couponTTv = couponTTv;
    this.couponTv = couponTv;
    this.expectTimeLine = expectTimeLine;
    this.expectTimeTTv = expectTimeTTv;
    this.fastAmount1Tv = fastAmount1Tv;
    this.fastAmountTv = fastAmountTv;
    this.fastContainer = fastContainer;
    this.fastHeader = fastHeader;
    this.fastTimeTTv = fastTimeTTv;
    this.fastTimeTv = fastTimeTv;
    this.fastTipsTv = fastTipsTv;
    this.feeTTv = feeTTv;
    this.feeTv = feeTv;
    this.feeUnitTv = feeUnitTv;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.hdCodeTv = hdCodeTv;
    this.infoContainer = infoContainer;
    this.insured1Item = insured1Item;
    this.insured1Iv = insured1Iv;
    this.insured1NameTv = insured1NameTv;
    this.insured1TTv = insured1TTv;
    this.insured1Tv = insured1Tv;
    this.insured1UTv = insured1UTv;
    this.insured2Item = insured2Item;
    this.insured2Iv = insured2Iv;
    this.insured2NameTv = insured2NameTv;
    this.insured2TTv = insured2TTv;
    this.insured2Tv = insured2Tv;
    this.insured2UTv = insured2UTv;
    this.insured3Item = insured3Item;
    this.insured3NameTv = insured3NameTv;
    this.insured3Tv = insured3Tv;
    this.insuredTTv = insuredTTv;
    this.insuredTv = insuredTv;
    this.ivAddress = ivAddress;
    this.ivAddress1 = ivAddress1;
    this.mailInfoTTv = mailInfoTTv;
    this.mailInfoTv = mailInfoTv;
    this.mailNeedTv = mailNeedTv;
    this.moneyLine = moneyLine;
    this.normalAmount1Tv = normalAmount1Tv;
    this.normalAmountTv = normalAmountTv;
    this.normalContainer = normalContainer;
    this.normalHeader = normalHeader;
    this.normalTimeTTv = normalTimeTTv;
    this.normalTimeTv = normalTimeTv;
    this.notSupportTv = notSupportTv;
    this.payDetailBtn = payDetailBtn;
    this.payWayLine = payWayLine;
    this.payWayTTv = payWayTTv;
    this.payWayTv = payWayTv;
    this.priceDetailBinding = priceDetailBinding;
    this.protectTv = protectTv;
    this.realNameBinding = realNameBinding;
    this.receiveAddressBookBtn = receiveAddressBookBtn;
    this.receiveAddressTv = receiveAddressTv;
    this.receiveNameTv = receiveNameTv;
    this.scrollView = scrollView;
    this.sendAddressBookBtn = sendAddressBookBtn;
    this.sendAddressTv = sendAddressTv;
    this.sendNameTv = sendNameTv;
    this.submitBtn = submitBtn;
    this.timeGroup = timeGroup;
    this.titleBar = titleBar;
    this.topBanner = topBanner;
    this.tvAddressBook = tvAddressBook;
    this.tvAddressBook1 = tvAddressBook1;
    this.tvClauseContent = tvClauseContent;
    this.tvSend = tvSend;
    this.vLineHorizontal = vLineHorizontal;
    this.vVerticalLine1 = vVerticalLine1;
    this.vVerticalLine2 = vVerticalLine2;
    this.verticalDivider = verticalDivider;
    this.vipCountTv = vipCountTv;
    this.zeroTv = zeroTv;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, narrowing the ViewBinding return type,
   * so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. With a null parent, the inflater does not turn
    // the root's layout_ attributes in the XML into LayoutParams, so whatever container later adds
    // the root supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root that match the parent's
   * type, even though attachment is deferred. When attachToParent is true, parent must be
   * non-null, because it is dereferenced directly below.
   */
  @NonNull
  public static ActivitySendExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the same tree as letting the inflater
    // attach. With true, though, the inflater would return the parent rather than the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_send_express, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation finishes, and addView without an index places the
      // root as the last child of parent.
      parent.addView(root);
    }
    // bind does all of the id lookups. inflate adds nothing beyond creating the tree and
    // optionally attaching it.
    return bind(root);
  }

  /**
   * Works for any view tree built from this layout, not only one made by inflate, as long as every
   * id below exists among its descendants. Lookups go through ViewBindings.findChildViewById,
   * which searches below rootView but not rootView itself and returns null when nothing matches.
   * Each local variable's type is also a check: the found view is cast to that type on assignment,
   * so a view declared in the layout with a different class throws ClassCastException at that
   * line.
   */
  @NonNull
  public static ActivitySendExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block rather than a loop. Each break leaves the block and skips the return at its
    // end, so control falls to the throw with id still holding the value that failed. Only
    // reaching the final return produces an object.
    missingId: {
      // The first lookup. If this view is missing, the exception names addValueContainer, and no
      // later id is examined.
      id = R.id.addValueContainer;
      ConstraintLayout addValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (addValueContainer == null) {
        break missingId;
      }

      // A Group is itself a View with an id in the tree, so findChildViewById finds it the same
      // way as any visible widget.
      id = R.id.addValueGroup;
      Group addValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (addValueGroup == null) {
        break missingId;
      }

      id = R.id.addValueLine;
      View addValueLine = ViewBindings.findChildViewById(rootView, id);
      if (addValueLine == null) {
        break missingId;
      }

      id = R.id.addValueTTv;
      TextView addValueTTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTTv == null) {
        break missingId;
      }

      id = R.id.addValueTv;
      BoldTextView addValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTv == null) {
        break missingId;
      }

      id = R.id.addressChangeBtn;
      ImageView addressChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressChangeBtn == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.agreeBtn;
      AppCompatCheckBox agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.bindYwyGroup;
      Group bindYwyGroup = ViewBindings.findChildViewById(rootView, id);
      if (bindYwyGroup == null) {
        break missingId;
      }

      id = R.id.bindYwyIv;
      AppCompatImageView bindYwyIv = ViewBindings.findChildViewById(rootView, id);
      if (bindYwyIv == null) {
        break missingId;
      }

      id = R.id.bindYwyLine;
      View bindYwyLine = ViewBindings.findChildViewById(rootView, id);
      if (bindYwyLine == null) {
        break missingId;
      }

      id = R.id.bindYwyTTv;
      TextView bindYwyTTv = ViewBindings.findChildViewById(rootView, id);
      if (bindYwyTTv == null) {
        break missingId;
      }

      id = R.id.bindYwyTv;
      BoldTextView bindYwyTv = ViewBindings.findChildViewById(rootView, id);
      if (bindYwyTv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.coldAmountTv;
      BoldTextView coldAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (coldAmountTv == null) {
        break missingId;
      }

      id = R.id.coldContainer;
      ConstraintLayout coldContainer = ViewBindings.findChildViewById(rootView, id);
      if (coldContainer == null) {
        break missingId;
      }

      id = R.id.coldTimeTTv;
      BoldTextView coldTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (coldTimeTTv == null) {
        break missingId;
      }

      id = R.id.coldTimeTv;
      BoldTextView coldTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (coldTimeTv == null) {
        break missingId;
      }

      id = R.id.comeTimeGroup;
      Group comeTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (comeTimeGroup == null) {
        break missingId;
      }

      id = R.id.comeTimeLine;
      View comeTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (comeTimeLine == null) {
        break missingId;
      }

      id = R.id.comeTimeTTv;
      TextView comeTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (comeTimeTTv == null) {
        break missingId;
      }

      id = R.id.comeTimeTv;
      BoldTextView comeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (comeTimeTv == null) {
        break missingId;
      }

      id = R.id.couponGroup;
      ConstraintLayout couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.couponTTv;
      TextView couponTTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTTv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      BoldTextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.expectTimeLine;
      View expectTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeLine == null) {
        break missingId;
      }

      id = R.id.expectTimeTTv;
      TextView expectTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (expectTimeTTv == null) {
        break missingId;
      }

      id = R.id.fastAmount1Tv;
      BoldTextView fastAmount1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fastAmount1Tv == null) {
        break missingId;
      }

      id = R.id.fastAmountTv;
      BoldTextView fastAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fastAmountTv == null) {
        break missingId;
      }

      id = R.id.fastContainer;
      ConstraintLayout fastContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastContainer == null) {
        break missingId;
      }

      id = R.id.fastHeader;
      View fastHeader = ViewBindings.findChildViewById(rootView, id);
      if (fastHeader == null) {
        break missingId;
      }

      id = R.id.fastTimeTTv;
      BoldTextView fastTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (fastTimeTTv == null) {
        break missingId;
      }

      id = R.id.fastTimeTv;
      BoldTextView fastTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fastTimeTv == null) {
        break missingId;
      }

      id = R.id.fastTipsTv;
      BoldTextView fastTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (fastTipsTv == null) {
        break missingId;
      }

      id = R.id.feeTTv;
      TextView feeTTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTTv == null) {
        break missingId;
      }

      // Worked case: if feeTv and zeroTv were both absent, the lookups would stop here and the
      // message would name only feeTv. The missing zeroTv would be reported only after feeTv is
      // restored.
      id = R.id.feeTv;
      TextView feeTv = ViewBindings.findChildViewById(rootView, id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.feeUnitTv;
      TextView feeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (feeUnitTv == null) {
        break missingId;
      }

      // The resource id gl_end and the local and field glEnd differ in spelling. The R.id constant
      // must match the layout id exactly, or this line does not compile.
      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.hdCodeTv;
      TextView hdCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (hdCodeTv == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.insured1Item;
      ConstraintLayout insured1Item = ViewBindings.findChildViewById(rootView, id);
      if (insured1Item == null) {
        break missingId;
      }

      id = R.id.insured1Iv;
      AppCompatImageView insured1Iv = ViewBindings.findChildViewById(rootView, id);
      if (insured1Iv == null) {
        break missingId;
      }

      id = R.id.insured1NameTv;
      AppCompatTextView insured1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (insured1NameTv == null) {
        break missingId;
      }

      id = R.id.insured1TTv;
      BoldTextView insured1TTv = ViewBindings.findChildViewById(rootView, id);
      if (insured1TTv == null) {
        break missingId;
      }

      id = R.id.insured1Tv;
      BoldTextView insured1Tv = ViewBindings.findChildViewById(rootView, id);
      if (insured1Tv == null) {
        break missingId;
      }

      id = R.id.insured1UTv;
      TextView insured1UTv = ViewBindings.findChildViewById(rootView, id);
      if (insured1UTv == null) {
        break missingId;
      }

      id = R.id.insured2Item;
      ConstraintLayout insured2Item = ViewBindings.findChildViewById(rootView, id);
      if (insured2Item == null) {
        break missingId;
      }

      id = R.id.insured2Iv;
      AppCompatImageView insured2Iv = ViewBindings.findChildViewById(rootView, id);
      if (insured2Iv == null) {
        break missingId;
      }

      id = R.id.insured2NameTv;
      AppCompatTextView insured2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (insured2NameTv == null) {
        break missingId;
      }

      id = R.id.insured2TTv;
      BoldTextView insured2TTv = ViewBindings.findChildViewById(rootView, id);
      if (insured2TTv == null) {
        break missingId;
      }

      id = R.id.insured2Tv;
      BoldTextView insured2Tv = ViewBindings.findChildViewById(rootView, id);
      if (insured2Tv == null) {
        break missingId;
      }

      id = R.id.insured2UTv;
      TextView insured2UTv = ViewBindings.findChildViewById(rootView, id);
      if (insured2UTv == null) {
        break missingId;
      }

      id = R.id.insured3Item;
      ConstraintLayout insured3Item = ViewBindings.findChildViewById(rootView, id);
      if (insured3Item == null) {
        break missingId;
      }

      id = R.id.insured3NameTv;
      AppCompatTextView insured3NameTv = ViewBindings.findChildViewById(rootView, id);
      if (insured3NameTv == null) {
        break missingId;
      }

      id = R.id.insured3Tv;
      BoldTextView insured3Tv = ViewBindings.findChildViewById(rootView, id);
      if (insured3Tv == null) {
        break missingId;
      }

      id = R.id.insuredTTv;
      TextView insuredTTv = ViewBindings.findChildViewById(rootView, id);
      if (insuredTTv == null) {
        break missingId;
      }

      id = R.id.insuredTv;
      BoldTextView insuredTv = ViewBindings.findChildViewById(rootView, id);
      if (insuredTv == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_address1;
      ImageView ivAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress1 == null) {
        break missingId;
      }

      id = R.id.mailInfoTTv;
      TextView mailInfoTTv = ViewBindings.findChildViewById(rootView, id);
      if (mailInfoTTv == null) {
        break missingId;
      }

      id = R.id.mailInfoTv;
      BoldTextView mailInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (mailInfoTv == null) {
        break missingId;
      }

      id = R.id.mailNeedTv;
      TextView mailNeedTv = ViewBindings.findChildViewById(rootView, id);
      if (mailNeedTv == null) {
        break missingId;
      }

      id = R.id.moneyLine;
      View moneyLine = ViewBindings.findChildViewById(rootView, id);
      if (moneyLine == null) {
        break missingId;
      }

      id = R.id.normalAmount1Tv;
      BoldTextView normalAmount1Tv = ViewBindings.findChildViewById(rootView, id);
      if (normalAmount1Tv == null) {
        break missingId;
      }

      id = R.id.normalAmountTv;
      BoldTextView normalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (normalAmountTv == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      ConstraintLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.normalHeader;
      View normalHeader = ViewBindings.findChildViewById(rootView, id);
      if (normalHeader == null) {
        break missingId;
      }

      id = R.id.normalTimeTTv;
      BoldTextView normalTimeTTv = ViewBindings.findChildViewById(rootView, id);
      if (normalTimeTTv == null) {
        break missingId;
      }

      id = R.id.normalTimeTv;
      BoldTextView normalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (normalTimeTv == null) {
        break missingId;
      }

      id = R.id.notSupportTv;
      TextView notSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (notSupportTv == null) {
        break missingId;
      }

      id = R.id.payDetailBtn;
      AppCompatTextView payDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (payDetailBtn == null) {
        break missingId;
      }

      id = R.id.payWayLine;
      View payWayLine = ViewBindings.findChildViewById(rootView, id);
      if (payWayLine == null) {
        break missingId;
      }

      id = R.id.payWayTTv;
      TextView payWayTTv = ViewBindings.findChildViewById(rootView, id);
      if (payWayTTv == null) {
        break missingId;
      }

      id = R.id.payWayTv;
      BoldTextView payWayTv = ViewBindings.findChildViewById(rootView, id);
      if (payWayTv == null) {
        break missingId;
      }

      // The id of the container of an included part. It is checked for null here like any other
      // view, then handed to the nested binding's own bind.
      id = R.id.priceDetailView;
      View priceDetailView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailView == null) {
        break missingId;
      }
      // Whatever LayoutSendPriceDetailBinding.bind throws is not caught here. It leaves this
      // method directly, so the missingId path below is not used for it.
      LayoutSendPriceDetailBinding priceDetailBinding = LayoutSendPriceDetailBinding.bind(priceDetailView);

      id = R.id.protectTv;
      AppCompatTextView protectTv = ViewBindings.findChildViewById(rootView, id);
      if (protectTv == null) {
        break missingId;
      }

      // The view found here is used only to build realNameBinding. It is not stored on its own,
      // and the constructor receives only the nested binding.
      id = R.id.realNameContainer;
      View realNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (realNameContainer == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a failure inside the nested bind stops the method
      // before receiveAddressBookBtn and any later id is checked.
      LayoutSendRealNameBinding realNameBinding = LayoutSendRealNameBinding.bind(realNameContainer);

      id = R.id.receiveAddressBookBtn;
      ConstraintLayout receiveAddressBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressBookBtn == null) {
        break missingId;
      }

      id = R.id.receiveAddressTv;
      TextView receiveAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressTv == null) {
        break missingId;
      }

      id = R.id.receiveNameTv;
      TextView receiveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveNameTv == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, with priceDetailView and
      // realNameContainer placed by their own names. Which missing view is reported first
      // therefore depends on spelling, not on where the view sits in the layout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendAddressBookBtn;
      ConstraintLayout sendAddressBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAddressBookBtn == null) {
        break missingId;
      }

      id = R.id.sendAddressTv;
      TextView sendAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAddressTv == null) {
        break missingId;
      }

      id = R.id.sendNameTv;
      TextView sendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sendNameTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      // If the layout declares some other class under this id, this assignment throws
      // ClassCastException rather than the missing-view exception, because the view was found.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      AppCompatImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      TextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_address_book1;
      TextView tvAddressBook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook1 == null) {
        break missingId;
      }

      id = R.id.tv_clause_content;
      TextView tvClauseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_line_horizontal;
      View vLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizontal == null) {
        break missingId;
      }

      id = R.id.v_vertical_line1;
      View vVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.v_vertical_line2;
      View vVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.vipCountTv;
      AppCompatTextView vipCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vipCountTv == null) {
        break missingId;
      }

      // The last required id. Passing this check is the only way to reach the return below.
      id = R.id.zeroTv;
      TextView zeroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroTv == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout but still has all the ids therefore fails with ClassCastException, not
      // with the missing-view message.
      return new ActivitySendExpressBinding((ConstraintLayout) rootView, addValueContainer,
          addValueGroup, addValueLine, addValueTTv, addValueTv, addressChangeBtn, addressContainer,
          agreeBtn, bindYwyGroup, bindYwyIv, bindYwyLine, bindYwyTTv, bindYwyTv, bottomBar,
          coldAmountTv, coldContainer, coldTimeTTv, coldTimeTv, comeTimeGroup, comeTimeLine,
          comeTimeTTv, comeTimeTv, couponGroup, couponTTv, couponTv, expectTimeLine, expectTimeTTv,
          fastAmount1Tv, fastAmountTv, fastContainer, fastHeader, fastTimeTTv, fastTimeTv,
          fastTipsTv, feeTTv, feeTv, feeUnitTv, glEnd, glStart, hdCodeTv, infoContainer,
          insured1Item, insured1Iv, insured1NameTv, insured1TTv, insured1Tv, insured1UTv,
          insured2Item, insured2Iv, insured2NameTv, insured2TTv, insured2Tv, insured2UTv,
          insured3Item, insured3NameTv, insured3Tv, insuredTTv, insuredTv, ivAddress, ivAddress1,
          mailInfoTTv, mailInfoTv, mailNeedTv, moneyLine, normalAmount1Tv, normalAmountTv,
          normalContainer, normalHeader, normalTimeTTv, normalTimeTv, notSupportTv, payDetailBtn,
          payWayLine, payWayTTv, payWayTv, priceDetailBinding, protectTv, realNameBinding,
          receiveAddressBookBtn, receiveAddressTv, receiveNameTv, scrollView, sendAddressBookBtn,
          sendAddressTv, sendNameTv, submitBtn, timeGroup, titleBar, topBanner, tvAddressBook,
          tvAddressBook1, tvClauseContent, tvSend, vLineHorizontal, vVerticalLine1, vVerticalLine2,
          verticalDivider, vipCountTv, zeroTv);
    }
    // Turns the numeric id into its resource name, such as "com.prisalin.app:id/feeTv", so the
    // message names the view. This happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and inflate lets it
    // propagate unchanged. The message is the fixed prefix followed by the resource name, for
    // example Missing required view with ID: com.prisalin.app:id/zeroTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
