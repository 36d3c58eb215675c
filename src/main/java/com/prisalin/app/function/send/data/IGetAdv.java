/*
 * Declares advertising, promotion and membership calls in one uniform shape: a request object, a
 * loading flag and a RequestMultiplyCallback typed to a matching response, with no return value.
 * The request and response types are mixed from the home and send packages.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.home.bean.GetActionIdReq;
import com.prisalin.app.function.home.bean.GetActionIdRes;
import com.prisalin.app.function.home.bean.QueryPopularizeReq;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.bean.ReceivePopularCouponReq;
import com.prisalin.app.function.home.bean.ReceivePopularCouponRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.send.bean.ActivityStatusReq;
import com.prisalin.app.function.send.bean.ActivityStatusRes;
import com.prisalin.app.function.send.bean.MemberIdReq;
import com.prisalin.app.function.send.bean.MemberIdRes;
import com.prisalin.app.function.send.bean.MemberSignReq;
import com.prisalin.app.function.send.bean.MemberSignRes;
import com.prisalin.app.function.send.bean.OuterAdvReq;
import com.prisalin.app.function.send.bean.OuterAdvRes;

public interface IGetAdv extends IDispose {


    void queryAdvInfo(GetAdvInfoReq req, boolean loading, RequestMultiplyCallback<GetAdvinfoRes> callback);

    void getMemberSignInfo(MemberSignReq req, boolean loading, RequestMultiplyCallback<MemberSignRes> callback);

    void checkActivityStatus(ActivityStatusReq req, boolean loading, RequestMultiplyCallback<ActivityStatusRes> callback);

    /**
     * receivePopularCoupon takes its own request type, and nothing in either signature links it to
     * a prior queryPopularize result, so any ordering between the two calls is left to the caller.
     */
    void queryPopularize(QueryPopularizeReq req, boolean loading, RequestMultiplyCallback<QueryPopularizeRes> callback);

    void receivePopularCoupon(ReceivePopularCouponReq req, boolean loading, RequestMultiplyCallback<ReceivePopularCouponRes> callback);

    void getActionId(GetActionIdReq req, boolean loading, RequestMultiplyCallback<GetActionIdRes> callback);

    void getMemberId(MemberIdReq req, boolean loading, RequestMultiplyCallback<MemberIdRes> callback);

    /**
     * Uses the send-package OuterAdvReq and OuterAdvRes, separate from the home-package types that
     * queryAdvInfo takes.
     */
    void getOuterAdv(OuterAdvReq req, boolean loading, RequestMultiplyCallback<OuterAdvRes> callback);


    @Override
    void dispose();

}
