/*
 * Gives pages an Api whose methods return Retrofit Call objects, which the caller then enqueues or
 * executes. A single instance is created eagerly. getApi resolves the host and asks
 * RetrofitManagement for the Api service on every call. Each Api method posts its request object
 * as the body and returns a Call typed to its reply.
 */
package com.prisalin.app.function.home.net.manager;

import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.function.home.bean.MessageListReq;
import com.prisalin.app.function.home.bean.MessageListRes;
import com.prisalin.app.function.home.bean.UnReadMessageReq;
import com.prisalin.app.function.home.bean.UnReadMessageRes;
import com.prisalin.app.function.home.net.DeleteMsgReq;
import com.prisalin.app.function.home.net.DeleteMsgRes;
import com.prisalin.app.function.home.net.MessageReadReq;
import com.prisalin.app.function.home.net.MessageReadRes;
import com.prisalin.app.function.order.net.ThirdMailContactReq;
import com.prisalin.app.function.order.net.ThirdMailContactRes;
import com.prisalin.app.function.order.net.YwyLocationReq;
import com.prisalin.app.function.order.net.YwyLocationRes;
import com.prisalin.app.function.parcel.net.CheckIsComplainReq;
import com.prisalin.app.function.parcel.net.CheckIsComplainRes;
import com.prisalin.app.function.send.bean.LoginVerifyRes;
import com.prisalin.app.function.send.bean.ThirdLoginBindReq;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.RealNameRes;
import com.prisalin.app.function.send.net.SendReceiveAddressTipReq;
import com.prisalin.app.function.send.net.SendReceiveAddressTipRes;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 以 Call 方式调用的接口（页面自己 enqueue），服务与 RetrofitManagement 共用缓存
 */
public class RetrofitClient {

    /**
     * Created when the class loads. The class holds no state, so getInstance always returns this
     * same object.
     */
    private static final RetrofitClient instance = new RetrofitClient();

    public static RetrofitClient getInstance() {
        return instance;
    }

    /**
     * @param host 域名，为 null 时用 base_url
     */
    public Api getApi(String host) {
        // This class keeps nothing between calls, so every getApi call goes to RetrofitManagement.
        // The host falls back to the "base_url" config value only when it is null, not when it is
        // empty.
        return RetrofitManagement.getInstance().getService(Api.class, host == null ? Config.getConfig("base_url") : host, false);
    }

    /**
     * 路径规则同 ApiService：网关信封 POST 到 "interface"，扁平请求 POST 到与方法同名的路径
     */
    public interface Api {

        @POST("QuerySystemMsg")
        Call<MessageListRes> QuerySystemMsg(@Body MessageListReq req);

        @POST("QueryUnreadMsg")
        Call<UnReadMessageRes> QueryUnreadMsg(@Body UnReadMessageReq req);

        /**
         * setMsgRead and deleteMessage return types that declare no fields, so a caller learns
         * little beyond whether the call itself succeeded.
         */
        @POST("setMsgRead")
        Call<MessageReadRes> setMsgRead(@Body MessageReadReq req);

        @POST("deleteMessage")
        Call<DeleteMsgRes> deleteMessage(@Body DeleteMsgReq req);

        @POST("checkIsComplained")
        Call<CheckIsComplainRes> checkIsComplained(@Body CheckIsComplainReq req);

        @POST("getThirdMailContact")
        Call<ThirdMailContactRes> getThirdMailContact(@Body ThirdMailContactReq req);

        @POST("getYwyLocation")
        Call<YwyLocationRes> getYwyLocation(@Body YwyLocationReq req);

        @POST("checkSendAndReceiveAddress")
        Call<SendReceiveAddressTipRes> checkSendAndReceiveAddress(@Body SendReceiveAddressTipReq req);

        /**
         * Takes the generic CommonReq, not a request type specific to this call.
         */
        @POST("checkRealName")
        Call<RealNameRes> checkRealName(@Body CommonReq req);

        /**
         * The only gateway call here. A new gateway call would post to the same "interface" path
         * with its own request and reply types.
         */
        @POST("interface")
        Call<LoginVerifyRes> thirdLoginBind(@Body ThirdLoginBindReq req);
    }
}
