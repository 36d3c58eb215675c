/*
 * The paged request given to RequestBean carries accountId, currentPage, pageSize and type, all
 * set through setters only.
 */
package com.prisalin.app.function.collect.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class GetCollectedCourierReq extends RequestBean<GetCollectedCourierReq.Request> {
    public static class Request {
        private String accountId;
        /**
         * currentPage and pageSize are strings, so numeric page values are converted to text
         * before being set.
         */
        private String currentPage;
        private String pageSize;
        private String type;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
