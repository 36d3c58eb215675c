/*
 * Request for the account's personal info, built with the no-arg constructor followed by
 * setAccountId; without that call accountId stays null.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.RequestBean;

/**
 * 查询个人信息请求bean
 */
public class FindReq extends RequestBean<FindReq.FindReqBean> {
    public static class FindReqBean {
        private String accountId;

        public FindReqBean() {
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
