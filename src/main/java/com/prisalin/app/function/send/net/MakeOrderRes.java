/*
 * Reply to placing an order, unwrapped from ResponseBean as Response: result tells success, remark
 * carries the server's text, and data holds the new orderId.
 */
package com.prisalin.app.function.send.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class MakeOrderRes extends ResponseBean<MakeOrderRes.Response> {
    public static class Response {
        /**
         * result reads false when missing; data is null without a data object, so check getData
         * before calling getOrderId.
         */
        private boolean result;
        private String remark;
        private DataBean data;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String orderId;

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
