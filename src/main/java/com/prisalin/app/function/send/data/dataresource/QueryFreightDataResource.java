/*
 * Exposes the freight query endpoint of ApiService. queryFreight gets an ApiService for
 * config_wutong_url with the caller's loading flag and hands the Observable to the inherited
 * execute with false, so the result reaches the caller only through its callback.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.data.IQueryFreight;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class QueryFreightDataResource extends BaseRemoteDataSource implements IQueryFreight {
    /**
     * Ended for good by dispose, after which addDisposable disposes each new argument at once
     * instead of holding it.
     */
    private CompositeDisposable disposables;

    public QueryFreightDataResource(BaseViewModel viewModel) {
        super(viewModel);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);

    }

    @Override
    public void dispose() {
        // The isDisposed check skips a second dispose, and the container is ended rather than
        // cleared, so later additions are not kept.
        if (!this.disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void queryFreight(FreightQueryReq req, boolean isShowLoadingUI, RequestMultiplyCallback<FreightQueryRes> callback) {
        // The caller's isShowLoadingUI goes to getService, not to execute.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<FreightQueryRes> observable = apiService.queryFreight(req);
        execute(observable, callback, false);
    }
}
