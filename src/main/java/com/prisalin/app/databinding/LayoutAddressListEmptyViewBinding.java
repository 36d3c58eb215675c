/*
 * Binds the empty-state layout of the address list, which has an image, an empty-message text and
 * a login text, to typed fields under a LinearLayout root. Callers inflate through either inflate
 * method or bind an existing root. bind checks the three ids in the order image, empty text, login
 * text, and it creates the binding only when all three resolve. The first missing one is reported
 * in a NullPointerException.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class LayoutAddressListEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id iv_empty.
     */
    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    /**
     * Found under the id tv_login and required like the others, so a layout without it cannot be
     * bound.
     */
    @NonNull
    public final TextView loginText;

    private LayoutAddressListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
            @NonNull TextView emptyText, @NonNull TextView loginText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.loginText = loginText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddressListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddressListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        View root = inflater.inflate(R.layout.layout_address_list_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddressListEmptyViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each null result exits this block to the throw; returning from inside happens only once
        // all three views are found.
        missingId:
        {
            id = R.id.iv_empty;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookups, so a root of the wrong type gives a
            // ClassCastException instead of the missing-view error.
            return new LayoutAddressListEmptyViewBinding((LinearLayout) rootView, emptyImage, emptyText, loginText);
        }
        // The message carries the full resource name of the first id that failed; ids after it are
        // not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
