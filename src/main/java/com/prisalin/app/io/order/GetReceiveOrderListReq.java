/*
 * Request for one page of orders sent to the user, fixed at construction from five Strings; the
 * order is mobile, accountId, pageSize, currentPage, status, so swapping two of them compiles
 * silently.
 */
package com.prisalin.app.io.order;

import com.prisalin.app.common.net.RequestBean;

/**
 * 发给我的订单列表请求bean：status "0" 未签收、"1" 已签收
 */
public class GetReceiveOrderListReq extends RequestBean<GetReceiveOrderListReq.GetReceiveOrderListRequest> {
    public static class GetReceiveOrderListRequest {
        private String mobile;
        private String accountId;
        private String pageSize;
        private String currentPage;
        private String status;

        /**
         * Paging values here are Strings, unlike GetAddressListRequest's ints, so convert page
         * numbers before calling.
         */
        public GetReceiveOrderListRequest(String mobile, String accountId, String pageSize, String currentPage, String status) {
            this.mobile = mobile;
            this.accountId = accountId;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
            this.status = status;
        }
    }
}
