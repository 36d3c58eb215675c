/*
 * Shows the finished-order part of the detail screen: courier name and rating, message and call
 * buttons, an evaluate button and links to parcel tracking and the integral centre. initData takes
 * the order detail from the hosting OrderDetailActivity. On first show, the evaluate button is set
 * from the order and a courier detail request is sent; its success fills in the name and rating.
 * The fragment is registered with EventBus between initData and onDestroy, so an OrderChangeEvent
 * posted in that window updates the evaluate button on the main thread.
 */
package com.prisalin.app.function.order.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.evaluate.OrderEvaluationActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.net.CourierDetailReq;
import com.prisalin.app.function.nearby.net.CourierDetailRes;
import com.prisalin.app.function.order.event.OrderChangeEvent;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.net.GetOrderDetailRes;
import com.prisalin.app.function.parcel.activity.ParcelDetailActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 订单已完成的详情展示
 */
public class OrderFinishedFragment extends BaseFragment {

    private OrderDetailActivity activity;

    private GetOrderDetailRes.DataBean orderDetail;
    private UserInfo userInfo;
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private TextView nameView;
    private ImageView photoView;
    private CustomRatingBar ratingBar;
    private RelativeLayout sendMsgLayout;
    private RelativeLayout callPhoneLayout;
    private TextView evaluateView;
    private TextView lookDetailView;
    private TextView surpriseView;


    @Override
    protected View inflateLayout() {
        return UIUtils.inflate(context, R.layout.fragment_order_finished);
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().register(this);
        activity = (OrderDetailActivity) context;
        // Hides the activity's top-right view, whereas the cancelled-order fragment shows it.
        activity.mTopRight.setVisibility(View.INVISIBLE);
        userInfo = SPManager.getInstance().getUser();
        orderDetail = activity.getOrderDetail();
    }

    @Override
    protected void initView(View view) {
        leftLayout = (LinearLayout) view.findViewById(R.id.ll_left);
        centerLayout = (LinearLayout) view.findViewById(R.id.ll_center);
        rightLayout = (LinearLayout) view.findViewById(R.id.ll_right);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        photoView = (ImageView) view.findViewById(R.id.iv_photo);
        ratingBar = (CustomRatingBar) view.findViewById(R.id.rb_evaluate);
        sendMsgLayout = (RelativeLayout) view.findViewById(R.id.rl_send_msg);
        callPhoneLayout = (RelativeLayout) view.findViewById(R.id.rl_call_phone);
        evaluateView = (TextView) view.findViewById(R.id.tv_evaluate);
        lookDetailView = (TextView) view.findViewById(R.id.tv_look_detail);
        surpriseView = (TextView) view.findViewById(R.id.tv_order_surprise);

        evaluateView.setOnClickListener(clickListener);
        lookDetailView.setOnClickListener(clickListener);
        callPhoneLayout.setOnClickListener(clickListener);
        sendMsgLayout.setOnClickListener(clickListener);
        surpriseView.setOnClickListener(clickListener);

        // setFlags replaces the paint's flags with the underline flag alone, rather than adding it
        // to them.
        surpriseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onFirstShow(Bundle savedInstanceState) {
        // The button starts from the order's own evaluate state; later OrderChangeEvents overwrite
        // it.
        updateEvaluateState(orderDetail.getIs_got_evaluate());
        requestCourierDetail();
    }

    private void updateEvaluateState(String evaluateState) {
        if (!StringUtils.isEmpty(evaluateState)) {
            // Code 0 enables and selects the button with the evaluate label. Code 1 disables it
            // with the evaluated label, and code 2 disables it with the cannot-evaluate label. An
            // empty value or any other code leaves the button as it was.
            switch (evaluateState) {
                case "0":
                    evaluateView.setEnabled(true);
                    evaluateView.setSelected(true);
                    evaluateView.setText(R.string.bt_evaluate);
                    break;
                case "1":
                    evaluateView.setEnabled(false);
                    evaluateView.setSelected(false);
                    evaluateView.setText(R.string.bt_evaluated);
                    break;
                case "2":
                    evaluateView.setEnabled(false);
                    evaluateView.setSelected(false);
                    evaluateView.setText(R.string.bt_cannot_evaluated);
                    break;
            }
        }
    }

    /**
     * 骑士详情请求
     */
    private void requestCourierDetail() {
        //请求参数组装
        CourierDetailReq mCourierDetailReq = new CourierDetailReq();
        CourierDetailReq.Request mRequest = new CourierDetailReq.Request();
        // The account id and both courier fields are set only when their source object is present;
        // otherwise the request is sent without them.
        if (userInfo != null){
            mRequest.setAccountId(userInfo.accountId);
        }
        if (orderDetail != null){
            mRequest.setBranch_bm(orderDetail.getLudanno());
            mRequest.setYwy_bm(orderDetail.getCourierinfo_ywy_courierno());
        }
        mRequest.setType("0");
        mCourierDetailReq.setData(mRequest);
        mCourierDetailReq.setAction("member.order_new.ywy_or_branch_detail");
        mCourierDetailReq.setVersion("V2.0");
        courierCallback.sendPostStringAsyncRequest(mCourierDetailReq, true);
    }

    /**
     * Only the success path is overridden, so failures and errors get RequestCallback's default
     * handling.
     */
    private RequestCallback courierCallback = new RequestCallback<CourierDetailReq, CourierDetailRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(CourierDetailReq request, CourierDetailRes response) {
            //数据获取
            CourierDetailRes.Response body = response.getBody();
            // Each failure path only shows a toast; the name and rating views keep their layout
            // defaults.
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5"
                        : remark);
                return;
            }

