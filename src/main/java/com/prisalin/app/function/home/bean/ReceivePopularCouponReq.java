/*
 * Request built like the other BaseVerifyReq requests. The nested DataBean, bound as the parent's
 * payload type, names an account, an activityId and a request time.
 */
package com.prisalin.app.function.home.bean;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

/**
 * 营销活动领取优惠券 Req
 */
public class ReceivePopularCouponReq extends BaseVerifyReq<ReceivePopularCouponReq.DataBean> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;


        /**
         * activityId is a plain string with no format check. It has the same type as the
         * activityId exposed by QueryPopularizeRes's activity DataBean.
         */
        private String activityId;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getActivityId() {
            return activityId;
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

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
