/*
 * Request for a page of the user's sent orders. OrderStateBean can be filled either through the
 * four-argument constructor or through the no-arg constructor plus setters. Page size and page
 * number are sent as text like isSigned, and any field left unset stays null.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.RequestBean;

/**
 * 我寄出的订单列表请求bean：isSigned "0" 未签收、"1" 已签收、"2" 已取消
 */
public class OrderStateReq extends RequestBean<OrderStateReq.OrderStateBean> {
    public static class OrderStateBean {
        private String accountId;
        private String pageSize;
        private String currentPage;
        private String isSigned;

        public OrderStateBean() {
        }

        /**
         * The arguments run accountId, pageSize, currentPage, isSigned. All four are Strings, so
         * swapping any two still compiles.
         */
        public OrderStateBean(String accountId, String pageSize, String currentPage, String isSigned) {
            this.accountId = accountId;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.isSigned = isSigned;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setIsSigned(String isSigned) {
            this.isSigned = isSigned;
        }
    }
}
