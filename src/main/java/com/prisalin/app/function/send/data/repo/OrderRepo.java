/*
 * Adapts the order operations of an IOrder data source into LiveData results, covering creating,
 * cancelling, signing, evaluating, querying and urging orders. Each method builds its own
 * MutableLiveData, passes the request and usually a showLoading flag straight to the data source,
 * and returns the holder. The callback then sets the parsed response, or null on any failure.
 * Every write here uses setValue, which Android permits only on the main thread, so all these
 * callbacks must arrive there; dispose forwards to the data source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.address.net.UpdateOrderReq;
import com.prisalin.app.function.evaluate.net.EvaluateReq;
import com.prisalin.app.function.evaluate.net.EvaluateRes;
import com.prisalin.app.function.order.net.CancelOrderReq;
import com.prisalin.app.function.order.net.CancelOrderRes;
import com.prisalin.app.function.order.net.CheckOrderChangeRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.CommonVerifyRes;
import com.prisalin.app.function.order.net.GetCancelReasonRes;
import com.prisalin.app.function.order.net.ReturnOrderReq;
import com.prisalin.app.function.order.net.UpdateReceiveReq;
import com.prisalin.app.function.order.net.UrgeDeliverReq;
import com.prisalin.app.function.order.net.UrgeGetReq;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.send.bean.BatchSendRes;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.ConfirmSignReq;
import com.prisalin.app.function.send.bean.ConfirmSignRes;
import com.prisalin.app.function.send.data.IOrder;
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.model.VerifyReq;

public class OrderRepo extends BaseRepo<IOrder> {

    /**
     * Hands the data source to BaseRepo; the methods below reach the remote side through the
     * inherited mRemoteDataSource.
     */
    public OrderRepo(IOrder dataSource) {
        super(dataSource);
    }

    /**
     * Takes a VerifyReq wrapping a String payload, the same request type as makeOrder and
     * getParcelSteps, and resolves to the nested BatchSendRes.Response rather than the outer
     * class.
     */
    public MutableLiveData<BatchSendRes.Response> batchMakeOrder(VerifyReq<String> req, boolean showLoading) {
        MutableLiveData<BatchSendRes.Response> liveData = new MutableLiveData<>();
        mRemoteDataSource.batchMakeOrder(req, showLoading, new RequestMultiplyCallback<BatchSendRes.Response>() {
            @Override
            public void onFail(BaseException e) {
                // Null stands for failure; the BaseException is discarded, so an observer cannot
                // tell one failure cause from another.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(BatchSendRes.Response response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Example: if the cancel request fails, the observer of the returned LiveData receives null
     * rather than a CancelOrderRes, so a null check is the only failure signal it gets.
     */
    public MutableLiveData<CancelOrderRes> cancelOrder(CancelOrderReq req, boolean showLoading) {
        MutableLiveData<CancelOrderRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.cancelOrder(req, showLoading, new RequestMultiplyCallback<CancelOrderRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CancelOrderRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Takes a CommonVerifyReq and yields CheckOrderChangeRes; the showLoading flag is passed on
     * unchanged and its effect is left to the data source.
     */
    public MutableLiveData<CheckOrderChangeRes> checkOrderChange(CommonVerifyReq data, boolean showLoading) {
        MutableLiveData<CheckOrderChangeRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.checkOrderChange(data, showLoading, new RequestMultiplyCallback<CheckOrderChangeRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CheckOrderChangeRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * A fresh holder per call means two confirmSign calls give two independent LiveData; an
     * observer attached to the first never sees the second result.
     */
    public MutableLiveData<ConfirmSignRes> confirmSign(ConfirmSignReq data, boolean showLoading) {
        MutableLiveData<ConfirmSignRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.confirmSign(data, showLoading, new RequestMultiplyCallback<ConfirmSignRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ConfirmSignRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Forwards teardown to the data source; this class keeps no reference to the LiveData it has
     * returned, so none of them are cleared here.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * Because LiveData keeps its latest value, an observer attached after the callback has fired
     * still receives the EvaluateRes or the null.
     */
    public MutableLiveData<EvaluateRes> evaluateOrder(EvaluateReq data, boolean showLoading) {
        MutableLiveData<EvaluateRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.evaluateOrder(data, showLoading, new RequestMultiplyCallback<EvaluateRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(EvaluateRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Takes the generic RequestBean rather than a dedicated request class and resolves to the
     * nested GetCancelReasonRes.Response.
     */
    public MutableLiveData<GetCancelReasonRes.Response> getCancelReason(RequestBean bean, boolean showLoading) {
        MutableLiveData<GetCancelReasonRes.Response> liveData = new MutableLiveData<>();
        mRemoteDataSource.getCancelReason(bean, showLoading, new RequestMultiplyCallback<GetCancelReasonRes.Response>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetCancelReasonRes.Response response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Uses the same order-detail request and response types as OrderCourierRepo.queryOrderDetail,
     * here with a showLoading flag.
     */
    public MutableLiveData<OrderDetailRes> getOrderDetail(OrderDetailReq req, boolean showLoading) {
        MutableLiveData<OrderDetailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getOrderDetail(req, showLoading, new RequestMultiplyCallback<OrderDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(OrderDetailRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Delegates to the data source's queryWailDetail; the call name differs, but the result is the
     * same ParcelDetailRes type that getParcelSteps returns.
     */
    public MutableLiveData<ParcelDetailRes> getParcelDetail(ParcelDetailReq data, boolean showLoading) {
        MutableLiveData<ParcelDetailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryWailDetail(data, showLoading, new RequestMultiplyCallback<ParcelDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ParcelDetailRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Calls queryWailSteps with a VerifyReq<String> instead of a ParcelDetailReq, yet resolves to
     * the same ParcelDetailRes type, so observers of both methods can share handling code.
     */
    public MutableLiveData<ParcelDetailRes> getParcelSteps(VerifyReq<String> data, boolean showLoading) {
        MutableLiveData<ParcelDetailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryWailSteps(data, showLoading, new RequestMultiplyCallback<ParcelDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(ParcelDetailRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Single-order counterpart of batchMakeOrder: same VerifyReq<String> input, resolving to
     * MakeOrderRes.Response.
     */
    public MutableLiveData<MakeOrderRes.Response> makeOrder(VerifyReq<String> req, boolean showLoading) {
        MutableLiveData<MakeOrderRes.Response> liveData = new MutableLiveData<>();
        mRemoteDataSource.makeOrder(req, showLoading, new RequestMultiplyCallback<MakeOrderRes.Response>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(MakeOrderRes.Response response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The public name differs from the data-source call it makes, queryPrivacy.
     */
    public MutableLiveData<OrderPrivacyRes> queryOrderPrivacy(OrderPrivacyReq req, boolean showLoading) {
        MutableLiveData<OrderPrivacyRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.queryPrivacy(req, showLoading, new RequestMultiplyCallback<OrderPrivacyRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(OrderPrivacyRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * returnOrder, updateReceive, urgeDeliver and urgeGet all resolve to CommonVerifyRes, so a
     * shared observer must know which call produced a value.
     */
    public MutableLiveData<CommonVerifyRes> returnOrder(ReturnOrderReq data, boolean showLoading) {
        MutableLiveData<CommonVerifyRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.returnOrder(data, showLoading, new RequestMultiplyCallback<CommonVerifyRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonVerifyRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The only method in this class without a showLoading parameter; the data source's
     * two-argument updateOrder is called instead.
     */
    public MutableLiveData<CommonRes> updateOrder(UpdateOrderReq data) {
        MutableLiveData<CommonRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.updateOrder(data, new RequestMultiplyCallback<CommonRes>() {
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
     * Writes with setValue in both branches like the rest of the class, so a callback delivered
     * off the main thread would throw IllegalStateException.
     */
    public MutableLiveData<CommonVerifyRes> updateReceive(UpdateReceiveReq data, boolean showLoading) {
        MutableLiveData<CommonVerifyRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.updateReceive(data, showLoading, new RequestMultiplyCallback<CommonVerifyRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonVerifyRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The response is passed through unexamined; any status inside CommonVerifyRes is left for the
     * observer to check.
     */
    public MutableLiveData<CommonVerifyRes> urgeDeliver(UrgeDeliverReq data, boolean showLoading) {
        MutableLiveData<CommonVerifyRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.urgeDeliver(data, showLoading, new RequestMultiplyCallback<CommonVerifyRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonVerifyRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Same shape as urgeDeliver, differing only in the request type UrgeGetReq and the data-source
     * call urgeGet.
     */
    public MutableLiveData<CommonVerifyRes> urgeGet(UrgeGetReq data, boolean showLoading) {
        MutableLiveData<CommonVerifyRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.urgeGet(data, showLoading, new RequestMultiplyCallback<CommonVerifyRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(CommonVerifyRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
