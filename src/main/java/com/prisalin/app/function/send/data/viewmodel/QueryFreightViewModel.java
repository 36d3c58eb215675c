/*
 * Requests a freight quote. queryFreight sends the request through QueryFreightRepo, observes the
 * result with the base class's lifecycle owner, and republishes it in freightLiveData, which the
 * getter exposes. dispose forwards to the repo.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.data.dataresource.QueryFreightDataResource;
import com.prisalin.app.function.send.data.repo.QueryFreightRepo;

public class QueryFreightViewModel extends BaseViewModel {

    private final QueryFreightRepo queryFreightRepo = new QueryFreightRepo(new QueryFreightDataResource(this));
    private final MutableLiveData<FreightQueryRes> freightLiveData = new MutableLiveData<>();

    public MutableLiveData<FreightQueryRes> getFreightLiveData() {
        return freightLiveData;
    }

    /**
     * isNeedDialog goes to the repo unchanged. Each call attaches a new observer, so
     * mLifecycleOwner must be non-null by then. A null result is republished as null.
     */
    public void queryFreight(FreightQueryReq req, boolean isNeedDialog) {
        queryFreightRepo.queryFreight(req, isNeedDialog).observe(mLifecycleOwner, new Observer<FreightQueryRes>() {
            @Override
            public void onChanged(@Nullable FreightQueryRes aFreightQueryRes) {
                freightLiveData.setValue(aFreightQueryRes);
            }
        });
    }

    /** 取消所有请求 */
    public void dispose() {
        queryFreightRepo.dispose();
    }
}
