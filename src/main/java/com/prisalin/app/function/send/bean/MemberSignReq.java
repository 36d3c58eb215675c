/*
 * Paged request for sign-in records. BodyBean carries the account pair, the app version, a request
 * time, and pageNum and pageSize.
 */
package com.prisalin.app.function.send.bean;

/**
 * 签到-日志福币--签到记录列表
 */

public class MemberSignReq extends BaseVerifyReq<MemberSignReq.BodyBean> {


    public static class BodyBean {

        private String accountId;
        private String accountSrc;
        private String appVersion;
        /**
         * pageNum and pageSize are primitive ints that default to 0 when never set. No bounds are
         * enforced, so pageNum 2 with pageSize 20 is passed as is. This bean also does not fix
         * whether page numbering starts at 0 or 1.
         */
        private int pageNum;
        private int pageSize;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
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

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
