/*
 * Exposes the logistics track coordinate endpoint of ApiService. The interface method
 * getLogisticsTrackCood calls the ApiService method getLogisticsTrackCoord on the
 * config_wutong_url base URL, passing the caller's loading flag to getService and false to
 * execute. The result comes back only through the callback.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.data.ITrackCood;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TrackCoodDataResource extends BaseRemoteDataSource implements ITrackCood {
    /**
     * Ended by dispose, after which CompositeDisposable disposes any later addDisposable argument
     * immediately.
     */
    private CompositeDisposable disposables;

    public TrackCoodDataResource(BaseViewModel viewModel) {
        super(viewModel);
        this.disposables = new CompositeDisposable();
    }


    @Override
    public void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Called without the isDisposed check used in QueryFreightDataResource.
        // CompositeDisposable.dispose does nothing on a repeat call, and after the first call the
        // container stays ended.
        this.disposables.dispose();
    }

    @Override
    public void getLogisticsTrackCood(GetLogisticsTrackCoordReq req, boolean isShowLoadingUI, RequestMultiplyCallback<GetLogisticsTrackCoordRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<GetLogisticsTrackCoordRes> observable = apiService.getLogisticsTrackCoord(req);
        execute(observable, callback, false);
    }
}
