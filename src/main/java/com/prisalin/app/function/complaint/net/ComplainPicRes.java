/*
 * Response to the complaint picture upload, with the nested Response carrying a data string, code,
 * remark and a result flag.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * @Description: 投诉图片上传接口
 */
public class ComplainPicRes extends ResponseBean<ComplainPicRes.Response> {

    public static class Response {
        private String data;
        /**
         * code and remark are typed Object, so callers must check their runtime type before
         * treating them as numbers or text. result is a primitive and reads false when never set.
         */
        private Object code;
        private Object remark;
        private boolean result;

        public Object getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public Object getRemark() {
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

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
