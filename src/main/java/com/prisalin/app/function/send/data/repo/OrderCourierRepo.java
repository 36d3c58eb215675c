/*
 * Bridges three order-courier calls from callback style to LiveData. Each method creates a new
 * MutableLiveData, starts the data-source request and returns the holder before the outcome is
 * known. The callback then writes the response on success or null on failure, and dispose forwards
 * teardown to the same data source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.send.data.IOrderCourier;
import com.prisalin.app.function.send.net.OrderCourierReq;
import com.prisalin.app.function.send.net.OrderCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

public class OrderCourierRepo extends BaseRepo<IOrderCourier> {

    public OrderCourierRepo(IOrderCourier dataSource) {
        super(dataSource);
    }

    /**
     * Null on failure drops the BaseException, so callers learn only that the delete did not
     * succeed, not why.
     */
    public MutableLiveData<DeleteOrderRes> deleteOrder(DeleteOrderReq data, boolean showLoading) {
        MutableLiveData<DeleteOrderRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.deleteOrder(data, showLoading, new RequestMultiplyCallback<DeleteOrderRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(DeleteOrderRes response) {
                liveData.postValue(response);
            }
        });
        return liveData;
    }

    /**
     * This class holds no state of its own, so disposing reaches only the data source; LiveData
     * already returned keep whatever value they already hold.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    public MutableLiveData<OrderCourierRes> getOrderCourier(OrderCourierReq data) {
        MutableLiveData<OrderCourierRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getOrderCourier(data, new RequestMultiplyCallback<OrderCourierRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(OrderCourierRes response) {
                liveData.postValue(response);
            }
        });
        return liveData;
    }

    public MutableLiveData<OrderDetailRes> queryOrderDetail(OrderDetailReq req) {
        MutableLiveData<OrderDetailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryOrderDetail(req, new RequestMultiplyCallback<OrderDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(OrderDetailRes response) {
                // setValue dispatches at once and Android allows it only on the main thread,
                // unlike the postValue used in onFail; this branch therefore relies on the success
                // callback being delivered there.
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
