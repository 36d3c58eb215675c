/*
 * Wraps each callback-based call on the IAboutUserInfo data source in a fresh MutableLiveData. The
 * method creates the LiveData, starts the request and returns it at once, before any reply
 * arrives; the callback sets the value later. Calls share no state, so a screen must observe the
 * LiveData returned by the call it just made, and an older LiveData never sees a newer result.
 * dispose only forwards to the data source.
 */
package com.prisalin.app.function.my.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.datasource.IAboutUserInfo;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.send.bean.GetMemberMailRes;

/**
 * Repository for the signed-in user: points, profile, member level, mail permission and VIP card
 * info. Each call returns a LiveData that gets the reply, or null when the request fails.
 */
public class AboutUserInfoRepo extends BaseRepo<IAboutUserInfo> {

    public AboutUserInfoRepo(IAboutUserInfo dataSource) {
        super(dataSource);
    }

    /**
     * Forwards to the data source's dispose; this repo holds no state of its own to release.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * Unlike getMemberMail, this takes only the DataBean of CommonVerifyReq, and isToken is passed
     * straight through to the data source.
     */
    public MutableLiveData<GetIntegralRes.BodyBean> getIntegralInfo(CommonVerifyReq.DataBean body, boolean isToken) {
        MutableLiveData<GetIntegralRes.BodyBean> liveData = new MutableLiveData<>();
        mRemoteDataSource.getIntegralInfo(body, isToken, new RequestMultiplyCallback<GetIntegralRes.BodyBean>() {
            @Override
            public void onFail(BaseException e) {
                // The BaseException is not passed on, so observers see only null and cannot tell a
                // failed request from a null reply.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetIntegralRes.BodyBean response) {
                // setValue has to run on the main thread, because LiveData throws otherwise, so
                // the data source must deliver this callback there.
                liveData.setValue(response);
            }
        });
        // Returned before the request finishes; the value arrives later through the callback.
        return liveData;
    }

    public MutableLiveData<GetLoginUserInfoRes> getLoginUserInfo(GetLoginUserInfoReq req, boolean isToken) {
        MutableLiveData<GetLoginUserInfoRes> liveData = new MutableLiveData<>();
        // Here isToken goes after the callback, unlike the other calls in this repo, so keep that
        // argument order when changing it.
        mRemoteDataSource.getLoginUserInfo(req, new RequestMultiplyCallback<GetLoginUserInfoRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetLoginUserInfoRes response) {
                liveData.setValue(response);
            }
        }, isToken);
        return liveData;
    }

    /**
     * Same pattern, giving the member info reply as GetMemberRes, or null on failure.
     */
    public MutableLiveData<GetMemberRes> getMemberInfo(GetMemberInfoReq req, boolean isToken) {
        MutableLiveData<GetMemberRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getMemberInfo(req, isToken, new RequestMultiplyCallback<GetMemberRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetMemberRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Takes the whole CommonVerifyReq, whereas getIntegralInfo takes only its DataBean.
     */
    public MutableLiveData<GetMemberMailRes> getMemberMail(CommonVerifyReq req, boolean isToken) {
        MutableLiveData<GetMemberMailRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getMemberMail(req, isToken, new RequestMultiplyCallback<GetMemberMailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetMemberMailRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The only call in this repo with no isToken argument.
     */
    public MutableLiveData<GetVipInfoRes> getVipInfo(GetVipInfoReq req) {
        MutableLiveData<GetVipInfoRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getVipInfo(req, new RequestMultiplyCallback<GetVipInfoRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(GetVipInfoRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Sends the edited profile and hands back UpdateUserInfoRes, or null when the request fails.
     */
    public MutableLiveData<UpdateUserInfoRes> updateLoginUserInfo(UpdateUserInfoReq req, boolean isToken) {
        MutableLiveData<UpdateUserInfoRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.updateLoginUserInfo(req, isToken, new RequestMultiplyCallback<UpdateUserInfoRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(UpdateUserInfoRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }
}
