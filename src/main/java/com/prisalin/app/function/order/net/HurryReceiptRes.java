/*
 * Reply model with a message, a param string and a boolean result, carried through ResponseBean.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 催单返回
 */
public class HurryReceiptRes extends ResponseBean<HurryReceiptRes.Response> {

    public static class Response {

        private String msg;
        private String param;
        private boolean result;

        public String getMsg() {
            return msg;
        }

        public String getParam() {
            return param;
        }

        /**
         * Follows the bean convention isResult for booleans. It returns false when result was
         * never set.
         */
        public boolean isResult() {
            return result;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
