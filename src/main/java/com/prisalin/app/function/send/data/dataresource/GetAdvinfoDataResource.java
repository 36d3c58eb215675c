/*
 * Wraps the advertising, member and promotion-activity endpoints of ApiService behind one data
 * source. Each of the eight request methods chooses a base URL by Config key on every call:
 * "base_url" for the two member calls and "config_wutong_url" for the other six. It gets the
 * service through the inherited getService with the caller's isShowLoad and hands the Observable
 * and callback to the inherited execute with false as the last argument. Nothing is returned;
 * results go to the RequestMultiplyCallback. Subscriptions passed to addDisposable are kept in a
 * private CompositeDisposable until dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.bean.GetActionIdReq;
import com.prisalin.app.function.home.bean.GetActionIdRes;
import com.prisalin.app.function.home.bean.QueryPopularizeReq;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.bean.ReceivePopularCouponReq;
import com.prisalin.app.function.home.bean.ReceivePopularCouponRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.send.bean.ActivityStatusReq;
import com.prisalin.app.function.send.bean.ActivityStatusRes;
import com.prisalin.app.function.send.bean.MemberIdReq;
import com.prisalin.app.function.send.bean.MemberIdRes;
import com.prisalin.app.function.send.bean.MemberSignReq;
import com.prisalin.app.function.send.bean.MemberSignRes;
import com.prisalin.app.function.send.bean.OuterAdvReq;
import com.prisalin.app.function.send.bean.OuterAdvRes;
import com.prisalin.app.function.send.data.IGetAdv;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 *
 * Description:轮播广告Repository实现类
 *
 */

public class GetAdvinfoDataResource extends BaseRemoteDataSource implements IGetAdv {

    private CompositeDisposable disposables = new CompositeDisposable(); //提供了一个容器，可以管理Disposable

    public GetAdvinfoDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // After dispose, anything added here is disposed immediately rather than held.
        disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // The container is never recreated, so this instance tracks nothing after disposal.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 获取广告信息
     *
     * @param getAdvInfoReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void queryAdvInfo(GetAdvInfoReq getAdvInfoReq, boolean isShowLoad, RequestMultiplyCallback<GetAdvinfoRes> statusCallback) {
        // Every request in this class follows this same pattern; only the Config key and the
        // service method change from call to call.
        Observable<GetAdvinfoRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).queryAdvInfo(getAdvInfoReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取外部网站广告
     *
     * @param outerAdvReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getOuterAdv(OuterAdvReq outerAdvReq, boolean isShowLoad, RequestMultiplyCallback<OuterAdvRes> statusCallback) {
        // Outer adverts use the same "config_wutong_url" key as queryAdvInfo, so both advert calls
        // follow one base URL setting.
        Observable<OuterAdvRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getOuterAdv(outerAdvReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取会员签到信息
     *
     * @param memberSignReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getMemberSignInfo(MemberSignReq memberSignReq, boolean isShowLoad, RequestMultiplyCallback<MemberSignRes> statusCallback) {
        // Member sign-in reads the "base_url" key, a different Config entry from the advert calls
        // above.
        Observable<MemberSignRes> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).getMemberSignInfo(memberSignReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取会员ID
     *
     * @param memberIdReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getMemberId(MemberIdReq memberIdReq, boolean isShowLoad, RequestMultiplyCallback<MemberIdRes> statusCallback) {
        // Also on "base_url", so a change to the member endpoints' base URL affects both this call
        // and getMemberSignInfo.
        Observable<MemberIdRes> observable = getService(ApiService.class, Config.getConfig("base_url"), isShowLoad).getMemberId(memberIdReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取活动ID
     *
     * @param getActionIdReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void getActionId(GetActionIdReq getActionIdReq, boolean isShowLoad, RequestMultiplyCallback<GetActionIdRes> statusCallback) {
        // From here down, the activity and promotion calls go back to the "config_wutong_url" key.
        Observable<GetActionIdRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).getActionId(getActionIdReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 获取活动状态
     *
     * @param activityStatusReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void checkActivityStatus(ActivityStatusReq activityStatusReq, boolean isShowLoad, RequestMultiplyCallback<ActivityStatusRes> statusCallback) {
        // Routes to checkActivityStatus on the service, passing the caller's request object
        // straight through.
        Observable<ActivityStatusRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).checkActivityStatus(activityStatusReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 查询推广
     *
     * @param queryPopularizeReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void queryPopularize(QueryPopularizeReq queryPopularizeReq, boolean isShowLoad, RequestMultiplyCallback<QueryPopularizeRes> statusCallback) {
        // The promotion query and receivePopularCoupon below use the same key and flags; the only
        // difference is the service method they call.
        Observable<QueryPopularizeRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).queryPopularize(queryPopularizeReq);
        execute(observable, statusCallback, false);
    }

    /**
     * 领取推广奖励
     *
     * @param receivePopularCouponReq
     * @param isShowLoad
     * @param statusCallback
     */
    @Override
    public void receivePopularCoupon(ReceivePopularCouponReq receivePopularCouponReq, boolean isShowLoad, RequestMultiplyCallback<ReceivePopularCouponRes> statusCallback) {
        // Claiming the reward uses the same key and false execute flag as queryPopularize, so both
        // follow whatever base URL that key resolves to.
        Observable<ReceivePopularCouponRes> observable = getService(ApiService.class, Config.getConfig("config_wutong_url"), isShowLoad).receivePopularCoupon(receivePopularCouponReq);
        execute(observable, statusCallback, false);
    }
}
