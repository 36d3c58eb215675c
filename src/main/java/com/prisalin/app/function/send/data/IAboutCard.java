/*
 * Declares the card and coupon requests as callback-style calls. Each method takes a request
 * object, a loading flag and a RequestMultiplyCallback typed to the expected response. None
 * returns a value, so every outcome arrives through the callback. Through IDispose the interface
 * also carries dispose().
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.send.net.CardListRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.function.send.net.UserCanUseCardRes;

public interface IAboutCard extends IDispose {

    /**
     * Takes the shared CommonReq instead of a dedicated request type, unlike the coupon queries
     * below it.
     */
    void checkCanUseCard(CommonReq req, boolean loading, RequestMultiplyCallback<UserCanUseCardRes> callback);

    void getCardList(RequestBean req, boolean loading, RequestMultiplyCallback<CardListRes.Response> callback);

    void queryCouponForUser(QueryCouponForUserReq req, boolean loading, RequestMultiplyCallback<QueryCouponForUserRes> callback);

    void queryCouponNum(QueryCouponNumReq req, boolean loading, RequestMultiplyCallback<QueryCouponNumRes> callback);

    void getUsableCouponList(UsableCouponListReq req, boolean loading, RequestMultiplyCallback<UsableCouponListRes> callback);

    @Override
    void dispose();
}
