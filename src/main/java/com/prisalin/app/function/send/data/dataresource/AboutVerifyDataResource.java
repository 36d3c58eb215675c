/*
 * Wraps the login and verification endpoints of ApiService, all on the "config_wutong_url" base
 * URL read from Config at each call. Each method builds the service through the inherited
 * getService and passes the Observable and callback to the inherited execute with false as the
 * last argument. Outcomes therefore arrive only through the RequestMultiplyCallback. Two forms of
 * getService are used: five methods call the two-argument form with no loading flag, while
 * verifyLoginOther and getCommonUsedContact forward isShowLoad and take it as their last
 * parameter, after the callback. A private CompositeDisposable holds subscriptions given to
 * addDisposable until dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.address.bean.CommonSenderReq;
import com.prisalin.app.function.address.bean.CommonSenderRes;
import com.prisalin.app.function.send.bean.GetDesKeyReq;
import com.prisalin.app.function.send.bean.GetDesKeyRes;
import com.prisalin.app.function.send.bean.LoginByPasswordReq;
import com.prisalin.app.function.send.bean.LoginByPasswordRes;
import com.prisalin.app.function.send.bean.LoginVerifyReq;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.SendMessageValidImgReq;
import com.prisalin.app.function.send.bean.SendMessageValidImgRes;
import com.prisalin.app.function.send.bean.SlideImageVerifyReq;
import com.prisalin.app.function.send.bean.SlideImageVerifyRes;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherReq;
import com.prisalin.app.function.send.bean.VerifyAccountLoginOtherRes;
import com.prisalin.app.function.send.data.IVerify;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description: 登录校验相关Repository实现类
 *
 */

public class AboutVerifyDataResource extends BaseRemoteDataSource implements IVerify {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public AboutVerifyDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // After dispose, anything added here is disposed immediately instead of being stored.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The container is never recreated, so once disposed this instance can no longer track
        // subscriptions.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 获取密钥
     *
     * @param getDesKeyReq
     * @param statusCallback
     */
    @Override
    public void getDesKey(GetDesKeyReq getDesKeyReq, RequestMultiplyCallback<GetDesKeyRes> statusCallback) {
        // Uses the two-argument getService, so the caller has no loading flag to pass for this
        // request.
        Observable<GetDesKeyRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url")).getDesKey(getDesKeyReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 账号登录
     *
     * @param loginReq
     * @param statusCallback
     */
    @Override
    public void loginByPassword(LoginByPasswordReq loginReq, RequestMultiplyCallback<LoginByPasswordRes> statusCallback) {
        // The login request is passed straight to the service's loginByPassword; no loading flag
        // or extra processing is applied here.
        Observable<LoginByPasswordRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url")).loginByPassword(loginReq);
        execute(observable, statusCallback, false);
    }


    /**
     * 验证登录后续接口(单点验证|)
     *
     * @param req
     * @param statusCallback
     */
    @Override
    public void loginVerify(LoginVerifyReq req, RequestMultiplyCallback<LoginVerifyRes> statusCallback) {
        Observable<LoginVerifyRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url")).loginVerify(req);
        execute(observable, statusCallback, false);
    }


    /**
     * 带短信图形验证码验证
     *
     * @param sendMessageValidImgReq
     * @param statusCallback
     */
    @Override
    public void sendMessageValidImg(SendMessageValidImgReq sendMessageValidImgReq, RequestMultiplyCallback<SendMessageValidImgRes> statusCallback) {
        Observable<SendMessageValidImgRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url")).sendMessageValidImg(sendMessageValidImgReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取校验接口
     *
     * @param verifyAccountLoginOtherReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void verifyLoginOther(VerifyAccountLoginOtherReq verifyAccountLoginOtherReq, RequestMultiplyCallback<VerifyAccountLoginOtherRes> statusCallback, boolean isShowLoad) {
        // The loading flag comes last in this signature, after the callback, while the card and
        // fee data sources put it before the callback; callers must keep this order.
        Observable<VerifyAccountLoginOtherRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).verifyLoginOther(verifyAccountLoginOtherReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取寄件人信息
     *
     * @param commonSenderReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getCommonUsedContact(CommonSenderReq commonSenderReq, RequestMultiplyCallback<CommonSenderRes> statusCallback,boolean isShowLoad) {
        // Calls the service method getCommonSenderSign; trace that name, not this method's, to
        // find the endpoint.
        Observable<CommonSenderRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getCommonSenderSign(commonSenderReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取智能拉黑滑块验证接口
     *
     * @param slideImageVerifyReq
     * @param statusCallback
     */
    @Override
    public void getVerifySlideImage(SlideImageVerifyReq slideImageVerifyReq, RequestMultiplyCallback<SlideImageVerifyRes> statusCallback) {
        // Uses the two-argument getService again, so the slider verification has no loading flag
        // the caller can set.
        Observable<SlideImageVerifyRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url")).getVerifySlideImage(slideImageVerifyReq);
        execute(observable, statusCallback, false);
    }
}
