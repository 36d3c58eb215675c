/*
 * Reply with only a result flag and a remark.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetUseCouponRes extends ResponseBean<GetUseCouponRes.Response> {
    public static class Response {
        /**
         * False when the key is missing, which the caller treats the same as a refusal.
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
