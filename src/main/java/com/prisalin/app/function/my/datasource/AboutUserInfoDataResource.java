/*
 * Remote data source for the signed-in user's profile data: points, login profile and its update,
 * VIP info, member mail count and member level. Each method builds an ApiService for a base URL
 * read from Config. It then passes the call, the caller's callback and false to the inherited
 * execute. Results reach the caller only through that callback. Points and VIP use the "base_url"
 * entry and the other calls use "config_wutong_url". Every call except getVipInfo forwards isToken
 * to getService. Subscriptions collected by addDisposable are released together in dispose.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.send.bean.GetMemberMailRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description 用户信息相关接口
 */

public class AboutUserInfoDataResource extends BaseRemoteDataSource implements IAboutUserInfo {
    /**
     * Holds every subscription passed to addDisposable so that dispose can release them in one
     * call; each instance creates its own composite.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * constructor
     *
     * @param baseViewModel BaseViewModel
     */
    public AboutUserInfoDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }
    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }


    /**
     * @description 释放订阅
     */
    @Override
    public void dispose() {
        if (!disposables.isDisposed()) {
            // clear() disposes each collected subscription but, unlike dispose(), leaves the
            // composite open, so later addDisposable calls on this same instance still register
            // normally.
            disposables.clear();
        }
    }
    /**
     * 获取积分
     * @param body
     */
    @Override
    public void getIntegralInfo(CommonVerifyReq.DataBean body, boolean isToken, RequestMultiplyCallback<GetIntegralRes.BodyBean> callback) {
        // The isToken flag goes straight to getService; points are read from the "base_url" host,
        // not the "config_wutong_url" host used by the profile calls below.
        ApiService apiService = getService(ApiService.class, Config.getConfig("base_url"), isToken);
        execute(apiService.getIntegralInfo(body), callback, false);
    }
    /**
     * 用户登录信息(获取头像名称)
     * @param getLoginUserInfoReq
     */
    @Override
    public void getLoginUserInfo(GetLoginUserInfoReq getLoginUserInfoReq, RequestMultiplyCallback<GetLoginUserInfoRes> callback, boolean isToken) {
        // Here the callback comes before isToken, unlike updateLoginUserInfo and the other methods
        // of this class, so check the argument order when calling it.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.getLoginUserInfo(getLoginUserInfoReq), callback, false);
    }
    /**
     * @description 更新当前用户信息
     */
    @Override
    public void updateLoginUserInfo(UpdateUserInfoReq updateUserInfoReq, boolean isToken, RequestMultiplyCallback<UpdateUserInfoRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.updateLoginUserInfo(updateUserInfoReq), callback, false);
    }
    /**
     * @description 获取VIP用户信息
     */
    @Override
    public void getVipInfo(GetVipInfoReq getVipInfoReq, RequestMultiplyCallback<GetVipInfoRes> callback) {
        // The only call in this class that uses the two-argument getService, so no isToken value
        // is passed for VIP info.
        ApiService apiService = getService(ApiService.class, Config.getConfig("base_url"));
        execute(apiService.getVipInfo(getVipInfoReq), callback, false);
    }

    /**
     * @description 获取会员对应的信件数
     */
    @Override
    public void getMemberMail(CommonVerifyReq commonVerifyReq, boolean isToken, RequestMultiplyCallback<GetMemberMailRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.getMemberMail(commonVerifyReq), callback, false);
    }

    /**
     * @description 获取会员等级信息
     */
    @Override
    public void getMemberInfo(GetMemberInfoReq getMemberInfoReq, boolean isToken, RequestMultiplyCallback<GetMemberRes> callback) {
        // The level data comes from ApiService.getLevelInfo, while the request and result types
        // are the member-info ones.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.getLevelInfo(getMemberInfoReq), callback, false);
    }

}
