/*
 * Binds the page_home_moudle_2 layout: an inflate overload inflates it and passes the root to
 * bind, or bind is called on an existing tree whose root is a ConstraintLayout. bind looks up five
 * TextViews by ID in a fixed order and throws a NullPointerException naming the first absent one,
 * so every field of a built binding is non-null.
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
 * 首页模块二页面ViewBinding
 */
public final class PageHomeMoudle2Binding implements ViewBinding {
    /**
     * Root of the bound tree, the same object bind was given, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView memberCenterText;
    @NonNull
    public final TextView myCallText;
    @NonNull
    public final TextView myPrescriptionText;
    @NonNull
    public final TextView preferenceText;
    @NonNull
    public final TextView tabContrabandText;

    /**
     * Private; bind is the only caller and passes each view only after its null check.
     */
    private PageHomeMoudle2Binding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView memberCenterText,
                                   @NonNull TextView myCallText,
                                   @NonNull TextView myPrescriptionText,
                                   @NonNull TextView preferenceText,
                                   @NonNull TextView tabContrabandText) {
        this.rootLayout = rootLayout;
        this.memberCenterText = memberCenterText;
        this.myCallText = myCallText;
        this.myPrescriptionText = myPrescriptionText;
        this.preferenceText = preferenceText;
        this.tabContrabandText = tabContrabandText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PageHomeMoudle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageHomeMoudle2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets layout params built from it, but never lets the inflater
        // attach; attaching below keeps the return value the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.page_home_moudle_2, parent, false);
        // A true attachToParent with a null parent fails at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageHomeMoudle2Binding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the thrown message names the one that failed.
        int id;
        
        id = R.id.tv_member_center;
        // The search covers only rootView's descendants and returns null if rootView is not a
        // ViewGroup; a non-TextView under this ID fails the cast with ClassCastException instead.
        TextView memberCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (memberCenterText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_my_call;
        TextView myCallText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myCallText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_my_prescription;
        TextView myPrescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (myPrescriptionText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_preference;
        TextView preferenceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (preferenceText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        
        id = R.id.tv_tab_contraband;
        TextView tabContrabandText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabContrabandText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after all five lookups succeed, so a missing child is reported
        // ahead of a wrong root type.
        return new PageHomeMoudle2Binding((ConstraintLayout) rootView,
                memberCenterText,
                myCallText,
                myPrescriptionText,
                preferenceText,
                tabContrabandText);
    }
}
