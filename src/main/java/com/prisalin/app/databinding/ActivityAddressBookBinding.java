/*
 * Binds the activity_address_book layout to typed fields, including a TabLayout, a ViewPager2, a
 * search input and several plain View markers. inflate builds the tree and passes its root to
 * bind. bind looks up each required child by id, throws at the first missing one, and otherwise
 * constructs the binding, which holds only these final references.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisalin.app.R;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityAddressBookBinding implements ViewBinding {
    
    /**
     * Private root, exposed only through getRoot(); it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final View btnBg;
    
    @NonNull
    public final View indicator1;
    
    @NonNull
    public final View indicator2;
    
    @NonNull
    public final ConstraintLayout indicatorContainer;
    
    @NonNull
    public final TextView leftBtn;
    
    /**
     * Bound from the id pot_1; the underscore is dropped only in this field name.
     */
    @NonNull
    public final View pot1;
    
    @NonNull
    public final TextView rightBtn;
    
    @NonNull
    public final ConstraintLayout searchBar;
    
    @NonNull
    public final EditText searchInput;
    
    /**
     * The TabLayout and the ViewPager2 below are only looked up here; nothing in this class links
     * tabs to pages.
     */
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TitleBar titleBar;
    
    @NonNull
    public final ViewPager2 viewPager;
    
    /**
     * Private; only bind calls it, after checking every argument non-null. Several parameters are
     * plain View or TextView, so the order here and in bind's call must stay aligned, since a swap
     * would still compile.
     */
    private ActivityAddressBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull View btnBg,
            @NonNull View indicator1,
            @NonNull View indicator2,
            @NonNull ConstraintLayout indicatorContainer,
            @NonNull TextView leftBtn,
            @NonNull View pot1,
            @NonNull TextView rightBtn,
            @NonNull ConstraintLayout searchBar,
            @NonNull EditText searchInput,
            @NonNull TabLayout tabLayout,
            @NonNull TitleBar titleBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBg = btnBg;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicatorContainer = indicatorContainer;
        this.leftBtn = leftBtn;
        this.pot1 = pot1;
        this.rightBtn = rightBtn;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates detached and unparented; the caller adds getRoot() wherever it belongs.
     */
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind
        // requires; parent, if given, only supplies layout params. When attachToParent is true,
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityAddressBookBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out past the return, leaving id set to the
        // missing view's id for the error below. Checks run in field order, so with both
        // indicator1 and tabLayout missing, only indicator1 is reported.
        missingId: {
            id = R.id.btnBg;
            View btnBg = ViewBindings.findChildViewById(rootView, id);
            if (btnBg == null) {
                break missingId;
            }
            
            id = R.id.indicator1;
            View indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }
            
            id = R.id.indicator2;
            View indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }
            
            id = R.id.indicatorContainer;
            ConstraintLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }
            
            id = R.id.leftBtn;
            TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }
            
            // The only lookup here whose id spelling differs from its field; a missing pot_1 is
            // reported under its underscored name.
            id = R.id.pot_1;
            View pot1 = ViewBindings.findChildViewById(rootView, id);
            if (pot1 == null) {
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
            
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            
            // Reached only if every lookup succeeded; the cast still throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivityAddressBookBinding((ConstraintLayout) rootView, btnBg, indicator1,
                    indicator2, indicatorContainer, leftBtn, pot1, rightBtn, searchBar, searchInput,
                    tabLayout, titleBar, viewPager);
        }
        // The numeric id becomes a full name such as com.prisalin.app:id/pot_1, and the
        // NullPointerException carries it so the failing layout entry is easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
