/*
 * Wraps the card and coupon endpoints of ApiService as void calls whose results reach the caller
 * only through the RequestMultiplyCallback. Each request method picks a base URL by Config key and
 * gets the service through the inherited getService, passing the caller's loading flag. It then
 * hands the resulting Observable and the callback to the inherited execute. The card list call is
 * the only one that first flattens a RequestBean into a string map, and the only one that passes
 * true as the last execute argument; the others send their typed request objects and pass false. A
 * separate CompositeDisposable keeps subscriptions handed in through addDisposable until dispose
 * releases them.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.utils.RequestBeanUtils;
import com.prisalin.app.function.send.data.IAboutCard;
import com.prisalin.app.function.send.net.CardListRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.function.send.net.UserCanUseCardRes;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 *
 * Description:卡券相关Repository实现类
 *
 */

public class AboutCardDataResource extends BaseRemoteDataSource implements IAboutCard {

    /**
     * It is private and reached only through addDisposable and dispose, and it is created with the
     * object, so each data source instance has its own container.
     */
    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public AboutCardDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Adding to a CompositeDisposable that has already been disposed disposes the new item at
        // once instead of storing it, so anything added after dispose is cancelled immediately.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The guard only skips a repeated call. Once disposed, the container stays disposed and is
        // never recreated, so this instance cannot track new subscriptions afterwards.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 获取卡列表信息
     *
     * @param requestBean
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getCardList(RequestBean requestBean, boolean isShowLoad, RequestMultiplyCallback<CardListRes.Response> statusCallback) {
        // RequestBeanUtils turns the RequestBean into a HashMap<String,String> and also receives
        // isShowLoad; that map is what gets passed to the service's getCardList.
        HashMap<String,String> map = RequestBeanUtils.createRequestData(requestBean, isShowLoad);
        Observable<CardListRes.Response> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).getCardList(map);
        // The last argument is true here, while every other request in this class passes false.
        execute(observable, statusCallback, true);
    }

    /**
     * 检验是否使用过卡
     *
     * @param commonReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void checkCanUseCard(CommonReq commonReq, boolean isShowLoad, RequestMultiplyCallback<UserCanUseCardRes> statusCallback) {
        // Uses the "query_privacy" Config key, unlike the other calls here, and routes to the
        // service method checkIsUseCard, whose name differs from this method's.
        Observable<UserCanUseCardRes> observable = getService(ApiService.class, Config.getConfig("query_privacy"), isShowLoad).checkIsUseCard(commonReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取可用优惠券列表
     *
     * @param usableCouponListReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getUsableCouponList(UsableCouponListReq usableCouponListReq, boolean isShowLoad, RequestMultiplyCallback<UsableCouponListRes> statusCallback) {
        Observable<UsableCouponListRes> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).getUsableCouponList(usableCouponListReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 用户是否能领卡通免券
     *
     * @param queryCouponForUserReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void queryCouponForUser(QueryCouponForUserReq queryCouponForUserReq, boolean isShowLoad, RequestMultiplyCallback<QueryCouponForUserRes> statusCallback) {
        Observable<QueryCouponForUserRes> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).queryCouponForUser(queryCouponForUserReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 查询优惠券领取数量
     *
     * @param queryCouponNumReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void queryCouponNum(QueryCouponNumReq queryCouponNumReq, boolean isShowLoad, RequestMultiplyCallback<QueryCouponNumRes> statusCallback) {
        // This is the only coupon call in this class that reads the "config_wutong_url" key; the
        // others read "base_url".
        Observable<QueryCouponNumRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).queryCouponNum(queryCouponNumReq);
        execute(observable, statusCallback, false);
    }
}
