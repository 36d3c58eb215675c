/*
 * Covers identity checks: querying real-name status, identifying an ID card through an identify
 * request, and saving the card data. Unlike most interfaces in this package, its methods take no
 * loading flag, only a request and a callback.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

public interface ICheckRealName extends IDispose {

    void saveIdCardInfo(SaveIdCardInfoReq req, RequestMultiplyCallback<SaveIdCardInfoRes> callback);

    void checkRealName(CommonReq req, RequestMultiplyCallback<RealNameRes> callback);

    void hwIdCardIdentify(IdCardIdentifyReq req, RequestMultiplyCallback<IdCardIdentifyRes> callback);

    @Override
    void dispose();

}
