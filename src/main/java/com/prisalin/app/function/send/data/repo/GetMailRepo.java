/*
 * Wraps the order-list request as a LiveData result: a new MutableLiveData is returned at once and
 * later set to the response, or to null if the request fails.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.data.IGetMail;

/**
 * 有关马上寄件接口的封装
 *
 */
public class GetMailRepo extends BaseRepo<IGetMail> {


    public GetMailRepo(IGetMail iGetMail) {
        super(iGetMail);
    }

    /**
     * Forwards teardown to the data source without touching holders already returned.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * 请求订单列表
     * @param orderListReq
     */
    public MutableLiveData<OrderListRes> getOrderList(OrderListReq orderListReq, boolean showDialog) {
        MutableLiveData<OrderListRes> orderListResMutableLiveData = new MutableLiveData<>();
        // The showDialog flag goes between the request and the callback, as in the other list
        // queries.
        mRemoteDataSource.getOrderList(orderListReq, showDialog,new RequestMultiplyCallback<OrderListRes>() {
            @Override
            public void onFail(BaseException exception) {
                // null marks failure, because the exception itself is not passed on.
                orderListResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(OrderListRes orderListRes) {
                orderListResMutableLiveData.setValue(orderListRes);
            }
        });
        return orderListResMutableLiveData;
    }
}
