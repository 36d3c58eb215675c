/*
 * Wraps the international shipment info endpoint of ApiService on the "base_url" Config key, which
 * is read at each call. The caller's isShowLoad goes to the inherited getService, and the
 * Observable plus callback go to the inherited execute with false as the last argument.
 * Subscriptions given to addDisposable are held in a private CompositeDisposable until dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.data.IInternational;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description:国际件相关信息Repository实现类
 *
 */

public class InternationalInfoDataResource extends BaseRemoteDataSource implements IInternational {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public InternationalInfoDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Items added after dispose are disposed immediately rather than stored.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Disposal is one-way; the container is never replaced.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 查询国际件相关信息
     *
     * @param internationalInfoReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getInternationalInfo(InternationalInfoReq internationalInfoReq,boolean isShowLoad,RequestMultiplyCallback<InternationalInfoRes> statusCallback) {
        // Reads the "base_url" key rather than "config_wutong_url", so this endpoint follows the
        // base URL setting used for cards and members.
        Observable<InternationalInfoRes> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).getInternationalInfo(internationalInfoReq);
        execute(observable, statusCallback, false);
    }
}
