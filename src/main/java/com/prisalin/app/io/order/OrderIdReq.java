/*
 * Request for looking up one order by its number. The body is built with the no-arg constructor
 * and then setOrderId; until that call orderId stays null.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.RequestBean;

/**
 * 按订单号查询订单请求bean
 */
public class OrderIdReq extends RequestBean<OrderIdReq.OrderIdDetailReqBean> {
    public static class OrderIdDetailReqBean {
        private String orderId;

        public OrderIdDetailReqBean() {
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
