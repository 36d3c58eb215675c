/*
 * Request on BaseRetrofitRequest that holds one string, mailNo, stored and read through a plain
 * setter and getter.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * 获取三方单号
 */
public class ThirdMailContactReq extends BaseRetrofitRequest {

    private String mailNo;

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
