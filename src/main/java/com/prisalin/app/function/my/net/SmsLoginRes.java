/*
 * Holds the reply to the SMS login call. Response, the body type given to ResponseBean, carries a
 * result flag, a remark, a token, an openid, a publicKey, a loosely typed code and a DataBean with
 * the account id.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 描述: 短信登录接口返回
 */
public class SmsLoginRes extends ResponseBean<SmsLoginRes.Response> {
    public static class Response {

        /**
         * Typed as Object, so it holds whatever value was stored, and callers must check its
         * runtime type before comparing it with a number or a string.
         */
        private Object code;
        private DataBean data;
        private String openid;
        private String publicKey;
        private String remark;
        /**
         * result defaults to false and data stays null until set, so callers should check both
         * before reading the account id.
         */
        private boolean result;
        private String token;

        public Object getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isResult() {
            return result;
        }

        public String getToken() {
            return token;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Its only field keeps the snake_case name account_id, and its accessors carry that name
         * too.
         */
        public static class DataBean {

            private String account_id;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }
        }
    }
}
