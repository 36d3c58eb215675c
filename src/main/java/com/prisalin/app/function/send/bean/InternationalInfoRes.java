/*
 * Response bean: BaseVerifyRes wraps RspBean, whose type argument is the nested BodyBean holding
 * mobile, request time, secret and user id.
 */
package com.prisalin.app.function.send.bean;

import com.prisalin.app.function.address.bean.RspBean;

public class InternationalInfoRes extends BaseVerifyRes<RspBean<InternationalInfoRes.BodyBean>> {

    public static class BodyBean {


        /**
         * All four fields are plain Strings with no parsing. A field that is never set stays null.
         */
        private String mobile;
        private String reqTime;
        private String secret;
        private String userId;

        public String getMobile() {
            return mobile;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getSecret() {
            return secret;
        }

        public String getUserId() {
            return userId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
