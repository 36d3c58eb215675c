/*
 * Exposes order-template management and order estimates as LiveData: each method starts one
 * data-source request and returns a new MutableLiveData that later holds the response or null.
 * Unlike the other repos in this package, none of these methods take a loading flag. Every write
 * uses setValue, so callbacks must arrive on the main thread. dispose forwards to the same
 * IOrderTemplate data source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.OrderEstimateReq;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.data.IOrderTemplate;
import com.prisalin.app.function.send.net.CommonReq;

import okhttp3.ResponseBody;

public class OrderTemplateRepo extends BaseRepo<IOrderTemplate> {

    public OrderTemplateRepo(IOrderTemplate dataSource) {
        super(dataSource);
    }

    /**
     * Several methods here resolve to CommonRes, so the type alone does not say which operation
     * produced a result; observers should keep each returned LiveData separate.
     */
    public MutableLiveData<CommonRes> batchDelOrderTemplate(BatchDeleteOrderTemplateReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.batchDelOrderTemplate(data, new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Null on failure carries no reason; the BaseException passed to onFail goes unused.
     */
    public MutableLiveData<CommonRes> createOrderTemplate(CreateOrderTemplateReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.createOrderTemplate(data, new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Takes a plain CommonReq, unlike the batch and single deletes, which carry their own request
     * types; nothing in this class narrows what the request covers.
     */
    public MutableLiveData<CommonRes> delAllOrderTemplate(CommonReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.delAllOrderTemplate(data, new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Single-template counterpart of batchDelOrderTemplate, with the same CommonRes-or-null
     * result.
     */
    public MutableLiveData<CommonRes> deleteOrderTemplate(DeleteOrderTemplateReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.deleteOrderTemplate(data, new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Forwards teardown to the data source; this class keeps no state of its own and no reference
     * to LiveData it has handed out.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * Returns the raw OkHttp ResponseBody rather than a parsed bean, so the observer must read and
     * close the body itself; since a body can be consumed only once, only one reader should take
     * it.
     */
    public MutableLiveData<ResponseBody> getOrderEstimate(OrderEstimateReq data) {
        MutableLiveData<ResponseBody> liveData = new MutableLiveData<>();
        mRemoteDataSource.getOrderEstimate(data, new RequestMultiplyCallback<ResponseBody>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The only method in this class with a dedicated response type, OrderTemplateListRes.
     */
    public MutableLiveData<OrderTemplateListRes> getOrderTemplateList(OrderTemplateListReq data) {
        MutableLiveData<OrderTemplateListRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getOrderTemplateList(data, new RequestMultiplyCallback<OrderTemplateListRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(OrderTemplateListRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Like create, an update result arrives as CommonRes, or null if the request failed.
     */
    public MutableLiveData<CommonRes> updateOrderTemplate(UpdateOrderTemplateReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.updateOrderTemplate(data, new RequestMultiplyCallback<CommonRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
