/*
 * Declares a single asynchronous order-list query that reports an OrderListRes through its
 * callback, with dispose() inherited from IDispose.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;

public interface IGetMail extends IDispose {

    void getOrderList(OrderListReq req, boolean loading, RequestMultiplyCallback<OrderListRes> callback);

    @Override
    void dispose();
}
