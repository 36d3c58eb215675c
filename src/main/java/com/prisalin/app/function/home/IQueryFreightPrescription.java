package com.prisalin.app.function.home;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * 预计派送时间
 */
public interface IQueryFreightPrescription extends IDispose {
    /**
     * 获取预计派送时间
     */
    void queryExpectTime(OrderExpectTimeReq orderExpectTimeReq, RequestMultiplyCallback<CommonRes> callback);

    /**
     * 放弃对调用对象的网络请求引用
     */
    @Override
    void dispose();
}
