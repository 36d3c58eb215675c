/*
 * Binds the version introduction item layout to a root, a content layout, and two text views for
 * time and title. The inflate methods inflate the layout and pass the root to bind. Unlike the
 * other fields, contentLayout is not looked up by id: bind casts the root itself, so contentLayout
 * and getRoot() return the same object. Only tv_time and tv_title can be reported missing, and
 * they are checked in that order.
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

public final class ItemVersionIntroductionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the cast root here instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemVersionIntroductionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent being true requires a non-null parent, since addView is then called on it
        // directly.
        View root = inflater.inflate(R.layout.item_version_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionIntroductionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Casting before any lookup means a root that is not a ConstraintLayout fails here
            // with a ClassCastException before either text view is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // If tv_time is missing, tv_title is never checked and the error names only tv_time.
            id = R.id.tv_time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemVersionIntroductionBinding((ConstraintLayout) rootView, contentLayout, time, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
