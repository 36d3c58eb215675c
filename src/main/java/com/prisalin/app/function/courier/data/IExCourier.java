/*
 * Declares the courier binding operations a data source must offer: checking a binding, querying
 * the bound courier and unbinding, each reporting through a RequestMultiplyCallback. It also
 * carries dispose, inherited from IDispose and redeclared here.
 */
package com.prisalin.app.function.courier.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.send.data.IDispose;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;

public interface IExCourier extends IDispose {

    void checkIsBindCourier(BindCourierReq req, boolean isDebug,
                            RequestMultiplyCallback<BindCourierRes> callback);

    @Override
    void dispose();

    void queryBindExCourier(BindExCourierReq req,
                            RequestMultiplyCallback<BindExCourierRes> callback);

    void unbindCourier(UntyingReq req, RequestMultiplyCallback<UntyingRes> callback);

}
