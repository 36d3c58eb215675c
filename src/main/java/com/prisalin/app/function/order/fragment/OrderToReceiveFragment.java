/*
 * Shows the awaiting-signature view of an order inside OrderDetailActivity: expected courier
 * arrival, the applied coupon or an entry to choose one, and the courier's name, rating and
 * labels. initData takes the order detail from the host activity. afterInit then fills the local
 * views and sends one courier detail request, and bindCourier binds a successful reply. The
 * message and call actions use the courier phone from the order. A coupon chosen elsewhere arrives
 * as a CouponSelectEvent, which updates the order's discount and redraws the coupon views.
 */
package com.prisalin.app.function.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.widget.CustomRatingBar;
import com.prisalin.app.function.evaluate.adapter.LabelAdapter;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.bean.TargetsBean;
import com.prisalin.app.function.nearby.net.CourierDetailReq;
import com.prisalin.app.function.nearby.net.CourierDetailRes;
import com.prisalin.app.function.order.event.CouponSelectEvent;
import com.prisalin.app.function.order.activity.CouponListActivity;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.net.GetOrderDetailRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 待签收页面Fragment
 */
public class OrderToReceiveFragment extends BaseFragment {
    //订单当前状态
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    //快递员姓名
    private TextView nameText;
    //快递员头像
    private ImageView photoImage;
    //评价星级
    private CustomRatingBar ratingBar;
    //发送消息布局
    private RelativeLayout sendMsgLayout;
    //电话呼叫布局
    private RelativeLayout callPhoneLayout;
    //快递员标签列表
    private GridView itemGrid;
    //快递员预计到达时间
    private TextView comeTimeText;
    //优惠券
    private TextView vouchersText;
    //已使用的优惠券
    private TextView useVouchersText;

    private OrderDetailActivity activity;
    private GetOrderDetailRes.DataBean orderDetail;
    /**
     * Stored user; only its accountId is sent with the courier request.
     */
    private UserInfo userInfo;

    /**
     * 快递员标签列表适配器
     */
    private LabelAdapter targetAdapter;

