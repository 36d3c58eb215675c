/*
 * Holds a login verification reply: a boolean result, a string code and remark, publicKey, openid
 * and token, and a nested data object with openid and mobile.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class LoginVerifyRes extends BaseVerifyRes<LoginVerifyRes.BodyBean> {
    public static class BodyBean {
        /**
         * result reads false when its key is absent, so a reply without it looks like a failed
         * check.
         */
        private boolean result;
        private String remark;
        private DataBean data;
        private String publicKey;
        private String openid;
        private String token;
        private String code;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public DataBean getData() {
            return data;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getOpenid() {
            return openid;
        }

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public static class DataBean {
            /**
             * This openid is separate from the one at body level, and the two are filled from
             * different keys.
             */
            private String openid;
            private String mobile;

            public String getOpenid() {
                return openid;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
