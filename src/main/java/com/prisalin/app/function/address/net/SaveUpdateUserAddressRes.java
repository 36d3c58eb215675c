/*
 * Holds the reply to saving or updating a user address: an int code, a message, and data that
 * carries only the resulting addressId.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class SaveUpdateUserAddressRes extends BaseVerifyRes<SaveUpdateUserAddressRes.BodyBean> {
    public static class BodyBean {
        private int code;
        private String message;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Gson ignores any other keys in data, so addressId is the only value kept from it; data
         * is null when the reply lacks it.
         */
        public static class DataBean {
            private String addressId;

            public String getAddressId() {
                return addressId;
            }
        }
    }
}
