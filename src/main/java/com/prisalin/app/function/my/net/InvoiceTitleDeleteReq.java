/*
 * Deletes one invoice title by id. BodyBean carries the id and account fields, and the constructor
 * fills the envelope (action, version, time, app id, user token) in the same way as the other
 * invoice requests here.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class InvoiceTitleDeleteReq extends BaseVerifyReq<InvoiceTitleDeleteReq.BodyBean> {

    public static class BodyBean {
        private long reqTime;
        private String accountId;
        private String accountSrc;
        /**
         * Primitive long, so it is 0 when never set and an unset id still goes out as 0. The
         * caller must set the real title id.
         */
        private long id;

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setId(long id) {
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

        public long getId() {
            return id;
        }
    }

    /**
     * Envelope fields are fixed when the object is built.
     */
    public InvoiceTitleDeleteReq() {
        this.option = false;
        this.action = "ydmbcommon.ydcommon.invoice.delete.title";

        this.req_time = System.currentTimeMillis();
        this.version = "V1.0";
        this.appid = Config.getConfig("config_wutong_appid");
        this.token = SPManager.getInstance().getUser().token;
    }
}
