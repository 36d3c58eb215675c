/*
 * Reply with a result flag and a remark inside ResponseBean.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class ScanLoginRes extends ResponseBean<ScanLoginRes.Response> {
    public static class Response {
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
