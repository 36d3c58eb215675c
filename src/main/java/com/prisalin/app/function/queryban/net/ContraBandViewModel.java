/*
 * View model that exposes contraband and country-list results as two long-lived LiveData fields
 * the UI can observe once. Each request asks ContraBandRepo for a fresh LiveData and observes it
 * with the inherited mLifecycleOwner. Whatever arrives, including null on failure, is copied into
 * the matching long-lived field. dispose passes through the repository to the data source, which
 * was created with this view model as its host.
 */
package com.prisalin.app.function.queryban.net;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;

public class ContraBandViewModel extends BaseViewModel {


    private final ContraBandRepo mContraBandRepo;

    private final MutableLiveData<ContrabandCountryRes> mContrabandCountryLiveData;

    private final MutableLiveData<ContraBandRes> mContrabandLiveData;

    public ContraBandViewModel() {
        mContraBandRepo = new ContraBandRepo(new ContraBandDataResource(this));

        mContrabandCountryLiveData = new MutableLiveData<>();
        mContrabandLiveData = new MutableLiveData<>();
    }

    public void dispose() {
        mContraBandRepo.dispose();
    }


    public void getContraband(ContraBandReq req, boolean isNeedLoadingDialog) {
        // mLifecycleOwner must be set before this runs. Each call adds one observer on a new
        // LiveData, and that observer is removed when the owner is destroyed.
        mContraBandRepo.getContraband(req, isNeedLoadingDialog).observe(mLifecycleOwner, new Observer<ContraBandRes>() {
            @Override
            public void onChanged(@Nullable ContraBandRes bean) {
                mContrabandLiveData.setValue(bean);
            }
        });
    }


    /**
     * Returned as the mutable type, so callers can also set values on it directly.
     */
    public MutableLiveData<ContrabandCountryRes> getContrabandCountryLiveData() {
        return mContrabandCountryLiveData;
    }

    public void getContrabandCountrys(ContrabandCountryReq req, boolean isNeedLoadingDialog) {
        mContraBandRepo.getContrabandCountrys(req, isNeedLoadingDialog).observe(mLifecycleOwner, new Observer<ContrabandCountryRes>() {
            @Override
            public void onChanged(@Nullable ContrabandCountryRes bean) {
                mContrabandCountryLiveData.setValue(bean);
            }
        });
    }

    public MutableLiveData<ContraBandRes> getContrabandLiveData() {
        return mContrabandLiveData;
    }
}
