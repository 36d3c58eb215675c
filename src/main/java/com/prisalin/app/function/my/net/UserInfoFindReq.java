/*
 * Defines the body of a user-info lookup request. Request, the type argument handed to
 * RequestBean, carries an account id and an account source as unchecked strings, both null until
 * set.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述: 用户信息查询，请求
 */

public class UserInfoFindReq extends RequestBean<UserInfoFindReq.Request> {

    public static class Request {

        private String accountId;
        private String accountSrc;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }
    }
}
