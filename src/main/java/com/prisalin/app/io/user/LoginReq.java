/*
 * Login request. The body takes a login name and password through setters after the no-arg
 * constructor. Neither field has a getter, so nothing in Java reads them back.
 */
package com.prisalin.app.io.user;

import com.prisalin.app.common.net.RequestBean;

/**
 * 登录请求bean
 */
public class LoginReq extends RequestBean<LoginReq.LoginBean> {
    public static class LoginBean {
        private String loginName;
        private String password;

        public LoginBean() {
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
