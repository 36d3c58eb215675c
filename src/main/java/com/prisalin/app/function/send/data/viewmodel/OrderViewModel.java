/*
 * Connects order screens to OrderRepo. Each action method hands its request to the repo, observes
 * what the repo returns with the base class's lifecycle owner, and copies every result into its
 * own MutableLiveData. The screen reads that MutableLiveData through the matching getter. The repo
 * sits on a data resource built with this view model, and dispose forwards to the repo. Each
 * operation has its own holder, except getParcelDetail and getParcelSteps, which both publish into
 * parcelDetailLiveData. Requests must be issued only after the base class's lifecycle owner is
 * set, because every action method observes with it.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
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
import com.prisalin.app.function.send.data.dataresource.OrderDataResource;
import com.prisalin.app.function.send.data.repo.OrderRepo;
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.model.VerifyReq;

public class OrderViewModel extends BaseViewModel {

    /**
     * The data resource receives this view model as its argument, so the repo and its resource
     * belong to this instance. Cleanup reaches them only through dispose below.
     */
    private OrderRepo orderRepo = new OrderRepo(new OrderDataResource(this));
    /**
     * The getters hand out these same objects. A screen can observe a getter once and then receive
     * every later result the matching action method forwards. Because the getters expose them as
     * MutableLiveData, callers can also set values on them directly.
     */
    private MutableLiveData<CommonRes> updateOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<GetCancelReasonRes.Response> cancelReasonLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelOrderRes> cancelOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<MakeOrderRes.Response> makeOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<BatchSendRes.Response> batchMakeOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderPrivacyRes> orderPrivacyLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderDetailRes> orderDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<ParcelDetailRes> parcelDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<ConfirmSignRes> confirmSignLiveData = new MutableLiveData<>();
    /**
     * These four hold the same response type but are separate objects. A result from updateReceive
     * never reaches observers of urgeDeliver, urgeGet or returnOrder, and the reverse also holds.
     */
    private MutableLiveData<CommonVerifyRes> updateReceiveLiveData = new MutableLiveData<>();
    private MutableLiveData<CommonVerifyRes> urgeDeliverLiveData = new MutableLiveData<>();
    private MutableLiveData<CommonVerifyRes> urgeGetLiveData = new MutableLiveData<>();
    private MutableLiveData<CommonVerifyRes> returnOrderLiveData = new MutableLiveData<>();

    /**
     * Field initializers run before this body, so the first returnOrderLiveData instance is
     * replaced here before any getter can return it. checkOrderChangeLiveData and evaluateLiveData
     * are declared further down with no initializer, so these lines give them their only
     * instances; without them both getters would return null.
     */
    public OrderViewModel() {
        this.returnOrderLiveData = new MutableLiveData<>();
        this.checkOrderChangeLiveData = new MutableLiveData<>();
        this.evaluateLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<CommonVerifyRes> getReturnOrderLiveData() {
        return returnOrderLiveData;
    }

    /**
     * isNeedDialog goes to the repo unchanged. The observer is attached with mLifecycleOwner,
     * which must be non-null because LiveData.observe reads its lifecycle. Values are delivered
     * only while that owner is at least started, and the observer is removed when the owner is
     * destroyed.
     */
    public void returnOrder(ReturnOrderReq req, boolean isNeedDialog) {
        orderRepo.returnOrder(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CommonVerifyRes>() {
            @Override
            public void onChanged(@Nullable CommonVerifyRes aCommonVerifyRes) {
                // LiveData calls onChanged on the main thread, where setValue must run, so the
                // result is forwarded synchronously. A null result is forwarded as null.
                returnOrderLiveData.setValue(aCommonVerifyRes);
            }
        });
    }

    private MutableLiveData<CheckOrderChangeRes> checkOrderChangeLiveData;

    public MutableLiveData<CheckOrderChangeRes> getCheckOrderChangeLiveData() {
        return checkOrderChangeLiveData;
    }

    /**
     * Same pattern as returnOrder: each call attaches a new observer to whatever the repo returns
     * for that call.
     */
    public void checkOrderChange(CommonVerifyReq req, boolean isNeedDialog) {
        orderRepo.checkOrderChange(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CheckOrderChangeRes>() {
            @Override
            public void onChanged(@Nullable CheckOrderChangeRes aCheckOrderChangeRes) {
                checkOrderChangeLiveData.setValue(aCheckOrderChangeRes);
            }
        });
    }

    private MutableLiveData<EvaluateRes> evaluateLiveData;

    public MutableLiveData<EvaluateRes> getEvaluateLiveData() {
        return evaluateLiveData;
    }

    public void evaluateOrder(EvaluateReq req, boolean isNeedDialog) {
        orderRepo.evaluateOrder(req, isNeedDialog).observe(mLifecycleOwner, new Observer<EvaluateRes>() {
            @Override
            public void onChanged(@Nullable EvaluateRes response) {
                evaluateLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<CommonVerifyRes> getUrgeGetLiveData() {
        return urgeGetLiveData;
    }

    public void urgeGet(UrgeGetReq req, boolean isNeedDialog) {
        orderRepo.urgeGet(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CommonVerifyRes>() {
            @Override
            public void onChanged(@Nullable CommonVerifyRes aCommonVerifyRes) {
                urgeGetLiveData.setValue(aCommonVerifyRes);
            }
        });
    }

    public MutableLiveData<CommonVerifyRes> getUrgeDeliverLiveData() {
        return urgeDeliverLiveData;
    }

    public void urgeDeliver(UrgeDeliverReq req, boolean isNeedDialog) {
        orderRepo.urgeDeliver(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CommonVerifyRes>() {
            @Override
            public void onChanged(@Nullable CommonVerifyRes aCommonVerifyRes) {
                urgeDeliverLiveData.setValue(aCommonVerifyRes);
            }
        });
    }

    public MutableLiveData<CommonVerifyRes> getUpdateReceiveLiveData() {
        return updateReceiveLiveData;
    }

    public void updateReceive(UpdateReceiveReq req, boolean isNeedDialog) {
        orderRepo.updateReceive(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CommonVerifyRes>() {
            @Override
            public void onChanged(@Nullable CommonVerifyRes aCommonVerifyRes) {
                updateReceiveLiveData.setValue(aCommonVerifyRes);
            }
        });
    }

    public MutableLiveData<ConfirmSignRes> getConfirmSignLiveData() {
        return confirmSignLiveData;
    }

    public void confirmSign(ConfirmSignReq req, boolean isNeedDialog) {
        orderRepo.confirmSign(req, isNeedDialog).observe(mLifecycleOwner, new Observer<ConfirmSignRes>() {
            @Override
            public void onChanged(@Nullable ConfirmSignRes aConfirmSignRes) {
                confirmSignLiveData.setValue(aConfirmSignRes);
            }
        });
    }

    public MutableLiveData<ParcelDetailRes> getParcelDetailLiveData() {
        return parcelDetailLiveData;
    }

    /**
     * Results land in parcelDetailLiveData, which getParcelSteps also writes. Observers of
     * getParcelDetailLiveData therefore cannot tell which of the two requests produced a value.
     */
    public void getParcelDetail(ParcelDetailReq req, boolean isNeedDialog) {
        orderRepo.getParcelDetail(req, isNeedDialog).observe(mLifecycleOwner, new Observer<ParcelDetailRes>() {
            @Override
            public void onChanged(@Nullable ParcelDetailRes aParcelDetailRes) {
                parcelDetailLiveData.setValue(aParcelDetailRes);
            }
        });
    }

    /**
     * Unlike the other arguments, tel is not sent to the repo. The anonymous observer captures it,
     * which is why it is final, and applies it to the response when that response arrives.
     */
    public void getParcelSteps(VerifyReq<String> req, final String tel, boolean isNeedDialog) {
        orderRepo.getParcelSteps(req, isNeedDialog).observe(mLifecycleOwner, new Observer<ParcelDetailRes>() {
            @Override
            public void onChanged(@Nullable ParcelDetailRes aParcelDetailRes) {
                // A null response, or one whose body is null, skips this step and is published
                // without tel.
                if (aParcelDetailRes != null && aParcelDetailRes.getBody() != null) {
                    aParcelDetailRes.getBody().setLastFourPhoneNum(tel);
                }
                // Publishing happens after setLastFourPhoneNum, so observers never see a non-null
                // body without tel already applied.
                parcelDetailLiveData.setValue(aParcelDetailRes);
            }
        });
    }

    public MutableLiveData<OrderDetailRes> getOrderDetailLiveData() {
        return orderDetailLiveData;
    }

    public void getOrderDetail(OrderDetailReq req, boolean isNeedDialog) {
        orderRepo.getOrderDetail(req, isNeedDialog).observe(mLifecycleOwner, new Observer<OrderDetailRes>() {
            @Override
            public void onChanged(@Nullable OrderDetailRes aOrderDetailRes) {
                orderDetailLiveData.setValue(aOrderDetailRes);
            }
        });
    }

    public MutableLiveData<OrderPrivacyRes> getOrderPrivacyLiveData() {
        return orderPrivacyLiveData;
    }

    public void queryOrderPrivacy(OrderPrivacyReq req, boolean isNeedDialog) {
        orderRepo.queryOrderPrivacy(req, isNeedDialog).observe(mLifecycleOwner, new Observer<OrderPrivacyRes>() {
            @Override
            public void onChanged(@Nullable OrderPrivacyRes aOrderPrivacyRes) {
                orderPrivacyLiveData.setValue(aOrderPrivacyRes);
            }
        });
    }

    public MutableLiveData<MakeOrderRes.Response> getMakeOrderLiveData() {
        return makeOrderLiveData;
    }

    /**
     * makeOrder and batchMakeOrder both take a VerifyReq of String but publish to different
     * holders. Single results go to makeOrderLiveData as MakeOrderRes.Response, and batch results
     * go to batchMakeOrderLiveData as BatchSendRes.Response.
     */
    public void makeOrder(VerifyReq<String> req, boolean isNeedDialog) {
        orderRepo.makeOrder(req, isNeedDialog).observe(mLifecycleOwner, new Observer<MakeOrderRes.Response>() {
            @Override
            public void onChanged(@Nullable MakeOrderRes.Response response) {
                makeOrderLiveData.setValue(response);
            }
        });
    }


    public MutableLiveData<CancelOrderRes> getCancelOrderLiveData() {
        return cancelOrderLiveData;
    }

    public void cancelOrder(CancelOrderReq req, boolean isNeedDialog) {
        orderRepo.cancelOrder(req, isNeedDialog).observe(mLifecycleOwner, new Observer<CancelOrderRes>() {
            @Override
            public void onChanged(@Nullable CancelOrderRes response) {
                cancelOrderLiveData.setValue(response);
            }
        });
    }

    public MutableLiveData<GetCancelReasonRes.Response> getCancelReasonLiveData() {
        return cancelReasonLiveData;
    }

    /**
     * Takes the plain RequestBean rather than a dedicated request type and publishes
     * GetCancelReasonRes.Response, not the outer response.
     */
    public void getCancelReason(RequestBean req, boolean isNeedDialog) {
        orderRepo.getCancelReason(req, isNeedDialog).observe(mLifecycleOwner, new Observer<GetCancelReasonRes.Response>() {
            @Override
            public void onChanged(@Nullable GetCancelReasonRes.Response response) {
                cancelReasonLiveData.setValue(response);
            }
        });
    }


    /**
     * The only action method without isNeedDialog; the repo's updateOrder receives the request
     * alone.
     */
    public void updateOrder(UpdateOrderReq req) {
        orderRepo.updateOrder(req).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(CommonRes commonRes) {
                updateOrderLiveData.setValue(commonRes);
            }
        });
    }

    public MutableLiveData<CommonRes> getUpdateOrderLiveData() {
        return updateOrderLiveData;
    }

    /**
     * 取消所有请求
     */
    public void dispose() {
        // This method clears none of the holders, so each keeps its last value after disposal.
        orderRepo.dispose();
    }

    public MutableLiveData<BatchSendRes.Response> getBatchMakeOrderLiveData() {
        return batchMakeOrderLiveData;
    }

    public void batchMakeOrder(VerifyReq<String> req, boolean isNeedDialog) {
        orderRepo.batchMakeOrder(req, isNeedDialog).observe(mLifecycleOwner, new Observer<BatchSendRes.Response>() {
            @Override
            public void onChanged(BatchSendRes.Response response) {
                batchMakeOrderLiveData.setValue(response);
            }
        });
    }
}
