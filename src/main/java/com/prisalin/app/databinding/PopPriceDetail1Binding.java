/*
 * Holds typed references to the views of the pop_price_detail1 layout, a LinearLayout root with
 * nested views that include a ConstraintLayout, several constraint Groups, divider views and pairs
 * of label and value text views. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind directly on a root they already have. bind
 * resolves 27 child ids one after another in a fixed order, and the first one that is absent
 * aborts with an exception carrying that resource's name. Only a complete set of lookups reaches
 * the private constructor, so every public field of a returned instance is non-null. Nothing is
 * cached or shared between instances; each call builds a new object around the given views.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * The root is typed as LinearLayout, and getRoot returns it with that type so callers need no
 * cast.
 */
public final class PopPriceDetail1Binding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; the 27 child views are public final fields set
     * once by the constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * These are ConstraintLayout Group helpers; setting visibility on one applies it to all the
     * views it references, so a whole section can be shown or hidden through a single field.
     */
    @NonNull
    public final Group groupCoupon;

    @NonNull
    public final Group groupPriceWeightRule;

    @NonNull
    public final Group groupProtection;

    @NonNull
    public final Group groupReceiveService;

    @NonNull
    public final Group groupTiyanka;

    @NonNull
    public final ImageView ivClose;

    /**
     * The three line views are held as plain View, so bind accepts any view class for these ids
     * and only checks that they exist.
     */
    @NonNull
    public final View lineCoupon;

    @NonNull
    public final View lineFreight;

    @NonNull
    public final View lineProtection;

    /**
     * priceDetailCl is looked up by id like the others; it is a ConstraintLayout nested below the
     * LinearLayout root, and bind's typed assignment throws ClassCastException if the layout
     * declares another class for that id.
     */
    @NonNull
    public final ConstraintLayout priceDetailCl;

    @NonNull
    public final View priceDetailTransparentView;

    @NonNull
    public final TextView tvTextCouponForProtection;

    @NonNull
    public final TextView tvTextPriceForProtection;

    @NonNull
    public final TextView tvTextPriceForTransfer;

    @NonNull
    public final TextView tvTextTiyanka;

    @NonNull
    public final TextView tvValueCouponForProtection;

    @NonNull
    public final TextView tvValuePriceForProtection;

    @NonNull
    public final TextView tvValuePriceForTransfer;

    @NonNull
    public final TextView tvPriceRule;

    @NonNull
    public final TextView tvPriceWeight;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvReceiveService;

    @NonNull
    public final TextView tvReceiveServiceValue;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTiyankaDes;

    @NonNull
    public final TextView tvWeight;

    /**
     * Private so that instances come only from bind, after every lookup has returned a view; the
     * constructor stores the 28 references without checking them again.
     */
    private PopPriceDetail1Binding(@NonNull LinearLayout rootView, @NonNull Group groupCoupon,
            @NonNull Group groupPriceWeightRule, @NonNull Group groupProtection,
            @NonNull Group groupReceiveService, @NonNull Group groupTiyanka,
            @NonNull ImageView ivClose, @NonNull View lineCoupon, @NonNull View lineFreight,
            @NonNull View lineProtection, @NonNull ConstraintLayout priceDetailCl,
            @NonNull View priceDetailTransparentView,
            @NonNull TextView tvTextCouponForProtection,
            @NonNull TextView tvTextPriceForProtection,
            @NonNull TextView tvTextPriceForTransfer, @NonNull TextView tvTextTiyanka,
            @NonNull TextView tvValueCouponForProtection,
            @NonNull TextView tvValuePriceForProtection,
            @NonNull TextView tvValuePriceForTransfer, @NonNull TextView tvPriceRule,
            @NonNull TextView tvPriceWeight, @NonNull TextView tvQuestion,
            @NonNull TextView tvReceiveService, @NonNull TextView tvReceiveServiceValue,
            @NonNull TextView tvRule, @NonNull TextView tvTitle, @NonNull TextView tvTiyankaDes,
            @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.groupCoupon = groupCoupon;
        this.groupPriceWeightRule = groupPriceWeightRule;
        this.groupProtection = groupProtection;
        this.groupReceiveService = groupReceiveService;
        this.groupTiyanka = groupTiyanka;
        this.ivClose = ivClose;
        this.lineCoupon = lineCoupon;
        this.lineFreight = lineFreight;
        this.lineProtection = lineProtection;
        this.priceDetailCl = priceDetailCl;
        this.priceDetailTransparentView = priceDetailTransparentView;
        this.tvTextCouponForProtection = tvTextCouponForProtection;
        this.tvTextPriceForProtection = tvTextPriceForProtection;
        this.tvTextPriceForTransfer = tvTextPriceForTransfer;
        this.tvTextTiyanka = tvTextTiyanka;
        this.tvValueCouponForProtection = tvValueCouponForProtection;
        this.tvValuePriceForProtection = tvValuePriceForProtection;
        this.tvValuePriceForTransfer = tvValuePriceForTransfer;
        this.tvPriceRule = tvPriceRule;
        this.tvPriceWeight = tvPriceWeight;
        this.tvQuestion = tvQuestion;
        this.tvReceiveService = tvReceiveService;
        this.tvReceiveServiceValue = tvReceiveServiceValue;
        this.tvRule = tvRule;
        this.tvTitle = tvTitle;
        this.tvTiyankaDes = tvTiyankaDes;
        this.tvWeight = tvWeight;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, never a copy or a new view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPriceDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against a container and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPriceDetail1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root instead of
        // parent, which bind needs; the parent still supplies layout params and is attached below
        // when asked.
        View root = inflater.inflate(R.layout.pop_price_detail1, parent, false);
        // With attachToParent true, parent must be non-null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPriceDetail1Binding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // id is updated before each lookup so that after a break it identifies the failing view;
        // if the five groups and ivClose are found but line_coupon is not, id equals
        // R.id.line_coupon at the throw, and the later ids are never checked.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this sequence is reported.
            id = R.id.group_coupon;
            Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
            if (groupCoupon == null) {
                break missingId;
            }

            id = R.id.group_price_weight_rule;
            Group groupPriceWeightRule = ViewBindings.findChildViewById(rootView, id);
            if (groupPriceWeightRule == null) {
                break missingId;
            }

            id = R.id.group_protection;
            Group groupProtection = ViewBindings.findChildViewById(rootView, id);
            if (groupProtection == null) {
                break missingId;
            }

            id = R.id.group_receive_service;
            Group groupReceiveService = ViewBindings.findChildViewById(rootView, id);
            if (groupReceiveService == null) {
                break missingId;
            }

            id = R.id.group_tiyanka;
            Group groupTiyanka = ViewBindings.findChildViewById(rootView, id);
            if (groupTiyanka == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line_coupon;
            View lineCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lineCoupon == null) {
                break missingId;
            }

            id = R.id.line_freight;
            View lineFreight = ViewBindings.findChildViewById(rootView, id);
            if (lineFreight == null) {
                break missingId;
            }

            id = R.id.line_protection;
            View lineProtection = ViewBindings.findChildViewById(rootView, id);
            if (lineProtection == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_cl;
            ConstraintLayout priceDetailCl = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailCl == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_transparent_view;
            View priceDetailTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (priceDetailTransparentView == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_text_coupon_for_protection;
            TextView tvTextCouponForProtection = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCouponForProtection == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_text_price_for_protection;
            TextView tvTextPriceForProtection = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPriceForProtection == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_text_price_for_transfer;
            TextView tvTextPriceForTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPriceForTransfer == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_text_tiyanka;
            TextView tvTextTiyanka = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTiyanka == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_value_coupon_for_protection;
            TextView tvValueCouponForProtection = ViewBindings.findChildViewById(rootView, id);
            if (tvValueCouponForProtection == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_value_price_for_protection;
            TextView tvValuePriceForProtection = ViewBindings.findChildViewById(rootView, id);
            if (tvValuePriceForProtection == null) {
                break missingId;
            }

            id = R.id.pop_price_detail_tv_value_price_for_transfer;
            TextView tvValuePriceForTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvValuePriceForTransfer == null) {
                break missingId;
            }

            id = R.id.tv_price_rule;
            TextView tvPriceRule = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceRule == null) {
                break missingId;
            }

            id = R.id.tv_price_weight;
            TextView tvPriceWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceWeight == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_receive_service;
            TextView tvReceiveService = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveService == null) {
                break missingId;
            }

            id = R.id.tv_receive_service_value;
            TextView tvReceiveServiceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveServiceValue == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tiyanka_des;
            TextView tvTiyankaDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTiyankaDes == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned views; the cast assumes the root view
            // passed to bind is a LinearLayout and throws ClassCastException if it is any other
            // class.
            return new PopPriceDetail1Binding((LinearLayout) rootView, groupCoupon,
                    groupPriceWeightRule, groupProtection, groupReceiveService, groupTiyanka,
                    ivClose, lineCoupon, lineFreight, lineProtection, priceDetailCl,
                    priceDetailTransparentView, tvTextCouponForProtection, tvTextPriceForProtection,
                    tvTextPriceForTransfer, tvTextTiyanka, tvValueCouponForProtection,
                    tvValuePriceForProtection, tvValuePriceForTransfer, tvPriceRule, tvPriceWeight,
                    tvQuestion, tvReceiveService, tvReceiveServiceValue, tvRule, tvTitle,
                    tvTiyankaDes, tvWeight);
        }
        // getResourceName turns the failing numeric id into its full resource name, so the message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so callers that catch exceptions from
        // bind should expect that type rather than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
