/*
 * Remote data source for the contraband feature. Each request method builds an ApiService client
 * against the base URL stored under the config_wutong_url key, using the caller's loading-dialog
 * flag. It then hands the resulting call and the callback to the inherited execute. Subscriptions
 * registered through addDisposable are collected, so one dispose call disposes all of them when
 * the host view model is finished.
 */
package com.prisalin.app.function.queryban.net;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ContraBandDataResource extends BaseRemoteDataSource implements IContraBand {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ContraBandDataResource(BaseViewModel hostViewModel) {
        super(hostViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dispose() {
        // The isDisposed check skips a second dispose. Once disposed, RxJava's CompositeDisposable
        // disposes anything added later at once.
        if (!mCompositeDisposable.isDisposed())
            mCompositeDisposable.dispose();
    }

    @Override
    public void getContraband(ContraBandReq req, boolean isNeedLoadingDialog, RequestMultiplyCallback<ContraBandRes> callback) {

        // The config value is read on every call, so a changed URL applies to the next request.
        execute(getService(ApiService.class,
                Config.getConfig("config_wutong_url"),
                isNeedLoadingDialog).getContraband(req), callback, false);
    }

    @Override
    public void getContrabandCountrys(ContrabandCountryReq req, boolean isNeedLoadingDialog, RequestMultiplyCallback<ContrabandCountryRes> callback) {
        execute(getService(ApiService.class,
                Config.getConfig("config_wutong_url"),
                isNeedLoadingDialog).getContrabandCountry(req), callback, false);
    }
}
