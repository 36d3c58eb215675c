package com.prisalin.app.function.home;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.home.net.VerifyTokenReq;
import com.prisalin.app.function.home.net.VerifyTokenRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * 校验 token
 */
public interface IVerifyToken extends IDispose {
    /**
     * 校验 token
     */
    void verifyToken(VerifyTokenReq req, RequestMultiplyCallback<VerifyTokenRes> callback);

    /**
     * 放弃对调用对象的网络请求引用
     */
    @Override
    void dispose();
}
