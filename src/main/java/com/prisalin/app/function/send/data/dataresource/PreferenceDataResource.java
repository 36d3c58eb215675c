/*
 * Wraps the preference create, read, update and delete endpoints of ApiService. Each method gets
 * an ApiService for the config_wutong_url base URL, passing the caller's isLoadingUI flag. It then
 * calls one endpoint and passes the Observable and callback to the inherited execute with false,
 * so results come back only through the callback. The CompositeDisposable is touched only by
 * addDisposable and dispose.
 */
package com.prisalin.app.function.send.data.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.send.bean.AddPreferenceReq;
import com.prisalin.app.function.send.bean.AddPreferenceRes;
import com.prisalin.app.function.send.bean.DeletePreferenceReq;
import com.prisalin.app.function.send.bean.DeletePreferenceRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.bean.PreferenceDetailReq;
import com.prisalin.app.function.send.bean.PreferenceDetailRes;
import com.prisalin.app.function.send.bean.UpdatePreferenceReq;
import com.prisalin.app.function.send.bean.UpdatePreferenceRes;
import com.prisalin.app.function.send.data.IPreference;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PreferenceDataResource extends BaseRemoteDataSource implements IPreference {
    /**
     * Emptied rather than ended by dispose, so it keeps accepting disposables after a dispose
     * call.
     */
    private CompositeDisposable disposables;

    public PreferenceDataResource(BaseViewModel viewModel) {
        super(viewModel);
        this.disposables = new CompositeDisposable();
    }


    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void addPreference(AddPreferenceReq req, boolean isLoadingUI, RequestMultiplyCallback<AddPreferenceRes> callback) {
        // All five request methods follow the same split: isLoadingUI goes to getService, and
        // execute is fixed to false.
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isLoadingUI);
        Observable<AddPreferenceRes> observable = apiService.addPreference(req);
        execute(observable, callback, false);
    }

    @Override
    public void deletePreference(DeletePreferenceReq req, boolean isLoadingUI, RequestMultiplyCallback<DeletePreferenceRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isLoadingUI);
        Observable<DeletePreferenceRes> observable = apiService.deletePreference(req);
        execute(observable, callback, false);
    }

    @Override
    public void dispose() {
        // clear disposes what has been added and leaves the container open, unlike
        // OrderTemplateDataResource, whose dispose ends its container for good.
        this.disposables.clear();
    }

    @Override
    public void getPreferenceDetail(PreferenceDetailReq req, boolean isLoadingUI, RequestMultiplyCallback<PreferenceDetailRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isLoadingUI);
        // getPreferenceDetail fetches one preference, while getPreferenceList fetches the set.
        // Each has its own request and response bean, so their callbacks are not interchangeable.
        Observable<PreferenceDetailRes> observable = apiService.getPreferenceDetail(req);
        execute(observable, callback, false);
    }

    @Override
    public void getPreferenceList(GetPreferencesReq req, boolean isLoadingUI, RequestMultiplyCallback<GetPreferencesRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isLoadingUI);
        Observable<GetPreferencesRes> observable = apiService.getPreferenceList(req);
        execute(observable, callback, false);
    }

    @Override
    public void updatePreference(UpdatePreferenceReq req, boolean isLoadingUI, RequestMultiplyCallback<UpdatePreferenceRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"), isLoadingUI);
        Observable<UpdatePreferenceRes> observable = apiService.updatePreference(req);
        execute(observable, callback, false);
    }

}
