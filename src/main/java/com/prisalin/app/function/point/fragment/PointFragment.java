/*
 * Shows the points screen: a seven-day sign-in strip, a sign button, the point total and three
 * tasks (register, identity binding, sending). Sign-in progress lives in SPManager as first and
 * last sign-in timestamps. initListData clears them when the streak lapses or ends, the adapter
 * reads them while binding, and a tap on the sign button writes them. The point total and the
 * identity status arrive asynchronously through two view models' LiveData, and their observers
 * update the views. onResume rebuilds the task states each time the screen returns.
 */
package com.prisalin.app.function.point.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.my.viewmodel.ScoreRecordViewModel;
import com.prisalin.app.function.point.adapter.PointItemDecoration;
import com.prisalin.app.function.point.adapter.PointSignAdapter;
import com.prisalin.app.function.send.data.viewmodel.CheckRealNameViewModel;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

import java.util.ArrayList;
import java.util.Locale;

public class PointFragment extends BaseLifecycleFragment implements View.OnClickListener {

    private RecyclerView mRv;
    private TextView mSignTv;
    private TextView mPointNumTv;
    private TextView mSendDesTv;
    private TextView mRegisterDesTv;
    private TextView mRealNameDesTv;
    private TextView mRegisterComTv;
    private TextView mRealNameComTv;
    private TextView mSendComTv;
    private ArrayList<String> mList;

    private ScoreRecordViewModel mViewModel;
    private PointSignAdapter mPointSignAdapter;

    /**
     * 右上角任务 Num
     */
    private TextView mMissionNumTv;

    private CheckRealNameViewModel mRealNameViewModel;

    /**
     * Holds the identity status from the last real-name response. It stays false until a response
     * with data arrives, and getMissionNum reads it.
     */
    private boolean mIsReal;

