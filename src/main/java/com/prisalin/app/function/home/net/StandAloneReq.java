/*
 * Request with a request number and the receiver's area and detail address inside RequestBean.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class StandAloneReq extends RequestBean<StandAloneReq.StandAloneRequest> {
    public static class StandAloneRequest {
        private String requestNo;
        private String receiverAddressArea;
        private String receiverAddressDetail;

        /**
         * The only way to set the fields, since the class has no setters. All three values are
         * fixed when it is built.
         */
        public StandAloneRequest(String requestNo, String receiverAddressArea, String receiverAddressDetail) {
            this.requestNo = requestNo;
            this.receiverAddressArea = receiverAddressArea;
            this.receiverAddressDetail = receiverAddressDetail;
        }
    }
}
