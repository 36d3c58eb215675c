/*
 * Request on BaseRetrofitRequest carrying two strings, branchCode and ywyBm, each stored unchanged
 * by its setter and returned by its getter.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * 查询业务员位置
 */
public class YwyLocationReq extends BaseRetrofitRequest {

    private String branchCode;
    private String ywyBm;

    public String getBranchCode() {
        return branchCode;
    }

    public String getYwyBm() {
        return ywyBm;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setYwyBm(String ywyBm) {
        this.ywyBm = ywyBm;
    }
}
