/*
 * Gives typed access to the six required child views of the dialog_contraband layout, whose root
 * is a ConstraintLayout. inflate creates the view tree and passes its root to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only if all are present; otherwise it
 * throws with the name of the first missing ID.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

/**
 * Generated class from binding for layout dialog_contraband.xml.
 */
public final class DialogContrabandBinding implements ViewBinding {
    /**
     * bind casts the root view to ConstraintLayout, so a layout with a different root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Field-to-ID pairs: actionBar to R.id.actionBar, closeButton to R.id.closeBtn, contentView to
     * R.id.contentTv, knowButton to R.id.knowBtn, tipDivider to R.id.tipDivider, titleText to
     * R.id.titleTv.
     */
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final ImageView closeButton;

    /**
     * contentView is typed as a WebView even though its ID reads contentTv; bind assigns the found
     * view to a WebView variable, so the layout element must be one.
     */
    @NonNull
    public final WebView contentView;

    @NonNull
    public final BoldTextView knowButton;

    /**
     * tipDivider keeps the plain View type, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View tipDivider;

    @NonNull
    public final BoldTextView titleText;

    private DialogContrabandBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout actionBar, @NonNull ImageView closeButton,
            @NonNull WebView contentView, @NonNull BoldTextView knowButton, @NonNull View tipDivider,
            @NonNull BoldTextView titleText) {
        this.root = root;
        this.actionBar = actionBar;
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.knowButton = knowButton;
        this.tipDivider = tipDivider;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogContrabandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContrabandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root itself; attaching through the
        // inflater would return parent instead.
        View root = inflater.inflate(R.layout.dialog_contraband, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContrabandBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, leaving id set to that view's ID for the
        // message below.
        missingId: {
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.contentTv;
            WebView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.knowBtn;
            BoldTextView knowButton = ViewBindings.findChildViewById(rootView, id);
            if (knowButton == null) {
                break missingId;
            }

            id = R.id.tipDivider;
            View tipDivider = ViewBindings.findChildViewById(rootView, id);
            if (tipDivider == null) {
                break missingId;
            }

            id = R.id.titleTv;
            BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogContrabandBinding((ConstraintLayout) rootView, actionBar, closeButton,
                    contentView, knowButton, tipDivider, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
