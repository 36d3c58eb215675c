/*
 * Maps the face reply: a result flag, a remark and the returned value as a single string.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetFaceRes extends ResponseBean<GetFaceRes.Response> {
    public static class Response {
        private boolean result;
        private String remark;
        /**
         * A single string, null when the key is absent.
         */
        private String data;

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
