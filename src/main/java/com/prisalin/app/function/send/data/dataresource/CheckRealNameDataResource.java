/*
 * Wraps the real-name and ID-card endpoints of ApiService on the "retrofit_getway_base_url" Config
 * key. None of the three methods lets the caller choose the loading flag: each passes false to
 * getService explicitly and false as the last execute argument. Results are reported only through
 * the callback. A private CompositeDisposable keeps subscriptions given to addDisposable until
 * dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.send.data.ICheckRealName;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description:校验用户实名信息Repository实现类
 *
 */

public class CheckRealNameDataResource extends BaseRemoteDataSource implements ICheckRealName {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public CheckRealNameDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Items added after dispose are disposed at once.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Disposal is one-way; the container is not replaced afterwards.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 校验用户实名信息
     * @param commonReq
     * @param statusCallback
     */
    @Override
    public void checkRealName(CommonReq commonReq, RequestMultiplyCallback<RealNameRes> statusCallback) {
        // The loading flag is fixed to false here rather than taken from a parameter, so callers
        // cannot switch it on for this check.
        Observable<RealNameRes> observable = getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"), false).checkRealName(commonReq);
        execute(observable, statusCallback,false);
    }

    /**
     * 身份证识别
     *
     * @param idCardIdentifyReq
     * @param statusCallback
     */
    @Override
    public void hwIdCardIdentify(IdCardIdentifyReq idCardIdentifyReq, RequestMultiplyCallback<IdCardIdentifyRes> statusCallback) {
        // Routes to the service method identifyIdCard, whose name differs from this method's.
        Observable<IdCardIdentifyRes> observable =
                getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"), false).identifyIdCard(idCardIdentifyReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 保存身份证信息
     *
     * @param saveIdCardReq
     * @param statusCallback
     */
    @Override
    public void saveIdCardInfo(SaveIdCardInfoReq saveIdCardReq, RequestMultiplyCallback<SaveIdCardInfoRes> statusCallback) {
        // Uses the same Config key and the same fixed false flags as the other two calls, so all
        // three share one base URL setting.
        Observable<SaveIdCardInfoRes> observable =
                getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"), false).saveIdCardInfo(saveIdCardReq);
        execute(observable, statusCallback, false);
    }
}
