/*
 * Binds the fragment_invoice_history layout: inflate builds the tree, and bind finds three
 * required children, a pull-to-load list and two text views, before constructing the binding. A
 * missing child stops bind with a NullPointerException naming that child's resource, so an
 * instance always holds all three views.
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;

/**
 * fragment_invoice_history 布局的视图绑定。
 */
public final class FragmentInvoiceHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This PullLoadMoreRecyclerView comes from the com.wuxiaolong library, not from the app's
     * widget package.
     */
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvNoMore;

    private FragmentInvoiceHistoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull PullLoadMoreRecyclerView recyclerView,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvNoMore) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvNoMore = tvNoMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params. It must be non-null
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_invoice_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceHistoryBinding bind(@NonNull View rootView) {
        // Lookups run in the order recyclerView, tv_empty, tv_no_more, with id tracking the
        // current one so the error path can name it.
        int id = R.id.recyclerView;
        missingId: {
            PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The cast of the root fails with ClassCastException unless the layout's root is a
            // ConstraintLayout.
            return new FragmentInvoiceHistoryBinding((ConstraintLayout) rootView, recyclerView, tvEmpty, tvNoMore);
        }

        // For example, if tv_no_more is absent, id was set to R.id.tv_no_more just before its
        // failed check, so the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
