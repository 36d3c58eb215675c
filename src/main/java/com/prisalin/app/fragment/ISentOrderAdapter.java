/*
 * Renders a sent order as two text lines: the number first, then the receiver and creation time.
 */
package com.prisalin.app.fragment;

import android.content.Context;
import android.view.View;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.io.order.OrderStateInfoBean;

import java.util.List;

/**
 * 我寄出的订单列表项：运单号（未生成时为订单号）、收件人和下单时间
 */
class ISentOrderAdapter extends AddressBeanAdapter<OrderStateInfoBean> {

    ISentOrderAdapter(Context context, List<OrderStateInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(OrderStateInfoBean item, int position, View view) {
        // A null or empty MAIL_NO falls back to ORDER_ID with the 订单号 label. Example: MAIL_NO ""
        // with ORDER_ID "A1" gives "订单号：A1".
        String number = item.getMAIL_NO() == null || item.getMAIL_NO().isEmpty()
                ? "订单号：" + item.getORDER_ID() : "运单号：" + item.getMAIL_NO();
        rowText(view).setText(number + "\n收件人：" + item.getRECEIVER_NAME() + "  " + item.getCREATE_TM());
    }
}
