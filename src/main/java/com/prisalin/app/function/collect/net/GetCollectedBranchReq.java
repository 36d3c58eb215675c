/*
 * The paged request given to RequestBean carries accountId, type, currentPage and pageSize, set
 * through setters only.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetCollectedBranchReq extends RequestBean<GetCollectedBranchReq.Request> {
    public static class Request {
        private String accountId;
        private String type;
        /**
         * The page fields are strings, so a caller converts page numbers with, for example,
         * String.valueOf(page) before setting them.
         */
        private String currentPage;
        private String pageSize;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }
}
