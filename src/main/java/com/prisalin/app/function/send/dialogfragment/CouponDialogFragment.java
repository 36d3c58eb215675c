/*
 * Bottom-sheet list of coupon cards from the "card_list" argument, letting the user pick one,
 * decline coupons or close. onViewCreated finds the card chosen earlier by its id, moves it to the
 * top of the list and highlights it. The item and button listeners set mIsSelected and
 * mSelectedPos and then dismiss. onDestroy reads those flags and the adapter's selected position,
 * then reports to the CouponDismissListener either a card with "Y" or null, -1 and "N".
 */
package com.prisalin.app.function.send.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.prisalin.app.function.address.adapter.CouponAdapter;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.send.interfaces.CouponDismissListener;
import com.prisalin.app.function.send.net.CardListRes;

import java.util.ArrayList;

public class CouponDialogFragment extends DialogFragment implements View.OnClickListener {
    private CouponAdapter mCouponAdapter;
    private CouponDismissListener mDismissListener;
    /**
     * Cards from the arguments; reordered in place so that a preselected card sits at index 0.
     */
    private ArrayList<CardListRes.Response.DataBean.ListBean> mCardList;
    /**
     * 是否选择了优惠卷
     */
    private boolean mIsSelected;
    /**
     * Id of the card chosen earlier, read from the argument named "selectedPos".
     */
    private String mSelectedCardId = "";
    /**
     * Index of the picked card, or -1 for none; onDestroy uses it only as a has-selection test and
     * takes the actual index from the adapter.
     */
    private int mSelectedPos = -1;

    public CouponDialogFragment() {
    }

    /**
     * Bound to the cancel text: it dismisses without setting mIsSelected, so onDestroy reports
     * "N".
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Picking a card records its position, highlights it and closes at once, so onDestroy reports
     * it with "Y".
     */
    private OnRecyclerViewClickedListener mOnRecyclerViewClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public void onItemClicked(int pos) {
            mIsSelected = true;
            mSelectedPos = pos;
            mCouponAdapter.setSelected(pos);
            mCouponAdapter.notifyDataSetChanged();
            dismiss();
        }

        @Override
        public boolean onItemLongClicked(int pos) {
            return false;
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Close keeps an earlier choice: mIsSelected becomes true, but "Y" is sent only
                // when mSelectedPos is 0 or more, as with a card preselected from the arguments;
                // otherwise "N" is sent.
                case R.id.iv_close:
                    mIsSelected = true;
                    dismiss();

                    break;
                // Declining clears both the position and the adapter highlight, which makes
                // onDestroy send "N".
                case R.id.tv_not_use_coupon:
                    mIsSelected = false;
                    mSelectedPos = -1;
                    mCouponAdapter.setSelected(-1);
                    mCouponAdapter.notifyDataSetChanged();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_coupon, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With no cards or no adapter, the listener is not called at all, so an empty list
        // produces no callback.
        if (mCardList == null || mCardList.isEmpty() || mCouponAdapter == null) {
            return;
        }

        if (mDismissListener != null && mIsSelected && mSelectedPos >= 0) {
            // The card is looked up by the adapter's selected position, which indexes the
            // reordered list.
            CardListRes.Response.DataBean.ListBean listBean = mCardList.get(mCouponAdapter.getSelectedPos());
            mDismissListener.onDismiss(listBean, mCouponAdapter.getSelectedPos(), "Y");
        } else {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(null, -1, "N");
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
        Dialog dialog = getDialog();
        // Outside taps do not dismiss, so the exits are the buttons, a card tap or back.
        dialog.setCanceledOnTouchOutside(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardList = bundle.getParcelableArrayList("card_list");
            mSelectedCardId = bundle.getString("selectedPos");
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvNotUse = view.findViewById(R.id.tv_not_use_coupon);
        RecyclerView rv = view.findViewById(R.id.rv);
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(mOnClickListener);
        tvCancel.setOnClickListener(this);
        tvNotUse.setOnClickListener(mOnClickListener);
        if (mCardList != null && !mCardList.isEmpty()) {

            if (mSelectedCardId != null) {
                // If several cards share the saved id, the last one wins.
                for (int i = 0; i < mCardList.size(); i++) {
                    if (mCardList.get(i).getCardId().equals(mSelectedCardId)) {
                        //获取已经选中的优惠卷
                        mSelectedPos = i;
                    }
                }
                // 已选中的优惠卷移到列表首位
                if (mSelectedPos >= 0) {
                    // Because the card moves to index 0, the adapter highlight below is set to 0
                    // rather than to mSelectedPos.
                    CardListRes.Response.DataBean.ListBean listBean = mCardList.get(mSelectedPos);
                    mCardList.remove(listBean);
                    mCardList.add(0, listBean);
                }
            }
            mCouponAdapter = new CouponAdapter(getActivity(), mCardList);
            rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(mCouponAdapter);
            mCouponAdapter.setOnRecyclerViewListener(mOnRecyclerViewClickedListener);
            if (mSelectedPos >= 0) {
                mCouponAdapter.setSelected(0);
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }

    public void setDismissListener(CouponDismissListener listener) {
        mDismissListener = listener;
    }


}
