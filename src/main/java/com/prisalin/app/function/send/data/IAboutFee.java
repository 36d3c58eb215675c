/*
 * Groups the fee and value-added service checks. Two calls wrap a VerifyData in a VerifyReq and
 * get back a BodyVerifyRes around their own payload, while the insurance and collect calls share
 * the PhonixCommonRes response type. All four return void and report through a
 * RequestMultiplyCallback.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;

public interface IAboutFee extends IDispose {

    /**
     * Takes the same request type as getCodServiceFee, so the response type is the only difference
     * between the two.
     */
    void validSignReturnService(VerifyReq<VerifyData> req, boolean loading, RequestMultiplyCallback<BodyVerifyRes<SignReturnOpenBean>> callback);

    void getCodServiceFee(VerifyReq<VerifyData> req, boolean loading, RequestMultiplyCallback<BodyVerifyRes<CodFeeBean>> callback);

    void getInsurancePrice(InsurancePriceReq req, boolean loading, RequestMultiplyCallback<PhonixCommonRes> callback);

    void validCollectService(CollectServiceReq req, boolean loading, RequestMultiplyCallback<PhonixCommonRes> callback);

    @Override
    void dispose();
}
