/*
 * Holds the courier binding state for a screen. Three long-lived LiveData fields, one per
 * operation, are exposed through getters. Each request method asks CourierRepo for a one-off
 * LiveData, observes it with mLifecycleOwner, and copies whatever arrives into the matching field,
 * including null for a failure. The repo, and through it a data source that receives this view
 * model, is built once in the constructor.
 */
package com.prisalin.app.function.courier.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.courier.data.dataresource.CourierDataResource;
import com.prisalin.app.function.courier.data.repo.CourierRepo;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;

/**
 * @Description 快递员绑定解绑viewModel
 */
public class CourierViewModel extends BaseViewModel {

    /**
     * These fields are final and created once, so observers attached through the getters keep
     * receiving the results of every later request.
     */
    private final MutableLiveData<BindExCourierRes> bindExCourierLiveData = new MutableLiveData<>();

    private final MutableLiveData<BindCourierRes> bindCourierLiveData = new MutableLiveData<>();

    private final MutableLiveData<UntyingRes> unbindLiveData = new MutableLiveData<>();

    private final CourierRepo courierRepo;

    public CourierViewModel() {
        courierRepo = new CourierRepo(new CourierDataResource(this));
    }

    public void checkIsBindCourier(BindCourierReq req, boolean isDebug) {
        // Every call adds a fresh observer on a fresh LiveData, which is dropped when
        // mLifecycleOwner is destroyed. mLifecycleOwner must be set before any request method
        // runs.
        courierRepo.checkIsBindCourier(req, isDebug).observe(mLifecycleOwner, new Observer<BindCourierRes>() {
            @Override
            public void onChanged(@Nullable BindCourierRes bindCourierRes) {
                bindCourierLiveData.setValue(bindCourierRes);
            }
        });
    }

    /**
     * Releases the data source's disposables through the repo; this class never calls it itself.
     */
    public void dispose() {
        courierRepo.dispose();
    }

    public MutableLiveData<BindCourierRes> getBindCourier() {
        return bindCourierLiveData;
    }

    public MutableLiveData<BindExCourierRes> getBindExCourier() {
        return bindExCourierLiveData;
    }

    public MutableLiveData<UntyingRes> getUnbindLiveData() {
        return unbindLiveData;
    }

    public void queryBindExCourier(BindExCourierReq req) {
        courierRepo.queryBindExCourier(req).observe(mLifecycleOwner, new Observer<BindExCourierRes>() {
            @Override
            public void onChanged(@Nullable BindExCourierRes bindExCourierRes) {
                bindExCourierLiveData.setValue(bindExCourierRes);
            }
        });
    }

    public void unbindCourier(UntyingReq req) {
        courierRepo.unbindCourier(req).observe(mLifecycleOwner, new Observer<UntyingRes>() {
            @Override
            public void onChanged(@Nullable UntyingRes untyingRes) {
                unbindLiveData.setValue(untyingRes);
            }
        });
    }

}
