/*
 * Declares order template management, namely listing, creating and updating templates and deleting
 * one, a batch or all of them, plus an order estimate request. None of the methods take a loading
 * flag. Each returns void and reports to a RequestMultiplyCallback, and the create, update and
 * delete calls all share CommonRes.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.OrderEstimateReq;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.net.CommonReq;

import okhttp3.ResponseBody;

public interface IOrderTemplate extends IDispose {

    void getOrderTemplateList(OrderTemplateListReq req, RequestMultiplyCallback<OrderTemplateListRes> callback);

    /**
     * Deleting all templates uses the shared CommonReq instead of a template-specific request
     * type.
     */
    void delAllOrderTemplate(CommonReq req, RequestMultiplyCallback<CommonRes> callback);

    void deleteOrderTemplate(DeleteOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback);

    void updateOrderTemplate(UpdateOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback);

    void createOrderTemplate(CreateOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback);

    void batchDelOrderTemplate(BatchDeleteOrderTemplateReq req, RequestMultiplyCallback<CommonRes> callback);

    /**
     * The only call here typed with okhttp3's ResponseBody, so the callback receives the raw HTTP
     * body and has to parse it itself.
     */
    void getOrderEstimate(OrderEstimateReq req, RequestMultiplyCallback<ResponseBody> callback);

    @Override
    void dispose();

}
