/*
 * Declares a request extending BaseVerifyReq with String as its type argument, plus a nested
 * DataBean of four String fields, addressId among them, with plain getters and setters. Each field
 * is null until its setter runs, and nothing in this class checks a value or links a DataBean to
 * the request.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class UserAddressReq extends BaseVerifyReq<String> {

    public static class DataBean {

        private String accountId;
        private String accountSrc;
        private String addressId;
        private String reqTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAccountSrc() {
            return accountSrc;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getReqTime() {
            return reqTime;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }
    }
}
