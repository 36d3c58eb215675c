/*
 * Holds the reply to the third-party login call. Response, the body type given to ResponseBean,
 * has the same seven fields as SmsLoginRes.Response, but its DataBean carries accountId and
 * loginName in camelCase.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

public class ThirdLoginRes extends ResponseBean<ThirdLoginRes.Response> {
    /**
     * Response and its DataBean are distinct types from their SmsLoginRes counterparts, so a value
     * of one cannot be assigned to the other even though the outer fields match.
     */
    public static class Response {

        /**
         * Typed as Object, so its runtime type must be checked before it is compared or cast.
         */
        private Object code;
        private DataBean data;
        private String openid;
        private String publicKey;
        private String remark;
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
         * accountId here is camelCase, unlike account_id in SmsLoginRes.Response.DataBean, so code
         * that reads both must use each type's own getter.
         */
        public static class DataBean {

            private String accountId;
            private String loginName;

            public String getAccountId() {
                return accountId;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }
        }
    }
}
