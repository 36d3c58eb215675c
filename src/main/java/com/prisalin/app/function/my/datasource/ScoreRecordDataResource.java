/*
 * Remote data source for the points history and the user's current points total. Both methods
 * build an ApiService on the "config_wutong_url" entry from Config and forward the caller's
 * isToken flag to getService. They then pass the call, the callback and false to execute.
 * Subscriptions registered through addDisposable are kept in a composite held by this instance.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description  获取积分流水
 */

public class ScoreRecordDataResource extends BaseRemoteDataSource implements IGetScoreRecord {
    /**
     * Receives each Disposable passed to addDisposable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ScoreRecordDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void dispose() {

    }


    @Override
    public void getScoreRecord(GetScoreRecordReq getScoreRecordReq,boolean isToken, RequestMultiplyCallback<GetScoreRecordRes> callback) {
        // isToken is passed to getService unchanged, as in getUserIntegral, and both requests go
        // to the same host.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.getScoreRecord(getScoreRecordReq), callback, false);
    }

    @Override
    public void getUserIntegral(IntegralReq integralReq,boolean isToken, RequestMultiplyCallback<IntegralRes> callback) {
        // The IntegralRes result reaches the caller only through callback.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isToken);
        execute(apiService.getUserIntegral(integralReq), callback, false);
    }
}
