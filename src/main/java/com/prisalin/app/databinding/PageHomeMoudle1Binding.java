/*
 * Wraps an inflated page_home_moudle_1 layout, whose root must be a ConstraintLayout, and holds
 * typed references to sixteen of its child views so callers need no lookups of their own. Callers
 * either use an inflate overload, which inflates the layout and hands the root to bind, or call
 * bind directly on a view tree they already have. bind resolves each child by resource ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so a built
 * binding never holds a null view. The only state is the set of final fields, each written once by
 * the private constructor.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * 首页模块一页面ViewBinding
 */
public final class PageHomeMoudle1Binding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it was
     * given, so it is the very object passed in or inflated.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each public field below comes from one lookup in bind and has the type of the cast used
     * there: all are TextView except internationalView, which bind looks up as a plain View.
     */
    @NonNull
    public final TextView bigPackageContainer;
    @NonNull
    public final TextView coldChainContainer;
    @NonNull
    public final TextView donationSendContainer;
    @NonNull
    public final TextView fastSendContainer;
    @NonNull
    public final TextView internationalContainer;
    @NonNull
    public final View internationalView;
    @NonNull
    public final TextView batchSendText;
    @NonNull
    public final TextView myAddressText;
    @NonNull
    public final TextView myCallText;
    @NonNull
    public final TextView myNodeText;
    @NonNull
    public final TextView myPrescriptionText;
    @NonNull
    public final TextView onlineServiceText;
    @NonNull
    public final TextView preferenceText;
    @NonNull
    public final TextView specialCourierText;
    @NonNull
    public final TextView tabContrabandText;
    @NonNull
    public final TextView templateSendText;

    private PageHomeMoudle1Binding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView bigPackageContainer,
                                   @NonNull TextView coldChainContainer,
                                   @NonNull TextView donationSendContainer,
                                   @NonNull TextView fastSendContainer,
                                   @NonNull TextView internationalContainer,
                                   @NonNull View internationalView,
                                   @NonNull TextView batchSendText,
                                   @NonNull TextView myAddressText,
                                   @NonNull TextView myCallText,
                                   @NonNull TextView myNodeText,
                                   @NonNull TextView myPrescriptionText,
                                   @NonNull TextView onlineServiceText,
                                   @NonNull TextView preferenceText,
                                   @NonNull TextView specialCourierText,
                                   @NonNull TextView tabContrabandText,
                                   @NonNull TextView templateSendText) {
        this.rootLayout = rootLayout;
        this.bigPackageContainer = bigPackageContainer;
        this.coldChainContainer = coldChainContainer;
        this.donationSendContainer = donationSendContainer;
        this.fastSendContainer = fastSendContainer;
        this.internationalContainer = internationalContainer;
        this.internationalView = internationalView;
        this.batchSendText = batchSendText;
        this.myAddressText = myAddressText;
        this.myCallText = myCallText;
        this.myNodeText = myNodeText;
        this.myPrescriptionText = myPrescriptionText;
        this.onlineServiceText = onlineServiceText;
        this.preferenceText = preferenceText;
        this.specialCourierText = specialCourierText;
        this.tabContrabandText = tabContrabandText;
        this.templateSendText = templateSendText;
    }

    /**
     * Required by ViewBinding; returns the same root object on every call and does not inflate
     * again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PageHomeMoudle1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeMoudle1Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true: passing parent
        // still lets the inflater build the root's layout params from it, and attaching is done
        // below by hand so this call returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.page_home_moudle_1, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, bind runs after addView, so a missing child ID throws with
        // the root already in the parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ConstraintLayout, including one inflated elsewhere; a
     * view of the wrong type under a required ID surfaces as a ClassCastException at its cast
     * rather than as the NullPointerException used for absent IDs.
     */
    @NonNull
    public static PageHomeMoudle1Binding bind(@NonNull View rootView) {
        // Reused for each lookup so the exception message names the ID that just failed.
        int id;
        
        id = R.id.bigPackageContainer;
        // findChildViewById searches only among rootView's descendants and returns null when
        // rootView is not a ViewGroup, so an ID carried by the root itself is not found here.
        TextView bigPackageContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bigPackageContainer == null) {
            // The message carries the full resource name in package:id/entry form, so a missing
            // bigPackageContainer gives a message ending in id/bigPackageContainer.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.coldChainContainer;
        TextView coldChainContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (coldChainContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.donationSendContainer;
        TextView donationSendContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (donationSendContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.fastSendContainer;
        TextView fastSendContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fastSendContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.internationalContainer;
        TextView internationalContainer = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (internationalContainer == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.internationalView;
        // No cast here, so this lookup fails only when the ID is absent, never because of the
        // view's type.
        View internationalView = ViewBindings.findChildViewById(rootView, id);
        if (internationalView == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_batch_send;
        TextView batchSendText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (batchSendText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_my_address;
        TextView myAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myAddressText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        // Checks stop at the first absent ID: if tv_my_call and tv_my_node were both missing, the
        // message would name tv_my_call because it is looked up earlier.
        id = R.id.tv_my_call;
        TextView myCallText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myCallText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_my_node;
        TextView myNodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myNodeText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_my_prescription;
        TextView myPrescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myPrescriptionText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_online_service;
        TextView onlineServiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (onlineServiceText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_preference;
        TextView preferenceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (preferenceText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_special_courier;
        TextView specialCourierText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (specialCourierText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_tab_contraband;
        TextView tabContrabandText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabContrabandText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        // Last check; reaching the constructor call means all sixteen lookups returned a view.
        id = R.id.tv_template_send;
        TextView templateSendText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (templateSendText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
        // after every child lookup has passed, so a missing child is reported first.
        return new PageHomeMoudle1Binding((ConstraintLayout) rootView,
                bigPackageContainer,
                coldChainContainer,
                donationSendContainer,
                fastSendContainer,
                internationalContainer,
                internationalView,
                batchSendText,
                myAddressText,
                myCallText,
                myNodeText,
                myPrescriptionText,
                onlineServiceText,
                preferenceText,
                specialCourierText,
                tabContrabandText,
                templateSendText);
    }
}
