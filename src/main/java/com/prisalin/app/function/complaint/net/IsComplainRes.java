/*
 * Response to the is-complained query, with the nested Response holding data and remark as
 * Strings, code as Object and a boolean result.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * @Description: 是否投诉接口响应
 */
public class IsComplainRes extends ResponseBean<IsComplainRes.Response> {

    public static class Response {
        private String data;
        /**
         * Unlike in ComplainPicRes, remark here is a String. code is still Object, so its runtime
         * type must be checked before use, and result reads false if never set.
         */
        private Object code;
        private String remark;
        private boolean result;

        public Object getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isResult() {
            return result;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(String data) {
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
