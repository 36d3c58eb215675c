/*
 * Request for one order's details. Its body names the order id together with the account id and
 * account source.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 获取订单详情
 */
public class GetOrderDetailReq extends RequestBean<GetOrderDetailReq.Request> {

    public static class Request {

        /**
         * These fields have no access modifier, so code in the same package can read or write them
         * directly without the accessors.
         */
        String orderId;
        String accountId;
        String accountSrc;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }
    }
}
