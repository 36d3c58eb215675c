/*
 * Response to the order-number lookup. The body has a result flag, a remark and the found order,
 * but only the order is exposed, through getData.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 按订单号查询订单返回bean
 */
public class OrderIdRes extends ResponseBean<OrderIdRes.OrderIdResponse> {
    public static class OrderIdResponse {
        private boolean result;
        private String remark;
        private OrderIdDetailBean data;

        public OrderIdDetailBean getData() {
            return data;
        }
    }
}
