/*
 * Request body naming one mailNo together with the account id and account source, all strings.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

public class QueryMailNoReq extends RequestBean<QueryMailNoReq.Request> {

    public static class Request {

        private String mailNo;
        private String accountId;
        private String accountSrc;

        public String getMailNo() {
            return mailNo;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }
    }
}
