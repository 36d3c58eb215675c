/*
 * Requests the electronic copy of an invoice. The caller puts the target id and the account
 * details into BodyBean, and the constructor fills the shared envelope (action, version, time, app
 * id, user token) the same way as the other invoice requests in this package.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceGetUrlReq extends BaseVerifyReq<InvoiceGetUrlReq.BodyBean> {

    public static class BodyBean {
        private long reqTime;
        private String accountId;
        private String accountSrc;
        /**
         * Travels as a String, unlike the long id of the title-delete request; it stays null if
         * never set.
         */
        private String id;

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getId() {
            return id;
        }
    }

    /**
     * Envelope values are fixed at construction, so create one request per call.
     */
    public InvoiceGetUrlReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.get.electron";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
