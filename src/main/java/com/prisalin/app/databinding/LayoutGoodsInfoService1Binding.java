/*
 * Holds typed references to the views of one inflated layout: a goods-information form with
 * inputs, switches, check boxes and a nested price-detail section. Control runs from inflate,
 * which inflates R.layout.layout_goods_info_service1, to bind, which resolves each required child
 * id under the root. Only when every lookup has succeeded does bind call the private constructor,
 * which stores the views in final fields. A failed lookup stops bind at that id and throws a
 * NullPointerException naming it, so callers never receive a binding with a null field. Instances
 * keep no state beyond these references, and getRoot returns the inflated root.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

/**
 * As a ViewBinding it exposes the layout root through getRoot. The public fields are read directly
 * and are assigned once, in the constructor.
 */
public final class LayoutGoodsInfoService1Binding implements ViewBinding {
    /**
     * The inflated root view, exposed only through getRoot; bind also passes the same object in
     * for rootContainer.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Resolved from R.id.activity_new_send_express_iv_extend_price, the first id bind looks up, so
     * a layout missing every child reports this id.
     */
    @NonNull
    public final ImageView extendPriceIcon;

    /**
     * Resolved from R.id.activity_new_send_express_tv_text_evaluate_price; evaluatePriceValue
     * below comes from the matching tv_value id.
     */
    @NonNull
    public final TextView evaluatePriceLabel;

    @NonNull
    public final TextView evaluatePriceValue;

    /**
     * Resolved from R.id.btn_confirm; it is declared as TextView, so any view at that id that
     * extends TextView satisfies the lookup.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout goodsTypeLayout;

    @NonNull
    public final ConstraintLayout insuranceLayout;

    /**
     * Not looked up: bind casts the root view itself to ConstraintLayout, so this is the same
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * CustomGridView from R.id.customGridView; if the view at that id is of another class, the
     * assignment in bind fails with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final CustomGridView customGridView;

    @NonNull
    public final EditText collectionValueInput;

    @NonNull
    public final EditText goodsNameInput;

    @NonNull
    public final EditText goodsPriceInput;

    /**
     * A ConstraintLayout Group from R.id.group_collection; setting its visibility applies to the
     * views it references, which are declared in the layout XML.
     */
    @NonNull
    public final Group collectionGroup;

    /**
     * Group from R.id.group_sign_retrun, handled like collectionGroup.
     */
    @NonNull
    public final Group signReturnGroup;

    /**
     * Resolved from R.id.idCardBtn.
     */
    @NonNull
    public final AppCompatCheckBox idCardCheckBox;

    @NonNull
    public final View collectionLine;

    @NonNull
    public final View goodsPriceLine;

    /**
     * Resolved from R.id.pop_new_choose_type_tv_value_goods_weight and typed as EditText, so that
     * id must name an editable text view.
     */
    @NonNull
    public final EditText goodsWeightInput;

    /**
     * weightAddButton and weightDelButton come from R.id.pop_new_choose_type_tv_weight_add and
     * R.id.pop_new_choose_type_tv_weight_del; only the views are bound here, with no listeners
     * attached.
     */
    @NonNull
    public final ImageView weightAddButton;

    @NonNull
    public final ImageView weightDelButton;

    /**
     * Not a view but the binding of the included layout found at R.id.priceDetailView; its own
     * fields reach the views inside that section.
     */
    @NonNull
    public final LayoutSendPriceDetailBinding priceDetail;

    /**
     * AppCompatTextView from R.id.returnFeeTv, a narrower type than the plain TextView fields.
     */
    @NonNull
    public final AppCompatTextView returnFeeText;

    @NonNull
    public final IOSSwitchButton returnSheetSwitch;

    @NonNull
    public final AppCompatCheckBox sealCheckBox;

    /**
     * Resolved from R.id.singBtn.
     */
    @NonNull
    public final AppCompatCheckBox signCheckBox;

    /**
     * The IOSSwitchButton fields come from the ids prefixed switch_, plus R.id.return_sheet_btn
     * for returnSheetSwitch; this class only stores them.
     */
    @NonNull
    public final IOSSwitchButton extraServiceSwitch;

    @NonNull
    public final IOSSwitchButton goodsPriceSwitch;

    @NonNull
    public final IOSSwitchButton goodsTypeSwitch;

    @NonNull
    public final IOSSwitchButton invisibleSheetSwitch;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView collectIconText;

