/*
 * Builds the password reset request body. Its Request carries messageCode, the new password and
 * the login name through write-only setters, and it is the type argument of RequestBean.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ResetPasswordReq extends RequestBean<ResetPasswordReq.Request> {
    public static class Request {
        private String messageCode;
        private String newPassword;
        private String loginName;

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
