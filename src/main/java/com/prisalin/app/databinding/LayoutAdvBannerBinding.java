/*
 * Binds the advert banner layout, a Banner widget and its FrameLayout container under a
 * ConstraintLayout root, to typed fields. Both inflate methods inflate the layout and pass the
 * root to bind. bind requires the banner id first and banner_container second. If either is absent
 * it throws a NullPointerException naming the first missing id; if the root is not a
 * ConstraintLayout, the cast throws a ClassCastException.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.banner.Banner;
import com.prisalin.app.R;

public final class LayoutAdvBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the library's Banner class, so the view found under R.id.banner must be that type.
     */
    @NonNull
    public final Banner banner;

    /**
     * Found under banner_container, which is a different id from the banner itself.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    private LayoutAdvBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdvBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdvBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent here only supplies layout params; the attach is done below, and a null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.layout_adv_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdvBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Missing views break out to the throw below; the return inside is reached only when both
        // views are found.
        missingId:
        {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            return new LayoutAdvBannerBinding((ConstraintLayout) rootView, banner, bannerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
