/*
 * Builds the registration request body. Its Request carries messageCode, full name, password and
 * login name through write-only setters, and it is the type argument of RequestBean.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class RegisterReq extends RequestBean<RegisterReq.Request> {
    public static class Request {
        private String messageCode;
        private String fullName;
        private String password;
        /**
         * A field whose setter is never called stays null in the Request.
         */
        private String loginName;

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
