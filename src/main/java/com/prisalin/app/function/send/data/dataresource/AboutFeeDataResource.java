/*
 * Wraps four fee and value-added-service endpoints of ApiService. Each method reads the
 * "config_wutong_url" base URL from Config on every call and builds the service through the
 * inherited getService with the caller's loading flag. It then passes the Observable and the
 * caller's callback to the inherited execute with false as the last argument. Every method returns
 * void, so results arrive only through the RequestMultiplyCallback. Subscriptions handed to
 * addDisposable stay in a private CompositeDisposable until dispose releases them.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.IAboutFee;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description: 费用相关接口
 *
 */

public class AboutFeeDataResource extends BaseRemoteDataSource implements IAboutFee {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public AboutFeeDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Once dispose has run, items added here are disposed at once rather than kept.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Disposal is one-way: the container is never replaced, so after this the instance cannot
        // hold new subscriptions.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 上门揽件增值服务验证
     *
     * @param collectServiceReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void validCollectService(CollectServiceReq collectServiceReq, boolean isShowLoad, RequestMultiplyCallback<PhonixCommonRes> statusCallback) {
        // The service method invoked is validCodService, so changes to this endpoint are made
        // there and not under a collect-service name.
        Observable<PhonixCommonRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).validCodService(collectServiceReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 增值服务保价计费
     *
     * @param req
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getInsurancePrice(InsurancePriceReq req, boolean isShowLoad, RequestMultiplyCallback<PhonixCommonRes> statusCallback) {
        Observable<PhonixCommonRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getInsurancePrice(req);
        execute(observable, statusCallback, false);
    }

    /**
     * 代收货款计费
     *
     * @param req
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getCodServiceFee(VerifyReq<VerifyData> req, boolean isShowLoad, RequestMultiplyCallback<BodyVerifyRes<CodFeeBean>> statusCallback) {
        // This call and validSignReturnService share the VerifyReq<VerifyData> body type; they
        // differ only in the service method and in the BodyVerifyRes payload type.
        Observable<BodyVerifyRes<CodFeeBean>> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getCodServiceFee(req);
        execute(observable, statusCallback, false);
    }

    /**
     * 校验是否开启签单返还功能以及签单返还高亮标签
     *
     * @param req
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void validSignReturnService(VerifyReq<VerifyData> req, boolean isShowLoad, RequestMultiplyCallback<BodyVerifyRes<SignReturnOpenBean>> statusCallback) {
        // Routes to the service method checkSignReturnOpen, passing the caller's request object
        // straight through.
        Observable<BodyVerifyRes<SignReturnOpenBean>> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).checkSignReturnOpen(req);
        execute(observable, statusCallback, false);
    }

}
