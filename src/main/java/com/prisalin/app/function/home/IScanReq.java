/*
 * Request contract that checks a JJM code through verifyJJM and delivers a JJMCodeRes to the
 * callback; dispose is inherited from IDispose.
 */
package com.prisalin.app.function.home;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;
import com.prisalin.app.function.send.data.IDispose;

public interface IScanReq extends IDispose {
    /**
     * 验证标签是否有效
     */
    void verifyJJM(JJMCodeReq req, RequestMultiplyCallback<JJMCodeRes> callback);

    /**
     * 放弃对调用对象的网络请求引用
     */
    @Override
    void dispose();
}
