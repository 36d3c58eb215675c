/*
 * Wraps fee and service-validation requests as LiveData results, with the same flow as the other
 * repos here: build a MutableLiveData, start the request on mRemoteDataSource with a callback, and
 * return the holder immediately. Two methods take a VerifyReq<VerifyData> and yield a
 * BodyVerifyRes with different payload types. The other two yield the shared PhonixCommonRes.
 * Failure becomes a null value, so observers treat null as the error signal.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.IAboutFee;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;

/**
 * 有关费用
 */
public class AboutFeeRepo extends BaseRepo<IAboutFee> {


    /**
     * Stores the fee data source in BaseRepo for use through mRemoteDataSource.
     */
    public AboutFeeRepo(IAboutFee iAboutFee) {
        super(iAboutFee);
    }

    /**
     * Forwards teardown only; pending holders receive no value from this call.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * 验证代收款业务
     *
     * @param req
     * @return
     */
    public MutableLiveData<BodyVerifyRes<CodFeeBean>> getCodServiceFee(VerifyReq<VerifyData> req, boolean showLoading) {

        // A new holder is made per call; the callback below fixes its payload type to CodFeeBean.
        MutableLiveData<BodyVerifyRes<CodFeeBean>> bodyVerifyResMutableLiveData = new MutableLiveData<>();

        mRemoteDataSource.getCodServiceFee(req, showLoading, new RequestMultiplyCallback<BodyVerifyRes<CodFeeBean>>() {
            @Override
            public void onFail(BaseException exception) {
                // The exception is discarded, so observers see null and cannot tell why the
                // request failed.
                bodyVerifyResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(BodyVerifyRes<CodFeeBean> codFeeBeanBodyVerifyRes) {
                bodyVerifyResMutableLiveData.setValue(codFeeBeanBodyVerifyRes);
            }
        });
        return bodyVerifyResMutableLiveData;
    }


    /**
     * 查询保价服务价格
     *
     * @param req
     */
    public MutableLiveData<PhonixCommonRes> getInsurancePrice(InsurancePriceReq req, boolean showDialog) {

        // getInsurancePrice and validCollectService share the result type PhonixCommonRes, so an
        // observer cannot tell from the type alone which request produced it.
        MutableLiveData<PhonixCommonRes> phonixCommonResMutableLiveData = new MutableLiveData<>();

        mRemoteDataSource.getInsurancePrice(req, showDialog, new RequestMultiplyCallback<PhonixCommonRes>() {
            @Override
            public void onFail(BaseException exception) {
                phonixCommonResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(PhonixCommonRes phonixCommonRes) {
                // setValue must run on the main thread, so the callback has to be delivered there.
                phonixCommonResMutableLiveData.setValue(phonixCommonRes);
            }
        });
        return phonixCommonResMutableLiveData;

    }


    /**
     * 验证集邮资服务业务
     *
     * @param req
     * @return
     */
    public MutableLiveData<PhonixCommonRes> validCollectService(CollectServiceReq req, boolean showDialog) {

        MutableLiveData<PhonixCommonRes> collectServiceResMutableLiveData = new MutableLiveData<>();

        // Uses the same flag position as getInsurancePrice: request, flag, then callback.
        mRemoteDataSource.validCollectService(req, showDialog, new RequestMultiplyCallback<PhonixCommonRes>() {
            @Override
            public void onFail(BaseException exception) {
                collectServiceResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(PhonixCommonRes collectServiceRes) {
                collectServiceResMutableLiveData.setValue(collectServiceRes);
            }
        });
        return collectServiceResMutableLiveData;

    }

    /**
     * 签回单开关
     *
     * @param req
     * @return
     */
    public MutableLiveData<BodyVerifyRes<SignReturnOpenBean>> validSignReturnService(VerifyReq<VerifyData> req, boolean showDialog) {

        // Takes the same request type as getCodServiceFee but carries a SignReturnOpenBean
        // payload; the two differ only in the data-source call and the type carried.
        MutableLiveData<BodyVerifyRes<SignReturnOpenBean>> bodyVerifyResMutableLiveData = new MutableLiveData<>();

        mRemoteDataSource.validSignReturnService(req, showDialog, new RequestMultiplyCallback<BodyVerifyRes<SignReturnOpenBean>>() {
            @Override
            public void onFail(BaseException exception) {
                bodyVerifyResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(BodyVerifyRes<SignReturnOpenBean> signReturnOpenBeanBodyVerifyRes) {
                bodyVerifyResMutableLiveData.setValue(signReturnOpenBeanBodyVerifyRes);
            }
        });
        // Returned before any value exists; an observer attached later still gets the latest value
        // once it is set.
        return bodyVerifyResMutableLiveData;
    }
}
