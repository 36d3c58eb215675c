/*
 * Request to cancel one order, identified by the orderId passed to the constructor; there is no
 * setter.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.RequestBean;

/**
 * 取消订单请求bean
 */
public class CancelOrderReq extends RequestBean<CancelOrderReq.CancelOrderRequest> {
    public static class CancelOrderRequest {
        private String orderId;

        public CancelOrderRequest(String orderId) {
            this.orderId = orderId;
        }
    }
}
