/*
 * Builds the request payload for fetching a page of orders: GetOrderListReq binds RequestBean to
 * its nested Request, which holds an account id, a signed-state filter and paging values, all as
 * text.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

public class GetOrderListReq extends RequestBean<GetOrderListReq.Request> {

    public static class Request {
        /**
         * accountId : 9
         * isSigned : 0
         * currentPage : 1
         * pageSize : 20
         */

        private String accountId;
        private String isSigned;
        /**
         * Paging values are strings, so numbers go in via String.valueOf: page 2 with 20 per page
         * becomes "2" and "20". Nothing here checks that they are positive or numeric.
         */
        private String currentPage;
        private String pageSize;

        public String getAccountId() {
            return accountId;
        }

        public String getIsSigned() {
            return isSigned;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }

}
