/*
 * Wraps the order endpoints of ApiService as callback-style calls for a view model. Each method
 * gets an ApiService from the inherited getService, using a base URL read from Config. It calls
 * one endpoint to obtain an Observable and hands that, with the caller's callback, to the
 * inherited execute, so results arrive through RequestMultiplyCallback rather than a return value.
 * No state is shared between calls except the CompositeDisposable, which only addDisposable and
 * dispose touch. Most methods pass the caller's loading flag to getService and false to execute;
 * the exceptions and the base URL keys are noted on each method.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.utils.RequestBeanUtils;
import com.prisalin.app.function.address.net.UpdateOrderReq;
import com.prisalin.app.function.evaluate.net.EvaluateReq;
import com.prisalin.app.function.evaluate.net.EvaluateRes;
import com.prisalin.app.function.order.net.CancelOrderReq;
import com.prisalin.app.function.order.net.CancelOrderRes;
import com.prisalin.app.function.order.net.CheckOrderChangeRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.CommonVerifyRes;
import com.prisalin.app.function.order.net.GetCancelReasonRes;
import com.prisalin.app.function.order.net.ReturnOrderReq;
import com.prisalin.app.function.order.net.UpdateReceiveReq;
import com.prisalin.app.function.order.net.UrgeDeliverReq;
import com.prisalin.app.function.order.net.UrgeGetReq;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.send.bean.BatchSendRes;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.ConfirmSignReq;
import com.prisalin.app.function.send.bean.ConfirmSignRes;
import com.prisalin.app.function.send.data.IOrder;
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.model.VerifyReq;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Implements IOrder. The view model given to the constructor goes straight to
 * BaseRemoteDataSource, and each request method returns void, reporting its outcome only through
 * the callback.
 */
public class OrderDataResource extends BaseRemoteDataSource implements IOrder {
    /**
     * Holds disposables registered through addDisposable. Because dispose uses clear rather than
     * dispose, the container stays open and later additions are kept instead of being disposed at
     * once.
     */
    private CompositeDisposable disposables;

