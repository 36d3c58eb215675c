/*
 * Holds a password login reply: a string code and remark, plus publicKey, openid and token at body
 * level, and a nested data object with its own openid. The two openid fields are separate, so a
 * reader must choose which one to take, and either may be null.
 */
package com.prisalin.app.function.send.bean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class LoginByPasswordRes extends BaseVerifyRes<LoginByPasswordRes.BodyBean> {
    public static class BodyBean {
        private String code;
        private String remark;
        private DataBean data;
        private String publicKey;
        private String openid;
        private String token;

        public String getCode() {
            return code;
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

        public static class DataBean {
            private String openid;

            public String getOpenid() {
                return openid;
            }
        }
    }
}
