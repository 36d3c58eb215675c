/*
 * Order info returned after placing an order; it holds only the new order id.
 */
package com.prisalin.app.io.order;

/**
 * 下单成功返回的订单信息
 */
public class OrderInfoBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
