/*
 * Asks for a page of saved invoice titles, optionally filtered by title type. BodyBean holds
 * paging, account fields and the filter, and the constructor fills the envelope with action,
 * version, time, app id and user token as the sibling requests do. Only the filter is nullable;
 * the other numeric fields always hold a value.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceTitleReq extends BaseVerifyReq<InvoiceTitleReq.BodyBean> {


    public static class BodyBean {
        private long reqTime;
        private String accountId;
        private String accountSrc;
        private String appVersion;
        /**
         * Both default to 0 when unset; callers must pick values matching the server's page
         * numbering.
         */
        private int pageNum;
        private int pageSize;
        /**
         * Nullable Integer, so leaving it null expresses "no type filter", which a primitive int
         * could not. It is public and can be set directly or through setTitleType.
         */
        public Integer titleType;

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

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTitleType(Integer titleType) {
            this.titleType = titleType;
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

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Integer getTitleType() {
            return titleType;
        }
    }

    /**
     * Built once per request; the token reflects the user stored at this moment.
     */
    public InvoiceTitleReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.get.title.list";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
