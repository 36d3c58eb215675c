/*
 * Request payload for the contraband country list. It puts a DataBean of account id, account
 * source and request time into BaseVerifyReq's typed data slot, and ContraBandDataResource sends
 * it through getContrabandCountry. None of the fields are checked or defaulted.
 */
package com.prisalin.app.function.queryban.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class ContrabandCountryReq extends BaseVerifyReq<ContrabandCountryReq.DataBean> {

    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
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

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
