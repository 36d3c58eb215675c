/*
 * Request payload for fetching the default sending address: an account id and an rs_type value,
 * passed to RequestBean as its type argument.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.RequestBean;

/**
 * 要素控件——获取默认发件地址请求bean
 */
public class GetDefultPlaceReq extends RequestBean<GetDefultPlaceReq.GetDefultPlaceBean> {
    public static class GetDefultPlaceBean {
        /**
         * These fields are package-private, so code in this package can set them directly as well
         * as through the setters.
         */
        String accountId;
        String rs_type;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getRs_type() {
            return rs_type;
        }

        public void setRs_type(String rs_type) {
            this.rs_type = rs_type;
        }
    }
}
