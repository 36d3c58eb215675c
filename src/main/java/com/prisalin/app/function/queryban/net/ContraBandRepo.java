/*
 * Repository that turns the callback-based IContraBand calls into LiveData. Each request method
 * creates a new MutableLiveData, starts the call on the data source and returns the LiveData at
 * once, before any result arrives. The callback later sets the response on success or null on
 * failure, so a null value is the only failure signal observers receive.
 */
package com.prisalin.app.function.queryban.net;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;

public class ContraBandRepo extends BaseRepo<IContraBand> {

    public ContraBandRepo(IContraBand remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * Forwards to the data source's dispose; the repository itself holds no other state to
     * release.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    public MutableLiveData<ContraBandRes> getContraband(ContraBandReq req, boolean isNeedLoadingDialog) {
        MutableLiveData<ContraBandRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getContraband(req, isNeedLoadingDialog, new RequestMultiplyCallback<ContraBandRes>() {
            @Override
            public void onFail(BaseException e) {
                // The exception is dropped here. Because setValue is used, the callback has to run
                // on the main thread, as LiveData requires.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ContraBandRes bean) {
                liveData.setValue(bean);
            }
        });
        return liveData;
    }

    public MutableLiveData<ContrabandCountryRes> getContrabandCountrys(ContrabandCountryReq req, boolean isNeedLoadingDialog) {
        MutableLiveData<ContrabandCountryRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getContrabandCountrys(req, isNeedLoadingDialog, new RequestMultiplyCallback<ContrabandCountryRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ContrabandCountryRes bean) {
                liveData.setValue(bean);
            }
        });
        return liveData;
    }

}
