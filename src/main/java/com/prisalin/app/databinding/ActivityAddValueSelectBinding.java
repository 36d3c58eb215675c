/*
 * Ties the views of the activity_add_value_select layout to typed, non-null fields, so a caller
 * reads each checkbox, input, text view and group directly instead of searching the tree. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up every
 * required child by id in a fixed order and throws at the first one it cannot find; otherwise it
 * hands all of them to the private constructor. The resulting object is immutable: it exposes the
 * root through getRoot() and the children through public final fields.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

/**
 * 增值服务选择页面的 ViewBinding 类
 */
public final class ActivityAddValueSelectBinding implements ViewBinding {
    /**
     * Private and reachable through getRoot(); it is the exact view bind was given, cast to
     * ConstraintLayout, not a copy or wrapper.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this is assigned once in the constructor and stays non-null
     * for the object's whole life, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final AppCompatCheckBox codBtn;

    @NonNull
    public final AppCompatEditText collectionAmountInput;

    @NonNull
    public final ConstraintLayout collectionCard;

    /**
     * Declared as plain View, so only base View methods are available on it without a cast; the
     * layout may use any View class under this id.
     */
    @NonNull
    public final View collectionDivider;

    @NonNull
    public final AppCompatTextView collectionFeeIntroTv;

    @NonNull
    public final AppCompatTextView collectionFeeTTv;

    @NonNull
    public final AppCompatTextView collectionFeeTv;

    @NonNull
    public final AppCompatTextView collectionFeeUTTv;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies the same
     * visibility to each view it references in the layout, which lets those views be shown or
     * hidden together.
     */
    @NonNull
    public final Group collectionGroup;

    @NonNull
    public final AppCompatImageView collectionIv;

    @NonNull
    public final BoldTextView collectionTTv;

    @NonNull
    public final AppCompatTextView collectionTv;

    @NonNull
    public final AppCompatCheckBox idCardBtn;

    @NonNull
    public final ConstraintLayout invisibleSheetCard;

    @NonNull
    public final AppCompatTextView invisibleSheetIntroTv;

    @NonNull
    public final AppCompatImageView invisibleSheetIv;

    @NonNull
    public final BoldTextView invisibleSheetTTv;

    @NonNull
    public final AppCompatCheckBox privacyOrderBtn;

    @NonNull
    public final AppCompatEditText remarkInput;

    @NonNull
    public final AppCompatCheckBox sealBtn;

    /**
     * Like collectionGroup and signReturnDetailGroup, this is a Group whose visibility is applied
     * to the views it references; which views those are is set in the layout, not here.
     */
    @NonNull
    public final Group signReturnAmountGroup;

    @NonNull
    public final AppCompatTextView signReturnAmountTv;

    @NonNull
    public final AppCompatTextView signReturnAmountUTv;

    @NonNull
    public final AppCompatCheckBox signReturnBtn;

    @NonNull
    public final ConstraintLayout signReturnCard;

    @NonNull
    public final Group signReturnDetailGroup;

    @NonNull
    public final View signReturnDivider;

    @NonNull
    public final AppCompatImageView signReturnIv;

    @NonNull
    public final BoldTextView signReturnTTv;

    @NonNull
    public final AppCompatTextView signReturnTv;

    @NonNull
    public final AppCompatCheckBox singBtn;

    /**
     * A BoldTextView rather than a Button type; any View accepts a click listener, so it can still
     * act as a control.
     */
    @NonNull
    public final BoldTextView submitBtn;

