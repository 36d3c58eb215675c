/*
 * The paged request given to RequestBean carries accountId, pageSize and currentPage, all strings
 * set through setters only, so page numbers are converted to text first.
 */
package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class ComplainListReq extends RequestBean<ComplainListReq.Request> {
    public static class Request {
        private String accountId;
        private String pageSize;
        private String currentPage;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }
    }
}
