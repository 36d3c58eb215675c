/*
 * Parcel-list query on RequestBean, parameterized by its nested Request, which holds accountId,
 * isSigned and month as strings.
 */
package com.prisalin.app.function.parcel.net;

import com.prisalin.app.common.net.RequestBean;

public class GetParcelListReq extends RequestBean<GetParcelListReq.Request> {

    public static class Request {

        private String accountId;
        /**
         * isSigned and month are strings rather than a boolean or a date type, so their encoding
         * is whatever the caller writes into them.
         */
        private String isSigned;
        private String month;

        public String getAccountId() {
            return accountId;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public String getMonth() {
            return month;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public void setMonth(String month) {
            this.month = month;
        }

    }
}
