/*
 * Builds the body of a third-party login request. Request is the type argument given to
 * RequestBean, and it holds accountSrc, clientId, code, loginName and openId as plain strings.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 描述: 第三方登录接口请求
 */
public class ThirdLoginReq extends RequestBean<ThirdLoginReq.Request> {
    /**
     * No field is checked or defaulted here, so each stays null until its setter runs; the outer
     * class adds no fields of its own.
     */
    public static class Request {
        private String accountSrc;
        private String clientId;
        private String code;
        private String loginName;
        private String openId;

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getClientId() {
            return clientId;
        }

        public String getCode() {
            return code;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getOpenId() {
            return openId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
