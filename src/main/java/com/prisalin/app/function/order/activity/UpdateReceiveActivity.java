/*
 * Lets the user edit the receiver name and mobile number of one order and submit the change. init
 * reads the order detail from the intent, and initView prefills both fields from its contact. The
 * confirm click validates the input and calls submitUpdate. submitUpdate builds an
 * UpdateReceiveReq whose payload is Gson JSON encrypted by CryptoUtil, and hands it to
 * OrderViewModel. The view model's update LiveData, observed from initViewModel, delivers the
 * reply to updateObserver. On code 200 the observer opens the order detail screen and finishes.
 * onDestroy disposes the view model.
 */
package com.prisalin.app.function.order.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.order.net.CommonVerifyRes;
import com.prisalin.app.function.order.net.UpdateReceiveReq;
import com.prisalin.app.function.send.data.viewmodel.OrderViewModel;
import com.prisalin.app.function.send.net.OrderDetailRes;

/**
 * 修改收件人姓名及手机号
 *
 */

public class UpdateReceiveActivity extends BaseLifecycleActivity {

    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * Must come from the launching intent. initView and submitUpdate call methods on it directly.
     */
    private OrderDetailRes.BodyBean.DataBean orderData;
    private OrderViewModel mViewModel;

    @Override
    protected ViewModel initViewModel() {
        // The observer is bound to this activity's lifecycle. LiveData therefore delivers results
        // only while the activity is active and stops delivering once it is destroyed.
        mViewModel = LViewModelProviders.of(this, OrderViewModel.class);
        mViewModel.getUpdateReceiveLiveData().observe(this, updateObserver);
        return mViewModel;
    }

    /**
     * Set in submitUpdate before the request goes out. updateObserver reads it later to open the
     * detail screen for the same order.
     */
    private String orderId;

    /**
     * Handles the reply in four cases. A null response shows the busy tip. A null body ends
     * handling silently. A code other than 200 shows the server message, or the busy tip when that
     * message is empty. Any other reply counts as success.
     */
    private final Observer<CommonVerifyRes> updateObserver = new Observer<CommonVerifyRes>() {
        @Override
        public void onChanged(@Nullable CommonVerifyRes commonVerifyRes) {
            String defTip = "服务器繁忙, 请稍候再试";
            if (null == commonVerifyRes) {
                UIUtils.showToastSafe(defTip);
                return;
            }
            CommonVerifyRes.BodyBean data = commonVerifyRes.getBody();
            if (data == null) return;

            // Only 200 counts as success. For example, code 500 with an empty message shows
            // defTip.
            if (data.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(data.getMessage()) ? data.getMessage() : defTip);
                return;
            }

            UIUtils.showToastSafe("修改成功");
            // Navigation uses the orderId saved by submitUpdate. finish then removes this form, so
            // pressing back does not return to it.
            ActivityStartManger.goToOrderMapDetailSignedActivity(activity, orderId, "", false);
            finish();

        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_update_receive);
        // The extra keyed "extra_order_id" carries the whole serializable order detail object, not
        // just an id.
        orderData = (OrderDetailRes.BodyBean.DataBean) getIntent().getSerializableExtra("extra_order_id");

    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.update_receive));
        // The left bar view shares the confirm button's listener, whose R.id.left case finishes
        // the activity.
        leftView.setOnClickListener(clickListener);
        StatusBarUtils.setViewColorOfStatusBar(this, true);

    }

    @Override
    protected void initView() {
        super.initView();
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);

        // If contact is null, both fields stay empty and the user has to type both values.
        OrderDetailRes.BodyBean.DataBean.ContactBean contact = orderData.getContact();
        if (contact != null) {
            String receiverName = contact.getReceiverName();
            nameEdit.setText(receiverName);
            // Places the cursor after the prefilled name, if any.
            nameEdit.setSelection(nameEdit.getText().length());
            phoneEdit.setText(contact.getReceiverMobile());
        }
        findViewById(R.id.btn_confirm).setOnClickListener(clickListener);

    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left:
                    finish();
                    break;
                case R.id.btn_confirm:

                    // The checks run in this order: empty name, empty phone, emoji in name, mobile
                    // format. The first failure shows its toast and returns, so submitUpdate runs
                    // only when all four pass. isEmpty does not trim, so a name of only spaces
                    // passes this check.
                    if (TextUtils.isEmpty(nameEdit.getText())) {
                        UIUtils.showToastSafe("名字不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(phoneEdit.getText())) {
                        UIUtils.showToastSafe("手机号不能为空");
                        return;
                    }
                    if (CheckUtils.isEmoji(nameEdit.getText().toString())) {
                        UIUtils.showToastSafe("不能包含表情");
                        return;
                    }
                    if (!CheckUtils.checkMobile(phoneEdit.getText().toString(), true)) {
                        UIUtils.showToastSafe("无效电话号码");
                        return;
                    }
                    submitUpdate();
                    break;
            }
        }
    };

    private void submitUpdate() {
        // Stored in the field because the observer needs it when the asynchronous reply arrives.
        orderId = orderData.getOrderId();
        UpdateReceiveReq updateReceiveReq = new UpdateReceiveReq();
        // The outer envelope holds the action name, the app id from config, the request time in
        // milliseconds, the user's token and a version string. The order-specific fields go inside
        // data.
        updateReceiveReq.setAction("ydmborder.ydorder.transitOrderUpdate");
        updateReceiveReq.setAppid(Config.getConfig("config_wutong_appid"));
        updateReceiveReq.setReq_time(System.currentTimeMillis());
        updateReceiveReq.setToken(SPManager.getInstance().getUser().token);
        updateReceiveReq.setVersion("V2.0");

        UpdateReceiveReq.DataBean dataBean = new UpdateReceiveReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setOrderId(orderId);
        dataBean.setMailNo(orderData.getMailNo());
        dataBean.setReceiverName(nameEdit.getText().toString());
        dataBean.setReceiverMobile(phoneEdit.getText().toString());
        // This is a separate currentTimeMillis call rendered as a string, so it can differ by a
        // few milliseconds from the envelope's numeric req_time.
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        String data = new Gson().toJson(dataBean);

        // The JSON payload is encrypted using the configured app id. The envelope carries the
        // resulting string in data, not the DataBean object.
        updateReceiveReq.setData(CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), data));
        mViewModel.updateReceive(updateReceiveReq, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mViewModel is assigned in initViewModel. The check covers destruction before that method
        // ran.
        if (null != mViewModel) {
            mViewModel.dispose();
        }
    }
}
