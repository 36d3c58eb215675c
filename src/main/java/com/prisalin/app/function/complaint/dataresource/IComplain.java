/*
 * Declares the two complaint calls that ComplainDataSource implements: looking up complaint types
 * and submitting a complaint. Each takes a request bean and reports the typed response through a
 * RequestMultiplyCallback rather than returning it.
 */
package com.prisalin.app.function.complaint.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;

public interface IComplain {

    /**
     * 查询投诉类型
     * @param request 请求参数
     * @param callback 回调通知
     */
    void getComplainType(ComplainTypeReq request, RequestMultiplyCallback<ComplainTypeRes> callback);

    /**
     * 提交投诉
     * @param request 请求参数
     * @param callback 回调通知
     */
    void submitComplain(OrderComplainReq request, RequestMultiplyCallback<OrderComplainRes> callback);

}
