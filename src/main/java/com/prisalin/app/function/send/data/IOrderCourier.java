/*
 * Declares three callback-based calls: the courier lookup for an order, reading order details, and
 * deleting an order. The first two take no loading flag, while deleteOrder does; all three report
 * through RequestMultiplyCallback.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.send.net.OrderCourierReq;
import com.prisalin.app.function.send.net.OrderCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

public interface IOrderCourier extends IDispose {

    void getOrderCourier(OrderCourierReq req, RequestMultiplyCallback<OrderCourierRes> callback);

    /**
     * Uses the same OrderDetailReq and OrderDetailRes as IOrder.getOrderDetail, but has no loading
     * parameter.
     */
    void queryOrderDetail(OrderDetailReq req, RequestMultiplyCallback<OrderDetailRes> callback);

    void deleteOrder(DeleteOrderReq req, boolean loading, RequestMultiplyCallback<DeleteOrderRes> callback);

    @Override
    void dispose();
}
