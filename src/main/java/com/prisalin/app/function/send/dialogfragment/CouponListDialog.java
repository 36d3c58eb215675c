/*
 * Bottom-sheet list of usable coupons from the "usable_coupon" argument, with a confirm button and
 * a close icon. Tapping a row only highlights it, keeps it in mSelectCoupon and shows its maximum
 * amount. The dialog closes through the buttons, which set mSelected first. onDestroy then passes
 * mSelectCoupon to the SelectCouponDismissListener if confirm was pressed, or null otherwise.
 */
package com.prisalin.app.function.send.dialogfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.send.adapter.CouponListAdapter;
import com.prisalin.app.function.send.interfaces.SelectCouponDismissListener;
import com.prisalin.app.function.send.net.UsableCouponListRes;

public class CouponListDialog extends DialogFragment {
    private UsableCouponListRes.DataBean mUsableCoupon;
    private CouponListAdapter mUsableCouponAdapter;
    private TextView mDiscountNumTv;
    /**
     * True only after the confirm button; decides whether onDestroy reports the coupon or null.
     */
    private boolean mSelected = false;
    private SelectCouponDismissListener mListener;
    /**
     * Starts as the "select_coupon" argument and is replaced on each row tap, so confirming
     * without a tap returns the coupon that was passed in.
     */
    private UsableCouponListRes.DataBean.ItemsBean mSelectCoupon;

    public CouponListDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_coupon_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close or back sends null even when a coupon was passed in as already selected.
        if (mSelected) {
            if (mListener != null) {
                mListener.onDismiss(mSelectCoupon);
            }
        } else {
            if (mListener != null) {
                mListener.onDismiss(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null == getActivity()) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height taken from 500 through ScreenUtil.dip2px, where the other pickers here
            // only set the width.
            params.height = ScreenUtil.dip2px(getActivity(), 500);
            //设置弹框在底部
            params.gravity = Gravity.BOTTOM;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            //设置动画
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            // 透明背景(显示背景色)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "usable_coupon" argument must be present, since its total count and items are
            // read below without a null check.
            mUsableCoupon = bundle.getParcelable("usable_coupon");
            mSelectCoupon = bundle.getParcelable("select_coupon");
        }
        RecyclerView rvUsable = view.findViewById(R.id.rv_usable);
        TextView mUsableTitle = view.findViewById(R.id.tv_usable_title);
        mDiscountNumTv = view.findViewById(R.id.tv_discount_num);
        view.findViewById(R.id.btn_confirm).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(mOnClickListener);

        mUsableTitle.setText(String.format("可用优惠券（%s）", mUsableCoupon.getTotalCount()));
        mUsableCouponAdapter = new CouponListAdapter(getContext(), mUsableCoupon.getItems());
        rvUsable.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvUsable.setAdapter(mUsableCouponAdapter);
        mUsableCouponAdapter.setOnRecyclerViewListener(mRecyclerViewItemClickListener);

        // The preselected coupon is matched to a row by coupon code; TextUtils.equals treats two
        // null codes as equal.
        if (mSelectCoupon != null) {
            for (int i = 0; i < mUsableCoupon.getItems().size(); i++) {
                if (TextUtils.equals(mSelectCoupon.getCouponCode(), mUsableCoupon.getItems().get(i).getCouponCode())) {
                    mUsableCouponAdapter.setSelected(i);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mOnClickListener = v -> {
        // Any other id leaves mSelected unchanged, but only the confirm button and the close icon
        // use this listener, so each tap dismisses with a set result.
        switch (v.getId()) {
            case R.id.btn_confirm:
                mSelected = true;
                break;
            case R.id.iv_close:
                mSelected = false;
                break;
        }
        dismiss();
    };

    private final OnRecyclerViewClickedListener mRecyclerViewItemClickListener = new OnRecyclerViewClickedListener() {
        // A row tap does not close the dialog; the choice counts only once confirm is pressed.
        @Override
        public void onItemClicked(int pos) {
            mUsableCouponAdapter.setSelected(pos);
            mSelectCoupon = mUsableCouponAdapter.getItem(pos);
            mDiscountNumTv.setText(String.valueOf(mSelectCoupon.getMaxCouponAmount()));
        }

        @Override
        public boolean onItemLongClicked(int pos) {
            return false;
        }
    };

    /**
     * Receives the confirmed coupon, or null, from onDestroy.
     */
    public void setSelectCouponDismissListener(SelectCouponDismissListener listener) {
        mListener = listener;
    }


}
