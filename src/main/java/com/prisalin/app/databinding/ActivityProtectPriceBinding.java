/*
 * Binds the views of the activity_protect_price layout into final typed fields, one per required
 * child plus the root. inflate creates the tree from the layout and always finishes by calling
 * bind. bind can also be called on its own with a tree inflated elsewhere. bind checks ten ids in
 * turn and builds the binding only when every one resolves, otherwise it throws an exception
 * naming the absent id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityProtectPriceBinding implements ViewBinding {
    /**
     * Returned by getRoot(). It is the same object passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final AppCompatTextView amountTTv;

    @NonNull
    public final AppCompatTextView amountTv;

    @NonNull
    public final AppCompatTextView amountUTv;

    @NonNull
    public final AppCompatTextView cancelBtn;

    @NonNull
    public final BoldTextView introTTv;

    @NonNull
    public final AppCompatEditText priceInput;

    @NonNull
    public final BoldTextView priceTTv;

    @NonNull
    public final BoldTextView submitBtn;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameter order must match the argument order in bind's final call. Since most parameters
     * share a type, a swap would still compile but would put views in the wrong fields.
     */
    private ActivityProtectPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar, @NonNull AppCompatTextView amountTTv,
            @NonNull AppCompatTextView amountTv, @NonNull AppCompatTextView amountUTv,
            @NonNull AppCompatTextView cancelBtn, @NonNull BoldTextView introTTv,
            @NonNull AppCompatEditText priceInput, @NonNull BoldTextView priceTTv,
            @NonNull BoldTextView submitBtn, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.amountTTv = amountTTv;
        this.amountTv = amountTv;
        this.amountUTv = amountUTv;
        this.cancelBtn = cancelBtn;
        this.introTTv = introTTv;
        this.priceInput = priceInput;
        this.priceTTv = priceTTv;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProtectPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtectPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root. Attaching
        // is then done separately, and only on request. That request needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_protect_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtectPriceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // The labelled block is exited by break as soon as a lookup returns null. The code after
        // the block therefore runs only on failure, with id still set to the view that was
        // missing.
        missingId: {
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.amountTTv;
            // The three amount views share the AppCompatTextView type, so they can only be told
            // apart by their ids. The assigned id, not the field name, is what appears in the
            // failure message.
            AppCompatTextView amountTTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTTv == null) {
                break missingId;
            }

            id = R.id.amountTv;
            AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.amountUTv;
            AppCompatTextView amountUTv = ViewBindings.findChildViewById(rootView, id);
            if (amountUTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.introTTv;
            BoldTextView introTTv = ViewBindings.findChildViewById(rootView, id);
            if (introTTv == null) {
                break missingId;
            }

            id = R.id.priceInput;
            // The local's type adds a cast, so the view under this id must be an AppCompatEditText
            // or a subclass. A plain EditText in the layout would throw ClassCastException here.
            AppCompatEditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.priceTTv;
            BoldTextView priceTTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTTv == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            BoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // All ten child views are non-null at this point.
            return new ActivityProtectPriceBinding((ConstraintLayout) rootView, actionBar,
                    amountTTv, amountTv, amountUTv, cancelBtn, introTTv, priceInput, priceTTv,
                    submitBtn, titleBar);
        }
        // The resource name is looked up only on this failure path, so a successful bind never
        // pays for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
