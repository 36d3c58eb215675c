/*
 * Sends a verification request with a JJMCodeReq to the remote API and returns a JJMCodeRes
 * through the callback. Subscriptions passed to addDisposable are collected so that a single
 * dispose cancels them.
 */
package com.prisalin.app.function.home.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.IScanReq;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ScanReqResource extends BaseRemoteDataSource implements IScanReq {

    /**
     * Collects subscriptions from addDisposable; once disposed, anything added later is disposed
     * immediately.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    public ScanReqResource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The isDisposed check only skips a repeat call.
        if (!disposables.isDisposed()){
            disposables.dispose();
        }
    }

    @Override
    public void verifyJJM(JJMCodeReq codeReq, RequestMultiplyCallback<JJMCodeRes> requestCallback) {
        // This request uses the base_url config key, not the retrofit URL keys.
        ApiService service=getService(ApiService.class, Config.getConfig("base_url"));
        execute(service.verifyJJM(codeReq),requestCallback,false);
    }


}
