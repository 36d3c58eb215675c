/*
 * Binds the twenty-one required views of the activity_query_ban layout to final fields, including
 * several ConstraintLayout sections, an input field, ConstraintLayout helper objects and plain
 * divider views. Layout ids use underscore-separated names, such as btn_query or tv_ban_info,
 * while the fields use different camel-case names. A failure message therefore shows the layout
 * id, not the field name. inflate creates the tree and calls bind. bind resolves every id in a
 * fixed order and either returns a binding with every field set or throws for the first absent id.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityQueryBanBinding implements ViewBinding {
    /**
     * Returned by getRoot(). It is cast to ConstraintLayout in bind, which fails with
     * ClassCastException if the layout root is another class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the id btn_query. Each field below is likewise filled from an id whose name
     * differs from the field's.
     */
    @NonNull
    public final Button queryBtn;

    @NonNull
    public final ConstraintLayout banInfoLayout;

    @NonNull
    public final ConstraintLayout midLayout;

    @NonNull
    public final ConstraintLayout queryResultLayout;

    @NonNull
    public final ConstraintLayout resultTitleLayout;

    @NonNull
    public final EditText goodsEditText;

    /**
     * A Guideline is a View subclass that ConstraintLayout uses only as a positioning reference,
     * yet bind still treats it as a required view.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * A ConstraintLayout Group is also a View subclass. It is found like any other child and is
     * required by bind.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView banInfoTv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final TextView goodsNameTv;

    @NonNull
    public final TextView selectAreaTv;

    @NonNull
    public final TextView sendAreaTv;

    @NonNull
    public final TextView textTv;

    /**
     * These four are typed as plain View, so any view class under their ids passes the cast in
     * bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    /**
     * Parameters follow the field declaration order, and bind's final call must list its locals in
     * exactly this order. Many neighbours share a type, such as six TextViews and four Views, so a
     * misordered argument would compile yet put views in the wrong fields.
     */
    private ActivityQueryBanBinding(@NonNull ConstraintLayout rootView, @NonNull Button queryBtn,
            @NonNull ConstraintLayout banInfoLayout, @NonNull ConstraintLayout midLayout,
            @NonNull ConstraintLayout queryResultLayout, @NonNull ConstraintLayout resultTitleLayout,
            @NonNull EditText goodsEditText, @NonNull Guideline startGuideline,
            @NonNull Group emptyGroup, @NonNull ImageView emptyIv, @NonNull TextView banInfoTv,
            @NonNull TextView contentTv, @NonNull TextView emptyTv, @NonNull TextView goodsNameTv,
            @NonNull TextView selectAreaTv, @NonNull TextView sendAreaTv, @NonNull TextView textTv,
            @NonNull View line1, @NonNull View line2, @NonNull View lineLeft,
            @NonNull View lineRight) {
        this.rootView = rootView;
        this.queryBtn = queryBtn;
        this.banInfoLayout = banInfoLayout;
        this.midLayout = midLayout;
        this.queryResultLayout = queryResultLayout;
        this.resultTitleLayout = resultTitleLayout;
        this.goodsEditText = goodsEditText;
        this.startGuideline = startGuideline;
        this.emptyGroup = emptyGroup;
        this.emptyIv = emptyIv;
        this.banInfoTv = banInfoTv;
        this.contentTv = contentTv;
        this.emptyTv = emptyTv;
        this.goodsNameTv = goodsNameTv;
        this.selectAreaTv = selectAreaTv;
        this.sendAreaTv = sendAreaTv;
        this.textTv = textTv;
        this.line1 = line1;
        this.line2 = line2;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQueryBanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueryBanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for layout params only. The root is added to it
        // afterwards, and only if attachToParent is true. In that case the parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_query_ban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQueryBanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // Every step sets id first, so the break leaves the failing id in place for the message
        // after the block. With twenty-one lookups in sequence, only the first absent view in this
        // order is ever reported.
        missingId: {
            id = R.id.btn_query;
            Button queryBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryBtn == null) {
                break missingId;
            }

            // cl_ban_info, cl_mid, cl_query_result and cl_result_title are all cast to
            // ConstraintLayout. A different container class under any of these ids throws
            // ClassCastException instead of breaking out.
            id = R.id.cl_ban_info;
            ConstraintLayout banInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (banInfoLayout == null) {
                break missingId;
            }

            id = R.id.cl_mid;
            ConstraintLayout midLayout = ViewBindings.findChildViewById(rootView, id);
            if (midLayout == null) {
                break missingId;
            }

            id = R.id.cl_query_result;
            ConstraintLayout queryResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (queryResultLayout == null) {
                break missingId;
            }

            id = R.id.cl_result_title;
            ConstraintLayout resultTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleLayout == null) {
                break missingId;
            }

            // The view under et_goods must be an EditText or a subclass to pass the cast.
            id = R.id.et_goods;
            EditText goodsEditText = ViewBindings.findChildViewById(rootView, id);
            if (goodsEditText == null) {
                break missingId;
            }

            id = R.id.gl_start;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.group_empty;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }

            // iv_empty must be an ImageView or a subclass.
            id = R.id.iv_empty;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.tv_ban_info;
            TextView banInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (banInfoTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTv == null) {
                break missingId;
            }

            id = R.id.tv_select_area;
            TextView selectAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (selectAreaTv == null) {
                break missingId;
            }

            id = R.id.tv_send_area;
            TextView sendAreaTv = ViewBindings.findChildViewById(rootView, id);
            if (sendAreaTv == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            // These four lookups accept any view type because the locals are plain View. They can
            // fail only when the id is absent.
            id = R.id.v_line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.v_line_left;
            View lineLeft = ViewBindings.findChildViewById(rootView, id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.v_line_right;
            View lineRight = ViewBindings.findChildViewById(rootView, id);
            if (lineRight == null) {
                break missingId;
            }

            // All twenty-one lookups returned non-null views.
            return new ActivityQueryBanBinding((ConstraintLayout) rootView, queryBtn,
                    banInfoLayout, midLayout, queryResultLayout, resultTitleLayout, goodsEditText,
                    startGuideline, emptyGroup, emptyIv, banInfoTv, contentTv, emptyTv, goodsNameTv,
                    selectAreaTv, sendAreaTv, textTv, line1, line2, lineLeft, lineRight);
        }
        // For example, if tv_content is absent, id holds that id here and the message ends with
        // id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
