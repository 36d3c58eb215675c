/*
 * Shows a full-screen promotional dialog whose title describes the first coupon passed in the
 * arguments, and claims the promotion's coupons when the open button is tapped. onCreate creates
 * the view model and subscribes the result observer. onViewCreated reads the activity id and
 * coupon list from the arguments. The open button builds a request in receiveCoupon and hands it
 * to the view model, and the observer turns the reply into a toast. mActivityId is shared by the
 * request, the statistics events and the observer, so the button does nothing until onViewCreated
 * has set it.
 */
package com.prisalin.app.function.send.dialogfragment;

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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.MaxHeightLayoutManager;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.StatisticUtil;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.bean.ReceivePopularCouponReq;
import com.prisalin.app.function.home.bean.ReceivePopularCouponRes;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;

import java.util.ArrayList;

public class KaiPingNewDialogFragment extends DialogFragment {
    private GetAdvinfosViewModel mViewModel;
    private String mActivityId;
    private TextView mTitleTv;

    /**
     * Handles each claim result. It first logs an event with the activity id, even when the reply
     * is null, and then shows a toast. A null reply or body gives the default failure text. Code
     * 200 with data true shows the success text and dismisses. Code 200 with data false shows
     * nothing and leaves the dialog open. Any other code shows the server message, or the failure
     * text when that message is empty.
     */
    Observer<ReceivePopularCouponRes> mObserver = new Observer<ReceivePopularCouponRes>() {
        @Override
        public void onChanged(ReceivePopularCouponRes receivePopularCouponRes) {
            StatisticUtil.onEvent(getContext(), "activityin", mActivityId);
            String error = "领取失败";
            if (receivePopularCouponRes == null) {
                UIUtils.showToastSafe(error);
                return;
            }
            ReceivePopularCouponRes.BodyBean body = receivePopularCouponRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(error);
            } else if (body.getCode() == 200) {
                if (body.getData()) {
                    UIUtils.showToastSafe("领取成功");
                    dismiss();
                }
            } else {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : error);
            }
        }
    };

    /**
     * Builds the claim request from the logged-in user held by SPManager and the activity id. With
     * an empty or null id nothing is sent, which is what happens when the dialog was shown without
     * arguments.
     */
    private void receiveCoupon() {
        if (TextUtils.isEmpty(mActivityId)) {
            return;
        }
        ReceivePopularCouponReq req = new ReceivePopularCouponReq();
        req.setAction("ydmbcard.ydcard.activity.receivePopularizeCoupons");
        req.setReq_time(System.currentTimeMillis());
        req.setAppid(Config.getConfig("popularize_app_id"));
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");
        ReceivePopularCouponReq.DataBean dataBean = new ReceivePopularCouponReq.DataBean();
        // Uses the stored account id, or a UUID from SystemUtils when that id is empty, so the
        // request always carries some account id.
        dataBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        // The inner data takes its own timestamp as a string, read separately from the outer long
        // req_time, so the two values may differ slightly.
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        dataBean.setActivityId(mActivityId);
        req.setData(dataBean);
        mViewModel.receivePopularCoupon(req,false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        // The observer is bound to the fragment's lifecycle, so it stays registered until the
        // fragment is destroyed rather than only while the view exists.
        mViewModel.getReceivePopularCouponLiveData().observe(this, mObserver);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_kaiping_new, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            // Disposes the view model's work when the fragment goes away and clears the field; the
            // null check keeps a second call harmless.
            mViewModel.dispose();
            mViewModel = null;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        // Stretches the window over the whole screen with a transparent background, so only the
        // layout's own drawing is visible.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams dialogParams = window.getAttributes();
            dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogParams.gravity = Gravity.CENTER;
            dialogParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            dialogParams.windowAnimations = R.style.AnimBottom;
            window.setAttributes(dialogParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside touches do not close the dialog. Only the close button logs the close event
        // before dismissing.
        getDialog().setCanceledOnTouchOutside(false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            StatisticUtil.onEvent(getContext(), "activityclose", mActivityId);
            dismiss();
        });
        view.findViewById(R.id.v_open_btn).setOnClickListener(v -> {
            receiveCoupon();
        });

        mTitleTv = view.findViewById(R.id.tv_title);
        MaxHeightLayoutManager mLayoutManager = new MaxHeightLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mLayoutManager.setMaxHeight(294);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the first coupon of the list is used: its number and its discount, formatted by
            // MathUtils, fill the title string. An empty or missing list leaves the layout's own
            // title text.
            ArrayList<QueryPopularizeRes.BodyBean.DataBean.CouponBean> list = arguments.getParcelableArrayList("coupon_bean");
            mActivityId = arguments.getString("activity_id");
            if (list != null && !list.isEmpty()) {
                QueryPopularizeRes.BodyBean.DataBean.CouponBean couponBean = list.get(0);
                mTitleTv.setText(getString(R.string.coupon_to_receive, couponBean.getNumber(), String.valueOf(MathUtils.formatDouble(couponBean.getCouponDetail().getDiscounts()))));
            }
        }
    }


}
