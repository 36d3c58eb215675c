/*
 * Asks for one page of orders for the invoice feature, bounded to a number of recent months.
 * BodyBean carries the months window, the paging and the account fields. The constructor fills the
 * envelope (action, version, time, app id, user token) as the sibling requests do, so only the
 * body is left to the caller.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceOrderReq extends BaseVerifyReq<InvoiceOrderReq.BodyBean> {

    public static class BodyBean {
        private long reqTime;
        private String accountId;
        private String accountSrc;
        private String appVersion;
        private int months;// 最近几个月的订单
        /**
         * Both paging ints default to 0 when unset. Whether numbering starts at 0 or 1 is not
         * fixed here, so callers must match the server; for the second page of ten with 1-based
         * numbering, set pageNum 2 and pageSize 10.
         */
        private int pageNum;
        private int pageSize;

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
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

        public void setMonths(int months) {
            this.months = months;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public long getReqTime() {
            return reqTime;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public int getMonths() {
            return months;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    /**
     * Token and timestamps are captured now, so a request kept for paging should be rebuilt for
     * each page if the session may change.
     */
    public InvoiceOrderReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.get.order.list";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
