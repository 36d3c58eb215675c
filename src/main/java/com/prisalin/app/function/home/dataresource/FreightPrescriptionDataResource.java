/*
 * Fetches an order's expected arrival time from the remote API on behalf of a view model, using
 * the base data source's service lookup and execute. RxJava subscriptions handed in through
 * addDisposable are held together, so one dispose call cancels them all.
 */
package com.prisalin.app.function.home.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.IQueryFreightPrescription;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.send.bean.CommonRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FreightPrescriptionDataResource extends BaseRemoteDataSource implements IQueryFreightPrescription {
    /**
     * Holds every subscription passed to addDisposable; after dispose, RxJava's
     * CompositeDisposable disposes any later addition at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public FreightPrescriptionDataResource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // A second call is harmless because CompositeDisposable ignores repeated dispose.
        disposables.dispose();
    }

    @Override
    public void queryExpectTime(OrderExpectTimeReq req, RequestMultiplyCallback<CommonRes> requestCallback) {
        // The service is built against the URL stored under the retrofit_base_url config key;
        // execute then runs the call and reports to the callback.
        ApiService service = getService(ApiService.class, Config.getConfig("retrofit_base_url"));
        execute(service.getOrderExpectArrivalTime(req), requestCallback, false);
    }
}
