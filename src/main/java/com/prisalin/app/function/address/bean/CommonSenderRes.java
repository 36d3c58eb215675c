/*
 * Gson fills BodyBean, which holds a code, a message and a list of entries. Each entry has a
 * sender and a receiver with name, mobile, province, city, area and address.
 */
package com.prisalin.app.function.address.bean;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CommonSenderRes extends BaseVerifyRes<CommonSenderRes.BodyBean> {
    /**
     * There are only getters, because Gson writes the fields directly; renaming a field stops it
     * from being filled.
     */
    public static class BodyBean {
        private String code;
        private String msg;
        /**
         * null when the reply has no data key, so callers must check it before iterating.
         */
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each entry pairs one sender with one receiver, and any key missing from the reply reads
         * back as null.
         */
        public static class DataBean {
            private String senderName;
            private String senderMobile;
            private String senderProvince;
            private String senderCity;
            private String senderArea;
            private String senderAddress;
            private String receiverName;
            private String receiverMobile;
            private String receiverProvince;
            private String receiverCity;
            private String receiverArea;
            private String receiverAddress;

            public String getSenderName() {
                return senderName;
            }

            public String getSenderMobile() {
                return senderMobile;
            }

            public String getSenderProvince() {
                return senderProvince;
            }

            public String getSenderCity() {
                return senderCity;
            }

            public String getSenderArea() {
                return senderArea;
            }

            public String getSenderAddress() {
                return senderAddress;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public String getReceiverProvince() {
                return receiverProvince;
            }

            public String getReceiverCity() {
                return receiverCity;
            }

            public String getReceiverArea() {
                return receiverArea;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }
        }
    }
}
