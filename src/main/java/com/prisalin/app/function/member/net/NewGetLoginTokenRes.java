/*
 * Models the login-token reply: a result flag, loosely typed code and remark, and a data section
 * holding one ad link. All of it is reached through plain getters and setters.
 */
package com.prisalin.app.function.member.net;

import com.prisalin.app.common.net.ResponseBean;

public class NewGetLoginTokenRes extends ResponseBean<NewGetLoginTokenRes.Response> {
    /**
     * Inner, not static, so every Response instance belongs to an enclosing NewGetLoginTokenRes,
     * and each DataBean to a Response.
     */
    public class Response {

        private DataBean data;
        private boolean result;
        /**
         * Declared as Object, so callers must check or cast before using code or remark.
         */
        private Object code;
        private Object remark;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public class DataBean {

            private String ad_link;

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }
        }
    }
}
