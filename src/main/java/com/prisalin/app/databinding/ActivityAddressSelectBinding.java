/*
 * Binds the activity_address_select layout, including a search input, a FrameLayout container and
 * a title bar, to typed non-null fields. inflate builds the tree and hands its root to bind. bind
 * checks each required id in order, throws on the first missing one, and otherwise constructs an
 * immutable binding through the private constructor.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.ui.widget.TitleBar;

/**
 * Each public field is final and non-null once an instance exists, since bind is the only path to
 * the constructor.
 */
public final class ActivityAddressSelectBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final View btnBg;
    
    /**
     * Only the container itself is bound here; any content added to it later is not tracked by
     * this binding.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    
    @NonNull
    public final TextView leftBtn;
    
    @NonNull
    public final TextView rightBtn;
    
    @NonNull
    public final ConstraintLayout searchBar;
    
    @NonNull
    public final EditText searchInput;
    
    @NonNull
    public final TextView tipsTv;
    
    @NonNull
    public final TitleBar titleBar;
    
    /**
     * Parameter order must match the call in bind, since leftBtn, rightBtn and tipsTv share the
     * TextView type and a swap would compile.
     */
    private ActivityAddressSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnBg,
            @NonNull FrameLayout fragmentContainer,
            @NonNull TextView leftBtn,
            @NonNull TextView rightBtn,
            @NonNull ConstraintLayout searchBar,
            @NonNull EditText searchInput,
            @NonNull TextView tipsTv,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnBg = btnBg;
        this.fragmentContainer = fragmentContainer;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the root is not added anywhere and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root that bind needs;
        // attaching is done separately below and then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_address_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityAddressSelectBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks past the return with id still holding the missing view's id.
        // Lookups stop at the first absent one; for example, a layout without searchBar fails
        // there and never checks searchInput.
        missingId: {
            id = R.id.btnBg;
            View btnBg = ViewBindings.findChildViewById(rootView, id);
            if (btnBg == null) {
                break missingId;
            }
            
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            
            id = R.id.leftBtn;
            TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }
            
            id = R.id.rightBtn;
            TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }
            
            id = R.id.searchBar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            
            id = R.id.tipsTv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }
            
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            
            // Only reached when all eight lookups succeed; a rootView that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new ActivityAddressSelectBinding((ConstraintLayout) rootView, btnBg,
                    fragmentContainer, leftBtn, rightBtn, searchBar, searchInput, tipsTv, titleBar);
        }
        // Converts the id into a name like com.prisalin.app:id/tipsTv so the thrown message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
