/*
 * Request body with two strings, ywyBm and branchCode, sent through RequestBean.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * 业务员评分请求
 */
public class GetYWYScoreReq extends RequestBean<GetYWYScoreReq.Request> {


    public static class Request {

        /**
         * Package-private, so same-package code can set these fields directly.
         */
        String ywyBm;
        String branchCode;

        public String getYwyBm() {
            return ywyBm;
        }

        public void setYwyBm(String ywyBm) {
            this.ywyBm = ywyBm;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }
    }
}
