/*
 * Request for one service point's details, keyed by the branchId fixed at construction, as found
 * in the nearby and name-search lists.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.RequestBean;

/**
 * 网点详情请求bean
 */
public class NetworkDetailReq extends RequestBean<NetworkDetailReq.NetworkDetailRequestBean> {
    public static class NetworkDetailRequestBean {
        private String branchId;

        public NetworkDetailRequestBean(String branchId) {
            this.branchId = branchId;
        }
    }
}
