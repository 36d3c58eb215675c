/*
 * Maps the login-token reply: a ResponseBean whose Response holds a success flag, a remark and the
 * token itself as one plain string in data.
 */
package com.prisalin.app.function.member.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetLoginTokenRes extends ResponseBean<GetLoginTokenRes.Response> {
    public static class Response {
        private boolean result;
        private String remark;
        private String data;

        /**
         * Reads false when the JSON has no result key, because Gson leaves a missing primitive at
         * its default.
         */
        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getData() {
            return data;
        }
    }
}
