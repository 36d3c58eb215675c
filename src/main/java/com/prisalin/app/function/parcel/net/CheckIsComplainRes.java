/*
 * Carries a top-level code beside the usual Response.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CheckIsComplainRes extends ResponseBean<CheckIsComplainRes.Response> {
    /**
     * Outside Response, read at the top level of the reply; 0 when absent.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public static class Response {
        private boolean result;
        /**
         * A plain string, not a structured object; null if absent.
         */
        private String data;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public String getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
