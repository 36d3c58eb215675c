/*
 * Connects preference screens to PreferenceRepo. The add, list, detail, update and delete methods
 * each send their request through the repo and observe the result with the base class's lifecycle
 * owner. Each result is copied into a holder that the matching getter exposes. The repo's data
 * resource is built with this view model, and dispose forwards to the repo.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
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
import com.prisalin.app.function.send.data.dataresource.PreferenceDataResource;
import com.prisalin.app.function.send.data.repo.PreferenceRepo;

public class PreferenceViewModel extends BaseViewModel {

    /**
     * Every field is final and initialized at declaration, so each getter returns the same
     * non-null holder for the life of this view model. A screen can therefore observe a holder
     * before issuing the first request.
     */
    private final PreferenceRepo preferenceRepo = new PreferenceRepo(new PreferenceDataResource(this));
    private final MutableLiveData<AddPreferenceRes> addPreferenceLiveData = new MutableLiveData<>();
    private final MutableLiveData<GetPreferencesRes> getPreferencesLiveData = new MutableLiveData<>();
    private final MutableLiveData<DeletePreferenceRes> deletePreferenceLiveData = new MutableLiveData<>();
    private final MutableLiveData<UpdatePreferenceRes> updatePreferenceLiveData = new MutableLiveData<>();
    private final MutableLiveData<PreferenceDetailRes> preferenceDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<GetPreferencesRes> getGetPreferencesLiveData() {
        return getPreferencesLiveData;
    }

    /**
     * req is only passed straight to the repo, together with isNeedDialog. Each call attaches a
     * new observer using mLifecycleOwner, which must be non-null by then because observe reads its
     * lifecycle.
     */
    public void getPreferenceList(final GetPreferencesReq req, boolean isNeedDialog) {
        preferenceRepo.getPreferenceList(req, isNeedDialog).observe(mLifecycleOwner, new Observer<GetPreferencesRes>() {
            @Override
            public void onChanged(@Nullable GetPreferencesRes aGetPreferencesRes) {
                // LiveData delivers onChanged on the main thread, where setValue is allowed. A
                // null result is passed through as null.
                getPreferencesLiveData.setValue(aGetPreferencesRes);
            }
        });
    }

    public MutableLiveData<UpdatePreferenceRes> getUpdatePreferenceLiveData() {
        return updatePreferenceLiveData;
    }

    public void updatePreference(UpdatePreferenceReq req, boolean isNeedDialog) {
        preferenceRepo.updatePreference(req, isNeedDialog).observe(mLifecycleOwner, new Observer<UpdatePreferenceRes>() {
            @Override
            public void onChanged(@Nullable UpdatePreferenceRes aUpdatePreferenceRes) {
                updatePreferenceLiveData.setValue(aUpdatePreferenceRes);
            }
        });
    }

    public MutableLiveData<PreferenceDetailRes> getPreferenceDetailLiveData() {
        return preferenceDetailLiveData;
    }

    public void getPreferenceDetail(PreferenceDetailReq req, boolean isNeedDialog) {
        preferenceRepo.getPreferenceDetail(req, isNeedDialog).observe(mLifecycleOwner, new Observer<PreferenceDetailRes>() {
            @Override
            public void onChanged(@Nullable PreferenceDetailRes aPreferenceDetailRes) {
                preferenceDetailLiveData.setValue(aPreferenceDetailRes);
            }
        });
    }

    public MutableLiveData<DeletePreferenceRes> getDeletePreferenceLiveData() {
        return deletePreferenceLiveData;
    }

    /**
     * Each operation has its own holder. A delete result never reaches observers of the add,
     * update, detail or list holders.
     */
    public void deletePreference(DeletePreferenceReq req, boolean isNeedDialog) {
        preferenceRepo.deletePreference(req, isNeedDialog).observe(mLifecycleOwner, new Observer<DeletePreferenceRes>() {
            @Override
            public void onChanged(@Nullable DeletePreferenceRes aAddPreferenceRes) {
                deletePreferenceLiveData.setValue(aAddPreferenceRes);
            }
        });
    }

    public MutableLiveData<AddPreferenceRes> getAddPreferenceLiveData() {
        return addPreferenceLiveData;
    }

    public void addPreference(AddPreferenceReq req, boolean isNeedDialog) {
        preferenceRepo.addPreference(req, isNeedDialog).observe(mLifecycleOwner, new Observer<AddPreferenceRes>() {
            @Override
            public void onChanged(@Nullable AddPreferenceRes aAddPreferenceRes) {
                addPreferenceLiveData.setValue(aAddPreferenceRes);
            }
        });
    }

    /** 取消所有请求 */
    public void dispose() {
        // This method clears none of the five holders, so each keeps its last value after
        // disposal.
        preferenceRepo.dispose();
    }
}
