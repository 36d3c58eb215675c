/*
 * Binds the fragment_market layout, which holds a close image, a RecyclerView and a title text.
 * bind looks up these three children and wraps them with the root, while inflate just creates the
 * tree and forwards it to bind. A missing child makes bind throw a NullPointerException with that
 * child's resource name.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * fragment_market 布局的视图绑定。
 */
public final class FragmentMarketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivClose;

    /**
     * Named recyclerView but bound to the view with ID rv, so the layout must use rv for this
     * list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private FragmentMarketBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so parent only shapes the layout params; a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        int id = R.id.iv_close;
        missingId: {
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The ID here differs from the field name, so renaming rv in the layout means changing
            // this line too.
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups found their views; the root must be a
            // ConstraintLayout for the cast to succeed.
            return new FragmentMarketBinding((ConstraintLayout) rootView, ivClose, recyclerView, tvTitle);
        }

        // id still holds whichever of iv_close, rv or tv_title failed first, and its resource name
        // is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
