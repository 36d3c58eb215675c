/*
 * Holds a paged address search query in a nested DataBean: the account pair, three search strings
 * (a general condition, a mobile condition and a name condition), and page number and size. The
 * outer class binds BaseVerifyReq to String. Unlike the other requests here that carry an account
 * pair, it has no request time field.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class QuickSearchAddressReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String accountId;
        private String accountSrc;
        /**
         * The three conditions are independent strings; the bean neither combines them nor
         * requires any to be set, so all may be null.
         */
        private String condition;
        /**
         * Primitive ints, so an unset page number or size reads 0.
         */
        private int currentPage;
        private String mobileCondition;
        private String nameCondition;
        private int pageSize;

        public String getAccountId()
        {
            return accountId;
        }

        public String getAccountSrc()
        {
            return accountSrc;
        }

        public String getCondition()
        {
            return condition;
        }

        public int getCurrentPage()
        {
            return currentPage;
        }

        public String getMobileCondition()
        {
            return mobileCondition;
        }

        public String getNameCondition()
        {
            return nameCondition;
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

        public void setCondition(String condition)
        {
            this.condition = condition;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setMobileCondition(String mobileCondition)
        {
            this.mobileCondition = mobileCondition;
        }

        public void setNameCondition(String nameCondition)
        {
            this.nameCondition = nameCondition;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }
    }
}
