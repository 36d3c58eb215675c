/*
 * Holds the login reply. Response carries a success flag, a public key, a token, an openid and a
 * DataBean. The DataBean holds the account id and an AccountNumberBean whose only field is the
 * login name. Every field is exposed through read-only getters and filled when the reply is
 * parsed.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.ResponseBean;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class LoginRes extends ResponseBean<LoginRes.Response> {
    public static class Response {
        /**
         * Stays false when the key is absent, since that is the default for a primitive boolean.
         */
        private boolean result;
        private String publicKey;
        private String token;
        /**
         * Null when the reply has no data key, so check it, and then accountNumber, before reading
         * the account id or login name.
         */
        private DataBean data;
        private String openid;

        public boolean isResult() {
            return result;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getToken() {
            return token;
        }

        public DataBean getData() {
            return data;
        }

        public String getOpenid() {
            return openid;
        }

        public static class DataBean {
            private String accountId;
            private AccountNumberBean accountNumber;

            public String getAccountId() {
                return accountId;
            }

            public AccountNumberBean getAccountNumber() {
                return accountNumber;
            }

            public static class AccountNumberBean {
                private String loginName;

                public String getLoginName() {
                    return loginName;
                }
            }
        }
    }
}
