/*
 * Holds the fields of a delete-order request in a nested DataBean: account pair, order id, rsType,
 * request time and app version, all strings. The outer class binds BaseVerifyReq to String, so no
 * type argument here joins the bean to the outer type.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class DeleteOrderReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String accountId;
        private String accountSrc;
        /**
         * The order identifier is held as a string with no format or emptiness check, so an empty
         * id is stored like any other.
         */
        private String orderId;
        private String rsType;
        private String reqTime;
        private String appVersion;

        public String getAccountId()
        {
            return accountId;
        }

        public String getAccountSrc()
        {
            return accountSrc;
        }

        public String getOrderId()
        {
            return orderId;
        }

        public String getRsType()
        {
            return rsType;
        }

        public String getReqTime()
        {
            return reqTime;
        }

        public String getAppVersion()
        {
            return appVersion;
        }

        public void setAccountId(String accountId)
        {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc)
        {
            this.accountSrc = accountSrc;
        }

        public void setOrderId(String orderId)
        {
            this.orderId = orderId;
        }

        public void setRsType(String rsType)
        {
            this.rsType = rsType;
        }

        public void setReqTime(String reqTime)
        {
            this.reqTime = reqTime;
        }

        public void setAppVersion(String appVersion)
        {
            this.appVersion = appVersion;
        }
    }
}
