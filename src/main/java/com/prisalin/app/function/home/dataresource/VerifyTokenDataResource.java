/*
 * Sends a token verification request to the remote API and delivers a VerifyTokenRes to the
 * caller's callback. Subscriptions given to addDisposable are grouped, so that one dispose call
 * releases them together.
 */
package com.prisalin.app.function.home.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.IVerifyToken;
import com.prisalin.app.function.home.net.VerifyTokenReq;
import com.prisalin.app.function.home.net.VerifyTokenRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VerifyTokenDataResource extends BaseRemoteDataSource implements IVerifyToken {
    /**
     * Holds every subscription passed in through addDisposable until dispose.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public VerifyTokenDataResource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The guard only avoids a repeat dispose call.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void verifyToken(VerifyTokenReq req, RequestMultiplyCallback<VerifyTokenRes> requestCallback) {
        // The service is built against the retrofit_getway_base_url config key, so this request
        // can target a different host than the other data sources.
        ApiService service = getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"));

        execute(service.verifyToken(req), requestCallback, false);
    }
}
