/*
 * Complaint evaluation request whose nested payload carries accountId, mailNo and isSolve.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * @Description: 投诉评价
 */
public class ComplainEvaluateReq extends RequestBean<ComplainEvaluateReq.Request> {

    public static class Request {
        private String accountId;
        /**
         * isSolve is a String, not a boolean, so whatever text the caller sets is what goes out.
         * This class neither checks nor converts it, and it stays null if unset.
         */
        private String isSolve;
        private String mailNo;

        public String getAccountId() {
            return accountId;
        }

        public String getIsSolve() {
            return isSolve;
        }

        public String getMailNo() {
            return mailNo;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setIsSolve(String isSolve) {
            this.isSolve = isSolve;
        }

        public void setMailNo(String mailNo) {
            this.mailNo = mailNo;
        }
    }
}
