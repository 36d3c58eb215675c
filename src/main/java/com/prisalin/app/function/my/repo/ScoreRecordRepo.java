/*
 * Exposes the two requests of the IGetScoreRecord data source, the points record list and the
 * user's points total, as LiveData. Each call creates a new MutableLiveData, starts the request
 * with the given isToken flag and returns at once. It sets the reply, or null, when the callback
 * fires. dispose only forwards to the data source.
 */
package com.prisalin.app.function.my.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.my.datasource.IGetScoreRecord;

/**
 * Repository for points: the points record list and the user's points total. Each call returns a
 * LiveData that gets the reply, or null when the request fails.
 */
public class ScoreRecordRepo extends BaseRepo<IGetScoreRecord> {

    public ScoreRecordRepo(IGetScoreRecord dataSource) {
        super(dataSource);
    }

    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * isToken is handed through unchanged; this repo never reads it.
     */
    public MutableLiveData<GetScoreRecordRes> getScoreRecord(GetScoreRecordReq req, boolean isToken) {
        MutableLiveData<GetScoreRecordRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getScoreRecord(req, isToken, new RequestMultiplyCallback<GetScoreRecordRes>() {
            @Override
            public void onFail(BaseException e) {
                // A failed request and a null reply both show up as null to observers.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetScoreRecordRes response) {
                // setValue must run on the main thread, so the data source has to call back there.
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Same pattern as getScoreRecord, returning IntegralRes.
     */
    public MutableLiveData<IntegralRes> getUserIntegral(IntegralReq req, boolean isToken) {
        MutableLiveData<IntegralRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getUserIntegral(req, isToken, new RequestMultiplyCallback<IntegralRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(IntegralRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
