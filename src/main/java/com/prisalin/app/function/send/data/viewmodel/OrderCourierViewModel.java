/*
 * Handles three order operations, deleting an order, the order-courier request and the
 * order-detail query, by calling OrderCourierRepo. Each emitted result is copied into a dedicated
 * LiveData. The repository and the three holders are created in the constructor, screens observe
 * through the getters, and dispose hands cleanup to the repository. Each request observes with
 * mLifecycleOwner from BaseViewModel, so results reach the holders only while that owner is
 * active.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.address.net.DeleteOrderReq;
import com.prisalin.app.function.address.net.DeleteOrderRes;
import com.prisalin.app.function.send.data.dataresource.OrderCourierDataResource;
import com.prisalin.app.function.send.data.repo.OrderCourierRepo;
import com.prisalin.app.function.send.net.OrderCourierReq;
import com.prisalin.app.function.send.net.OrderCourierRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;

public class OrderCourierViewModel extends BaseViewModel {
    /**
     * These fields are not final, but they are assigned only in the constructor and have no
     * setters.
     */
    private OrderCourierRepo orderCourierRepo;
    private MutableLiveData<DeleteOrderRes> deleteLiveData;
    private MutableLiveData<OrderCourierRes> orderLiveData;
    private MutableLiveData<OrderDetailRes> detailLiveData;

    /**
     * All three holders exist before any request method can run, so the getters never return null.
     */
    public OrderCourierViewModel() {
        orderCourierRepo = new OrderCourierRepo(new OrderCourierDataResource(this));
        deleteLiveData = new MutableLiveData<>();
        orderLiveData = new MutableLiveData<>();
        detailLiveData = new MutableLiveData<>();
    }

    /**
     * Only deleteOrder takes isShowLoading. getOrderCourier and queryOrderDetail call repository
     * methods with the request alone.
     */
    public void deleteOrder(DeleteOrderReq request, boolean isShowLoading) {
        orderCourierRepo.deleteOrder(request, isShowLoading).observe(mLifecycleOwner, new Observer<DeleteOrderRes>() {
            @Override
            public void onChanged(@Nullable DeleteOrderRes res) {
                // A null result is published unchanged, so observers of deleteLiveData must handle
                // null.
                deleteLiveData.setValue(res);
            }
        });
    }

    public void dispose(){
        orderCourierRepo.dispose();
    }

    public MutableLiveData<DeleteOrderRes> getDeleteLiveData() {
        return deleteLiveData;
    }

    public MutableLiveData<OrderDetailRes> getDetailLiveData() {
        return detailLiveData;
    }

    /**
     * Each call registers one more observer; orderLiveData keeps only the most recent response.
     */
    public void getOrderCourier(OrderCourierReq request) {
        orderCourierRepo.getOrderCourier(request).observe(mLifecycleOwner, new Observer<OrderCourierRes>() {
            @Override
            public void onChanged(@Nullable OrderCourierRes res) {
                orderLiveData.setValue(res);
            }
        });

    }

    public MutableLiveData<OrderCourierRes> getOrderLiveData() {
        return orderLiveData;
    }

    /**
     * Detail results go to detailLiveData, separate from orderLiveData, so a detail query never
     * replaces an order-courier answer.
     */
    public void queryOrderDetail(OrderDetailReq orderDetailReq) {
        orderCourierRepo.queryOrderDetail(orderDetailReq).observe(mLifecycleOwner, new Observer<OrderDetailRes>() {
            @Override
            public void onChanged(@Nullable OrderDetailRes res) {
                detailLiveData.setValue(res);
            }
        });
    }
}
