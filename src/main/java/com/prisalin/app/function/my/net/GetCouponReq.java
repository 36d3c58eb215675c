/*
 * Carries a paged coupon query as the payload of RequestBean: account id and source, a coupon
 * status, and the page number and size.
 */
package com.prisalin.app.function.my.net;

import com.prisalin.app.common.net.RequestBean;

public class GetCouponReq extends RequestBean<GetCouponReq.Request> {
    public static class Request {
        /**
         * accountId :
         * accountSrc :
         * coupon_status : 1
         * currentPage : 1
         * pageSize : 20
         */

        private String accountId;
        private String accountSrc;
        /**
         * The only snake_case field, with matching getCoupon_status and setCoupon_status; it is a
         * String, so the sample status 1 is sent as the text "1".
         */
        private String coupon_status;
        /**
         * The sample asks for currentPage 1 with pageSize 20; both are ints that stay 0 if never
         * set.
         */
        private int currentPage;
        private int pageSize;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getCoupon_status() {
            return coupon_status;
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

        public void setCoupon_status(String coupon_status) {
            this.coupon_status = coupon_status;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
