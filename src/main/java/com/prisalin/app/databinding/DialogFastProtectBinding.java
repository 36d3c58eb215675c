/*
 * Binds the dialog_fast_protect layout: a RelativeLayout root plus fifteen required children.
 * These are a title, a cancel text, a container and four numbered groups of icon, title and text.
 * The field set and lookup order match DialogColdProtectBinding exactly, but the views come from a
 * separate layout resource. inflate produces the tree and forwards it to bind. bind fails with the
 * first missing ID's name if any child is absent, and otherwise returns a binding whose fields are
 * all non-null.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

/**
 * Generated class from binding for layout dialog_fast_protect.xml.
 */
public final class DialogFastProtectBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top element to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * cancelText comes from R.id.tv_cancel, titleText from R.id.tv_title and container from
     * R.id.v_container.
     */
    @NonNull
    public final BoldTextView cancelText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Each numbered group N uses the IDs tNIv for the icon, tNTTv for the title and tNTv for the
     * text; the title and text IDs differ only by the extra T.
     */
    @NonNull
    public final AppCompatImageView t1Icon;

    @NonNull
    public final AppCompatTextView t1Text;

    /**
     * t1Title is a plain TextView while t1Text is an AppCompatTextView; each declared type must
     * match the element in the layout or be a supertype of it.
     */
    @NonNull
    public final TextView t1Title;

    @NonNull
    public final AppCompatImageView t2Icon;

    @NonNull
    public final AppCompatTextView t2Text;

    @NonNull
    public final TextView t2Title;

    @NonNull
    public final AppCompatImageView t3Icon;

    @NonNull
    public final AppCompatTextView t3Text;

    @NonNull
    public final TextView t3Title;

    @NonNull
    public final AppCompatImageView t4Icon;

    @NonNull
    public final AppCompatTextView t4Text;

    @NonNull
    public final TextView t4Title;

    @NonNull
    public final BoldTextView titleText;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private DialogFastProtectBinding(@NonNull RelativeLayout root, @NonNull BoldTextView cancelText,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView t1Icon,
            @NonNull AppCompatTextView t1Text, @NonNull TextView t1Title,
            @NonNull AppCompatImageView t2Icon, @NonNull AppCompatTextView t2Text,
            @NonNull TextView t2Title, @NonNull AppCompatImageView t3Icon,
            @NonNull AppCompatTextView t3Text, @NonNull TextView t3Title,
            @NonNull AppCompatImageView t4Icon, @NonNull AppCompatTextView t4Text,
            @NonNull TextView t4Title, @NonNull BoldTextView titleText) {
        this.root = root;
        this.cancelText = cancelText;
        this.container = container;
        this.t1Icon = t1Icon;
        this.t1Text = t1Text;
        this.t1Title = t1Title;
        this.t2Icon = t2Icon;
        this.t2Text = t2Text;
        this.t2Title = t2Title;
        this.t3Icon = t3Icon;
        this.t3Text = t3Text;
        this.t3Title = t3Title;
        this.t4Icon = t4Icon;
        this.t4Text = t4Text;
        this.t4Title = t4Title;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFastProtectBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is inflated on its own and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFastProtectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attachToRoot stays false, so the returned view
        // is the layout root that bind expects rather than the parent.
        View root = inflater.inflate(R.layout.dialog_fast_protect, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFastProtectBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Breaking from this block bypasses the return; control then reaches the error path with
        // id still holding the failed lookup's ID.
        missingId: {
            id = R.id.t1Iv;
            AppCompatImageView t1Icon = ViewBindings.findChildViewById(rootView, id);
            if (t1Icon == null) {
                break missingId;
            }

            id = R.id.t1TTv;
            TextView t1Title = ViewBindings.findChildViewById(rootView, id);
            if (t1Title == null) {
                break missingId;
            }

            id = R.id.t1Tv;
            AppCompatTextView t1Text = ViewBindings.findChildViewById(rootView, id);
            if (t1Text == null) {
                break missingId;
            }

            id = R.id.t2Iv;
            AppCompatImageView t2Icon = ViewBindings.findChildViewById(rootView, id);
            if (t2Icon == null) {
                break missingId;
            }

            id = R.id.t2TTv;
            TextView t2Title = ViewBindings.findChildViewById(rootView, id);
            if (t2Title == null) {
                break missingId;
            }

            id = R.id.t2Tv;
            AppCompatTextView t2Text = ViewBindings.findChildViewById(rootView, id);
            if (t2Text == null) {
                break missingId;
            }

            id = R.id.t3Iv;
            AppCompatImageView t3Icon = ViewBindings.findChildViewById(rootView, id);
            if (t3Icon == null) {
                break missingId;
            }

            id = R.id.t3TTv;
            TextView t3Title = ViewBindings.findChildViewById(rootView, id);
            if (t3Title == null) {
                break missingId;
            }

            id = R.id.t3Tv;
            AppCompatTextView t3Text = ViewBindings.findChildViewById(rootView, id);
            if (t3Text == null) {
                break missingId;
            }

            id = R.id.t4Iv;
            AppCompatImageView t4Icon = ViewBindings.findChildViewById(rootView, id);
            if (t4Icon == null) {
                break missingId;
            }

            id = R.id.t4TTv;
            TextView t4Title = ViewBindings.findChildViewById(rootView, id);
            if (t4Title == null) {
                break missingId;
            }

            id = R.id.t4Tv;
            AppCompatTextView t4Text = ViewBindings.findChildViewById(rootView, id);
            if (t4Text == null) {
                // Example: with every t1 to t3 view found and t4Iv and t4TTv present but t4Tv
                // absent, id is R.id.t4Tv at this break, and tv_cancel onward is never looked up.
                break missingId;
            }

            id = R.id.tv_cancel;
            BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups have succeeded.
            return new DialogFastProtectBinding((RelativeLayout) rootView, cancelText, container,
                    t1Icon, t1Text, t1Title, t2Icon, t2Text, t2Title, t3Icon, t3Text, t3Title,
                    t4Icon, t4Text, t4Title, titleText);
        }
        // Converts the numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reports a layout mismatch at bind time instead of surfacing later as a
        // null field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
