/*
 * Builds the request for displaying a user's profile; the account id is its only field.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class UserInfoDisplayReq extends RequestBean<UserInfoDisplayReq.Request> {
    public static class Request {
        private String accountId;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
