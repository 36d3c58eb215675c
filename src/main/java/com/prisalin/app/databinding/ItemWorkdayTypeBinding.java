/*
 * Binds the workday type item layout, a LinearLayout root with a single text view, to typed
 * fields. Both inflate methods end in bind, which looks up tv_complain_type under the root and
 * builds the binding only if it is found. A missing view raises a NullPointerException that
 * carries the resource name of the missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemWorkdayTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the id tv_complain_type; it is the only child this binding requires.
     */
    @NonNull
    public final TextView complainType;

    private ItemWorkdayTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView complainType) {
        this.rootView = rootView;
        this.complainType = complainType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkdayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkdayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_workday_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkdayTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks to the throw below; with one lookup, any failure always reports
        // tv_complain_type.
        missingId:
        {
            id = R.id.tv_complain_type;
            TextView complainType = ViewBindings.findChildViewById(rootView, id);
            if (complainType == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast with a
            // ClassCastException.
            return new ItemWorkdayTypeBinding((LinearLayout) rootView, complainType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
