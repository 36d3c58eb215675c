/*
 * Carries a paged card query as RequestBean's payload: account id and source, a card status, and
 * the page number and size.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

public class CuponReq extends RequestBean<CuponReq.Request> {

    public static class Request {
        private String accountId;
        private String accountSrc;
        /**
         * An int, unlike coupon_status in GetCouponReq, which is a String; an unset status goes
         * out as 0.
         */
        private int cardStatus;
        /**
         * Page fields are primitives, so if setCurrentPage or setPageSize is never called they
         * hold 0 rather than null.
         */
        private int currentPage;
        private int pageSize;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

}
