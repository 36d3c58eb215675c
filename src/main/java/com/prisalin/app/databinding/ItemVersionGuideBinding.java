/*
 * Binds the two views of the version guide item layout, an image and a start button, to typed
 * fields. Both inflate methods inflate the layout and hand the root to bind. bind looks up the
 * image first and the button second, and it builds the binding only when both are present. If
 * either is absent, a NullPointerException names the first missing id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class ItemVersionGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.imageView; the field type is AppCompatImageView, so the view found
     * under that id must be of that type.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final BoldTextView startButton;

    private ItemVersionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
            @NonNull BoldTextView startButton) {
        this.rootView = rootView;
        this.image = image;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: inflates with no parent, so the root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build the root's layout params here; the actual attach
        // happens on the next lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_version_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any null lookup leaves this block and falls through to the throw; only the path where
        // every lookup succeeds returns.
        missingId:
        {
            id = R.id.imageView;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.startBtn;
            BoldTextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs after both lookups, so a root of another type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ItemVersionGuideBinding((ConstraintLayout) rootView, image, startButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
