/*
 * Declares a reply extending ResponseBean with its nested Response as the body type. Response
 * holds code, remark, an untyped data value and a result flag, with plain getters and setters and
 * no checks.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

public class SetIndexRes extends ResponseBean<SetIndexRes.Response> {
    public static class Response {

        private String code;
        private Object data;
        private String remark;
        /**
         * result is a primitive boolean, so an unset reply reads as false, while code, data and
         * remark read as null; data is typed Object and needs a cast before use.
         */
        private boolean result;

        public String getCode() {
            return code;
        }

        public Object getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isResult() {
            return result;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
