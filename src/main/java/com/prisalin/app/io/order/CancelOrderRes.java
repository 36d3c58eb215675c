/*
 * Cancel-order response: isResult reports whether the cancellation went through and getRemark
 * returns the server's explanation text.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 取消订单返回bean
 */
public class CancelOrderRes extends ResponseBean<CancelOrderRes.CancelOrderResponse> {
    public static class CancelOrderResponse {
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
