/*
 * Base for data sources tied to one BaseViewModel: execute subscribes a request on the io
 * scheduler, returns to the main thread, optionally brackets it with the view model's loading
 * dialog, and hands the subscription to addDisposable so the subclass can cancel it.
 */
package com.prisalin.app.common.architecture.http.datasource.base;

import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 远程数据源基类：取得 Retrofit 服务，在后台线程发请求，在主线程回调
 */
public abstract class BaseRemoteDataSource {

    /**
     * May be null, in which case no loading dialog is shown or dismissed.
     */
    private final BaseViewModel mBaseViewModel;

    public BaseRemoteDataSource(BaseViewModel baseViewModel) {
        mBaseViewModel = baseViewModel;
    }

    /**
     * 子类收集订阅，dispose 时一并取消
     */
    public abstract void addDisposable(Disposable disposable);

    protected <T> T getService(Class<T> clz, String host) {
        return getService(clz, host, false);
    }

    /**
     * @param security 为 true 时服务对响应 body 做3DES解密（请求 data 由调用方加密）
     */
    protected <T> T getService(Class<T> clz, String host, boolean security) {
        return RetrofitManagement.getInstance().getService(clz, host, security);
    }

    /**
     * @param showLoading 为 true 时请求期间显示加载框
     */
    protected <T> void execute(Observable<T> observable, RequestMultiplyCallback<T> callback, boolean showLoading) {
        if (showLoading && mBaseViewModel != null) {
            mBaseViewModel.startLoading();
        }
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Loading ends before the callback in both branches; an exception thrown by
                    // onSuccess is routed by RxJava to the error consumer, so onFail can follow
                    // onSuccess.
                    endLoading(showLoading);
                    callback.onSuccess(result);
                }, throwable -> {
                    endLoading(showLoading);
                    callback.onFail(toBaseException(throwable));
                });
        // Disposing this before a result arrives runs neither consumer, so a shown dialog is not
        // dismissed by this code.
        addDisposable(disposable);
    }

    /**
     * 不显示加载框，第三个参数不起作用
     */
    protected <T> void executeNoLoading(Observable<T> observable, RequestMultiplyCallback<T> callback, boolean ignored) {
        execute(observable, callback, false);
    }

    private void endLoading(boolean showLoading) {
        if (showLoading && mBaseViewModel != null) {
            mBaseViewModel.dismissLoading();
        }
    }

    private static BaseException toBaseException(Throwable throwable) {
        if (throwable instanceof BaseException) {
            return (BaseException) throwable;
        }
        // Any other throwable gets code -1; a throwable without a message yields the text null
        // through String.valueOf.
        return new BaseException(-1, String.valueOf(throwable.getMessage()));
    }
}
