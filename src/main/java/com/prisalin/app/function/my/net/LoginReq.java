/*
 * Builds the login request body: a Request holding the login name and password, filled through
 * write-only setters and passed to RequestBean as its type argument.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class LoginReq extends RequestBean<LoginReq.Request> {
    public static class Request {
        private String loginName;
        private String password;

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