    /**
     * Handles the courier detail reply; any failure only shows a toast and leaves the courier
     * views unchanged.
     */
    private RequestCallback courierDetailRequest =
            new RequestCallback<CourierDetailReq, CourierDetailRes>(getActivity()) {

                @Override
                public boolean isShowLoading() {
                    return false;
                }

                @Override
                public void onTrueMsg(CourierDetailReq courierDetailReq,
                        CourierDetailRes courierDetailRes) {
                    CourierDetailRes.Response response = courierDetailRes.getBody();
                    // A missing body, a body flagged not successful, or missing data each stop
                    // with a toast, preferring the server's remark when one is given; only a
                    // complete reply reaches bindCourier.
                    if (response == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        return;
                    }
                    if (!response.isResult()) {
                        String tips = response.getRemark();
                        tips = StringUtils.isEmpty(tips) ? "服务器繁忙, 请稍候再试" : tips;
                        UIUtils.showToastSafe(tips);
                        return;
                    }
                    CourierDetailRes.DataBean dataBean = response.getData();
                    if (dataBean == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        return;
                    }
                    bindCourier(dataBean);
                }
            };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            // Message and call use the courier phone from the order and do nothing without an
            // order; the coupon entry opens CouponListActivity with the order id under
            // extra_order_id.
            switch (view.getId()) {
                case R.id.rl_send_msg:
                    if (orderDetail != null) {
                        sendSMSByClick(orderDetail.getCourierinfo_ywy_courierphone());
                    }
                    break;
                case R.id.rl_call_phone:
                    if (orderDetail != null) {
                        callPhoneByClick(orderDetail.getCourierinfo_ywy_courierphone());
                    }
                    break;
                case R.id.tv_vouchers:
                    intent = new Intent(getActivity(), CouponListActivity.class);
                    intent.putExtra("extra_order_id", orderDetail.getOrderId());
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected View createLayout() {
        return UIUtils.inflate(context, R.layout.fragment_order_to_receive);
    }

    @Override
    protected void initData() {
        activity = (OrderDetailActivity) context;
        // The host must be an OrderDetailActivity; its top-right view is made visible and its
        // already loaded order detail is reused.
        activity.mTopRight.setVisibility(View.VISIBLE);
        userInfo = SPManager.getInstance().getUser();
        orderDetail = activity.getOrderDetail();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View root) {
        leftLayout = (LinearLayout) root.findViewById(R.id.ll_left);
        centerLayout = (LinearLayout) root.findViewById(R.id.ll_center);
        rightLayout = (LinearLayout) root.findViewById(R.id.ll_right);
        nameText = (TextView) root.findViewById(R.id.tv_name);
        photoImage = (ImageView) root.findViewById(R.id.iv_photo);
        ratingBar = (CustomRatingBar) root.findViewById(R.id.rb_evaluate);
        sendMsgLayout = (RelativeLayout) root.findViewById(R.id.rl_send_msg);
        callPhoneLayout = (RelativeLayout) root.findViewById(R.id.rl_call_phone);
        itemGrid = (GridView) root.findViewById(R.id.gv_item);
        comeTimeText = (TextView) root.findViewById(R.id.tv_come_time);
        vouchersText = (TextView) root.findViewById(R.id.tv_vouchers);
        useVouchersText = (TextView) root.findViewById(R.id.tv_use_vouchers);

        // The three clickable views share one listener that switches on the view id.
        vouchersText.setOnClickListener(clickListener);
        callPhoneLayout.setOnClickListener(clickListener);
        sendMsgLayout.setOnClickListener(clickListener);
    }

    @Override
    protected void afterInit(Bundle savedInstanceState) {
        // The adapter must exist before requestCourierDetail runs, since the reply fills it
        // through bindTargets.
        initAdapter();
        showComeTime();
        showDiscount();
        requestCourierDetail();
    }

    /**
     * 初始化标签列表Adapter
     */
    private void initAdapter() {
        targetAdapter = new LabelAdapter(context);
        itemGrid.setAdapter(targetAdapter);
    }

    /**
     * 快递员预计到达时间
     */
    private void showComeTime() {
        // Preference order is the delivery end time, then creation time plus two hours, then the
        // placeholder when there is no order or no creation time.
        String comeTime;
        if (orderDetail != null) {
            String deliveryEndTime = orderDetail.getDeliveryEndTime();
            if (StringUtils.isEmpty(deliveryEndTime)) {
                String createTime = orderDetail.getCreateTm();
                if (!StringUtils.isEmpty(createTime)) {
                    Date createDate = DateFormatUtils.getDateByFormat(createTime, DateFormatUtils.FORMAT_DATE_TIME);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(createDate);
                    // Adding two hours rolls the day over when needed: an order created at 23:30
                    // gives 01:30 on the next day.
                    cal.add(Calendar.HOUR_OF_DAY, 2);
                    String resultDateStr = DateFormatUtils.getStringByFormat(cal.getTime(),
                            DateFormatUtils.FORMAT_DATE_TIME);
                    comeTime = DateFormatUtils.formatDateStr2Desc(resultDateStr, DateFormatUtils.FORMAT_DESC);
                } else {
                    comeTime = "00 : 00";
                }
            } else {
                comeTime = DateFormatUtils.formatDateStr2Desc(deliveryEndTime, DateFormatUtils.FORMAT_DESC);
            }
        } else {
            comeTime = "00 : 00";
        }

        comeTimeText.setText(Html.fromHtml(
                getResources().getString(R.string.courier_come_time, comeTime)));
    }

    /**
     * 显示已使用的优惠券
     */
    private void showDiscount() {
        // An empty discount shows the selectable coupon entry and hides the used-coupon line.
        // Otherwise the reverse happens, with the amount followed by 元, so "5" reads 5元 inside
        // use_discount_vouchers.
        String discount = orderDetail.getDiscount();
        if (StringUtils.isEmpty(discount)) {
            vouchersText.setVisibility(View.VISIBLE);
            useVouchersText.setVisibility(View.GONE);
        } else {
            vouchersText.setVisibility(View.GONE);
            useVouchersText.setVisibility(View.VISIBLE);
            useVouchersText.setText(Html.fromHtml(
                    getResources().getString(R.string.use_discount_vouchers, discount + "元")));
        }
    }

    /**
     * 获取员工信息请求
     */
    private void requestCourierDetail() {
        CourierDetailReq req = new CourierDetailReq();
        CourierDetailReq.Request request = new CourierDetailReq.Request();
        // The account id and the two order fields are added only when their sources exist. The
        // order's ludanno goes into branch_bm and the courier number into ywy_bm, with type fixed
        // to "0".
        if (userInfo != null) {
            request.setAccountId(userInfo.accountId);
        }
        if (orderDetail != null) {
            request.setBranch_bm(orderDetail.getLudanno());
            request.setYwy_bm(orderDetail.getCourierinfo_ywy_courierno());
        }
        request.setType("0");
        req.setData(request);
        req.setAction("member.order_new.ywy_or_branch_detail");
        req.setVersion("V2.0");
        courierDetailRequest.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 绑定员工数据，包括：姓名、评分、标签
     */
    private void bindCourier(CourierDetailRes.DataBean dataBean) {
        if (dataBean != null) {
            // 姓名
            nameText.setText(dataBean.getYwy_mc());

            // 评分
            String lvStr = dataBean.getLevel();
            // The rating defaults to 5 and is truncated to a whole star count. "4.7" gives 4,
            // while an empty or unparsable value such as "abc" keeps 5, and the parse failure is
            // only logged.
            double level = 5;
            try {
                if (!StringUtils.isEmpty(lvStr)) {
                    level = Double.valueOf(lvStr);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "level number parse error", e);
            }
            ratingBar.setCountSelected((int) level);
            // 标签
            bindTargets(dataBean.getTargets());
        }
    }

    /**
     * 快递员标签列表
     */
    private void bindTargets(List<TargetsBean> targets) {
        // An empty list leaves whatever labels the adapter already holds.
        if (!CollectionUtils.isEmpty(targets)) {
            targetAdapter.setData(targets);
        }
    }

    /**
     * 点击E呼电话
     */
    private void callPhoneByClick(String phone) {
        // With a phone number the call goes through callHttpPhone; without one, callPhone is used
        // with a fixed number.
        SystemFunctionManager caller = SystemFunctionManager.getInstance(activity);
        if (!StringUtils.isEmpty(phone)) {
            caller.callHttpPhone(phone);
        } else {
            caller.callPhone("55555");
        }
    }

    /**
     * 点击E呼短信
     */
    private void sendSMSByClick(String phone) {
        SystemFunctionManager caller = SystemFunctionManager.getInstance(activity);
        // Without a number no message is started.
        if (!StringUtils.isEmpty(phone)) {
            caller.sendSMS(phone);
        }
    }

    /**
     * 优惠券选择事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshCancelOrderEvent(CouponSelectEvent messageEvent) {
        LogUtils.i(TAG, "user coupon event");
        // The selected discount is written back into the order detail object shared with the host
        // activity, so later reads see it; a null event only redraws.
        if (messageEvent != null) {
            orderDetail.setDiscount(String.valueOf(messageEvent.discount));
        }
        showDiscount();
    }

    /**
     * Pairs with the register in initData, which runs each time the view is created.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
