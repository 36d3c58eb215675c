/*
 * Fetches logistics track coordinates. getLogisticsTrackCood sends the request through
 * TrackCoodRepo, observes the result with the base class's lifecycle owner, and sets it on
 * logisticsTrackCoordLiveData. dispose forwards to the repo.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordReq;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;
import com.prisalin.app.function.send.data.dataresource.TrackCoodDataResource;
import com.prisalin.app.function.send.data.repo.TrackCoodRepo;

public class TrackCoodViewModel extends BaseViewModel {

    private TrackCoodRepo trackCoodRepo = new TrackCoodRepo(new TrackCoodDataResource(this));
    private MutableLiveData<GetLogisticsTrackCoordRes> logisticsTrackCoordLiveData = new MutableLiveData<>();

    /**
     * Returns logisticsTrackCoordLiveData, the only holder this class writes. It exists from
     * construction, so a screen can observe it before the first request.
     */
    public MutableLiveData<GetLogisticsTrackCoordRes> getGetLogisticsTrackCoordLiveData() {
        return logisticsTrackCoordLiveData;
    }

    /**
     * Each call adds an observer tied to mLifecycleOwner, which must be set beforehand. Delivery
     * happens on the main thread, where setValue is allowed, and only while the owner is at least
     * started.
     */
    public void getLogisticsTrackCood(GetLogisticsTrackCoordReq req, boolean isNeedDialog) {
        trackCoodRepo.getLogisticsTrackCood(req, isNeedDialog).observe(mLifecycleOwner, new Observer<GetLogisticsTrackCoordRes>() {
            @Override
            public void onChanged(@Nullable GetLogisticsTrackCoordRes getLogisticsTrackCoordRes) {
                logisticsTrackCoordLiveData.setValue(getLogisticsTrackCoordRes);
            }
        });
    }

    /** 取消所有请求 */
    public void dispose() {
        trackCoodRepo.dispose();
    }
}
