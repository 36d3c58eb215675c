/*
 * Turns the callback-based IComplain calls into LiveData. Each method creates a fresh
 * MutableLiveData, hands the request and a callback to mRemoteDataSource, and returns the LiveData
 * at once, before any result arrives.
 */
package com.prisalin.app.function.complaint.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.complaint.dataresource.IComplain;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;

public class ComplainRepo extends BaseRepo<IComplain> {

    public ComplainRepo(IComplain remoteDataSource) {
        super(remoteDataSource);
    }

    public MutableLiveData<ComplainTypeRes> getComplainType(ComplainTypeReq req) {
        final MutableLiveData<ComplainTypeRes> liveData = new MutableLiveData<>();
        // Both callbacks use postValue, so a result can arrive on any thread and reach observers
        // later on the main thread. If two values are posted before delivery, only the last is
        // seen.
        mRemoteDataSource.getComplainType(req, new RequestMultiplyCallback<ComplainTypeRes>() {
            @Override
            public void onFail(BaseException t) {
                // The BaseException is dropped and null is posted, so a caller cannot tell a
                // failure from a null response.
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(ComplainTypeRes response) {
                liveData.postValue(response);
            }
        });
        return liveData;
    }

    /**
     * Same pattern as getComplainType, for submitting an order complaint; null means the
     * submission failed.
     */
    public MutableLiveData<OrderComplainRes> submitComplain(OrderComplainReq req) {
        final MutableLiveData<OrderComplainRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.submitComplain(req, new RequestMultiplyCallback<OrderComplainRes>() {
            @Override
            public void onFail(BaseException t) {
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(OrderComplainRes response) {
                liveData.postValue(response);
            }
        });
        return liveData;
    }

}
