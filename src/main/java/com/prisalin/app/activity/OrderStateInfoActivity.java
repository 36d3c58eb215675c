/*
 * Turns the order bean passed from a list into the "orderId" extra before the parent's own setup
 * runs.
 */
package com.prisalin.app.activity;

import android.os.Bundle;

import com.prisalin.app.OrderDetailNotFocusActivity;
import com.prisalin.app.io.order.OrderStateInfoBean;

/**
 * 我寄出的订单详情：按列表传来的订单（"orderStateInfoBean"）的订单号显示订单详情页
 */
public class OrderStateInfoActivity extends OrderDetailNotFocusActivity {

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        OrderStateInfoBean bean = (OrderStateInfoBean) getIntent().getSerializableExtra("orderStateInfoBean");
        if (bean != null) {
            // This must happen before super.OnCreate so the extra is already in the Intent.
            // Without a bean, any existing "orderId" is left as it is.
            getIntent().putExtra("orderId", bean.getORDER_ID());
        }
        super.OnCreate(savedInstanceState);
    }
}
