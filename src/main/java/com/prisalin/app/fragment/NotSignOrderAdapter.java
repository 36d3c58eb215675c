/*
 * Lists the user's unsigned sent orders with ISentOrderAdapter's row text; only the context, list
 * and layout id reach the superclass.
 */
package com.prisalin.app.fragment;

import android.content.Context;

import com.prisalin.app.io.order.OrderStateInfoBean;

import java.util.List;

/**
 * 我寄出的未签收订单列表
 */
class NotSignOrderAdapter extends ISentOrderAdapter {

    NotSignOrderAdapter(ISentNotSignFragment fragment, Context context, List<OrderStateInfoBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
