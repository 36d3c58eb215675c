/*
 * Fetches the points record list and the user's points total through ScoreRecordRepo, whose data
 * resource receives this view model. Each request observes the repo's LiveData with the inherited
 * mLifecycleOwner and copies each value with setValue into a MutableLiveData exposed by a getter.
 * dispose passes cleanup to the repo.
 */
package com.prisalin.app.function.my.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.my.bean.GetScoreRecordReq;
import com.prisalin.app.function.my.bean.GetScoreRecordRes;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.my.datasource.ScoreRecordDataResource;
import com.prisalin.app.function.my.repo.ScoreRecordRepo;

public class ScoreRecordViewModel extends BaseViewModel {
    private ScoreRecordRepo repo;
    private MutableLiveData<GetScoreRecordRes> recordResLiveData = new MutableLiveData<>();
    private MutableLiveData<IntegralRes> integralLiveData = new MutableLiveData<>();

    public ScoreRecordViewModel() {
        this.repo = new ScoreRecordRepo(new ScoreRecordDataResource(this));
    }

    /**
     * Only the repo is told to clean up; the two LiveData fields keep their last values.
     */
    public void dispose() {
        repo.dispose();
    }

    public MutableLiveData<IntegralRes> getIntegralLiveData() {
        return integralLiveData;
    }

    public MutableLiveData<GetScoreRecordRes> getRecordResLiveData() {
        return recordResLiveData;
    }

    public void getScoreRecord(GetScoreRecordReq req, boolean isFastRequest) {
        // setValue is called from onChanged, which LiveData runs on the main thread. Every call
        // registers one more observer on the returned stream.
        repo.getScoreRecord(req, isFastRequest).observe(mLifecycleOwner, new Observer<GetScoreRecordRes>() {
            @Override
            public void onChanged(@Nullable GetScoreRecordRes getScoreRecordRes) {
                recordResLiveData.setValue(getScoreRecordRes);
            }
        });
    }

    /**
     * The refresh flag goes to the repo unchanged, and a null result is forwarded as is.
     */
    public void getUserIntegral(IntegralReq req, boolean isRefresh) {
        repo.getUserIntegral(req, isRefresh)
                .observe(mLifecycleOwner, new Observer<IntegralRes>() {
                    @Override
                    public void onChanged(@Nullable IntegralRes integralRes) {
                        integralLiveData.setValue(integralRes);
                    }
                });
    }
}
