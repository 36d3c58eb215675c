/*
 * Fills the courier's expected arrival line for an order awaiting acceptance, reading the order
 * detail from its host OrderDetailActivity. The time is the order's delivery end time when set,
 * otherwise its creation time plus two hours. With no order or no creation time it falls back to
 * "00 : 00", and the result is placed into an HTML-formatted string resource.
 */
package com.prisalin.app.function.order.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.net.GetOrderDetailRes;

import java.util.Calendar;
import java.util.Date;

/**
 * 快递员待接单Fragment
 */
public class OrderToAcceptFragment extends BaseFragment {
    //快递员预计到达时间
    private TextView comeTimeText;
    private OrderDetailActivity activity;
    private GetOrderDetailRes.DataBean orderDetail;

    @Override
    protected View createLayout() {
        return UIUtils.inflate(context, R.layout.fragment_order_to_accept);
    }

    @Override
    protected void initData() {
        // The host must be an OrderDetailActivity; the fragment makes its top-right view visible
        // and reuses the detail the activity already holds.
        activity = (OrderDetailActivity) context;
        activity.mTopRight.setVisibility(View.VISIBLE);
        orderDetail = activity.getOrderDetail();
    }

    @Override
    protected void initView(View root) {
        comeTimeText = (TextView) root.findViewById(R.id.tv_come_time);
    }

    @Override
    protected void afterInit(Bundle savedInstanceState) {
        showComeTime();
    }

    /**
     * 快递员预计到达时间
     */
    private void showComeTime() {
        String comeTime;
        if (orderDetail != null) {
            String deliveryEndTime = orderDetail.getDeliveryEndTime();
            if (StringUtils.isEmpty(deliveryEndTime)) {
                String createTime = orderDetail.getCreateTm();
                if (!StringUtils.isEmpty(createTime)) {
                    Date createDate = DateFormatUtils.getDateByFormat(createTime, DateFormatUtils.FORMAT_DATE_TIME);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(createDate);
                    // Setting the hour to two more relies on Calendar rollover: an order created
                    // at 23:30 gives 01:30 on the next day.
                    cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 2);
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

        // comeTime is substituted into courier_come_time and the result is parsed as HTML, so
        // markup in that resource styles the text.
        comeTimeText.setText(Html.fromHtml(
                getResources().getString(R.string.courier_come_time, comeTime)));
    }
}
