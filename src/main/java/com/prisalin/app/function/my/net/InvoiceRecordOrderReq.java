/*
 * Requests one page of records tied to a single invoice record id. The caller sets
 * invoiceRecordId, paging and account fields in BodyBean, and the constructor fills the envelope
 * (action, version, time, app id, user token) as the other requests in this package do. The result
 * page is shaped by pageNum and pageSize exactly as the caller sets them.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceRecordOrderReq extends BaseVerifyReq<InvoiceRecordOrderReq.BodyBean> {

    public static class BodyBean {
        private long reqTime;// 时间戳
        private String accountId;// 用户ID
        private String accountSrc;// 用户来源渠道
        private String appVersion;// 应用版本号
        /**
         * Both default to 0 when their setters are not called; no range is enforced before
         * sending.
         */
        private int pageNum;// 页码
        private int pageSize;// 每页条数
        /**
         * Only this field narrows the query to one record. Its value can be taken from
         * InvoiceRecordRes.ListBean.getInvoiceRecordId of a listed record; left unset, it stays
         * null.
         */
        private String invoiceRecordId;// 开票记录ID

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

        public void setInvoiceRecordId(String invoiceRecordId) {
            this.invoiceRecordId = invoiceRecordId;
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

        public String getInvoiceRecordId() {
            return invoiceRecordId;
        }
    }

    /**
     * Envelope values are fixed here at construction, so reuse across sessions would send a stale
     * token.
     */
    public InvoiceRecordOrderReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.get.invoice.record.orders";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
