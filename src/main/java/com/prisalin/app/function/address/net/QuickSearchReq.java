/*
 * Holds a request body as a RequestBean parameterized with the nested Request type. Request is a
 * plain holder of seven String fields with matching getters and setters and no validation, so
 * every field of a new instance is null until its setter runs.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class QuickSearchReq extends RequestBean<QuickSearchReq.Request> {

    /**
     * Paging values such as currentPage and pageSize are Strings, not numbers, so the caller
     * formats them itself: page 2 of 20 is set as "2" and "20", and nothing here checks that
     * either value parses.
     */
    public static class Request {
        private String accountId;
        private String accountSrc;
        private String condition;
        private String countryFlag;
        private String currentPage;
        private String pageSize;
        private String refreshTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getCondition() {
            return condition;
        }

        public String getCountryFlag() {
            return countryFlag;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getRefreshTime() {
            return refreshTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCountryFlag(String countryFlag) {
            this.countryFlag = countryFlag;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setRefreshTime(String refreshTime) {
            this.refreshTime = refreshTime;
        }
    }
}
