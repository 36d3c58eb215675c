/*
 * Holds typed references to the views of the activity_pay_result layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind applied to an existing tree. bind finds each required child by
 * id and then does one of two things: it returns a binding with all eight view fields set, or it
 * throws and names the first id it could not find. No field changes after construction.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;
import com.prisalin.app.ui.widget.TitleBar;

public final class ActivityPayResultBinding implements ViewBinding {
    /**
     * Top of the tree. bind casts the passed view to ConstraintLayout, so a layout whose root is
     * another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final BoldTextView payBtn;

    @NonNull
    public final ConstraintLayout personContainer;

    @NonNull
    public final ImageView resultIv;

    @NonNull
    public final BoldTextView resultTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so the only way to get an instance is through bind, which supplies only views found
     * in the same tree.
     */
    private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv, @NonNull TextView messageTv, @NonNull BoldTextView payBtn, @NonNull ConstraintLayout personContainer, @NonNull ImageView resultIv, @NonNull BoldTextView resultTv, @NonNull TextView statusTv, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.messageTv = messageTv;
        this.payBtn = payBtn;
        this.personContainer = personContainer;
        this.resultIv = resultIv;
        this.resultTv = resultTv;
        this.statusTv = statusTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to derive the root's layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout root rather than the
        // parent. A non-null parent still shapes the root's layout params. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the id that failed.
        // Because the lookups run in this fixed order, when several views are absent only the
        // earliest is reported.
        missingId: {
            id = R.id.amountTv;
            // The generic result is cast to the local's type, so a view of the wrong class under
            // this id throws ClassCastException here instead of yielding null.
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.messageTv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.payBtn;
            BoldTextView payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.personContainer;
            ConstraintLayout personContainer = ViewBindings.findChildViewById(rootView, id);
            if (personContainer == null) {
                break missingId;
            }

            id = R.id.resultIv;
            ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
            if (resultIv == null) {
                break missingId;
            }

            id = R.id.resultTv;
            BoldTextView resultTv = ViewBindings.findChildViewById(rootView, id);
            if (resultTv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ActivityPayResultBinding((ConstraintLayout) rootView, amountTv,
                    messageTv, payBtn, personContainer, resultIv, resultTv, statusTv, titleBar);
        }
        // Converts the numeric id into its full package:type/name string. For example, if the
        // payBtn lookup fails, the message ends in id/payBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
