/*
 * Runs the phone rebinding flow: verifying the current phone, requesting a verification code and
 * changing the bound phone each go through BindPhoneRepo. Each result is forwarded into its own
 * MutableLiveData, which the UI observes.
 */
package com.prisalin.app.function.my.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.home.net.SendMessageReq;
import com.prisalin.app.function.my.datasource.BindPhoneDataResource;
import com.prisalin.app.function.my.net.ChangeBindPhoneReq;
import com.prisalin.app.function.my.net.CommonIntCodeRes;
import com.prisalin.app.function.my.net.VerifyPhoneReq;
import com.prisalin.app.function.my.net.VerifyPhoneRes;
import com.prisalin.app.function.my.repo.BindPhoneRepo;

public class BindPhoneViewModel extends BaseViewModel {
    private final BindPhoneRepo repo;
    private final MutableLiveData<VerifyPhoneRes> verifyPhoneLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonIntCodeRes> getCodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonIntCodeRes> changeBindPhoneLiveData = new MutableLiveData<>();

    public BindPhoneViewModel() {
        repo = new BindPhoneRepo(new BindPhoneDataResource(this));
    }

    public void changeBindPhone(ChangeBindPhoneReq req) {
        // postValue hands the value to the main thread, so it works from any thread; if several
        // values arrive before that happens, only the last one is delivered.
        repo.changeBindPhone(req).observe(mLifecycleOwner, changeBindPhoneLiveData::postValue);
    }

    public MutableLiveData<CommonIntCodeRes> getChangeBindPhoneLiveData() {
        return changeBindPhoneLiveData;
    }

    /**
     * Fed by getVerifyCode; it shares the CommonIntCodeRes type with the change-bind stream but
     * stays separate, so the two results never mix.
     */
    public MutableLiveData<CommonIntCodeRes> getGetCodeLiveData() {
        return getCodeLiveData;
    }

    public void getVerifyCode(SendMessageReq req) {
        repo.getVerifyCode(req).observe(mLifecycleOwner, getCodeLiveData::postValue);
    }

    public MutableLiveData<VerifyPhoneRes> getVerifyPhoneLiveData() {
        return verifyPhoneLiveData;
    }

    public void verifyPhone(VerifyPhoneReq req) {
        repo.verifyPhone(req).observe(mLifecycleOwner, verifyPhoneLiveData::postValue);
    }
}
