/*
 * Holds the profile update reply: a success flag and a remark string, both read through getters
 * only.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class UserInfoUpdateRes extends ResponseBean<UserInfoUpdateRes.Response> {
    public static class Response {
        /**
         * False by default when the key is missing.
         */
        private boolean result;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }
    }
}
