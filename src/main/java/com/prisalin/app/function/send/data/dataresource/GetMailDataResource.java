/*
 * Wraps the order list endpoint of ApiService. getOrderList reads the "config_wutong_url" base URL
 * from Config on each call and builds the service through the inherited getService with the
 * caller's loading flag. It then passes the Observable and callback to the inherited execute with
 * false as the last argument. A private CompositeDisposable holds subscriptions given to
 * addDisposable until dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.data.IGetMail;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description:获取运单列表Repository实现类
 *
 */

public class GetMailDataResource extends BaseRemoteDataSource implements IGetMail {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public GetMailDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Items added after dispose are disposed at once instead of being kept.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Disposal is final for this instance; the container is not recreated.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 获取运单列表
     * @param orderListReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getOrderList(OrderListReq orderListReq, boolean isShowLoad, RequestMultiplyCallback<OrderListRes> statusCallback) {
        // The request object is passed unchanged to the service's getOrderList, and the result
        // reaches the caller only through the callback.
        Observable<OrderListRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getOrderList(orderListReq);
        execute(observable, statusCallback, false);
    }
}
