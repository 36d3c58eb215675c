/*
 * Binds the views of the fragment_invoice_apply layout into final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the view tree and passes
 * it to bind. bind finds eleven required children by ID and only then calls the private
 * constructor, and it can also be called directly on a tree inflated elsewhere. Every field is set
 * once and never changed, and an instance exists only when all eleven views were found.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.common.ui.widget.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * fragment_invoice_apply 布局的视图绑定。
 */
public final class FragmentInvoiceApplyBinding implements ViewBinding {
    /**
     * The root view handed to bind, cast to ConstraintLayout; it is private and reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final CheckBox cbAllSelect;

    @NonNull
    public final ImageView ivTip;

    /**
     * Typed as the PullLoadMoreRecyclerView from the app's own widget package, so the view with ID
     * recyclerView must be that class or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout tipsBar;

    @NonNull
    public final TextView tvAllAmount;

    @NonNull
    public final TextView tvAllIn;

    @NonNull
    public final BoldTextView tvApplyBtn;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvNoMore;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind after every view has been checked for null.
     */
    private FragmentInvoiceApplyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout actionBar,
            @NonNull CheckBox cbAllSelect,
            @NonNull ImageView ivTip,
            @NonNull PullLoadMoreRecyclerView recyclerView,
            @NonNull ConstraintLayout tipsBar,
            @NonNull TextView tvAllAmount,
            @NonNull TextView tvAllIn,
            @NonNull BoldTextView tvApplyBtn,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvNoMore,
            @NonNull TextView tvTip) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.cbAllSelect = cbAllSelect;
        this.ivTip = ivTip;
        this.recyclerView = recyclerView;
        this.tipsBar = tipsBar;
        this.tvAllAmount = tvAllAmount;
        this.tvAllIn = tvAllIn;
        this.tvApplyBtn = tvApplyBtn;
        this.tvEmpty = tvEmpty;
        this.tvNoMore = tvNoMore;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params can be built from it. Attaching is
        // always false here and is done by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_invoice_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceApplyBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and the block is left, it
        // still holds the ID that was not found.
        int id = R.id.action_bar;
        // The labeled block is a single exit for all missing-view checks: any break jumps past the
        // return to the error path below.
        missingId: {
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.cb_all_select;
            CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbAllSelect == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tipsBar;
            ConstraintLayout tipsBar = ViewBindings.findChildViewById(rootView, id);
            if (tipsBar == null) {
                break missingId;
            }

            id = R.id.tv_all_amount;
            TextView tvAllAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAllAmount == null) {
                break missingId;
            }

            id = R.id.tv_all_in;
            TextView tvAllIn = ViewBindings.findChildViewById(rootView, id);
            if (tvAllIn == null) {
                break missingId;
            }

            id = R.id.tv_apply_btn;
            BoldTextView tvApplyBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyBtn == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_no_more;
            TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMore == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root of the tree is not a ConstraintLayout.
            return new FragmentInvoiceApplyBinding((ConstraintLayout) rootView, actionBar, cbAllSelect, ivTip,
                    recyclerView, tipsBar, tvAllAmount, tvAllIn, tvApplyBtn, tvEmpty, tvNoMore, tvTip);
        }

        // getResourceName turns the numeric ID into its full resource name. For example, a missing
        // tv_apply_btn breaks out at its check with id set to R.id.tv_apply_btn, and the message
        // ends in id/tv_apply_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, because the block is left at
        // the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
