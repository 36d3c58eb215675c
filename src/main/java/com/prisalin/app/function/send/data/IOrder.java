/*
 * Declares the order lifecycle calls: placing single and batch orders, reading details and waybill
 * progress, and cancelling, signing, returning, evaluating, urging and changing orders. Every
 * method is asynchronous and returns void, handing its response to a RequestMultiplyCallback. All
 * methods except updateOrder also take a loading flag. Request and response types come from
 * several feature packages, and several actions share CommonVerifyRes as their result.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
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
import com.prisalin.app.function.send.net.MakeOrderRes;
import com.prisalin.app.function.send.net.OrderDetailReq;
import com.prisalin.app.function.send.net.OrderDetailRes;
import com.prisalin.app.function.send.net.OrderPrivacyReq;
import com.prisalin.app.function.send.net.OrderPrivacyRes;
import com.prisalin.app.model.VerifyReq;

public interface IOrder extends IDispose {

    /**
     * batchMakeOrder and makeOrder both take a VerifyReq parameterised with String and differ only
     * in the nested response type they return.
     */
    void batchMakeOrder(VerifyReq<String> req, boolean loading, RequestMultiplyCallback<BatchSendRes.Response> callback);

    /**
     * Takes the generic RequestBean, so the request carries no order-specific type.
     */
    void getCancelReason(RequestBean req, boolean loading, RequestMultiplyCallback<GetCancelReasonRes.Response> callback);

    void makeOrder(VerifyReq<String> req, boolean loading, RequestMultiplyCallback<MakeOrderRes.Response> callback);

    void getOrderDetail(OrderDetailReq req, boolean loading, RequestMultiplyCallback<OrderDetailRes> callback);

    void evaluateOrder(EvaluateReq req, boolean loading, RequestMultiplyCallback<EvaluateRes> callback);

    void cancelOrder(CancelOrderReq req, boolean loading, RequestMultiplyCallback<CancelOrderRes> callback);

    void confirmSign(ConfirmSignReq req, boolean loading, RequestMultiplyCallback<ConfirmSignRes> callback);

    /**
     * returnOrder, updateReceive, urgeDeliver and urgeGet all resolve to CommonVerifyRes, so a
     * caller tells their results apart only by which call it made.
     */
    void returnOrder(ReturnOrderReq req, boolean loading, RequestMultiplyCallback<CommonVerifyRes> callback);

    /**
     * The only method here without a loading flag; its result comes back as the send-package
     * CommonRes.
     */
    void updateOrder(UpdateOrderReq req, RequestMultiplyCallback<CommonRes> callback);

    void updateReceive(UpdateReceiveReq req, boolean loading, RequestMultiplyCallback<CommonVerifyRes> callback);

    void queryPrivacy(OrderPrivacyReq req, boolean loading, RequestMultiplyCallback<OrderPrivacyRes> callback);

    void urgeDeliver(UrgeDeliverReq req, boolean loading, RequestMultiplyCallback<CommonVerifyRes> callback);

    void urgeGet(UrgeGetReq req, boolean loading, RequestMultiplyCallback<CommonVerifyRes> callback);

    void checkOrderChange(CommonVerifyReq req, boolean loading, RequestMultiplyCallback<CheckOrderChangeRes> callback);


    /**
     * queryWailSteps and queryWailDetail both return ParcelDetailRes but take different requests:
     * a VerifyReq of String here, and a ParcelDetailReq below.
     */
    void queryWailSteps(VerifyReq<String> req, boolean loading, RequestMultiplyCallback<ParcelDetailRes> callback);

    void queryWailDetail(ParcelDetailReq req, boolean loading, RequestMultiplyCallback<ParcelDetailRes> callback);

    @Override
    void dispose();


}