    public OrderDataResource(BaseViewModel viewModel) {
        super(viewModel);
        // Created here so addDisposable works from construction on. The field is private and never
        // reassigned, so clear in dispose always acts on this same instance.
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void batchMakeOrder(VerifyReq<String> req, boolean isShowLoadingUI, RequestMultiplyCallback<BatchSendRes.Response> callback) {
        // Sends the batch request to the service under config_wutong_url. True is passed to both
        // getService and execute, whatever isShowLoadingUI holds; makeOrder uses the same flags.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), true);
        Observable<BatchSendRes.Response> observable = apiService.batchCreateOrder(req);
        execute(observable, callback, true);

    }

    @Override
    public void cancelOrder(CancelOrderReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CancelOrderRes> callback) {
        // Differs from the common pattern: getService is fixed to false, and isShowLoadingUI goes
        // to execute instead.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), false);
        Observable<CancelOrderRes> observable = apiService.cancelOrder(req);
        execute(observable, callback, isShowLoadingUI);
    }

    @Override
    public void checkOrderChange(CommonVerifyReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CheckOrderChangeRes> callback) {
        // This is the pattern most methods here follow: isShowLoadingUI goes to getService and
        // execute always gets false. The same holds for confirmSign, evaluateOrder,
        // getOrderDetail, queryPrivacy, queryWailDetail, queryWailSteps, returnOrder,
        // updateReceive, urgeDeliver and urgeGet.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<CheckOrderChangeRes> observable = apiService.checkOrderChange(req);
        execute(observable, callback, false);
    }

    @Override
    public void confirmSign(ConfirmSignReq req, boolean isShowLoadingUI, RequestMultiplyCallback<ConfirmSignRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<ConfirmSignRes> observable = apiService.confirmSign(req);
        execute(observable, callback, false);
    }

    @Override
    public void dispose() {
        // clear disposes every disposable added so far and empties the container without ending
        // it, so this instance can take new disposables afterwards. Calling it twice is harmless
        // because the second call finds nothing to dispose.
        this.disposables.clear();
    }

    @Override
    public void evaluateOrder(EvaluateReq req, boolean isShowLoadingUI, RequestMultiplyCallback<EvaluateRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<EvaluateRes> observable = apiService.evaluateOrder(req);
        execute(observable, callback, false);
    }

    @Override
    public void getCancelReason(RequestBean req, boolean isShowLoadingUI, RequestMultiplyCallback<GetCancelReasonRes.Response> callback) {
        // Unlike the typed request objects elsewhere, this call sends a string map built from the
        // RequestBean. The loading flag is handed to RequestBeanUtils here, while getService gets
        // false.
        HashMap<String, String> map = RequestBeanUtils.createRequestData(req, isShowLoadingUI);
        // Reads the base_url key rather than config_wutong_url, a different config entry from
        // every other method in this class.
        ApiService apiService = getService(ApiService.class, Config.getConfig("base_url"), false);
        Observable<GetCancelReasonRes.Response> observable = apiService.getCancelReason(map);
        // execute gets true here, as in batchMakeOrder and makeOrder.
        execute(observable, callback, true);
    }

    @Override
    public void getOrderDetail(OrderDetailReq req, boolean isShowLoadingUI, RequestMultiplyCallback<OrderDetailRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<OrderDetailRes> observable = apiService.getOrderDetail(req);
        execute(observable, callback, false);
    }

    @Override
    public void makeOrder(VerifyReq<String> req, boolean isShowLoadingUI, RequestMultiplyCallback<MakeOrderRes.Response> callback) {
        // Uses the same flags as batchMakeOrder, true for getService and for execute, but calls
        // the single-order endpoint createOrder instead of batchCreateOrder.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), true);
        Observable<MakeOrderRes.Response> observable = apiService.createOrder(req);
        execute(observable, callback, true);
    }

    @Override
    public void queryPrivacy(OrderPrivacyReq req, boolean isShowLoadingUI, RequestMultiplyCallback<OrderPrivacyRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<OrderPrivacyRes> observable = apiService.queryOrderPrivacy(req);
        execute(observable, callback, false);
    }

    @Override
    public void queryWailDetail(ParcelDetailReq req, boolean isShowLoadingUI, RequestMultiplyCallback<ParcelDetailRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        // Both queryWailDetail and queryWailSteps yield ParcelDetailRes, so one callback type
        // serves both. They differ in request type: this one takes a ParcelDetailReq, the other a
        // VerifyReq<String>.
        Observable<ParcelDetailRes> observable = apiService.getParcelDetail(req);
        execute(observable, callback, false);
    }

    @Override
    public void queryWailSteps(VerifyReq<String> req, boolean isShowLoadingUI, RequestMultiplyCallback<ParcelDetailRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<ParcelDetailRes> observable = apiService.getParcelSteps(req);
        execute(observable, callback, false);
    }

    @Override
    public void returnOrder(ReturnOrderReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CommonVerifyRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        // returnOrder, updateReceive, urgeDeliver and urgeGet all answer with CommonVerifyRes, so
        // their callbacks are interchangeable in type.
        Observable<CommonVerifyRes> observable = apiService.returnOrder(req);
        execute(observable, callback, false);
    }

    @Override
    public void updateOrder(UpdateOrderReq req, RequestMultiplyCallback<CommonRes> callback) {
        // Takes no loading flag at all. It reads retrofit_base_url, the key
        // OrderTemplateDataResource uses, and passes false to both getService and execute.
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_base_url"), false);
        Observable<CommonRes> observable = apiService.updateOrder(req);
        execute(observable, callback, false);
    }

    @Override
    public void updateReceive(UpdateReceiveReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CommonVerifyRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<CommonVerifyRes> observable = apiService.updateReceive(req);
        execute(observable, callback, false);
    }

    @Override
    public void urgeDeliver(UrgeDeliverReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CommonVerifyRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<CommonVerifyRes> observable = apiService.urgeDeliver(req);
        execute(observable, callback, false);
    }

    @Override
    public void urgeGet(UrgeGetReq req, boolean isShowLoadingUI, RequestMultiplyCallback<CommonVerifyRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoadingUI);
        Observable<CommonVerifyRes> observable = apiService.urgeGet(req);
        execute(observable, callback, false);
    }
}
