/*
 * Requests international information through InternationalRepo and republishes each result in
 * internationalInfoLiveData. The repository is created once in the constructor, with a data
 * resource that receives this view model. Each getInternationalInfo call adds an observer bound to
 * mLifecycleOwner, inherited from BaseViewModel.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.data.dataresource.InternationalInfoDataResource;
import com.prisalin.app.function.send.data.repo.InternationalRepo;

public class InternationalViewModel extends BaseViewModel {
    private final MutableLiveData<InternationalInfoRes> internationalInfoLiveData = new MutableLiveData<>();
    private final InternationalRepo internationalRepo;

    public InternationalViewModel() {
        internationalRepo = new InternationalRepo(new InternationalInfoDataResource(this));
    }

    public MutableLiveData<InternationalInfoRes> getInternationalInfoLiveData() {
        return internationalInfoLiveData;
    }

    /**
     * isShowLoading goes to the repository unchanged. A null result is set into the LiveData like
     * any other value.
     */
    public void getInternationalInfo(InternationalInfoReq internationalInfoReq, boolean isShowLoading) {
        internationalRepo.getInternationalInfo(internationalInfoReq, isShowLoading).observe(mLifecycleOwner, new Observer<InternationalInfoRes>() {
            @Override
            public void onChanged(InternationalInfoRes res) {
                internationalInfoLiveData.setValue(res);
            }
        });
    }
}
