/*
 * Sends a token check through VerifyTokenRepo and republishes each result on verifyTokenLiveData
 * for the screen; dispose releases the repo's resources.
 */
package com.prisalin.app.function.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.home.dataresource.VerifyTokenDataResource;
import com.prisalin.app.function.home.net.VerifyTokenReq;
import com.prisalin.app.function.home.net.VerifyTokenRes;
import com.prisalin.app.function.home.repo.VerifyTokenRepo;

public class VerifyTokenViewModel extends BaseViewModel {
    private final MutableLiveData<VerifyTokenRes> verifyTokenLiveData = new MutableLiveData<>();
    private final VerifyTokenRepo repo;

    public MutableLiveData<VerifyTokenRes> getVerifyTokenLiveData() {
        return verifyTokenLiveData;
    }

    public VerifyTokenViewModel() {
        repo = new VerifyTokenRepo(new VerifyTokenDataResource(this));
    }

    public void verifyToken(VerifyTokenReq req) {
        // The observer is tied to mLifecycleOwner, and postValue hands the result to the main
        // thread. Of results posted in quick succession, only the latest is delivered.
        repo.verifyToken(req).observe(mLifecycleOwner, verifyTokenLiveData::postValue);
    }

    public void dispose() {
        repo.dispose();
    }
}
