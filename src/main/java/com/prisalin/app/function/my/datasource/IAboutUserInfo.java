/*
 * Contract for the user-profile requests that AboutUserInfoDataResource implements, plus dispose
 * from IDispose to release their subscriptions. Every method returns nothing; each result arrives
 * through the RequestMultiplyCallback typed to its response.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.send.bean.GetMemberMailRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * 关于个人信息的订阅
 */

public interface IAboutUserInfo extends IDispose {

    /**
     * Takes only the DataBean nested in CommonVerifyReq, while getMemberMail takes the whole
     * CommonVerifyReq; the callback receives GetIntegralRes.BodyBean, not the full response.
     */
    void getIntegralInfo(CommonVerifyReq.DataBean body,boolean isToken, RequestMultiplyCallback<GetIntegralRes.BodyBean> callback);

    /**
     * Parameter order differs from its neighbours: here the callback comes before isToken.
     */
    void getLoginUserInfo(GetLoginUserInfoReq getLoginUserInfoReq, RequestMultiplyCallback<GetLoginUserInfoRes> callback, boolean isToken);

    void updateLoginUserInfo(UpdateUserInfoReq updateUserInfoReq, boolean isToken, RequestMultiplyCallback<UpdateUserInfoRes> callback);

    /**
     * The only method in this contract without an isToken parameter.
     */
    void getVipInfo(GetVipInfoReq getVipInfoReq, RequestMultiplyCallback<GetVipInfoRes> callback);

    void getMemberMail(CommonVerifyReq commonVerifyReq, boolean isToken, RequestMultiplyCallback<GetMemberMailRes> callback);

    void getMemberInfo(GetMemberInfoReq getMemberInfoReq, boolean isToken, RequestMultiplyCallback<GetMemberRes> callback);

    @Override
    void dispose();
}
