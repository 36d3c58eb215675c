/*
 * Order detail returned by an order-number lookup and carried in OrderIdRes.OrderIdResponse. The
 * contact field reuses OrderReq.Contact, so showing an order reads the same sender and receiver
 * getters used when placing one. Here weight is a String, while OrderReq.OrderRequest sends it as
 * a float.
 */
package com.prisalin.app.io.order;

/**
 * 按订单号查到的订单详情
 */
public class OrderIdDetailBean {
    private String orderId;
    private String mailNo;
    private String orderStatus;
    private String createTm;
    private String weight;
    private String special;
    private String isCollect;
    private OrderReq.Contact contact;

    public String getOrderId() {
        return orderId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreateTm() {
        return createTm;
    }

    public String getWeight() {
        return weight;
    }

    public String getSpecial() {
        return special;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public OrderReq.Contact getContact() {
        return contact;
    }
}
