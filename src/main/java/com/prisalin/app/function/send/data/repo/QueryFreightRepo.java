/*
 * Wraps the freight query of an IQueryFreight data source in LiveData and lets the owner dispose
 * that data source when finished.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;
import com.prisalin.app.function.send.data.IQueryFreight;

public class QueryFreightRepo extends BaseRepo<IQueryFreight> {

    public QueryFreightRepo(IQueryFreight dataSource) {
        super(dataSource);
    }

    /**
     * Forwards teardown to the data source; this class keeps no state of its own.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * Each call returns a new MutableLiveData set once on the main thread: the FreightQueryRes on
     * success, null on failure, with showLoading passed through unchanged.
     */
    public MutableLiveData<FreightQueryRes> queryFreight(FreightQueryReq data, boolean showLoading) {
        MutableLiveData<FreightQueryRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryFreight(data, showLoading, new RequestMultiplyCallback<FreightQueryRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(FreightQueryRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
