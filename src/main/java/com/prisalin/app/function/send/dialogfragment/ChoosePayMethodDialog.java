/*
 * A bottom-sheet dialog for choosing whether the sender or the receiver pays, with a monthly
 * balance flag beside them. onViewCreated reads the arguments and marks the current choice.
 * Tapping an option records it in mIsSendPay and mMonthlyBalance and dismisses. onDestroy passes
 * those two flags to the listener unless the close icon set mIsCancel. Receiver payment is refused
 * with a toast while protection, collection, an hd code or a coupon applies.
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

import com.prisalin.app.R;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.send.interfaces.ChoosePaymethodListener;

/**
 * 支付方式选择
 */

public class ChoosePayMethodDialog extends DialogFragment implements View.OnClickListener {
    private String mNeedProtect;
    private String mNeedCoupon;
    /**
     * True when the sender pays and false when the receiver pays; seeded from the pay_method
     * argument.
     */
    private boolean mIsSendPay;
    /**
     * Set true only by the close icon, which stops the callback in onDestroy.
     */
    private boolean mIsCancel;

    private ChoosePaymethodListener mListener;
    private TextView mSendPayTv;
    private TextView mReceivePayTv;
    private boolean mNeedCollect;// 需要代收货款
    /**
     * A non-empty value blocks receiver payment and changes how the starting selection is chosen.
     */
    private String mHdcode;

    private TextView mMonthlyBalanceTv;
    private boolean mMonthlyBalance;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mIsCancel = true;
                dismiss();
                break;
            case R.id.tv_monthly_balance:
                mMonthlyBalanceTv.setSelected(true);
                mSendPayTv.setSelected(false);
                mReceivePayTv.setSelected(false);
                mIsCancel = false;
                mIsSendPay = false;
                mMonthlyBalance = true;
                dismiss();
                break;
            case R.id.tv_receive_pay:
                // These checks run in order, and the first match shows its toast and keeps the
                // dialog open; for example, protection "Y" together with a coupon shows only the
                // protection message.
                if (TextUtils.equals(mNeedProtect, "Y")) {
                    UIUtils.showToastSafe(getString(R.string.protection_not_receive_pay));
                    return;
                }
                if (mNeedCollect) {
                    UIUtils.showToastSafe(getString(R.string.collect_not_receive_pay));
                    return;
                }

                if (!TextUtils.isEmpty(mHdcode)) {
                    UIUtils.showToastSafe(this.getString(R.string.hdcode_order_not_receive));
                    return;
                }

                if (TextUtils.equals(mNeedCoupon, "Y")) {
                    UIUtils.showToastSafe(getString(R.string.coupon_not_receive_pay));
                    return;
                }

                mReceivePayTv.setSelected(true);
                mSendPayTv.setSelected(false);
                mIsSendPay = false;
                mIsCancel = false;
                mMonthlyBalance = false;
                dismiss();
                break;
            // Sender payment has no preconditions and clears the monthly flag.
            case R.id.tv_send_pay:
                mSendPayTv.setSelected(true);
                mReceivePayTv.setSelected(false);
                mIsSendPay = true;
                mMonthlyBalance = false;
                mIsCancel = false;
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_choose_paymethod, container, false);
    }

    /**
     * The flags are already fixed by onClick or by the arguments. So a dismissal by any route
     * other than the close icon still reports them, carrying the preset values when no option was
     * tapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIsCancel) return;
        if (mListener != null) {
            mListener.onDismiss(mIsSendPay, mMonthlyBalance);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) return;
        Window dialogWindow = getDialog().getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.gravity = Gravity.BOTTOM;
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            lp.windowAnimations = R.style.AnimBottom; // 添加动画
            dialogWindow.setAttributes(lp);
            //透明背景
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false); // 外部是否可以取消
        View iv_close = view.findViewById(R.id.iv_close);
        mSendPayTv = view.findViewById(R.id.tv_send_pay);
        mReceivePayTv = view.findViewById(R.id.tv_receive_pay);
        mMonthlyBalanceTv = view.findViewById(R.id.tv_monthly_balance);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNeedProtect = bundle.getString("need_protect");
            mNeedCoupon = bundle.getString("need_coupon");
            mIsSendPay = bundle.getBoolean("pay_method");
            mNeedCollect = bundle.getBoolean("need_collect");
            mHdcode = bundle.getString("hd_code");
            mMonthlyBalance = bundle.getBoolean("monthly_balance");
        }
        // Both branches hide the monthly option. They differ only in which option is marked: with
        // an hd code, a preset monthly balance takes precedence over sender or receiver.
        if (TextUtils.isEmpty(mHdcode)) {
            mMonthlyBalanceTv.setVisibility(View.GONE);
            if (mIsSendPay) {
                mSendPayTv.setSelected(true);
            } else {
                mReceivePayTv.setSelected(true);
            }
        } else {
            mMonthlyBalanceTv.setVisibility(View.GONE);
            if (mMonthlyBalance) {
                mMonthlyBalanceTv.setSelected(true);
            } else if (mIsSendPay) {
                mSendPayTv.setSelected(true);
            } else {
                mReceivePayTv.setSelected(true);
            }
        }

        iv_close.setOnClickListener(this);
        mSendPayTv.setOnClickListener(this);
        mReceivePayTv.setOnClickListener(this);
        mMonthlyBalanceTv.setOnClickListener(this);
    }

    /**
     * Without a listener, no choice is passed back.
     */
    public void setChoosePayMethodDismissListener(ChoosePaymethodListener listener) {
        mListener = listener;
    }

}
