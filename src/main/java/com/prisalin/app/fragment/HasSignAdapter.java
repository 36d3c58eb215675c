/*
 * Lists signed orders sent to the user with SendMeOrderAdapter's row text; only the context, list
 * and layout id reach the superclass.
 */
package com.prisalin.app.fragment;

import android.content.Context;

import com.prisalin.app.io.order.GetReceiveOrderListRes.ReceiveOrderBean;

import java.util.List;

/**
 * 发给我的已签收订单列表
 */
class HasSignAdapter extends SendMeOrderAdapter {

    HasSignAdapter(SendMeHasSignFragment fragment, Context context, List<ReceiveOrderBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
