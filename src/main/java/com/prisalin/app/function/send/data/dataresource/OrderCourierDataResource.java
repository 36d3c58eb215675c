/*
 * Wraps the order and courier endpoints of ApiService. The two queries go to the
 * "retrofit_base_url" Config key with the loading flag fixed to false. deleteOrder uses
 * "config_wutong_url" and forwards the caller's isShowLoad. Every method passes false as execute's
 * last argument and reports only through its callback. A private CompositeDisposable keeps
 * subscriptions given to addDisposable until dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.send.data.IOrderCourier;
import com.prisalin.app.function.send.net.OrderCourierReq;
import com.prisalin.app.function.send.net.OrderCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description:运单及快递员相关Repository实现类
 *
 */

public class OrderCourierDataResource extends BaseRemoteDataSource implements IOrderCourier {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public OrderCourierDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Items added after dispose are disposed at once.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The container is not recreated, so disposal is final for this instance.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 查询运单快递员信息
     *
     * @param orderCourierReq
     * @param statusCallback
     */
    @Override
    public void getOrderCourier(OrderCourierReq orderCourierReq,RequestMultiplyCallback<OrderCourierRes> statusCallback) {
        // The loading flag is hard-coded to false, so callers cannot switch it on for this lookup.
        Observable<OrderCourierRes> observable = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false).getOrderCourier(orderCourierReq);
        execute(observable, statusCallback,false);
    }

    /**
     * 查询运单详情
     *
     * @param orderReq
     * @param statusCallback
     */
    @Override
    public void queryOrderDetail(OrderDetailReq orderReq, RequestMultiplyCallback<OrderDetailRes> statusCallback) {
        // Shares the "retrofit_base_url" key and fixed false flag with getOrderCourier.
        Observable<OrderDetailRes> observable = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false).queryOrderDetail(orderReq);
        execute(observable, statusCallback,false);
    }

    /**
     * 删除运单
     *
     * @param deleteOrderReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void deleteOrder(DeleteOrderReq deleteOrderReq, boolean isShowLoad, RequestMultiplyCallback<DeleteOrderRes> statusCallback) {
        // Deletion reads a different Config key from the two queries above, so the order endpoints
        // depend on two base URL settings.
        Observable<DeleteOrderRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).deleteOrder(deleteOrderReq);
        execute(observable, statusCallback, false);
    }
}
