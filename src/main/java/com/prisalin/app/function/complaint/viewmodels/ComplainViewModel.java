/*
 * Drives the complaint screen. Each request method sends its request through ComplainRepo,
 * observes the one-off LiveData it returns with mLifecycleOwner, and copies the result into a
 * long-lived LiveData that the screen reads through a getter. Null in either long-lived LiveData
 * means the request failed.
 */
package com.prisalin.app.function.complaint.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.complaint.dataresource.ComplainDataSource;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.OrderComplainReq;
import com.prisalin.app.function.complaint.net.OrderComplainRes;
import com.prisalin.app.function.complaint.repo.ComplainRepo;

public class ComplainViewModel extends BaseViewModel {

    private ComplainRepo complainRepo;

    private MutableLiveData<ComplainTypeRes> typeLiveData;

    private MutableLiveData<OrderComplainRes> complainLiveData;

    public ComplainViewModel() {
        typeLiveData = new MutableLiveData<>();
        complainLiveData = new MutableLiveData<>();
        // The data source receives this view model, and the repository wraps that data source;
        // both request methods go through this one repo.
        complainRepo = new ComplainRepo(new ComplainDataSource(this));
    }

    private void updateTypeLiveData(final ComplainTypeRes res) {
        typeLiveData.setValue(res);
    }

    private void updateComplainLiveData(final OrderComplainRes res) {
        complainLiveData.setValue(res);
    }

    public MutableLiveData<OrderComplainRes> getComplainLiveData() {
        return complainLiveData;
    }

    /**
     * Each call adds an observer on a new LiveData, and that observer is removed when
     * mLifecycleOwner is destroyed. mLifecycleOwner must therefore be set before a request is
     * made.
     */
    public void getComplainType(ComplainTypeReq req) {
        complainRepo.getComplainType(req)
                .observe(mLifecycleOwner, res -> updateTypeLiveData(res));
    }

    public MutableLiveData<ComplainTypeRes> getTypeLiveData() {
        return typeLiveData;
    }

    public void submitComplain(OrderComplainReq req) {
        complainRepo.submitComplain(req)
                .observe(mLifecycleOwner, res -> updateComplainLiveData(res));
    }

}
