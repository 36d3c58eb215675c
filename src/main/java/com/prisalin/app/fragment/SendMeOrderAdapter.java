/*
 * Renders an order sent to the user as two text lines in the row text.
 */
package com.prisalin.app.fragment;

import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.io.order.GetReceiveOrderListRes.ReceiveOrderBean;

import java.util.List;

/**
 * 发给我的订单列表项：运单号、寄件人和寄件城市
 */
class SendMeOrderAdapter extends AddressBeanAdapter<ReceiveOrderBean> {

    SendMeOrderAdapter(Context context, List<ReceiveOrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ReceiveOrderBean item, int position, View view) {
        // String concatenation shows any null field as "null". Line one is the mail number, and
        // line two is the sender, sender city and creation time.
        rowText(view).setText("运单号：" + item.getMailNo() + "\n寄件人：" + item.getSenderName() + "  "
                + item.getSenCityName() + "  " + item.getCreateTm());
    }
}
