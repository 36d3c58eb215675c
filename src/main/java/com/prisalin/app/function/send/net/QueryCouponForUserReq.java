/*
 * Standalone holder, with no superclass beyond Object, for an account id, an account source, a
 * coupon instance status and a request time, each set and read through one accessor pair.
 */
package com.prisalin.app.function.send.net;

public class QueryCouponForUserReq {
    private String accountId;

    private String accountSrc;

    private String couponInstanceStatus;

    /**
     * A primitive long, so it reads 0 until setReqTime is called, and it cannot hold null.
     */
    private long reqTime;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountSrc() {
        return accountSrc;
    }

    public String getCouponInstanceStatus() {
        return couponInstanceStatus;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc) {
        this.accountSrc = accountSrc;
    }

    public void setCouponInstanceStatus(String couponInstanceStatus) {
        this.couponInstanceStatus = couponInstanceStatus;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }
}
