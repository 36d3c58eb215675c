/*
 * Declares one asynchronous call that fetches logistics track coordinates, taking a
 * GetLogisticsTrackCoordReq and a loading flag and reporting a GetLogisticsTrackCoordRes through
 * its callback.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;

public interface ITrackCood extends IDispose {

    void getLogisticsTrackCood(GetLogisticsTrackCoordReq req, boolean loading, RequestMultiplyCallback<GetLogisticsTrackCoordRes> callback);

    @Override
    void dispose();
}
