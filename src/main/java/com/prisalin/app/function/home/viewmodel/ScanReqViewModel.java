/*
 * Sends a scan verification request through ScanReqRepo and forwards each result to
 * verifyJJMLiveData, which the screen reads through its getter.
 */
package com.prisalin.app.function.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.home.dataresource.ScanReqResource;
import com.prisalin.app.function.home.net.JJMCodeReq;
import com.prisalin.app.function.home.net.JJMCodeRes;
import com.prisalin.app.function.home.repo.ScanReqRepo;

public class ScanReqViewModel extends BaseViewModel {
    private final MutableLiveData<JJMCodeRes> verifyJJMLiveData = new MutableLiveData<>();
    private final ScanReqRepo repo;

    public MutableLiveData<JJMCodeRes> getVerifyJJMLiveData() {
        return verifyJJMLiveData;
    }

    public ScanReqViewModel() {
        repo = new ScanReqRepo(new ScanReqResource(this));
    }

    public void verifyToken(JJMCodeReq req) {
        // postValue lets the repo emit from any thread. If several results arrive before the main
        // thread runs, only the last reaches observers.
        repo.verifyJJM(req).observe(mLifecycleOwner, verifyJJMLiveData::postValue);
    }

    public void dispose() {
        repo.dispose();
    }
}
