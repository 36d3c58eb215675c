/*
 * Relays three repository calls into long-lived LiveData fields: a real-name check, an ID card
 * identification and an ID card save. Unlike the other view models here, the repository is created
 * inside the instance block, before the LiveData fields, not in a field initializer. Each request
 * observes the repository's new LiveData with mLifecycleOwner and copies every value into its
 * field.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.certification.bean.IdCardIdentifyReq;
import com.prisalin.app.function.certification.bean.IdCardIdentifyRes;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoReq;
import com.prisalin.app.function.certification.bean.SaveIdCardInfoRes;
import com.prisalin.app.function.send.data.dataresource.CheckRealNameDataResource;
import com.prisalin.app.function.send.data.repo.CheckRealNameRepo;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;

public class CheckRealNameViewModel extends BaseViewModel {

    private MutableLiveData<RealNameRes> realNameLiveData;

    private MutableLiveData<IdCardIdentifyRes> idCardIdentifyLiveData;

    private MutableLiveData<SaveIdCardInfoRes> saveIdCardInfoLiveData;

    private CheckRealNameRepo repo;

    {
        // The data resource receives this view model, and dispose later forwards to this same
        // repository.
        repo = new CheckRealNameRepo(new CheckRealNameDataResource(this));
        realNameLiveData = new MutableLiveData<>();
        idCardIdentifyLiveData = new MutableLiveData<>();
        saveIdCardInfoLiveData = new MutableLiveData<>();
    }

    /**
     * None of the request methods here take a show flag; only the body reaches the repository.
     */
    public void checkRealName(CommonReq body) {
        repo.checkRealName(body)
                .observe(mLifecycleOwner, new Observer<RealNameRes>() {
                    @Override
                    public void onChanged(@Nullable RealNameRes realNameRes) {
                        realNameLiveData.setValue(realNameRes);
                    }
                });
    }

    public void dispose() {
        repo.dispose();
    }

    public MutableLiveData<IdCardIdentifyRes> getIdCardIdentifyLiveData() {
        return idCardIdentifyLiveData;
    }

    public MutableLiveData<RealNameRes> getRealNameLiveData() {
        return realNameLiveData;
    }

    public MutableLiveData<SaveIdCardInfoRes> getSaveIdCardInfoLiveData() {
        return saveIdCardInfoLiveData;
    }

    /**
     * Each call adds an observer that stays until mLifecycleOwner is destroyed, and each one
     * forwards its own result.
     */
    public void identifyIdCard(IdCardIdentifyReq body) {
        repo.identifyIdCard(body)
                .observe(mLifecycleOwner, new Observer<IdCardIdentifyRes>() {
                    @Override
                    public void onChanged(@Nullable IdCardIdentifyRes idCardIdentifyRes) {
                        idCardIdentifyLiveData.setValue(idCardIdentifyRes);
                    }
                });
    }

    /**
     * Publishes save results, null included, to saveIdCardInfoLiveData.
     */
    public void saveIdCardInfo(SaveIdCardInfoReq body) {
        repo.saveIdCardInfo(body)
                .observe(mLifecycleOwner, new Observer<SaveIdCardInfoRes>() {
                    @Override
                    public void onChanged(@Nullable SaveIdCardInfoRes saveIdCardInfoRes) {
                        saveIdCardInfoLiveData.setValue(saveIdCardInfoRes);
                    }
                });
    }
}
