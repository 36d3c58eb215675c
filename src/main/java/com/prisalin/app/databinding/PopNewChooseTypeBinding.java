/*
 * Holds typed references to the views of the pop_new_choose_type layout so callers can use them
 * without looking up ids themselves. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that resource. Only when every lookup succeeds does it
 * call the private constructor, so each public field of a built instance is non-null. The instance
 * holds no other state and its fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.CustomGridView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout root
 * through getRoot, which is typed as ConstraintLayout because bind casts the root to that class.
 */
public final class PopNewChooseTypeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, while each child view is a public final field
     * assigned once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * Both customGridView and tipsGridView are the app's CustomGridView class, so the layout must
     * declare that class for these ids or the typed assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CustomGridView customGridView;

    @NonNull
    public final EditText etGoodsName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final EditText etOtherTips;

    @NonNull
    public final CustomGridView tipsGridView;

    @NonNull
    public final TextView tipsPaperCoverTips;

    @NonNull
    public final EditText etGoodsWeight;

    @NonNull
    public final ImageView weightAdd;

    @NonNull
    public final ImageView weightDel;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGoodsType;

    @NonNull
    public final TextView tvInputNum;

    @NonNull
    public final TextView tvQueryBan;

    @NonNull
    public final TextView tvSayToCourier;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor only stores the references.
     */
    private PopNewChooseTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull CustomGridView customGridView, @NonNull EditText etGoodsName,
            @NonNull ImageView ivClose, @NonNull EditText etOtherTips,
            @NonNull CustomGridView tipsGridView, @NonNull TextView tipsPaperCoverTips,
            @NonNull EditText etGoodsWeight, @NonNull ImageView weightAdd,
            @NonNull ImageView weightDel, @NonNull TextView tvCancel, @NonNull TextView tvGoodsType,
            @NonNull TextView tvInputNum, @NonNull TextView tvQueryBan,
            @NonNull TextView tvSayToCourier, @NonNull TextView tvTitle, @NonNull View line1,
            @NonNull View line2) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.customGridView = customGridView;
        this.etGoodsName = etGoodsName;
        this.ivClose = ivClose;
        this.etOtherTips = etOtherTips;
        this.tipsGridView = tipsGridView;
        this.tipsPaperCoverTips = tipsPaperCoverTips;
        this.etGoodsWeight = etGoodsWeight;
        this.weightAdd = weightAdd;
        this.weightDel = weightDel;
        this.tvCancel = tvCancel;
        this.tvGoodsType = tvGoodsType;
        this.tvInputNum = tvInputNum;
        this.tvQueryBan = tvQueryBan;
        this.tvSayToCourier = tvSayToCourier;
        this.tvTitle = tvTitle;
        this.line1 = line1;
        this.line2 = line2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopNewChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout params from the XML are not resolved
        // against any container, and the returned view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopNewChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent; parent still supplies the layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.pop_new_choose_type, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopNewChooseTypeBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed: if
        // btn_confirm is found but customGridView is not, id equals R.id.customGridView when
        // control reaches the throw.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.customGridView;
            CustomGridView customGridView = ViewBindings.findChildViewById(rootView, id);
            if (customGridView == null) {
                break missingId;
            }

            id = R.id.et_goods_name;
            EditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (etGoodsName == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pop_choose_tips_et_other_tips;
            EditText etOtherTips = ViewBindings.findChildViewById(rootView, id);
            if (etOtherTips == null) {
                break missingId;
            }

            id = R.id.pop_choose_tips_gv;
            CustomGridView tipsGridView = ViewBindings.findChildViewById(rootView, id);
            if (tipsGridView == null) {
                break missingId;
            }

            id = R.id.pop_choose_tips_paper_cover_tips;
            TextView tipsPaperCoverTips = ViewBindings.findChildViewById(rootView, id);
            if (tipsPaperCoverTips == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_value_goods_weight;
            EditText etGoodsWeight = ViewBindings.findChildViewById(rootView, id);
            if (etGoodsWeight == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_weight_add;
            ImageView weightAdd = ViewBindings.findChildViewById(rootView, id);
            if (weightAdd == null) {
                break missingId;
            }

            id = R.id.pop_new_choose_type_tv_weight_del;
            ImageView weightDel = ViewBindings.findChildViewById(rootView, id);
            if (weightDel == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_goods_type;
            TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsType == null) {
                break missingId;
            }

            id = R.id.tv_input_num;
            TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNum == null) {
                break missingId;
            }

            id = R.id.tv_query_ban;
            TextView tvQueryBan = ViewBindings.findChildViewById(rootView, id);
            if (tvQueryBan == null) {
                break missingId;
            }

            id = R.id.tv_say_to_courier;
            TextView tvSayToCourier = ViewBindings.findChildViewById(rootView, id);
            if (tvSayToCourier == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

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

            // Reached only after all 18 lookups succeed; the cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new PopNewChooseTypeBinding((ConstraintLayout) rootView, btnConfirm,
                    customGridView, etGoodsName, ivClose, etOtherTips, tipsGridView,
                    tipsPaperCoverTips, etGoodsWeight, weightAdd, weightDel, tvCancel, tvGoodsType,
                    tvInputNum, tvQueryBan, tvSayToCourier, tvTitle, line1, line2);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