    @NonNull
    public final TextView collectionText;

    @NonNull
    public final TextView collectionDesText;

    @NonNull
    public final TextView collectionServiceText;

    @NonNull
    public final TextView extraTitleText;

    @NonNull
    public final TextView goodsPriceText;

    @NonNull
    public final TextView goodsPriceIconText;

    @NonNull
    public final TextView goodsTitleText;

    @NonNull
    public final TextView goodsTypeText;

    @NonNull
    public final TextView insuranceText;

    @NonNull
    public final TextView insuranceTitleText;

    @NonNull
    public final TextView noCollectionText;

    @NonNull
    public final TextView noReturnText;

    @NonNull
    public final TextView payDesText;

    @NonNull
    public final TextView preWeightText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView privacyIconText;

    @NonNull
    public final TextView queryBanText;

    @NonNull
    public final TextView returnSignText;

    @NonNull
    public final TextView rmbText;

    @NonNull
    public final TextView sameExtraServiceText;

    @NonNull
    public final TextView weightIconText;

    @NonNull
    public final TextView zeroText;

    /**
     * Resolved from R.id.v_line1; like lineMoney and verticalDivider, it is typed as plain View.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View lineMoney;

    @NonNull
    public final View verticalDivider;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null. The argument order must match the call at the end of bind. Because many adjacent
     * parameters share a type, a swapped pair would still compile but would bind the wrong views.
     */
    private LayoutGoodsInfoService1Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView extendPriceIcon, @NonNull TextView evaluatePriceLabel,
            @NonNull TextView evaluatePriceValue, @NonNull TextView confirmButton,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout goodsTypeLayout,
            @NonNull ConstraintLayout insuranceLayout, @NonNull ConstraintLayout rootContainer,
            @NonNull CustomGridView customGridView, @NonNull EditText collectionValueInput,
            @NonNull EditText goodsNameInput, @NonNull EditText goodsPriceInput,
            @NonNull Group collectionGroup, @NonNull Group signReturnGroup,
            @NonNull AppCompatCheckBox idCardCheckBox, @NonNull View collectionLine,
            @NonNull View goodsPriceLine, @NonNull EditText goodsWeightInput,
            @NonNull ImageView weightAddButton, @NonNull ImageView weightDelButton,
            @NonNull LayoutSendPriceDetailBinding priceDetail,
            @NonNull AppCompatTextView returnFeeText, @NonNull IOSSwitchButton returnSheetSwitch,
            @NonNull AppCompatCheckBox sealCheckBox, @NonNull AppCompatCheckBox signCheckBox,
            @NonNull IOSSwitchButton extraServiceSwitch, @NonNull IOSSwitchButton goodsPriceSwitch,
            @NonNull IOSSwitchButton goodsTypeSwitch, @NonNull IOSSwitchButton invisibleSheetSwitch,
            @NonNull TextView cancelText, @NonNull TextView collectIconText,
            @NonNull TextView collectionText, @NonNull TextView collectionDesText,
            @NonNull TextView collectionServiceText, @NonNull TextView extraTitleText,
            @NonNull TextView goodsPriceText, @NonNull TextView goodsPriceIconText,
            @NonNull TextView goodsTitleText, @NonNull TextView goodsTypeText,
            @NonNull TextView insuranceText, @NonNull TextView insuranceTitleText,
            @NonNull TextView noCollectionText, @NonNull TextView noReturnText,
            @NonNull TextView payDesText, @NonNull TextView preWeightText,
            @NonNull TextView privacyText, @NonNull TextView privacyIconText,
            @NonNull TextView queryBanText, @NonNull TextView returnSignText, @NonNull TextView rmbText,
            @NonNull TextView sameExtraServiceText, @NonNull TextView weightIconText,
            @NonNull TextView zeroText, @NonNull View line1, @NonNull View lineMoney,
            @NonNull View verticalDivider) {
        // Plain field assignments with no checks; the non-null guarantee rests entirely on bind.
        this.rootLayout = rootLayout;
        this.extendPriceIcon = extendPriceIcon;
        this.evaluatePriceLabel = evaluatePriceLabel;
        this.evaluatePriceValue = evaluatePriceValue;
        this.confirmButton = confirmButton;
        this.bottomLayout = bottomLayout;
        this.goodsTypeLayout = goodsTypeLayout;
        this.insuranceLayout = insuranceLayout;
        this.rootContainer = rootContainer;
        this.customGridView = customGridView;
        this.collectionValueInput = collectionValueInput;
        this.goodsNameInput = goodsNameInput;
        this.goodsPriceInput = goodsPriceInput;
        this.collectionGroup = collectionGroup;
        this.signReturnGroup = signReturnGroup;
        this.idCardCheckBox = idCardCheckBox;
        this.collectionLine = collectionLine;
        this.goodsPriceLine = goodsPriceLine;
        this.goodsWeightInput = goodsWeightInput;
        this.weightAddButton = weightAddButton;
        this.weightDelButton = weightDelButton;
        this.priceDetail = priceDetail;
        this.returnFeeText = returnFeeText;
        this.returnSheetSwitch = returnSheetSwitch;
        this.sealCheckBox = sealCheckBox;
        this.signCheckBox = signCheckBox;
        this.extraServiceSwitch = extraServiceSwitch;
        this.goodsPriceSwitch = goodsPriceSwitch;
        this.goodsTypeSwitch = goodsTypeSwitch;
        this.invisibleSheetSwitch = invisibleSheetSwitch;
        this.cancelText = cancelText;
        this.collectIconText = collectIconText;
        this.collectionText = collectionText;
        this.collectionDesText = collectionDesText;
        this.collectionServiceText = collectionServiceText;
        this.extraTitleText = extraTitleText;
        this.goodsPriceText = goodsPriceText;
        this.goodsPriceIconText = goodsPriceIconText;
        this.goodsTitleText = goodsTitleText;
        this.goodsTypeText = goodsTypeText;
        this.insuranceText = insuranceText;
        this.insuranceTitleText = insuranceTitleText;
        this.noCollectionText = noCollectionText;
        this.noReturnText = noReturnText;
        this.payDesText = payDesText;
        this.preWeightText = preWeightText;
        this.privacyText = privacyText;
        this.privacyIconText = privacyIconText;
        this.queryBanText = queryBanText;
        this.returnSignText = returnSignText;
        this.rmbText = rmbText;
        this.sameExtraServiceText = sameExtraServiceText;
        this.weightIconText = weightIconText;
        this.zeroText = zeroText;
        this.line1 = line1;
        this.lineMoney = lineMoney;
        this.verticalDivider = verticalDivider;
    }

    /**
     * Returns the same object that bind received as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is created without layout
     * params from a parent, and the caller must add it to a container itself.
     */
    @NonNull
    public static LayoutGoodsInfoService1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one call; when attachToParent is true, parent must be non-null because
     * it is dereferenced to add the view.
     */
    @NonNull
    public static LayoutGoodsInfoService1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to LayoutInflater even when attaching, because inflating with true would
        // return the parent instead of the new root, and bind needs the root. The parent is still
        // given so that the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.layout_goods_info_service1, parent, false);
        // Attaching happens before bind, so if bind then throws, the view remains added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id and returns a binding only if all are found.
     * rootView must be a ConstraintLayout, or the cast partway through throws ClassCastException.
     */
    @NonNull
    public static LayoutGoodsInfoService1Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is assigned before each search so that, after
        // a break, it names the view that was not found.
        int id;
        // Labeled block: each failed lookup breaks out of it to the code after its end, which
        // builds the error message. A complete run returns from inside the block and never reaches
        // that code.
        missingId: {
            id = R.id.activity_new_send_express_iv_extend_price;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, but not rootView itself, and returns null when the id is absent. The
            // result type is inferred from the local variable.
            ImageView extendPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (extendPriceIcon == null) {
                break missingId;
            }

            id = R.id.activity_new_send_express_tv_text_evaluate_price;
            TextView evaluatePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (evaluatePriceLabel == null) {
                break missingId;
            }

            id = R.id.activity_new_send_express_tv_value_evaluate_price;
            TextView evaluatePriceValue = ViewBindings.findChildViewById(rootView, id);
            if (evaluatePriceValue == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both btn_confirm and cl_insurance are absent,
            // the break happens at btn_confirm and the message names only that id.
            id = R.id.btn_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cl_goods_type;
            ConstraintLayout goodsTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeLayout == null) {
                break missingId;
            }

            id = R.id.cl_insurance;
            ConstraintLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById never examines
            // rootView. A root that is not a ConstraintLayout fails here, after the earlier
            // lookups have already succeeded.
            ConstraintLayout rootContainer_ = (ConstraintLayout) rootView;

            id = R.id.customGridView;
            CustomGridView customGridView = ViewBindings.findChildViewById(rootView, id);
            if (customGridView == null) {
                break missingId;
            }

            id = R.id.et_collection_value;
            EditText collectionValueInput = ViewBindings.findChildViewById(rootView, id);
            if (collectionValueInput == null) {
                break missingId;
            }

            id = R.id.et_goods_name;
            EditText goodsNameInput = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameInput == null) {
                break missingId;
            }

            id = R.id.et_goods_price;
            EditText goodsPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceInput == null) {
                break missingId;
            }

            id = R.id.group_collection;
            Group collectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (collectionGroup == null) {
                break missingId;
            }

            id = R.id.group_sign_retrun;
            Group signReturnGroup = ViewBindings.findChildViewById(rootView, id);
            if (signReturnGroup == null) {
                break missingId;
            }

            id = R.id.idCardBtn;
            AppCompatCheckBox idCardCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (idCardCheckBox == null) {
                break missingId;
            }

            id = R.id.line_collection;
            View collectionLine = ViewBindings.findChildViewById(rootView, id);
            if (collectionLine == null) {
                break missingId;
            }

            id = R.id.line_goods_price;
            View goodsPriceLine = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceLine == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_value_goods_weight;
            EditText goodsWeightInput = ViewBindings.findChildViewById(rootView, id);
            if (goodsWeightInput == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_weight_add;
            ImageView weightAddButton = ViewBindings.findChildViewById(rootView, id);
            if (weightAddButton == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_weight_del;
            ImageView weightDelButton = ViewBindings.findChildViewById(rootView, id);
            if (weightDelButton == null) {
                break missingId;
            }

            id = R.id.priceDetailView;
            // Fetched as plain View because only its presence is checked here; its typed children
            // are resolved by the nested binding below.
            View priceDetailView = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailView == null) {
                break missingId;
            }
            // The nested bind applies its own checks to the included view. Any exception it throws
            // passes out of this method uncaught, since nothing here catches it.
            LayoutSendPriceDetailBinding priceDetail = LayoutSendPriceDetailBinding.bind(priceDetailView);

            id = R.id.returnFeeTv;
            AppCompatTextView returnFeeText = ViewBindings.findChildViewById(rootView, id);
            if (returnFeeText == null) {
                break missingId;
            }

            // IOSSwitchButton from R.id.return_sheet_btn; a view of another class at this id ends
            // bind with ClassCastException.
            id = R.id.return_sheet_btn;
            IOSSwitchButton returnSheetSwitch = ViewBindings.findChildViewById(rootView, id);
            if (returnSheetSwitch == null) {
                break missingId;
            }

            id = R.id.sealBtn;
            AppCompatCheckBox sealCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sealCheckBox == null) {
                break missingId;
            }

            // The id is singBtn, spelled as in the layout; the result is stored in signCheckBox.
            id = R.id.singBtn;
            AppCompatCheckBox signCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (signCheckBox == null) {
                break missingId;
            }

            id = R.id.switch_extra_service;
            IOSSwitchButton extraServiceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (extraServiceSwitch == null) {
                break missingId;
            }

            id = R.id.switch_goods_price;
            IOSSwitchButton goodsPriceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceSwitch == null) {
                break missingId;
            }

            id = R.id.switch_goods_type;
            IOSSwitchButton goodsTypeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeSwitch == null) {
                break missingId;
            }

            id = R.id.switch_invisible_sheet;
            IOSSwitchButton invisibleSheetSwitch = ViewBindings.findChildViewById(rootView, id);
            if (invisibleSheetSwitch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_collect_icon;
            TextView collectIconText = ViewBindings.findChildViewById(rootView, id);
            if (collectIconText == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            TextView collectionText = ViewBindings.findChildViewById(rootView, id);
            if (collectionText == null) {
                break missingId;
            }

            id = R.id.tv_collection_des;
            TextView collectionDesText = ViewBindings.findChildViewById(rootView, id);
            if (collectionDesText == null) {
                break missingId;
            }

            id = R.id.tv_collection_service;
            TextView collectionServiceText = ViewBindings.findChildViewById(rootView, id);
            if (collectionServiceText == null) {
                break missingId;
            }

            id = R.id.tv_extra_title;
            TextView extraTitleText = ViewBindings.findChildViewById(rootView, id);
            if (extraTitleText == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceText == null) {
                break missingId;
            }

            id = R.id.tv_goods_price_icon;
            TextView goodsPriceIconText = ViewBindings.findChildViewById(rootView, id);
            if (goodsPriceIconText == null) {
                break missingId;
            }

            id = R.id.tv_goods_title;
            TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (goodsTitleText == null) {
                break missingId;
            }

            id = R.id.tv_goods_type;
            TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeText == null) {
                break missingId;
            }

            id = R.id.tv_insurance;
            TextView insuranceText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceText == null) {
                break missingId;
            }

            id = R.id.tv_insurance_title;
            TextView insuranceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceTitleText == null) {
                break missingId;
            }

            id = R.id.tv_no_collection;
            TextView noCollectionText = ViewBindings.findChildViewById(rootView, id);
            if (noCollectionText == null) {
                break missingId;
            }

            id = R.id.tv_no_return;
            TextView noReturnText = ViewBindings.findChildViewById(rootView, id);
            if (noReturnText == null) {
                break missingId;
            }

            id = R.id.tv_pay_des;
            TextView payDesText = ViewBindings.findChildViewById(rootView, id);
            if (payDesText == null) {
                break missingId;
            }

            id = R.id.tv_pre_weight;
            TextView preWeightText = ViewBindings.findChildViewById(rootView, id);
            if (preWeightText == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.tv_privacy_icon;
            TextView privacyIconText = ViewBindings.findChildViewById(rootView, id);
            if (privacyIconText == null) {
                break missingId;
            }

            id = R.id.tv_query_ban;
            TextView queryBanText = ViewBindings.findChildViewById(rootView, id);
            if (queryBanText == null) {
                break missingId;
            }

            id = R.id.tv_return_sign;
            TextView returnSignText = ViewBindings.findChildViewById(rootView, id);
            if (returnSignText == null) {
                break missingId;
            }

            id = R.id.tv_rmb;
            TextView rmbText = ViewBindings.findChildViewById(rootView, id);
            if (rmbText == null) {
                break missingId;
            }

            id = R.id.tv_same_extra_service;
            TextView sameExtraServiceText = ViewBindings.findChildViewById(rootView, id);
            if (sameExtraServiceText == null) {
                break missingId;
            }

            id = R.id.tv_weight_icon;
            TextView weightIconText = ViewBindings.findChildViewById(rootView, id);
            if (weightIconText == null) {
                break missingId;
            }

            id = R.id.tv_zero;
            TextView zeroText = ViewBindings.findChildViewById(rootView, id);
            if (zeroText == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.v_line_money;
            View lineMoney = ViewBindings.findChildViewById(rootView, id);
            if (lineMoney == null) {
                break missingId;
            }

            // The last lookup; once it passes, every local declared in the block is non-null.
            id = R.id.vertical_divider;
            View verticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (verticalDivider == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rootContainer_, so getRoot
            // and rootContainer refer to one object.
            return new LayoutGoodsInfoService1Binding((ConstraintLayout) rootView, extendPriceIcon,
                    evaluatePriceLabel, evaluatePriceValue, confirmButton, bottomLayout,
                    goodsTypeLayout, insuranceLayout, rootContainer_, customGridView, collectionValueInput,
                    goodsNameInput, goodsPriceInput, collectionGroup, signReturnGroup, idCardCheckBox,
                    collectionLine, goodsPriceLine, goodsWeightInput, weightAddButton, weightDelButton,
                    priceDetail, returnFeeText, returnSheetSwitch, sealCheckBox, signCheckBox,
                    extraServiceSwitch, goodsPriceSwitch, goodsTypeSwitch, invisibleSheetSwitch,
                    cancelText, collectIconText, collectionText, collectionDesText, collectionServiceText,
                    extraTitleText, goodsPriceText, goodsPriceIconText, goodsTitleText, goodsTypeText,
                    insuranceText, insuranceTitleText, noCollectionText, noReturnText, payDesText,
                    preWeightText, privacyText, privacyIconText, queryBanText, returnSignText, rmbText,
                    sameExtraServiceText, weightIconText, zeroText, line1, lineMoney, verticalDivider);
        }
        // Reached only through a break, so id still holds the failed lookup. getResourceName turns
        // it into the package:type/entry form; for example, the name ends in id/btn_confirm when
        // that view is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so an incomplete layout
        // fails at bind time rather than at the first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
