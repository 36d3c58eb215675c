/*
 * Builds a paged address-list request whose Request carries the type and accountId filters plus
 * the page number and page size.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetAddressListReq extends RequestBean<GetAddressListReq.Request> {
    public static class Request {
        private String type;
        private String accountId;
        /**
         * Primitive ints, so both are written as 0 when their setters are never called; set them
         * before the request is sent.
         */
        private int currentPage;
        private int pageSize;

        public void setType(String type) {
            this.type = type;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
