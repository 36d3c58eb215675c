/*
 * Request for a query whose payload is the nested DataBean, bound as the type parameter of
 * BaseVerifyReq. The class adds nothing of its own beyond that binding.
 */
package com.prisalin.app.function.home.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 激励活动弹框查询 Req
 */
public class GetActionIdReq extends BaseVerifyReq<GetActionIdReq.DataBean> {

    /**
     * Plain holder with no checks. Each of the three string fields stays null until its setter is
     * called, and the getters return the stored value unchanged.
     */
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
