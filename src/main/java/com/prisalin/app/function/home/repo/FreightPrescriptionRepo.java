/*
 * Turns one remote query, the expected pickup time for an order, into a LiveData result. Each call
 * makes a fresh MutableLiveData, passes the request and a callback to mRemoteDataSource from
 * BaseRepo, and returns the LiveData at once. The value arrives later, when the callback fires.
 */
package com.prisalin.app.function.home.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.home.IQueryFreightPrescription;
import com.prisalin.app.function.home.bean.OrderExpectTimeReq;
import com.prisalin.app.function.send.bean.CommonRes;

public class FreightPrescriptionRepo extends BaseRepo<IQueryFreightPrescription> {


    public FreightPrescriptionRepo(IQueryFreightPrescription iQueryFreightPrescription) {
        super(iQueryFreightPrescription);
    }

    /**
     * 释放资源
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * 订单揽收预计时间
     */
    public MutableLiveData<CommonRes> getOrderExpectTime(OrderExpectTimeReq req) {


        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();

        RequestMultiplyCallback<CommonRes> callback = new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException exception) {
                // postValue can be called from any thread, and the value reaches observers later
                // on the main thread. A failure is posted as null, so observers must treat null as
                // "no result".
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.postValue(response);

            }
        };

        // The query runs asynchronously, so the LiveData returned below is still empty when the
        // caller receives it.
        mRemoteDataSource.queryExpectTime(req, callback);

        return liveData;

    }


}
