/*
 * Request for the sending-activity status call. It reuses the BaseVerifyReq envelope and fixes its
 * data payload to the nested DataBean, which holds the account id, account source, activity id and
 * request time as strings.
 */
package com.prisalin.app.function.send.bean;

/**
 * 寄件活动状态请求
 */

public class ActivityStatusReq extends BaseVerifyReq<ActivityStatusReq.DataBean>{

    public static class DataBean{
        private String accountId;

        private String accountSrc;

        private String actId;

        /**
         * reqTime is a String here, while the envelope's req_time is a long.
         */
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getActId() {
            return actId;
        }

        public String getReqTime() {
            return reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }

}
