/*
 * Request payload for the contraband lookup. It fills BaseVerifyReq's typed data slot with a
 * DataBean, and ContraBandDataResource passes the whole object to the service's getContraband
 * call. DataBean is a plain mutable holder of five strings with no validation or defaults, so any
 * field left unset stays null.
 */
package com.prisalin.app.function.queryban.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class ContraBandReq extends BaseVerifyReq<ContraBandReq.DataBean> {

    /**
     * Static nested class, so it can be built on its own and then set as the outer request's typed
     * data.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String goodsName;
        private String receiverCountry;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getReceiverCountry() {
            return receiverCountry;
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

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setReceiverCountry(String receiverCountry) {
            this.receiverCountry = receiverCountry;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
