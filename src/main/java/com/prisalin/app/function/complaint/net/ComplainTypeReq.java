package com.prisalin.app.function.complaint.net;

import com.prisalin.app.common.net.BaseRetrofitRequest;

/**
 * @Description: 投诉类型查询
 */
public class ComplainTypeReq extends BaseRetrofitRequest {

    /**
     * Query fields for complaint types; both are sent as strings, and a null field is left as it
     * is.
     */
    private String complainType;
    private String orderStatus;

    public String getComplainType() {
        return complainType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
