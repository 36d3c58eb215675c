/*
 * Reminder request on BaseVerifyReq with String as the type argument; its nested DataBean holds an
 * order code, address, telephone number and source string.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 催单
 */

public class UrgeGetReq extends BaseVerifyReq<String> {

    /**
     * Unlike the other order beans, this one is keyed by orderCode rather than orderId or mailNo
     * and has no account or request-time fields. Values are stored as given, null included.
     */
    public static class DataBean {
        private String orderCode;
        private String reminderAddress;
        private String reminderTelNo;
        private String source;

        public String getOrderCode() {
            return orderCode;
        }

        public String getReminderAddress() {
            return reminderAddress;
        }

        public String getReminderTelNo() {
            return reminderTelNo;
        }

        public String getSource() {
            return source;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setReminderAddress(String reminderAddress) {
            this.reminderAddress = reminderAddress;
        }

        public void setReminderTelNo(String reminderTelNo) {
            this.reminderTelNo = reminderTelNo;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
