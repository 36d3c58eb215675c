/*
 * Lists unsigned orders sent to the user with SendMeOrderAdapter's row text; only the context,
 * list and layout id reach the superclass.
 */
package com.prisalin.app.fragment;

import android.content.Context;

import com.prisalin.app.io.order.GetReceiveOrderListRes.ReceiveOrderBean;

import java.util.List;

/**
 * 发给我的未签收订单列表
 */
class NotSignAdapter extends SendMeOrderAdapter {

    NotSignAdapter(SendMeNotSignFragment fragment, Context context, List<ReceiveOrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