            CourierDetailRes.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                return;
            }
            //数据展示
            showCourierInfo(data);
        }
    };

    /**
     * 展示/刷新骑士信息
     *
     * @param bean 骑士信息
     */
    private void showCourierInfo(CourierDetailRes.DataBean bean) {
        if (bean != null) {
            nameView.setText(bean.getYwy_mc());
            // The rating defaults to 5 when the level is empty or cannot be parsed. A parsed value
            // is truncated toward zero, so a level of 4.7 selects 4.
            double level = 5;
            try {
                String levelStr = bean.getLevel();
                if (!StringUtils.isEmpty(levelStr)) {
                    level = Double.valueOf(levelStr);
                }
            }catch (Exception e){
                LogUtils.e(TAG, "level number parse error", e);
            }
            ratingBar.setCountSelected((int) level);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //发信息
                case R.id.rl_send_msg:
                    // Both messaging and calling use the courier phone stored in the order detail,
                    // not one from the courier detail reply.
                    if (orderDetail != null) {
                        sendSMSByClick(orderDetail.getCourierinfo_ywy_courierphone());
                    }
                    break;
                //打电话
                case R.id.rl_call_phone:
                    if (orderDetail != null) {
                        callPhoneByClick(orderDetail.getCourierinfo_ywy_courierphone());
                    }
                    break;
                //惊喜加成
                case R.id.tv_order_surprise:
                    ActivityStartManger.goToIntegralCenter(getActivity());
                    break;
                //查看详情
                case R.id.tv_look_detail:
                    openParcelDetail();
                    break;
                //马上评价
                case R.id.tv_evaluate:
                    openEvaluate();
                    break;
            }
        }
    };

    /**
     * 给骑士发短信
     */
    private void sendSMSByClick(String phone) {
        SystemFunctionManager mPhoneCaller = SystemFunctionManager.getInstance(context);
        // An empty number does nothing here, whereas callPhoneByClick falls back to a fixed
        // number.
        if (!StringUtils.isEmpty(phone)) {
            mPhoneCaller.sendSMS(phone);
        }
    }

    /**
     * 拨打骑士电话, 号码为空时拨打客服电话
     */
    private void callPhoneByClick(String phone) {
        SystemFunctionManager mPhoneCaller = SystemFunctionManager.getInstance(context);
        if (!StringUtils.isEmpty(phone)) {
            mPhoneCaller.callHttpPhone(phone);
        } else {
            mPhoneCaller.callPhone("90000");
        }
    }

    /**
     * 开始评价
     */
    private void openEvaluate() {
        if (orderDetail != null) {
            Intent intent = new Intent(activity, OrderEvaluationActivity.class);
            // The whole detail bean is passed as the extra, which putExtra accepts only because
            // the bean is Serializable or Parcelable.
            intent.putExtra("extra_order_id", orderDetail);
            startActivity(intent);
        }
    }

    /**
     * 开始快递详情
     */
    private void openParcelDetail() {
        if (orderDetail != null) {
            Intent intent = new Intent(activity, ParcelDetailActivity.class);
            String mailNo = orderDetail.getMailNo();
            // Without a mail number the parcel screen is not opened at all.
            if (!StringUtils.isEmpty(mailNo)) {
                intent.putExtra("extra_mail_no", mailNo);
                startActivity(intent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEvaluateEvent(OrderChangeEvent event) {
        LogUtils.i(TAG, "refresh evaluate status");
        if (event != null) {
            updateEvaluateState(event.evaluateState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, so no further events reach this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