    /**
     * The app's own TitleBar class; the layout must declare this class or a subclass under
     * titleBar, otherwise the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Many parameters share a type, such as several AppCompatTextView and AppCompatCheckBox in a
     * row, so the argument order in bind must match this list exactly; a swapped pair would still
     * compile and silently bind the wrong view.
     */
    private ActivityAddValueSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionBar,
            @NonNull AppCompatCheckBox codBtn, @NonNull AppCompatEditText collectionAmountInput,
            @NonNull ConstraintLayout collectionCard, @NonNull View collectionDivider,
            @NonNull AppCompatTextView collectionFeeIntroTv, @NonNull AppCompatTextView collectionFeeTTv,
            @NonNull AppCompatTextView collectionFeeTv, @NonNull AppCompatTextView collectionFeeUTTv,
            @NonNull Group collectionGroup, @NonNull AppCompatImageView collectionIv,
            @NonNull BoldTextView collectionTTv, @NonNull AppCompatTextView collectionTv,
            @NonNull AppCompatCheckBox idCardBtn,
            @NonNull ConstraintLayout invisibleSheetCard,
            @NonNull AppCompatTextView invisibleSheetIntroTv,
            @NonNull AppCompatImageView invisibleSheetIv,
            @NonNull BoldTextView invisibleSheetTTv,
            @NonNull AppCompatCheckBox privacyOrderBtn,
            @NonNull AppCompatEditText remarkInput,
            @NonNull AppCompatCheckBox sealBtn,
            @NonNull Group signReturnAmountGroup, @NonNull AppCompatTextView signReturnAmountTv,
            @NonNull AppCompatTextView signReturnAmountUTv,
            @NonNull AppCompatCheckBox signReturnBtn,
            @NonNull ConstraintLayout signReturnCard,
            @NonNull Group signReturnDetailGroup, @NonNull View signReturnDivider,
            @NonNull AppCompatImageView signReturnIv, @NonNull BoldTextView signReturnTTv,
            @NonNull AppCompatTextView signReturnTv,
            @NonNull AppCompatCheckBox singBtn, @NonNull BoldTextView submitBtn,
            @NonNull TitleBar titleBar) {
        // Assignments only; the constructor touches no view, so building the binding changes
        // nothing on screen.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.codBtn = codBtn;
        this.collectionAmountInput = collectionAmountInput;
        this.collectionCard = collectionCard;
        this.collectionDivider = collectionDivider;
        this.collectionFeeIntroTv = collectionFeeIntroTv;
        this.collectionFeeTTv = collectionFeeTTv;
        this.collectionFeeTv = collectionFeeTv;
        this.collectionFeeUTTv = collectionFeeUTTv;
        this.collectionGroup = collectionGroup;
        this.collectionIv = collectionIv;
        this.collectionTTv = collectionTTv;
        this.collectionTv = collectionTv;
        this.idCardBtn = idCardBtn;
        this.invisibleSheetCard = invisibleSheetCard;
        this.invisibleSheetIntroTv = invisibleSheetIntroTv;
        this.invisibleSheetIv = invisibleSheetIv;
        this.invisibleSheetTTv = invisibleSheetTTv;
        this.privacyOrderBtn = privacyOrderBtn;
        this.remarkInput = remarkInput;
        this.sealBtn = sealBtn;
        this.signReturnAmountGroup = signReturnAmountGroup;
        this.signReturnAmountTv = signReturnAmountTv;
        this.signReturnAmountUTv = signReturnAmountUTv;
        this.signReturnBtn = signReturnBtn;
        this.signReturnCard = signReturnCard;
        this.signReturnDetailGroup = signReturnDetailGroup;
        this.signReturnDivider = signReturnDivider;
        this.signReturnIv = signReturnIv;
        this.signReturnTTv = signReturnTTv;
        this.signReturnTv = signReturnTv;
        this.singBtn = singBtn;
        this.submitBtn = submitBtn;
        this.titleBar = titleBar;
    }

    /**
     * Returns the outermost view of the layout, the one to attach or display; it is the same
     * object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root has no layout params from a
     * container and is not added anywhere; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityAddValueSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddValueSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because when LayoutInflater attaches it returns
        // the parent instead of the inflated view, and bind needs the layout's own root. Passing
        // parent still lets the inflater derive the root's layout params from it.
        View root = inflater.inflate(R.layout.activity_add_value_select, parent, false);
        // The root is added by hand only when requested; parent must then be non-null, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any required id, so an inflate call can fail even
        // though inflation itself succeeded.
        return bind(root);
    }

    /**
     * Either returns a binding with all views found or throws; it never returns a partly filled
     * one. It works on any tree shaped like activity_add_value_select, including one inflated
     * elsewhere, but rootView itself must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityAddValueSelectBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched; after a break it still names the view that was
        // not found, which is how the error path knows what to report.
        int id;
        // A labeled block used as a forward jump: each failed lookup breaks past the return, so
        // the code after the block runs only on failure. Lookups run in field order and stop at
        // the first gap; with codBtn absent, actionBar is found, codBtn comes back null, and no
        // later id is checked.
        missingId: {
            id = R.id.actionBar;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has this id. Its generic result is cast to the local's type,
            // so a view of another class under the id throws ClassCastException here rather than
            // reaching the null check.
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.codBtn;
            AppCompatCheckBox codBtn = ViewBindings.findChildViewById(rootView, id);
            if (codBtn == null) {
                break missingId;
            }
            id = R.id.collectionAmountInput;
            AppCompatEditText collectionAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (collectionAmountInput == null) {
                break missingId;
            }
            id = R.id.collectionCard;
            ConstraintLayout collectionCard = ViewBindings.findChildViewById(rootView, id);
            if (collectionCard == null) {
                break missingId;
            }
            id = R.id.collectionDivider;
            View collectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (collectionDivider == null) {
                break missingId;
            }
            id = R.id.collectionFeeIntroTv;
            AppCompatTextView collectionFeeIntroTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionFeeIntroTv == null) {
                break missingId;
            }
            id = R.id.collectionFeeTTv;
            AppCompatTextView collectionFeeTTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionFeeTTv == null) {
                break missingId;
            }
            id = R.id.collectionFeeTv;
            AppCompatTextView collectionFeeTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionFeeTv == null) {
                break missingId;
            }
            id = R.id.collectionFeeUTTv;
            AppCompatTextView collectionFeeUTTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionFeeUTTv == null) {
                break missingId;
            }
            id = R.id.collectionGroup;
            // Groups are views in the tree too, so they are found and checked the same way as
            // visible widgets.
            Group collectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (collectionGroup == null) {
                break missingId;
            }
            id = R.id.collectionIv;
            AppCompatImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
            if (collectionIv == null) {
                break missingId;
            }
            id = R.id.collectionTTv;
            BoldTextView collectionTTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionTTv == null) {
                break missingId;
            }
            id = R.id.collectionTv;
            AppCompatTextView collectionTv = ViewBindings.findChildViewById(rootView, id);
            if (collectionTv == null) {
                break missingId;
            }
            id = R.id.idCardBtn;
            AppCompatCheckBox idCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (idCardBtn == null) {
                break missingId;
            }
            id = R.id.invisibleSheetCard;
            ConstraintLayout invisibleSheetCard = ViewBindings.findChildViewById(rootView, id);
            if (invisibleSheetCard == null) {
                break missingId;
            }
            id = R.id.invisibleSheetIntroTv;
            AppCompatTextView invisibleSheetIntroTv = ViewBindings.findChildViewById(rootView, id);
            if (invisibleSheetIntroTv == null) {
                break missingId;
            }
            id = R.id.invisibleSheetIv;
            AppCompatImageView invisibleSheetIv = ViewBindings.findChildViewById(rootView, id);
            if (invisibleSheetIv == null) {
                break missingId;
            }
            id = R.id.invisibleSheetTTv;
            BoldTextView invisibleSheetTTv = ViewBindings.findChildViewById(rootView, id);
            if (invisibleSheetTTv == null) {
                break missingId;
            }
            id = R.id.privacyOrderBtn;
            AppCompatCheckBox privacyOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (privacyOrderBtn == null) {
                break missingId;
            }
            id = R.id.remarkInput;
            AppCompatEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }
            id = R.id.sealBtn;
            AppCompatCheckBox sealBtn = ViewBindings.findChildViewById(rootView, id);
            if (sealBtn == null) {
                break missingId;
            }
            id = R.id.signReturnAmountGroup;
            Group signReturnAmountGroup = ViewBindings.findChildViewById(rootView, id);
            if (signReturnAmountGroup == null) {
                break missingId;
            }
            id = R.id.signReturnAmountTv;
            AppCompatTextView signReturnAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (signReturnAmountTv == null) {
                break missingId;
            }
            id = R.id.signReturnAmountUTv;
            AppCompatTextView signReturnAmountUTv = ViewBindings.findChildViewById(rootView, id);
            if (signReturnAmountUTv == null) {
                break missingId;
            }
            id = R.id.signReturnBtn;
            AppCompatCheckBox signReturnBtn = ViewBindings.findChildViewById(rootView, id);
            if (signReturnBtn == null) {
                break missingId;
            }
            id = R.id.signReturnCard;
            ConstraintLayout signReturnCard = ViewBindings.findChildViewById(rootView, id);
            if (signReturnCard == null) {
                break missingId;
            }
            id = R.id.signReturnDetailGroup;
            Group signReturnDetailGroup = ViewBindings.findChildViewById(rootView, id);
            if (signReturnDetailGroup == null) {
                break missingId;
            }
            id = R.id.signReturnDivider;
            View signReturnDivider = ViewBindings.findChildViewById(rootView, id);
            if (signReturnDivider == null) {
                break missingId;
            }
            id = R.id.signReturnIv;
            AppCompatImageView signReturnIv = ViewBindings.findChildViewById(rootView, id);
            if (signReturnIv == null) {
                break missingId;
            }
            id = R.id.signReturnTTv;
            BoldTextView signReturnTTv = ViewBindings.findChildViewById(rootView, id);
            if (signReturnTTv == null) {
                break missingId;
            }
            id = R.id.signReturnTv;
            AppCompatTextView signReturnTv = ViewBindings.findChildViewById(rootView, id);
            if (signReturnTv == null) {
                break missingId;
            }
            id = R.id.singBtn;
            AppCompatCheckBox singBtn = ViewBindings.findChildViewById(rootView, id);
            if (singBtn == null) {
                break missingId;
            }
            id = R.id.submitBtn;
            BoldTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }
            id = R.id.titleBar;
            // Last check; once it passes, every local above is non-null.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast is not covered by the id checks: a
            // root that is not a ConstraintLayout throws ClassCastException here.
            return new ActivityAddValueSelectBinding((ConstraintLayout) rootView, actionBar,
                    codBtn, collectionAmountInput, collectionCard, collectionDivider,
                    collectionFeeIntroTv, collectionFeeTTv, collectionFeeTv, collectionFeeUTTv,
                    collectionGroup, collectionIv, collectionTTv, collectionTv,
                    idCardBtn, invisibleSheetCard, invisibleSheetIntroTv, invisibleSheetIv,
                    invisibleSheetTTv, privacyOrderBtn, remarkInput, sealBtn,
                    signReturnAmountGroup, signReturnAmountTv, signReturnAmountUTv, signReturnBtn,
                    signReturnCard, signReturnDetailGroup, signReturnDivider, signReturnIv,
                    signReturnTTv, signReturnTv,
                    singBtn, submitBtn, titleBar);
        }
        // Turns the saved numeric id into its full resource name, for example
        // com.prisalin.app:id/codBtn if codBtn was missing, so the message points at the layout
        // entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so bind's @NonNull result holds; the message is the
        // fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
