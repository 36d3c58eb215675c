/*
 * Wraps the callback-based IExCourier operations in LiveData for the courier view model. Each
 * request method makes a new MutableLiveData and starts the call with a callback that sets either
 * the response or, on failure, null. It returns the LiveData before the result is in, and dispose
 * is passed straight to the data source.
 */
package com.prisalin.app.function.courier.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.courier.data.IExCourier;
import com.prisalin.app.function.courier.net.BindExCourierReq;
import com.prisalin.app.function.courier.net.BindExCourierRes;
import com.prisalin.app.function.courier.net.UntyingReq;
import com.prisalin.app.function.courier.net.UntyingRes;
import com.prisalin.app.function.send.net.BindCourierReq;
import com.prisalin.app.function.send.net.BindCourierRes;

/**
 * @Description 快递员绑定解绑存储库
 */
public class CourierRepo extends BaseRepo<IExCourier> {

    public CourierRepo(IExCourier remoteDataSource) {
        super(remoteDataSource);
    }

    public MutableLiveData<BindCourierRes> checkIsBindCourier(BindCourierReq req, boolean isDebug) {
        final MutableLiveData<BindCourierRes> liveData = new MutableLiveData<>();
        // The callbacks use setValue, which delivers to observers at once but must run on the main
        // thread, so the data source has to call back there. A failure and a null response both
        // show up as null.
        mRemoteDataSource.checkIsBindCourier(req, isDebug, new
                RequestMultiplyCallback<BindCourierRes>() {
                    @Override
                    public void onFail(BaseException t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(BindCourierRes response) {
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    /**
     * Forwards disposal to the data source; the repo holds no disposables of its own.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * Same shape as checkIsBindCourier but without the isDebug flag; null means the query failed.
     */
    public MutableLiveData<BindExCourierRes> queryBindExCourier(BindExCourierReq req) {
        final MutableLiveData<BindExCourierRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryBindExCourier(req, new RequestMultiplyCallback<BindExCourierRes>() {
            @Override
            public void onFail(BaseException t) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(BindExCourierRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Null in the returned LiveData means the unbind call failed.
     */
    public MutableLiveData<UntyingRes> unbindCourier(UntyingReq req) {
        final MutableLiveData<UntyingRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.unbindCourier(req, new RequestMultiplyCallback<UntyingRes>() {
            @Override
            public void onFail(BaseException t) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(UntyingRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

}
