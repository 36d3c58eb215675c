/*
 * Remote data source for complaint calls. Each call builds an ApiService for the configured
 * base_url, gets the endpoint's Observable and passes it, with the caller's callback, to the
 * inherited execute. Subscriptions given to addDisposable are pooled in one CompositeDisposable so
 * that dispose can cancel them together.
 */
package com.prisalin.app.function.complaint.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ComplainDataSource
 *
 * @description: 投诉模块API
 */
public class ComplainDataSource extends BaseRemoteDataSource implements IComplain {

    /**
     * Created in the constructor and never replaced, so after dispose RxJava disposes any later
     * disposable added here at once instead of letting it run.
     */
    private CompositeDisposable disposables;

    public ComplainDataSource(BaseViewModel baseViewModel) {
        super(baseViewModel);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        // The isDisposed check makes repeated dispose calls harmless.
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * 投诉类型查询
     * @param request 请求入参
     * @param callback 回调通知
     */
    @Override
    public void getComplainType(ComplainTypeReq request, RequestMultiplyCallback<ComplainTypeRes> callback) {
        // Both requests use the same service lookup and pass false to getService and execute, so
        // they differ only in the ApiService method and the response type.
        Observable<ComplainTypeRes> observable = getService(ApiService.class, Config.getConfig("base_url"), false).getComplainType(request);

        execute(observable, callback, false);
    }

    /**
     * 订单投诉提交
     * @param request 请求参数
     * @param callback 回调通知
     */
    @Override
    public void submitComplain(OrderComplainReq request, RequestMultiplyCallback<OrderComplainRes> callback) {

        Observable<OrderComplainRes> observable = getService(ApiService.class, Config.getConfig("base_url"), false).submitComplain(request);

        execute(observable, callback, false);
    }
}
