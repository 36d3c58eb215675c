/*
 * Shows a centered dialog listing coupons passed in the arguments and lets the user claim them for
 * the given activity id. Tapping the footer runs receiveCoupon, which builds a request and sends
 * it through the view model. The observer registered in onCreate toasts the outcome and dismisses
 * on success. The view model is disposed in onDestroy.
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
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.bean.ReceivePopularCouponReq;
import com.prisalin.app.function.home.bean.ReceivePopularCouponRes;
import com.prisalin.app.function.send.adapter.KaiPingCouponAdapter;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;

import java.util.ArrayList;

public class KaiPingDialogFragment extends DialogFragment {
    private KaiPingCouponAdapter mKaiPingCouponAdapter;

    private String mActivityId;

    private GetAdvinfosViewModel mViewModel;


    /**
     * A null response or null body shows "领取失败". A non-200 code shows the server message or that
     * fallback. A 200 reply with true data toasts success and dismisses; a 200 reply with false
     * data does nothing and the dialog stays open.
     */
    Observer<ReceivePopularCouponRes> mObserver = new Observer<ReceivePopularCouponRes>() {
        @Override
        public void onChanged(ReceivePopularCouponRes receivePopularCouponRes) {
            final String errorMsg = "领取失败";
            if (receivePopularCouponRes == null) {
                UIUtils.showToastSafe(errorMsg);
                return;
            }
            final ReceivePopularCouponRes.BodyBean body = receivePopularCouponRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(errorMsg);
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : errorMsg);
                return;
            }
            if (body.getData()) {
                UIUtils.showToastSafe("领取成功");
                dismiss();
            }
        }
    };

    OnRecyclerViewClickedListener mOnRecyclerViewClickedListener = new OnRecyclerViewClickedListener() {
        @Override
        public boolean onItemLongClicked(int position) {
            return false;
        }

        @Override
        public void onItemClicked(int position) {
            final QueryPopularizeRes.BodyBean.DataBean.CouponBean item =
                    mKaiPingCouponAdapter.getItem(position);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        mViewModel.getReceivePopularCouponLiveData().observe(this, mObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_kaiping, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.dispose();
            mViewModel = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) return;
        final Window window = getDialog().getWindow();
        if (null != window) {
            final WindowManager.LayoutParams p = window.getAttributes();
            // The width is fixed at 277 dp converted to pixels, the height wraps the content, and
            // the dialog is centered.
            p.width = ScreenUtil.dip2px(getActivity(), 277.0F);
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.gravity = Gravity.CENTER;
            p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            p.windowAnimations = R.style.AnimBottom;        // 动画

            window.setAttributes(p);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        final RecyclerView recyclerView = view.findViewById(R.id.rv);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_foot).setOnClickListener(v -> receiveCoupon());

        final MaxHeightLayoutManager layoutManager =
                new MaxHeightLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setMaxHeight(294);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is filled only when the arguments carry a non-empty
        // coupon list.
        mKaiPingCouponAdapter = new KaiPingCouponAdapter(null);
        recyclerView.setAdapter(mKaiPingCouponAdapter);

        mKaiPingCouponAdapter.setOnRecyclerViewListener(mOnRecyclerViewClickedListener);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            final ArrayList<QueryPopularizeRes.BodyBean.DataBean.CouponBean> beans =
                    arguments.getParcelableArrayList("coupon_bean");
            // The activity id is read from the same arguments; without it the footer tap does
            // nothing.
            mActivityId = arguments.getString("activity_id");
            if (beans != null && !beans.isEmpty()) {
                mKaiPingCouponAdapter.setData(beans);
                mKaiPingCouponAdapter.notifyDataSetChanged();
            }
        }

    }

    private void receiveCoupon() {
        // With no activity id, nothing is sent and nothing is shown to the user.
        if (TextUtils.isEmpty(mActivityId)) return;
        final ReceivePopularCouponReq req = new ReceivePopularCouponReq();
        req.setAction("ydmbcard.ydcard.activity.receivePopularizeCoupons");
        req.setReq_time(System.currentTimeMillis());
        req.setAppid(Config.getConfig("popularize_app_id"));
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");
        final ReceivePopularCouponReq.DataBean data = new ReceivePopularCouponReq.DataBean();
        // Falls back to SystemUtils.getUUID() when the stored user has an empty accountId.
        data.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        data.setAccountSrc("ydapp");
        data.setReqTime(String.valueOf(System.currentTimeMillis()));
        data.setActivityId(mActivityId);
        req.setData(data);

        mViewModel.receivePopularCoupon(req, false);
    }
}
