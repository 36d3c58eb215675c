/*
 * Request for an ad lookup. GetAdvInfoReq extends BaseVerifyReq with its nested DataBean as the
 * type argument, and DataBean identifies the caller and client version and lists the ad place
 * codes to fetch.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

import java.util.List;

public class GetAdvInfoReq extends BaseVerifyReq<GetAdvInfoReq.DataBean> {
    public static class DataBean {
        private String accountId;
        /** 会员来源*/
        private String accountSrc;
        /** 客户端版本号*/
        private String appVersion;
        /** 广告版位列表*/
        private List<String> placeCodes;
        /**
         * Free text that nothing here fills in, so it stays null unless a caller sets it.
         */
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

        public List<String> getPlaceCodes() {
            return placeCodes;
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

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * up in this request.
         */
        public void setPlaceCodes(List<String> placeCodes) {
            this.placeCodes = placeCodes;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
