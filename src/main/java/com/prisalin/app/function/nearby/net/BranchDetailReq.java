/*
 * Carries a single branch id as the payload of the generic RequestBean envelope; the payload is
 * only written before sending.
 */
package com.prisalin.app.function.nearby.net;

import com.prisalin.app.common.net.RequestBean;

/**
 * Request body; field names follow the JSON keys the server reads.
 */
public class BranchDetailReq extends RequestBean<BranchDetailReq.Request> {
    public static class Request {
        /**
         * Sent under the key branchId, so renaming the field changes the request.
         */
        private String branchId;

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }
    }
}
