/*
 * Contract for the points history list and the user's current points total, each taking an isToken
 * flag, plus dispose from IDispose.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * @description  获取积分流水
 */

public interface IGetScoreRecord extends IDispose {

    /**
     * In both methods isToken sits between the request and the callback.
     */
    void getScoreRecord(GetScoreRecordReq getScoreRecordReq,boolean isToken, RequestMultiplyCallback<GetScoreRecordRes> callback);

    void getUserIntegral(IntegralReq integralReq,boolean isToken, RequestMultiplyCallback<IntegralRes> callback);

    @Override
    void dispose();
}
