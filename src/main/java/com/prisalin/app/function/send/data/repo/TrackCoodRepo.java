/*
 * Wraps the remote source's track-coordinate request so its callback result lands in a new
 * MutableLiveData that the caller observes. dispose is passed straight through to the same remote
 * source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.data.ITrackCood;

public class TrackCoodRepo extends BaseRepo<ITrackCood> {

    public TrackCoodRepo(ITrackCood remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * Returns the LiveData at once, before it holds any value. It later receives the response on
     * success, or null on failure, so an observer cannot tell a failed call from a null response.
     * Each call builds a new LiveData, so earlier callers never see later results.
     */
    public MutableLiveData<GetLogisticsTrackCoordRes> getLogisticsTrackCood(GetLogisticsTrackCoordReq req, boolean showLoading) {
        MutableLiveData<GetLogisticsTrackCoordRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getLogisticsTrackCood(req, showLoading, new RequestMultiplyCallback<GetLogisticsTrackCoordRes>() {
            @Override
            public void onFail(BaseException exception) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetLogisticsTrackCoordRes response) {
                liveData.setValue(response);
            }
        });

        return liveData;
    }

    public void dispose() {
        mRemoteDataSource.dispose();
    }
}
