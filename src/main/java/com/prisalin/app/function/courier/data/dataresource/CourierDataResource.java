/*
 * Carries out the courier binding requests. Each method gets an ApiService for a base URL read
 * from Config, builds the call for the request, and passes it with the callback to the inherited
 * execute. Disposables handed to addDisposable are gathered in one CompositeDisposable, which
 * dispose releases together.
 */
package com.prisalin.app.function.courier.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.courier.data.IExCourier;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Description 快递员绑定解绑数据源
 */
public class CourierDataResource extends BaseRemoteDataSource implements IExCourier {

    /**
     * Once disposed, a CompositeDisposable disposes any Disposable added afterwards right away, so
     * this object is not reusable after dispose.
     */
    private CompositeDisposable disposables;

    public CourierDataResource(BaseViewModel viewModel) {
        super(viewModel);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void checkIsBindCourier(BindCourierReq req, boolean isDebug,
                                   RequestMultiplyCallback<BindCourierRes> callback) {
        // Only this lookup takes its base URL from config_wutong_url and passes on the caller's
        // isDebug. The other two use retrofit_getway_base_url with isDebug fixed to false.
        ApiService apiService = getService(ApiService.class,
                Config.getConfig("config_wutong_url"), isDebug);
        execute(apiService.checkBindCourier(req), callback, false);
    }

    @Override
    public void dispose() {
        // A second call finds the composite already disposed and does nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void queryBindExCourier(BindExCourierReq req,
                                   RequestMultiplyCallback<BindExCourierRes> callback) {
        ApiService apiService = getService(ApiService.class,
                Config.getConfig("retrofit_getway_base_url"), false);
        execute(apiService.queryBindExCourier(req), callback, false);
    }

    @Override
    public void unbindCourier(UntyingReq req, RequestMultiplyCallback<UntyingRes> callback) {
        ApiService apiService = getService(ApiService.class,
                Config.getConfig("retrofit_getway_base_url"), false);
        execute(apiService.unbindCourier(req), callback, false);
    }

}
