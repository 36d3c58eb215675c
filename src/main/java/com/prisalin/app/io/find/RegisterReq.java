/*
 * Registration request whose five String fields are set only through the constructor; the order is
 * validCode, email, password, nickName, mobile, so a mixed-up call still compiles, and the
 * password is stored exactly as passed in.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.RequestBean;

/**
 * 注册请求bean
 */
public class RegisterReq extends RequestBean<RegisterReq.RegisterRequest> {
    public static class RegisterRequest {
        private String validCode;
        private String email;
        private String password;
        private String nickName;
        private String mobile;

        public RegisterRequest(String validCode, String email, String password, String nickName, String mobile) {
            this.validCode = validCode;
            this.email = email;
            this.password = password;
            this.nickName = nickName;
            this.mobile = mobile;
        }
    }
}
