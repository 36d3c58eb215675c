/*
 * Login result returned in LoginRes. The account id is at getData().getAccountId(), and the login
 * name is one level deeper at getData().getAccountNumber().getLoginName(). Either intermediate
 * object may be null, so each step needs a check. token and publicKey sit beside data at the top
 * level.
 */
package com.prisalin.app.io.user;

/**
 * 登录结果：令牌、服务器公钥和账户信息
 */
public class UserInfoBean {
    private boolean result;
    private String remark;
    private String token;
    private String publicKey;
    private UserData data;

    public boolean isResult() {
        return result;
    }

    public String getRemark() {
        return remark;
    }

    public String getToken() {
        return token;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public UserData getData() {
        return data;
    }

    public static class UserData {
        private String accountId;
        private AccountNumber accountNumber;

        public String getAccountId() {
            return accountId;
        }

        public AccountNumber getAccountNumber() {
            return accountNumber;
        }
    }

    public static class AccountNumber {
        private String loginName;

        public String getLoginName() {
            return loginName;
        }
    }
}
