/*
 * Holds the fields of a paged address-list query in a nested DataBean: account pair, rsType,
 * request time, and page number and size. The outer class binds BaseVerifyReq to String, so the
 * bean is not tied to it by type.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class QueryUserAddressListReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String accountId;
        private String accountSrc;
        private String rsType;
        private String reqTime;
        /**
         * Page number and size are primitive ints that read 0 when never set. The bean does not
         * say whether pages count from 0 or 1, and it checks neither value.
         */
        private int currentPage;
        private int pageSize;

        public String getAccountId()
        {
            return accountId;
        }

        public String getAccountSrc()
        {
            return accountSrc;
        }

        public String getRsType()
        {
            return rsType;
        }

        public String getReqTime()
        {
            return reqTime;
        }

        public int getCurrentPage()
        {
            return currentPage;
        }

        public int getPageSize()
        {
            return pageSize;
        }

        public void setAccountId(String accountId)
        {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc)
        {
            this.accountSrc = accountSrc;
        }

        public void setRsType(String rsType)
        {
            this.rsType = rsType;
        }

        public void setReqTime(String reqTime)
        {
            this.reqTime = reqTime;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }
    }
}
