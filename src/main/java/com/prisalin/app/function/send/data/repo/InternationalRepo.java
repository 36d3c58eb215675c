/*
 * Wraps the international-info request in LiveData for a caller that observes the result: the
 * request and loading flag go to the data source, and the callback turns the outcome into a single
 * value on a fresh MutableLiveData.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.data.IInternational;

public class InternationalRepo extends BaseRepo<IInternational> {

    public InternationalRepo(IInternational dataSource) {
        super(dataSource);
    }

    /**
     * Both branches use postValue, so the callback may arrive on any thread; failure posts null,
     * so observers must read null as a failed request, with the exception detail dropped.
     */
    public MutableLiveData<InternationalInfoRes> getInternationalInfo(InternationalInfoReq req, boolean show) {
        MutableLiveData<InternationalInfoRes> mutableLiveData = new MutableLiveData<>();
        mRemoteDataSource.getInternationalInfo(req, show, new RequestMultiplyCallback<InternationalInfoRes>() {
            @Override
            public void onFail(BaseException exception) {
                mutableLiveData.postValue(null);
            }

            @Override
            public void onSuccess(InternationalInfoRes response) {
                mutableLiveData.postValue(response);
            }
        });
        return mutableLiveData;
    }
}
