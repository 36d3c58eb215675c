/*
 * Request body made of seven strings. They cover a cuiTime value, the customer's name and phone,
 * the order id, an org code, and the ywyId and ywyPhone pair. RequestBean wraps it. The class only
 * stores values through plain accessors, with no formatting or validation.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 催件请求
 */
public class HurryReceiptReq extends RequestBean<HurryReceiptReq.Request> {


    public static class Request {

        /**
         * Every field, cuiTime included, is a String, so the time format and any phone validation
         * are left entirely to the caller.
         */
        private String cuiTime;
        private String custName;
        private String custPhone;
        private String orderId;
        private String orgCode;
        private String ywyId;
        private String ywyPhone;

        public String getCuiTime() {
            return cuiTime;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getYwyId() {
            return ywyId;
        }

        public String getYwyPhone() {
            return ywyPhone;
        }

        public void setCuiTime(String cuiTime) {
            this.cuiTime = cuiTime;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setYwyId(String ywyId) {
            this.ywyId = ywyId;
        }

        public void setYwyPhone(String ywyPhone) {
            this.ywyPhone = ywyPhone;
        }
    }
}
