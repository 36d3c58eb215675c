/*
 * Wraps the views of the dialog_cold_protect layout in one object, so callers reach each view
 * through a typed field instead of repeated lookups. Callers either inflate the layout, which
 * hands the new root to bind, or call bind on a view tree they already have. bind looks up every
 * required child by ID and builds the binding only when all fifteen are found. Otherwise it
 * throws, naming the first ID that was not found. An instance holds nothing but these final
 * references.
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
 * Generated class from binding for layout dialog_cold_protect.xml.
 */
public final class DialogColdProtectBinding implements ViewBinding {
    /**
     * bind casts the passed root view to RelativeLayout, so a layout whose top element is another
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound to R.id.tv_cancel; titleText is bound to R.id.tv_title and container to
     * R.id.v_container.
     */
    @NonNull
    public final BoldTextView cancelText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The four numbered groups share one pattern: for each N from 1 to 4, the icon comes from
     * R.id.tNIv, the title from R.id.tNTTv and the text from R.id.tNTv.
     */
    @NonNull
    public final AppCompatImageView t1Icon;

    @NonNull
    public final AppCompatTextView t1Text;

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
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private DialogColdProtectBinding(@NonNull RelativeLayout root, @NonNull BoldTextView cancelText,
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
    public static DialogColdProtectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColdProtectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent but leaves attaching to the step below. That way bind always receives the
        // inflated root; attaching inside inflate would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_cold_protect, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColdProtectBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return, so reaching the code after it means some
        // lookup found nothing.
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
            // Example: if t1Iv and t1TTv are found but t1Tv is not, the break here leaves id equal
            // to R.id.t1Tv, and the later lookups never run.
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

            // Reached only when all fifteen lookups returned a view; the arguments are ordered to
            // match the constructor, not the lookup order.
            return new DialogColdProtectBinding((RelativeLayout) rootView, cancelText, container,
                    t1Icon, t1Text, t1Title, t2Icon, t2Text, t2Title, t3Icon, t3Text, t3Title,
                    t4Icon, t4Text, t4Title, titleText);
        }
        // getResourceName gives the full package:type/entry name of the ID, so the message shows a
        // readable name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any of these IDs fails here at bind time, rather than leaving a null
        // field for later code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
