/*
 * Passes a freight time-estimate request to FreightPrescriptionRepo and republishes each answer on
 * one long-lived LiveData that the screen reads through the getter. The repo wraps a data resource
 * that holds this view model, and dispose releases whatever the repo holds.
 */
package com.prisalin.app.function.home.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.home.dataresource.FreightPrescriptionDataResource;
import com.prisalin.app.function.home.repo.FreightPrescriptionRepo;
import com.prisalin.app.function.send.bean.CommonRes;

public class FreightPrescriptionViewModel extends BaseViewModel {
    private FreightPrescriptionRepo repo;
    private MutableLiveData<CommonRes> orderExpectTimeLiveData;

    public FreightPrescriptionViewModel() {
        repo = new FreightPrescriptionRepo(new FreightPrescriptionDataResource(this));
        orderExpectTimeLiveData = new MutableLiveData<>();
    }

    public void dispose() {
        repo.dispose();
    }

    public void getOrderExpectTime(OrderExpectTimeReq req){
        // Each call adds an observer bound to mLifecycleOwner. Answers are forwarded only while
        // that owner is active, and the observer is dropped when the owner is destroyed.
        repo.getOrderExpectTime(req).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes commonRes) {
                orderExpectTimeLiveData.setValue(commonRes);
            }
        });
    }

    public MutableLiveData<CommonRes> getOrderExpectTime() {
        return orderExpectTimeLiveData;
    }
}
