/*
 * Wraps the order template endpoints and an order estimate call of ApiService. Each method gets an
 * ApiService for the base URL under retrofit_base_url, calls one endpoint, and passes the
 * Observable and callback to the inherited execute. No method takes a loading flag, and each
 * passes false to both getService and execute. The CompositeDisposable is touched only by
 * addDisposable and dispose, and dispose ends it for good rather than emptying it.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.OrderEstimateReq;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.data.IOrderTemplate;
import com.prisalin.app.function.send.net.CommonReq;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class OrderTemplateDataResource extends BaseRemoteDataSource implements IOrderTemplate {
    /**
     * Once dispose has run, CompositeDisposable no longer holds anything handed to addDisposable;
     * it disposes each new argument immediately instead.
     */
    private CompositeDisposable disposables;


    public OrderTemplateDataResource(BaseViewModel viewModel) {
        super(viewModel);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void batchDelOrderTemplate(BatchDeleteOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.batchDelOrderTemplate(req);
        execute(observable, callback, false);
    }

    @Override
    public void createOrderTemplate(CreateOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.createOrderTemplate(req);
        execute(observable, callback, false);
    }

    @Override
    public void delAllOrderTemplate(CommonReq req, RequestMultiplyCallback<CommonRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.delAllOrderTemplate(req);
        execute(observable, callback, false);
    }

    @Override
    public void deleteOrderTemplate(DeleteOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.deleteOrderTemplate(req);
        execute(observable, callback, false);
    }

    @Override
    public void dispose() {
        // The isDisposed check skips the call when the container is already ended. Unlike
        // OrderDataResource, which uses clear, this ends the container rather than emptying it, so
        // this instance cannot track new work afterwards.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    @Override
    public void getOrderEstimate(OrderEstimateReq req, RequestMultiplyCallback<ResponseBody> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        // The estimate arrives as a raw okhttp ResponseBody rather than a parsed bean, so the
        // callback gets the unparsed body, which okhttp lets a caller read only once.
        Observable<ResponseBody> observable = apiService.getOrderEstimate(req);
        execute(observable, callback, false);
    }

    @Override
    public void getOrderTemplateList(OrderTemplateListReq req, RequestMultiplyCallback<OrderTemplateListRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        // Like the other methods here, this uses retrofit_base_url and no loading flag. It is the
        // only call in this class returning a list bean; the rest return CommonRes or
        // ResponseBody.
        Observable<OrderTemplateListRes> observable = apiService.getOrderTemplateList(req);
        execute(observable, callback, false);
    }

    @Override
    public void updateOrderTemplate(UpdateOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.updateOrderTemplate(req);
        execute(observable, callback, false);
    }
}
