/*
 * Shows a dialog anchored to the bottom of the screen with the expected delivery time and the
 * freight cost for the sender, receiver and weight passed in the arguments. Once the view exists
 * it asks for the expected time, and only when that result arrives does it ask for the freight, so
 * the two requests run one after the other. Each result reaches a LiveData observer registered in
 * onCreate, which fills the matching text view or shows a toast. Both view models are disposed in
 * onDestroy.
 */
package com.prisalin.app.function.home.fragment;

import android.content.Context;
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
import androidx.lifecycle.Observer;

import com.prisalin.app.R;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.home.viewmodel.FreightPrescriptionViewModel;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.data.viewmodel.QueryFreightViewModel;

import java.util.Locale;

public class FreightPrescriptionFragment extends DialogFragment implements View.OnClickListener {

    private TextView mTvFreight;

    private TextView mTvSendTime;

    private QueryFreightViewModel mQueryFreightViewModel;

    private FreightPrescriptionViewModel mViewModel;

    /**
     * Read from the send_info argument in onViewCreated and null until then.
     */
    private AddressInfo mSenderAddressInfo;//寄件人信息

    private AddressInfo mReceiverAddressInfo;//收件人信息

    /**
     * Taken from the weight argument and sent unchanged in the freight query.
     */
    private String mWeight;//物品重量

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // The close icon only dismisses. The send button starts the send-express screen before
        // dismissing, while getActivity still returns the host.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_goto_send) {
            ActivityStartManger.goToSendExpressActivity(getActivity());
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are attached here, before any view exists, with the fragment as lifecycle
        // owner, so results are delivered whenever the fragment is started.
        mViewModel = LViewModelProviders.of(this, FreightPrescriptionViewModel.class);
        mQueryFreightViewModel = LViewModelProviders.of(this, QueryFreightViewModel.class);

        mViewModel.getOrderExpectTime().observe(this, mCommonResObserver);

        mQueryFreightViewModel.getFreightLiveData().observe(this, mFreightObserver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_freight_prescription_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls dispose on each view model that was created when the fragment is destroyed.
        if (mViewModel != null) {
            mViewModel.dispose();
        }

        if (mQueryFreightViewModel != null) {
            mQueryFreightViewModel.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 设置Dialog宽度
         */
        Window window = getDialog().getWindow();
        // Layout params are applied in onStart because the dialog's window exists by then. Full
        // width plus bottom gravity makes the dialog span the bottom edge.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            // Pan mode keeps the dialog's height fixed when the soft keyboard opens.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            /**
             * 设置动画
             */
            params.windowAnimations = R.style.AnimBottom;
            window.setAttributes(params);
            // A transparent window background lets the layout's own background show in place of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        /**
         * 获取输入的寄件人和收件人信息
         */
        Bundle bundle = getArguments();
        // Without arguments the method returns before binding any views or sending any request.
        if (bundle == null) return;
        mSenderAddressInfo = bundle.getParcelable("send_info");
        mReceiverAddressInfo = bundle.getParcelable("receive_info");
        mWeight = bundle.getString("weight");

        mTvFreight = view.findViewById(R.id.tv_freight);
        mTvSendTime = view.findViewById(R.id.tv_send_time);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_goto_send).setOnClickListener(this);

        /**
         * 根据请求获取运费信息和时效
         */
        getPresctipitonByHttp();

        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 获取时效
     */
    private void getPresctipitonByHttp() {
        // Each address is province, city and county joined with no separator. For example,
        // province A, city B and county C give ABC. Detail addresses are not sent in this request.
        OrderExpectTimeReq req = new OrderExpectTimeReq();
        req.setSendAddress(String.format("%s%s%s", mSenderAddressInfo.province, mSenderAddressInfo.city, mSenderAddressInfo.county));
        req.setReceiveAddress(String.format("%s%s%s", mReceiverAddressInfo.province, mReceiverAddressInfo.city, mReceiverAddressInfo.county));

        // The answer arrives in mCommonResObserver, which then starts the freight query.
        mViewModel.getOrderExpectTime(req);
    }

    /**
     * 获取运费
     */
    private void getFreightByHttp() {
        FreightQueryReq req = new FreightQueryReq();
        FreightQueryReq.DataBean data = new FreightQueryReq.DataBean();

        // Both city names go through StringUtils.clearNu before they are sent.
        data.setStartCity(StringUtils.clearNu(mSenderAddressInfo.city));

        if (mReceiverAddressInfo != null) {
            data.setEndCity(StringUtils.clearNu(mReceiverAddressInfo.city));
        }

        data.setSendAddress(mSenderAddressInfo.detailAddress);
        data.setReceiveAddress(mReceiverAddressInfo.detailAddress);
        data.setWeight(mWeight);
        data.setType("1");

        // The collection end time is today's date in yyyy-MM-dd form followed by a fixed 17:00:00.
        String format = DateFormatUtils.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");

        data.setCollectEndTime(String.format("%s 17:00:00", format));

        req.setData(data);
        req.setAction("ydmbcommon.ydcommon.query.freight");
        req.setVersion("V1.0");
        // The appid comes from config and the token from the stored user; req_time is the current
        // time in epoch milliseconds.
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setToken(SPManager.getInstance().getUser().token);
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());

        // The result is delivered to mFreightObserver.
        mQueryFreightViewModel.queryFreight(req, false);
    }

    /**
     * 时效结果
     */
    private Observer<CommonRes> mCommonResObserver = new Observer<CommonRes>() {
        @Override
        public void onChanged(@Nullable CommonRes commonRes) {
            // On a null result a server-busy toast is shown and the method returns, so the freight
            // query is never sent.
            if (commonRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // Code 200 fills in the expected-by text with every hyphen in the date turned into a
            // dot, so 10-05 shows as 10.05. Any other code shows a no-estimate text. The freight
            // is requested after either branch.
            if (commonRes.getCode() == 200) {
                String expectData = commonRes.getData();
                mTvSendTime.setText(String.format("预计%s前送达", expectData.replace("-", ".")));
            } else {
                mTvSendTime.setText("预计时效 暂无");
            }

            /**
             * 加载运费
             */
            getFreightByHttp();

        }
    };

    /**
     * 运费结果
     */
    private Observer<FreightQueryRes> mFreightObserver = new Observer<FreightQueryRes>() {
        @Override
        public void onChanged(@Nullable FreightQueryRes freightQueryRes) {
            // A null response and a null body both show the same server-busy toast.
            if (freightQueryRes == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            FreightQueryRes.BodyBean body = freightQueryRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            // On 200 the total fee is shown with one decimal and a yuan sign under Locale.CHINA,
            // so 12.34 shows as ￥12.3. Missing data leaves the text unchanged.
            if (body.getCode() == 200) {
                FreightQueryRes.BodyBean.DataBean data = body.getData();
                if (data == null) return;
                mTvFreight.setText(String.format(Locale.CHINA, "￥%.1f", data.getTotalFee()));
            } else {
                // For other codes the server's message is shown only when it is non-empty;
                // otherwise nothing is shown.
                if (!StringUtils.isEmpty(body.getMessage())) {
                    UIUtils.showToastSafe(body.getMessage());
                }
            }

        }
    };
}
