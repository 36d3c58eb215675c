/*
 * Turns preference add, delete, detail, list and update requests into LiveData. Each call passes
 * its request and showLoading flag to the IPreference data source and returns a new
 * MutableLiveData that the callback fills once. Success stores the typed response and failure
 * stores null, always through setValue, so callbacks are expected on the main thread. dispose
 * forwards to the data source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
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

public class PreferenceRepo extends BaseRepo<IPreference> {

    /**
     * Hands the data source to BaseRepo; the methods reach it through the inherited
     * mRemoteDataSource.
     */
    public PreferenceRepo(IPreference dataSource) {
        super(dataSource);
    }

    /**
     * Calling addPreference twice with the same request sends two requests and yields two
     * independent LiveData; no duplicate check happens here.
     */
    public MutableLiveData<AddPreferenceRes> addPreference(AddPreferenceReq data, boolean showLoading) {
        MutableLiveData<AddPreferenceRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.addPreference(data, showLoading, new RequestMultiplyCallback<AddPreferenceRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(AddPreferenceRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * A null value covers every failure path reported through onFail; the exception detail is not
     * kept.
     */
    public MutableLiveData<DeletePreferenceRes> deletePreference(DeletePreferenceReq data, boolean showLoading) {
        MutableLiveData<DeletePreferenceRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.deletePreference(data, showLoading, new RequestMultiplyCallback<DeletePreferenceRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(DeletePreferenceRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Forwards teardown to the data source; nothing held by this class is cleared.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * LiveData keeps its last value, so an observer attached after the callback still receives the
     * detail or the null.
     */
    public MutableLiveData<PreferenceDetailRes> getPreferenceDetail(PreferenceDetailReq data, boolean showLoading) {
        MutableLiveData<PreferenceDetailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getPreferenceDetail(data, showLoading, new RequestMultiplyCallback<PreferenceDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(PreferenceDetailRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Although the method is named for a list, its request and response types are
     * GetPreferencesReq and GetPreferencesRes; the response is passed through without filtering.
     */
    public MutableLiveData<GetPreferencesRes> getPreferenceList(GetPreferencesReq data, boolean showLoading) {
        MutableLiveData<GetPreferencesRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getPreferenceList(data, showLoading, new RequestMultiplyCallback<GetPreferencesRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetPreferencesRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Mirrors addPreference: the request is forwarded unchanged, and UpdatePreferenceRes or null
     * is set once.
     */
    public MutableLiveData<UpdatePreferenceRes> updatePreference(UpdatePreferenceReq data, boolean showLoading) {
        MutableLiveData<UpdatePreferenceRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.updatePreference(data, showLoading, new RequestMultiplyCallback<UpdatePreferenceRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(UpdatePreferenceRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
