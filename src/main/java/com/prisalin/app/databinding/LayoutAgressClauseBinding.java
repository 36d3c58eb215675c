/*
 * Binds the clause agreement layout, a SmoothCheckBox with a clause title and clause content text,
 * to typed fields under a ConstraintLayout root. Callers get a binding either from inflate, which
 * inflates the layout and calls bind, or from bind on an existing root. bind checks checkbox,
 * tv_clause_content and tv_clause_title in that order. It builds the binding only when all three
 * are found; otherwise it throws a NullPointerException naming the first missing id.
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
import com.prisalin.app.common.ui.widget.SmoothCheckBox;

public final class LayoutAgressClauseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's SmoothCheckBox, so the view found under R.id.checkbox must be of that
     * class.
     */
    @NonNull
    public final SmoothCheckBox checkBox;

    /**
     * The content text is looked up before the title, so if both are missing, the error names
     * tv_clause_content.
     */
    @NonNull
    public final TextView clauseContent;

    @NonNull
    public final TextView clauseTitle;

    private LayoutAgressClauseBinding(@NonNull ConstraintLayout rootView, @NonNull SmoothCheckBox checkBox,
            @NonNull TextView clauseContent, @NonNull TextView clauseTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.clauseContent = clauseContent;
        this.clauseTitle = clauseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAgressClauseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgressClauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only shapes the root's layout params; attaching is done on the next lines,
        // and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_agress_clause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAgressClauseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null lookup breaks to the throw after this block; success returns from inside, so the
        // throw is reached only on failure.
        missingId:
        {
            id = R.id.checkbox;
            SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_clause_content;
            TextView clauseContent = ViewBindings.findChildViewById(rootView, id);
            if (clauseContent == null) {
                break missingId;
            }

            id = R.id.tv_clause_title;
            TextView clauseTitle = ViewBindings.findChildViewById(rootView, id);
            if (clauseTitle == null) {
                break missingId;
            }

            // The root is cast after all lookups pass, so a root that is not a ConstraintLayout
            // ends in a ClassCastException here.
            return new LayoutAgressClauseBinding((ConstraintLayout) rootView, checkBox, clauseContent, clauseTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
