/*
 * Defines DataBean, the payload supplied as the type argument of BaseVerifyReq. It holds accountId
 * and accountSrc, type and adType strings, a reqTime string and an int num, all stored and
 * returned unchanged by plain accessors.
 */
package com.prisalin.app.function.send.bean;

public class OuterAdvReq extends BaseVerifyReq<OuterAdvReq.DataBean> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String type;
        private String adType;
        /**
         * An int, so num reads 0 if never set, and no range is checked here.
         */
        private int num;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAdType() {
            return adType;
        }

        public int getNum() {
            return num;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getType() {
            return type;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
