/*
 * Binds the required views of the activity_query_express layout into final typed fields. The
 * layout root fills two fields: it is returned by getRoot() and is also exposed as contentLayout.
 * inflate creates the tree and passes it to bind. bind resolves the child ids in a fixed order and
 * either returns the binding or throws naming the first id it could not find.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ActivityQueryExpressBinding implements ViewBinding {
    /**
     * The same object as contentLayout, since bind passes rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BoldTextView cancelBtn;

    @NonNull
    public final ConstraintLayout clQuery;

    /**
     * Not looked up by id. It is the root itself, cast to ConstraintLayout, so it can never be
     * reported as missing.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView clearIv;

    @NonNull
    public final AppCompatImageView clearBtn;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final BoldTextView historyTTv;

    @NonNull
    public final EditText queryEditText;

    @NonNull
    public final LinearLayout queryLinearLayout;

    /**
     * Parameter order differs from the field declaration order above. What must match is bind's
     * final call, where several neighbouring parameters share a type and a swap would compile
     * unnoticed.
     */
    private ActivityQueryExpressBinding(@NonNull ConstraintLayout rootView,
            @NonNull BoldTextView cancelBtn, @NonNull ConstraintLayout clQuery,
            @NonNull EditText queryEditText, @NonNull LinearLayout queryLinearLayout,
            @NonNull AppCompatImageView clearBtn, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView historyRv, @NonNull BoldTextView historyTTv,
            @NonNull ImageView clearIv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.clQuery = clQuery;
        this.queryEditText = queryEditText;
        this.queryLinearLayout = queryLinearLayout;
        this.clearBtn = clearBtn;
        this.contentLayout = contentLayout;
        this.historyRv = historyRv;
        this.historyTTv = historyTTv;
        this.clearIv = clearIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQueryExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment. The caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueryExpressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without being attached. When attachToParent is true, it is added to
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_query_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQueryExpressBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // A lookup that returns null exits the block with id still set to that view's id. The
        // throw after the block therefore names the first missing view in this order.
        missingId: {
            // The first five ids share the activity_query_express_ prefix. The field names differ
            // from them, so failure messages show the prefixed ids.
            id = R.id.activity_query_express_cancel;
            BoldTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.activity_query_express_cl_query;
            ConstraintLayout clQuery = ViewBindings.findChildViewById(rootView, id);
            if (clQuery == null) {
                break missingId;
            }

            id = R.id.activity_query_express_et_query;
            EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.activity_query_express_ll_query;
            LinearLayout queryLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (queryLinearLayout == null) {
                break missingId;
            }

            // The view under this id must be an AppCompatImageView or a subclass for the cast to
            // pass.
            id = R.id.activity_query_express_tv_clear;
            AppCompatImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            // The cast runs before the remaining lookups. A root of another class throws
            // ClassCastException here, even if the later views are missing.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.historyRv;
            // historyRv must be a RecyclerView or a subclass.
            RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
            if (historyRv == null) {
                break missingId;
            }

            id = R.id.historyTTv;
            BoldTextView historyTTv = ViewBindings.findChildViewById(rootView, id);
            if (historyTTv == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            // Every looked-up view is non-null here, and rootView fills both the root and
            // contentLayout.
            return new ActivityQueryExpressBinding((ConstraintLayout) rootView, cancelBtn, clQuery,
                    queryEditText, queryLinearLayout, clearBtn, contentLayout, historyRv,
                    historyTTv, clearIv);
        }
        // Reached only through a break, so id names a view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
