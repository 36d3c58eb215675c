/*
 * Binds fragment_my_bg, whose binding holds only the root ConstraintLayout and no child views.
 * inflate creates the tree, and bind wraps it without any ID lookups.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prisalin.app.R;

/**
 * fragment_my_bg 布局的视图绑定。
 */
public final class FragmentMyBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    private FragmentMyBgBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMyBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; addView runs below just when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBgBinding bind(@NonNull View rootView) {
        // With no children to find, this null check on rootView is the only guard before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentMyBgBinding((ConstraintLayout) rootView);
    }
}
