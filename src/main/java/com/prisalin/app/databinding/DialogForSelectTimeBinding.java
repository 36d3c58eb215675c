/*
 * Provides typed access to the dialog_for_select_time layout: a LinearLayout root holding cancel,
 * confirm and title texts and three WheelView pickers for year, month and day. inflate creates the
 * tree and passes it to bind. bind requires all six children and, when one is absent, throws with
 * the first missing ID's name.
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
import com.prisalin.app.common.ui.pickerview.view.WheelView;

/**
 * Generated class from binding for layout dialog_for_select_time.xml.
 */
public final class DialogForSelectTimeBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * IDs: cancelText is R.id.tv_cancel, confirmText is R.id.tv_confirm and titleText is
     * R.id.tv_title.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * The wheels map to R.id.wheelView_day, wheelView_month and wheelView_year; this class only
     * holds them and puts no items on them.
     */
    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WheelView yearWheel;

    /**
     * Unlike the field declaration order, the parameters list titleText before the wheels, and
     * bind's call follows the parameter order.
     */
    private DialogForSelectTimeBinding(@NonNull LinearLayout root,
            @NonNull TextView cancelText, @NonNull TextView confirmText,
            @NonNull TextView titleText, @NonNull WheelView dayWheel, @NonNull WheelView monthWheel,
            @NonNull WheelView yearWheel) {
        this.root = root;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.dayWheel = dayWheel;
        this.monthWheel = monthWheel;
        this.yearWheel = yearWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogForSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root for bind; the attach, when
        // requested, follows and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_for_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForSelectTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // A failed lookup jumps past the return with id set to the missing view's ID.
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.wheelView_day;
            WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
            if (dayWheel == null) {
                break missingId;
            }

            id = R.id.wheelView_month;
            WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
            if (monthWheel == null) {
                break missingId;
            }

            id = R.id.wheelView_year;
            WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
            if (yearWheel == null) {
                // Example: if only wheelView_year is missing, the five earlier lookups succeed and
                // the message names wheelView_year's resource.
                break missingId;
            }

            return new DialogForSelectTimeBinding((LinearLayout) rootView, cancelText, confirmText,
                    titleText, dayWheel, monthWheel, yearWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