    /**
     * 刷新备案信息
     */
    private Observer<RealNameRes> mRealNameResObserver = new Observer<RealNameRes>() {
        @Override
        public void onChanged(@Nullable RealNameRes response) {
            // A null response or null data leaves mIsReal and the views unchanged.
            if (response == null) return;
            if (response.getData() == null) return;
            // mIsReal is set before the count below because getMissionNum reads it.
            mIsReal = response.getData().isIsReal();

            // 更新右上角任务 num
            mMissionNumTv.setText(String.format(Locale.CHINA, "%d/3", getMissionNum()));
            // 更新数据
            if (response.getData().isIsReal()) {
                // A finished task shows as complete and is disabled. An unfinished one stays
                // enabled, and onClick opens certification from it.
                mRealNameComTv.setText(getString(R.string.already_complete));
                mRealNameComTv.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
                mRealNameComTv.setBackground(getResources().getDrawable(R.drawable.shape_ffbf00_radius_22));
                mRealNameComTv.setEnabled(false);
            } else {
                mRealNameComTv.setText(getString(R.string.no_complete));
                mRealNameComTv.setTextColor(getResources().getColor(R.color.bg_white));
                mRealNameComTv.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow_radius_15));
                mRealNameComTv.setEnabled(true);
            }
        }
    };

    /**
     * 更新用户积分
     */
    private Observer<IntegralRes> mIntegralResObserver = new Observer<IntegralRes>() {
        @Override
        public void onChanged(@Nullable IntegralRes integralRes) {
            // This fallback is shown for a missing response, a missing body, or a failure that
            // carries no message.
            String normalMsg = "服务器繁忙, 请稍候再试";
            if (integralRes == null) {
                UIUtils.showToastSafe(normalMsg);
                return;
            }
            IntegralRes.BodyBean body = integralRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(normalMsg);
                return;
            }
            // Only code 200 with non-null data shows the total. For example, code 200 with null
            // data falls through to the toast.
            if (body.getCode() == 200 && body.getData() != null) {
                mPointNumTv.setText(String.valueOf(body.getData().getIntegral()));
                return;
            }

            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : normalMsg);
        }
    };

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_point);
    }

    @Override
    protected void init() {
        // initView passes mList to the adapter, so the list has to be built here first.
        initListData();
    }

    private void initListData() {
        mList = new ArrayList<>();
        // i runs from 1 to 7, giving seven labels: index 0 holds day 1 and index 6 holds day 7,
        // the last position that PointItemDecoration checks.
        for (int i = 1; i < 8; i++) {
            mList.add(String.format(Locale.CHINA, "%d天", i));
        }

        /**
         * 两种情况重置时间戳
         * 1、上次签到距今超过一天
         * 2、用户签到一周完成
         */
        long firstSignTimeStamp = SPManager.getFirstSignDay();
        long lastSignTimeStamp = SPManager.getLastSignDay();
        int firstPosition = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), firstSignTimeStamp);
        int lastPosition = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), lastSignTimeStamp);

        // For example, a last sign-in offset of 2 or -2, or a first sign-in offset of 7, clears
        // both timestamps. A last offset of 1 with a first offset of 6 keeps them.
        if (Math.abs(lastPosition) > 1 || firstPosition >= 7) {
            SPManager.setFirstSignDay(0L);
            SPManager.setLastSignDay(0L);
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // Both observers are bound to the fragment's lifecycle, so LiveData delivers only while
        // the fragment is started and removes them when it is destroyed.
        mViewModel = LViewModelProviders.of(this, ScoreRecordViewModel.class);
        mViewModel.getIntegralLiveData().observe(this, mIntegralResObserver);

        // 备案接口
        mRealNameViewModel = LViewModelProviders.of(this, CheckRealNameViewModel.class);
        mRealNameViewModel.getRealNameLiveData().observe(this, mRealNameResObserver);
        return null;
    }

    @Override
    protected void initView(View rootView) {
        // Everything below needs a context for resources, the adapter and the decoration.
        if (getContext() == null) return;

        mRv = rootView.findViewById(R.id.rv);
        mSignTv = rootView.findViewById(R.id.tv_sign);
        mPointNumTv = rootView.findViewById(R.id.tv_point_num);
        mSendDesTv = rootView.findViewById(R.id.tv_send_des);
        mRegisterDesTv = rootView.findViewById(R.id.tv_register_des);
        mRealNameDesTv = rootView.findViewById(R.id.tv_realname_des);
        mRegisterComTv = rootView.findViewById(R.id.tv_register_complete);
        mRealNameComTv = rootView.findViewById(R.id.tv_realname_complete);
        mSendComTv = rootView.findViewById(R.id.tv_send_complete);
        mMissionNumTv = rootView.findViewById(R.id.tv_mission_num);

        // The point number uses a font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "typeface/bebas.ttf");
        mPointNumTv.setTypeface(typeface);
        View exchangeRecordView = rootView.findViewById(R.id.cl_exchange_record);
        View noLoginView = rootView.findViewById(R.id.tv_no_login);

        mPointSignAdapter = new PointSignAdapter(mList, getContext());
        // 5dp is converted to pixels to give the gap between sign-in cells in the horizontal
        // strip.
        PointItemDecoration pointItemDecoration = new PointItemDecoration(ScreenUtil.dip2px(getContext(), 5.0F));
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv.addItemDecoration(pointItemDecoration);
        mRv.setAdapter(mPointSignAdapter);
        // Logged-out users see the no-login view instead of the exchange-record entry, and "--" in
        // place of a point total.
        if (!SPManager.getInstance().isLogin()) {
            exchangeRecordView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
            mPointNumTv.setText("--");
        } else {
            exchangeRecordView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
        }

        mSignTv.setOnClickListener(this);
        rootView.findViewById(R.id.cl_exchange_record).setOnClickListener(this);

        // nowPosition 0 stands for today. If the last sign-in's day offset is 0, the button starts
        // disabled as already signed; otherwise it starts enabled.
        int nowPosition = 0;
        long lastSignTimeStamp = SPManager.getLastSignDay();
        int lastPosition = DateFormatUtils.getOffsetDay(System.currentTimeMillis(), lastSignTimeStamp);

        if (lastPosition == nowPosition)
            alreadySign();
        else
            noSign();

        // 完成任务
        mRegisterComTv.setOnClickListener(this);
        mRealNameComTv.setOnClickListener(this);
        mSendComTv.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("在线寄件 +10");
        // Index 5 skips four characters and a space, so the span covers "+10". INCLUSIVE_EXCLUSIVE
        // keeps the span from growing over text appended at its end, so the appended text gets
        // only the second span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow_ff5500)), 5, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("，每天最高 +100");
        // The second span runs from offset 15 to the new end of the text.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow_ff5500)), 15, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSendDesTv.setText(spannableStringBuilder);

        SpannableString spannableString = new SpannableString("新用户注册 +50");
        // Offset 6 skips five characters and a space, so "+50" is coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow_ff5500)), 6, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegisterDesTv.setText(spannableString);

        spannableString = new SpannableString("进行身份证绑定 +50");
        // Offset 8 skips seven characters and a space, so "+50" is coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_yellow_ff5500)), 8, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRealNameDesTv.setText(spannableString);
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        // The point total is requested here, and the result arrives through mIntegralResObserver.
        getIntegral();
    }

    private void getIntegral() {

        IntegralReq req = new IntegralReq();
        // The outer request carries action, app id, time and token as plain fields. The account
        // fields go into DataBean, which is serialized to JSON and encrypted with the app id
        // before being set as the data.
        req.setAction("ydmbaccount.ydaccount.getItgCnt");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");

        IntegralReq.DataBean dataBean = new IntegralReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        String data = new Gson().toJson(dataBean);
        req.setData(CryptoUtil.encryptData(getActivity(), Config.getConfig("config_wutong_appid"), data));

        mViewModel.getUserIntegral(req, true);
    }

    private void alreadySign() {
        mSignTv.setText(mContext.getResources().getString(R.string.already_sign));
        mSignTv.setTextColor(mContext.getResources().getColor(R.color.yellow_ffbf00));
        mSignTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ffbf00_radius_22));
        // Disabling the button means a second tap cannot write a new last sign-in the same day.
        // noSign enables it again.
        mSignTv.setEnabled(false);
    }

    private void noSign() {
        mSignTv.setText(mContext.getResources().getString(R.string.sign_now));
        mSignTv.setTextColor(mContext.getResources().getColor(R.color.bg_white));
        mSignTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gradient_yellow_radius_16));
        mSignTv.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initViewModel has assigned the view
        // models.
        if (mViewModel != null) mViewModel.dispose();
        if (mRealNameViewModel != null) mRealNameViewModel.dispose();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                // The first sign-in is recorded only once, so the streak start is kept until
                // initListData resets it.
                if (SPManager.getFirstSignDay() == 0) {
                    SPManager.setFirstSignDay(System.currentTimeMillis());
                }
                // The last sign-in always moves to now. notifyDataSetChanged re-binds all seven
                // cells so they recolour from the new timestamps. If getOffsetDay then gives 0 for
                // both timestamps, only index 0 (day 1) turns signed.
                SPManager.setLastSignDay(System.currentTimeMillis());
                mPointSignAdapter.notifyDataSetChanged();
                alreadySign();
                break;
            case R.id.tv_register_complete:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.tv_realname_complete:
                ActivityStartManger.goToCertificationActivity(getContext());
                break;
            case R.id.tv_send_complete:
                ActivityStartManger.goToSendExpressActivity(getActivity());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PointFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 完成注册任务
        checkRegister();
        // 完成发件任务
        checkSendNum();
        checkRealName();
        getMissionNum();

        // 更新右上角任务 num
        mMissionNumTv.setText(String.format(Locale.CHINA, "%d/3", getMissionNum()));
        // This page start pairs with onPageEnd in onPause under the same class-name key.
        MobclickAgent.onPageStart(PointFragment.class.getSimpleName());
    }

    private void checkRegister() {
        // 判断是否登录
        if (SPManager.getInstance().isLogin()) {
            mRegisterComTv.setText(getString(R.string.already_complete));
            mRegisterComTv.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
            mRegisterComTv.setBackground(getResources().getDrawable(R.drawable.shape_ffbf00_radius_22));
            mRegisterComTv.setEnabled(false);
            return;
        }

        mRegisterComTv.setText(getString(R.string.no_complete));
        mRegisterComTv.setTextColor(getResources().getColor(R.color.bg_white));
        mRegisterComTv.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow_radius_15));
        mRegisterComTv.setEnabled(true);

    }

    private void checkSendNum() {
        // The send task completes only above 10 sends. For example, exactly 10 sends still shows
        // as not complete, and the button opens the send screen.
        if (SPManager.getSendNum() <= 10) {
            mSendComTv.setText(getString(R.string.no_complete));
            mSendComTv.setTextColor(getResources().getColor(R.color.bg_white));
            mSendComTv.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow_radius_15));
            mSendComTv.setEnabled(true);
            return;
        }
        mSendComTv.setText(getString(R.string.already_complete));
        mSendComTv.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
        mSendComTv.setBackground(getResources().getDrawable(R.drawable.shape_ffbf00_radius_22));
        mSendComTv.setEnabled(false);
    }

    private void checkRealName() {
        CommonReq req = new CommonReq();
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setAppVersion("V" + PackageUtils.getVersionName());
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        // The check is asynchronous. Its answer reaches mRealNameResObserver, which sets mIsReal
        // and styles the identity button.
        mRealNameViewModel.checkRealName(req);
    }

    /**
     * Counts unfinished tasks out of three. When logged in, registration is done, so the count is
     * one for an unbound identity plus one for fewer than 10 sends; for example, unbound with 3
     * sends gives 2. When logged out, the result ranges from 1 to 3; for example, unbound with 5
     * sends gives 3.
     */
    private int getMissionNum() {
        if (SPManager.getInstance().isLogin()) {
            if (mIsReal)
                return SPManager.getSendNum() >= 10 ? 0 : 1;
            else
                return SPManager.getSendNum() >= 10 ? 1 : 2;
        } else {
            if (mIsReal)
                return SPManager.getSendNum() >= 10 ? 1 : 2;
            else
                return SPManager.getSendNum() < 10 ? 3 : 2;
        }
    }
}
