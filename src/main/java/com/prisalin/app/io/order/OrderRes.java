/*
 * Response to placing an order. isResult gives the outcome, getRemark gives the server's message,
 * and getData wraps the new order id in an OrderInfoBean.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 下单返回bean
 */
public class OrderRes extends ResponseBean<OrderRes.OrderResponse> {
    public static class OrderResponse {
        private boolean result;
        private String remark;
        private OrderInfoBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public OrderInfoBean getData() {
            return data;
        }
    }
}
