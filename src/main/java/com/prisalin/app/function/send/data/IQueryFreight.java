/*
 * Declares one asynchronous freight query that sends a FreightQueryReq from the query package and
 * delivers the FreightQueryRes to its callback, plus dispose().
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;

public interface IQueryFreight extends IDispose {

    void queryFreight(FreightQueryReq req, boolean loading, RequestMultiplyCallback<FreightQueryRes> callback);

    @Override
    void dispose();

}
