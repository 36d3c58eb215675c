/*
 * Shows one courier's name, star rating, labels and follow state, fetched from the server with the
 * courier and branch ids passed in the intent. From here the user can follow or unfollow the
 * courier, send a text or place a call. The detail request runs in onCreate only when the user is
 * logged in; otherwise it runs in onActivityResult after a login. Its callback stores the response
 * data in courierData, which the message, call and follow actions read for the name and phone.
 * Follow and unfollow send the same identifying fields. On success each flips the selected state
 * of collectText and posts CollectChangedEvent2 on the default EventBus.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.collect.event.CollectChangedEvent2;
import com.prisalin.app.function.collect.net.CancelCollectCourierReq;
import com.prisalin.app.function.collect.net.CancelCollectCourierRes;
import com.prisalin.app.function.collect.net.CollectCourierReq;
import com.prisalin.app.function.collect.net.CollectCourierRes;
import com.prisalin.app.function.evaluate.adapter.LabelAdapter;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.bean.TargetsBean;
import com.prisalin.app.function.nearby.net.CourierDetailReq;
import com.prisalin.app.function.nearby.net.CourierDetailRes;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourierDetailActivity extends BaseActivity {

    private ImageView headImage;
    private TextView nameText;
    private CustomRatingBar ratingBar;
    private RelativeLayout sendMsgLayout;
    private RelativeLayout callPhoneLayout;

    private GridView labelGrid;
    private LabelAdapter labelAdapter;

    private TextView collectText;

    private UserInfo userInfo;

    private String branchId;
    private String courierId;
    private double userLat;
    private double userLon;

    /**
     * Set by each detail response that passes the body and result checks, so it stays null until
     * the first such load. While it is null the message and call buttons do nothing, and a follow
     * request carries no name or contact.
     */
    private CourierDetailRes.DataBean courierData;

    /**
     * Detail responses are handled without a loading indicator. A missing body, a false result or
     * missing data each end in a toast and leave the screen unchanged. The toast uses the server
     * remark when it is non-empty, else a fixed busy message. Only a complete response reaches
     * showCourier.
     */
    private RequestCallback detailCallback = new RequestCallback<CourierDetailReq, CourierDetailRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(CourierDetailReq mOriginalRequest, CourierDetailRes mOriginalResponse) {

            CourierDetailRes.Response body = mOriginalResponse.getBody();
            if (null == body) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }

                UIUtils.showToastSafe(remark);
                return;
            }

            // courierData is assigned before the null check, so a response with null data also
            // clears data from an earlier load.
            courierData = body.getData();
            if (null == courierData) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // show
            showCourier(courierData);
        }
    };

    /**
     * The selected state of the follow text mirrors the current follow state. A selected view
     * therefore sends an unfollow request and an unselected one sends a follow request, but only
     * once the user is logged in.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collect:

                    if (!SPManager.getInstance().isLogin()) {
                        openLogin();
                        return;
                    }

                    if (v.isSelected()) {
                        cancelCollect();
                    } else {
                        collectCourier();
                    }
                    break;
                case R.id.rl_send_msg:

                    // The phone number comes from courierData, so this button does nothing until
                    // the detail has loaded.
                    if (null == courierData) return;

                    sendSMSByClick(courierData.getYwy_dh());
                    break;
                case R.id.rl_call_phone:
                    if (null == courierData) return;

                    callPhoneByClick(courierData.getYwy_dh());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Login is started for a result; onActivityResult reloads the detail when login comes back
     * with RESULT_LOGIN_FROM.
     */
    private void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("extra_login_from", "login_from");
        startActivityForResult(intent, IntentConstant.REQUEST_LOGIN_FROM);
    }

    /**
     * Uses the same error handling as the detail callback. On success it clears the follow state
     * and posts a CollectChangedEvent2 to the default EventBus for any subscribers.
     */
    private RequestCallback cancelCollectCallback = new RequestCallback<CancelCollectCourierReq, CancelCollectCourierRes>(this) {
        @Override
        public void onTrueMsg(CancelCollectCourierReq mOriginalRequest, CancelCollectCourierRes mOriginalResponse) {
            CancelCollectCourierRes.Response body = mOriginalResponse.getBody();
            if (null == body) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }

            // The selection changes only after the server confirms, so a failed request leaves the
            // button as it was.
            collectText.setSelected(false);

            EventBus.getDefault().post(new CollectChangedEvent2());
        }
    };

    /**
     * Mirrors the unfollow callback, but marks the follow text as selected on success.
     */
    private RequestCallback collectCallback = new RequestCallback<CollectCourierReq, CollectCourierRes>(this) {
        @Override
        public void onTrueMsg(CollectCourierReq mOriginalRequest, CollectCourierRes mOriginalResponse) {
            CollectCourierRes.Response body = mOriginalResponse.getBody();
            if (null == body) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                if (StringUtils.isEmpty(remark)) {
                    remark = "服务器繁忙, 请稍候再试";
                }
                UIUtils.showToastSafe(remark);
                return;
            }

            collectText.setSelected(true);

            EventBus.getDefault().post(new CollectChangedEvent2());
        }
    };

    /**
     * Reads the ids that every request here sends; a missing extra gives a null id, or 0 for a
     * coordinate.
     */
    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.activity_courier_details);

        checkLoginStatus(true);

        courierId = getIntent().getStringExtra("extra_courier_id");
        branchId = getIntent().getStringExtra("extra_branch_id");
        userLat = getIntent().getDoubleExtra("extra_user_lat", 0);
        userLon = getIntent().getDoubleExtra("extra_user_lon", 0);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.member_details));
    }

    @Override
    protected void initView() {

        headImage = (ImageView) findViewById(R.id.iv_head);
        nameText = (TextView) findViewById(R.id.tv_name);
        ratingBar = (CustomRatingBar) findViewById(R.id.rb_evaluate);
        sendMsgLayout = (RelativeLayout) findViewById(R.id.rl_send_msg);
        callPhoneLayout = (RelativeLayout) findViewById(R.id.rl_call_phone);
        labelGrid = (GridView) findViewById(R.id.gv_label);
        collectText = (TextView) findViewById(R.id.tv_collect);
        collectText.setOnClickListener(clickListener);
        sendMsgLayout.setOnClickListener(clickListener);
        callPhoneLayout.setOnClickListener(clickListener);
    }

    /**
     * initAdapter needs labelGrid, which initView binds, to exist before this line. When the user
     * is not logged in, no detail is requested here; it waits for a login started from the follow
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAdapter();

        if (SPManager.getInstance().isLogin()) {
            userInfo = SPManager.getInstance().getUser();
            requestDetail();
        }
    }

    private void initAdapter() {
        labelAdapter = new LabelAdapter(mContext);
        labelGrid.setAdapter(labelAdapter);
    }

    /**
     * Builds the detail request from the intent ids with type "0". The account id is added only
     * when userInfo is non-null.
     */
    private void requestDetail() {
        CourierDetailReq req = new CourierDetailReq();
        CourierDetailReq.Request data = new CourierDetailReq.Request();
        if (null != userInfo) {
            data.setAccountId(userInfo.accountId);
        }
        data.setBranch_bm(branchId);
        data.setYwy_bm(courierId);
        data.setType("0");
        req.setData(data);
        req.setAction("member.order_new.ywy_or_branch_detail");
        req.setVersion("V2.0");

        detailCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * Any follow flag other than "0" is shown as followed.
     */
    private void showCourier(CourierDetailRes.DataBean data) {
        if (null == data) return;

        nameText.setText(data.getYwy_mc());
        String collect = data.getIsAttention();
        collectText.setSelected(!StringUtils.equals(collect, "0"));

        String level = StringUtils.checkString(data.getLevel());
        // The rating defaults to 5 when level is empty or fails to parse. A parsed value is
        // truncated to an int, so "4.7" shows 4 stars.
        double progress = 5;
        try {
            if (!StringUtils.isEmpty(level)) {
                progress = Double.valueOf(level);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "level number parse error", e);
        }
        ratingBar.setCountSelected((int) progress);

        List<TargetsBean> labels = data.getTargets();
        showTargets(labels);
    }

    /**
     * An empty list is not passed to the adapter, so any labels already shown stay.
     */
    private void showTargets(List<TargetsBean> labels) {
        if (CollectionUtils.isEmpty(labels)) return;

        labelAdapter.setData(labels);
    }

    /**
     * Sends the same account, type, branch and courier fields as the follow request, without the
     * name or contact.
     */
    private void cancelCollect() {
        CancelCollectCourierReq req = new CancelCollectCourierReq();
        CancelCollectCourierReq.Request data = new CancelCollectCourierReq.Request();
        if (null != userInfo) {
            data.setAccountId(userInfo.accountId);
        }
        data.setType("0");
        data.setBranch_bm(branchId);
        data.setYwy_bm(courierId);
        req.setData(data);

        req.setAction("member.order_new.mem_unfollow");
        req.setVersion("V2.0");

        cancelCollectCallback.sendPostStringAsyncRequest(req, true);

    }

    private void collectCourier() {
        CollectCourierReq req = new CollectCourierReq();
        CollectCourierReq.Request data = new CollectCourierReq.Request();
        if (null != userInfo) {
            data.setAccountId(userInfo.accountId);
        }
        data.setType("0");
        data.setBranch_bm(branchId);
        data.setYwy_bm(courierId);
        // The name and contact are added only once the detail has loaded.
        if (null != courierData) {
            data.setYwy_name(courierData.getYwy_mc());
            data.setYwy_contact(courierData.getYwy_dh());
        }

        req.setAction("member.order_new.attention_to_ywy_or_branch");
        req.setVersion("V2.0");
        req.setData(data);
        collectCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * When the courier has no phone number, a fixed number is called instead; sending a text has
     * no such fallback.
     */
    private void callPhoneByClick(String phone) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
        if (!StringUtils.isEmpty(phone)) {
            caller.callHttpPhone(phone);
        } else {
            caller.callPhone("95546");
        }
    }

    private void sendSMSByClick(String phone) {

        SystemFunctionManager sender = SystemFunctionManager.getInstance(mContext);
        if (!StringUtils.isEmpty(phone)) {
            sender.sendSMS(phone);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from openLogin with the login result reloads. userInfo is read again so
        // the request carries the new account id.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            userInfo = SPManager.getInstance().getUser();

            requestDetail();
        }
    }

    /**
     * Cancels all three callbacks, each of which was created with this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != cancelCollectCallback) {
            cancelCollectCallback.cancel();
        }

        if (null != collectCallback) {
            collectCallback.cancel();
        }

        if (null != detailCallback) {
            detailCallback.cancel();
        }
    }
}
