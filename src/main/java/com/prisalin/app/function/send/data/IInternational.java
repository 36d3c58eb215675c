/*
 * Declares one asynchronous lookup that sends an InternationalInfoReq and passes the
 * InternationalInfoRes to its callback, alongside the dispose() required by IDispose.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;

public interface IInternational extends IDispose {

    void getInternationalInfo(InternationalInfoReq req, boolean loading, RequestMultiplyCallback<InternationalInfoRes> callback);

    @Override
    void dispose();

}
