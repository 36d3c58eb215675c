/*
 * A request built on BaseVerifyReq whose payload is the nested DataBean, a mutable record of eight
 * string fields. The fields cover the account, a flag, an image code, a mobile number, a request
 * time and two type codes. Callers fill it through the setters, and nothing here checks, trims or
 * converts any value.
 */
package com.prisalin.app.function.send.bean;

public class SendMessageValidImgReq extends BaseVerifyReq<SendMessageValidImgReq.DataBean> {


    /**
     * accountId : 289
     * accountSrc : 4
     * flag : standard
     * imageCode : 篮球
     * reqTime :
     * type : 1
     * verifyType : 1
     */


    public static class DataBean {
        /**
         * Every field is a String, including numeric-looking ones such as the account id, so
         * values pass through unparsed and stay null until set.
         */
        private String accountId;
        private String accountSrc;
        private String flag;
        private String imageCode;
        private String mobile;
        private String reqTime;
        private String type;
        private String verifyType;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getFlag() {
            return flag;
        }

        public String getImageCode() {
            return imageCode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getType() {
            return type;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Stores the image code text exactly as given, non-ASCII characters included, with no
         * length or character check.
         */
        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }
    }
}
