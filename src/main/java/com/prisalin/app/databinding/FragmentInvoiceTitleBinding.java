/*
 * Binds the fragment_invoice_title layout, which holds a header container, a pull-to-load list, an
 * apply button and two status text views. inflate creates the tree and always hands it to bind.
 * bind checks five children by ID in a fixed order and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first one missing. Fields are final and
 * set once in the private constructor.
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
import com.prisalin.app.common.ui.widget.BoldTextView;

/**
 * fragment_invoice_title 布局的视图绑定。
 */
public final class FragmentInvoiceTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout actionBar;

    /**
     * Uses the com.wuxiaolong PullLoadMoreRecyclerView, like the history binding, while the apply
     * binding uses the app's own class for the same ID.
     */
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;

    /**
     * A BoldTextView from the app's widget package; the view with ID tv_apply_btn must be of that
     * type for the assignment in bind to succeed.
     */
    @NonNull
    public final BoldTextView tvApplyBtn;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvNoMore;

    private FragmentInvoiceTitleBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout actionBar,
            @NonNull PullLoadMoreRecyclerView recyclerView,
            @NonNull BoldTextView tvApplyBtn,
            @NonNull TextView tvEmpty,
            @NonNull TextView tvNoMore) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.tvApplyBtn = tvApplyBtn;
        this.tvEmpty = tvEmpty;
        this.tvNoMore = tvNoMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params here. Attaching is left to the addView call below so it
        // happens only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_invoice_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvoiceTitleBinding bind(@NonNull View rootView) {
        // Starts with action_bar; each later step first reassigns id, so a failed check leaves id
        // naming the view that was not found.
        int id = R.id.action_bar;
        missingId: {
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The constructor runs only after all five lookups returned non-null views; the root
            // cast needs a ConstraintLayout at the top of the layout.
            return new FragmentInvoiceTitleBinding((ConstraintLayout) rootView, actionBar, recyclerView, tvApplyBtn,
                    tvEmpty, tvNoMore);
        }

        // For example, with tv_empty missing, the first three lookups succeed, id becomes
        // R.id.tv_empty, its check breaks out, and the resource name of tv_empty goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
