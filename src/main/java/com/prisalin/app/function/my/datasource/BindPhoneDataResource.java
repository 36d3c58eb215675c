/*
 * Remote data source for the phone-binding flow: checking a phone number, requesting a
 * verification code and switching the bound number. Each call builds an ApiService on the
 * "retrofit_getway_base_url" entry from Config with the two-argument getService, so no isToken
 * flag is passed. It then passes the call and the caller's callback to execute. Results reach the
 * caller only through that callback.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description 绑定手机号相关接口
 */
public class BindPhoneDataResource extends BaseRemoteDataSource implements IBindPhone {
    /**
     * Collects the subscriptions passed to addDisposable; dispose below closes it for good.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public BindPhoneDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
    /**
     * 验证手机号
     * @param verifyPhoneReq
     */
    @Override
    public void verifyPhone(VerifyPhoneReq verifyPhoneReq, RequestMultiplyCallback<VerifyPhoneRes> callback) {

        // All three calls in this class use the same gateway host; getCode and changeBindPhone
        // both answer with CommonIntCodeRes.
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"));
        execute(apiService.verifyPhone(verifyPhoneReq), callback, false);
    }
    /**
     * 获取验证码
     * @param sendMessageReq
     */
    @Override
    public void getCode(SendMessageReq sendMessageReq, RequestMultiplyCallback<CommonIntCodeRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"));
        execute(apiService.getCode(sendMessageReq), callback, false);
    }
    /**
     * 更换手机号
     * @param changeBindPhoneReq
     */
    @Override
    public void changeBindPhone(ChangeBindPhoneReq changeBindPhoneReq, RequestMultiplyCallback<CommonIntCodeRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("retrofit_getway_base_url"));
        execute(apiService.changeBindPhone(changeBindPhoneReq), callback, false);
    }

    /**
     * 释放订阅
     *
     */
    @Override
    public void dispose() {
        if (!disposables.isDisposed()) {
            // dispose(), unlike clear(), closes the composite permanently. After this, RxJava
            // disposes at once any Disposable passed to addDisposable, so this instance should not
            // start new requests.
            disposables.dispose();
        }
    }
}
