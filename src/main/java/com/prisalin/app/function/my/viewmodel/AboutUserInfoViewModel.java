/*
 * Holds the results of the user-profile requests: member, VIP, login-user, points, mail and
 * profile update. Each goes through AboutUserInfoRepo, which is built around a data resource that
 * receives this view model. Each request method subscribes to the LiveData the repo returns,
 * scoped to the inherited mLifecycleOwner, and copies every emitted value into a MutableLiveData
 * field that the UI reads through a getter. These exposed fields are created once, so a UI
 * observer registered once keeps receiving the results of every later request. dispose hands
 * cleanup to the repo.
 */
package com.prisalin.app.function.my.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.UpdateUserInfoReq;
import com.prisalin.app.function.my.bean.UpdateUserInfoRes;
import com.prisalin.app.function.my.datasource.AboutUserInfoDataResource;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.my.repo.AboutUserInfoRepo;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.send.bean.GetMemberMailRes;

public class AboutUserInfoViewModel extends BaseViewModel {
    /**
     * Assigned once in the constructor; all requests and dispose go through it.
     */
    private AboutUserInfoRepo repo;
    private MutableLiveData<GetLoginUserInfoRes> userInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<GetVipInfoRes> vipInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<UpdateUserInfoRes> updateLoginUserInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<GetMemberRes> memberInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<GetIntegralRes.BodyBean> integralInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<GetMemberMailRes> memberMailLiveData = new MutableLiveData<>();


    public AboutUserInfoViewModel() {
        repo = new AboutUserInfoRepo(new AboutUserInfoDataResource(this));
    }

    /**
     * Delegates cleanup entirely to the repo; none of the LiveData fields held here are cleared.
     */
    public void dispose() {
        repo.dispose();
    }

    /**
     * Returns the stream fed by getMemberInfo.
     */
    public MutableLiveData<GetMemberRes> getGetMemberinfoLiveData() {
        return memberInfoLiveData;
    }

    public MutableLiveData<GetVipInfoRes> getGetVipInfoLiveData() {
        return vipInfoLiveData;
    }

    public void getIntegralInfo(CommonVerifyReq.DataBean dataBean, boolean isFastRequest) {
        // Each call adds another observer bound to mLifecycleOwner. setValue works here because
        // LiveData delivers onChanged on the main thread, and a null emission is forwarded
        // unchanged.
        repo.getIntegralInfo(dataBean, isFastRequest).observe(mLifecycleOwner, new Observer<GetIntegralRes.BodyBean>() {
            @Override
            public void onChanged(@Nullable GetIntegralRes.BodyBean bodyBean) {
                integralInfoLiveData.setValue(bodyBean);
            }
        });
    }

    public MutableLiveData<GetIntegralRes.BodyBean> getIntegralinfoLiveData() {
        return integralInfoLiveData;
    }

    /**
     * Same pattern as getIntegralInfo; the boolean goes straight to the repo, which decides what
     * it means.
     */
    public void getLoginUserInfo(GetLoginUserInfoReq req, boolean isFastRequest) {
        repo.getLoginUserInfo(req, isFastRequest).observe(mLifecycleOwner, new Observer<GetLoginUserInfoRes>() {
            @Override
            public void onChanged(@Nullable GetLoginUserInfoRes getLoginUserInfoRes) {
                userInfoLiveData.setValue(getLoginUserInfoRes);
            }
        });
    }

    public void getMemberInfo(GetMemberInfoReq req, boolean isRefresh) {
        repo.getMemberInfo(req, isRefresh).observe(mLifecycleOwner, new Observer<GetMemberRes>() {
            @Override
            public void onChanged(@Nullable GetMemberRes getMemberRes) {
                memberInfoLiveData.setValue(getMemberRes);
            }
        });
    }

    public void getMemberMail(CommonVerifyReq req, boolean isRefresh) {
        repo.getMemberMail(req, isRefresh).observe(mLifecycleOwner, new Observer<GetMemberMailRes>() {
            @Override
            public void onChanged(@Nullable GetMemberMailRes getMemberMailRes) {
                memberMailLiveData.setValue(getMemberMailRes);
            }
        });
    }

    public MutableLiveData<GetMemberMailRes> getMemberMailLiveData() {
        return memberMailLiveData;
    }

    /**
     * Fed by updateLoginUserInfo and kept apart from userInfoLiveData, so an update result does
     * not replace the fetched login user info.
     */
    public MutableLiveData<UpdateUserInfoRes> getUpdateLoginUserinfoLiveData() {
        return updateLoginUserInfoLiveData;
    }

    public MutableLiveData<GetLoginUserInfoRes> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * Unlike the other requests, this one passes no refresh flag to the repo.
     */
    public void getVipInfo(GetVipInfoReq req) {
        repo.getVipInfo(req).observe(mLifecycleOwner, new Observer<GetVipInfoRes>() {
            @Override
            public void onChanged(@Nullable GetVipInfoRes getVipInfoRes) {
                vipInfoLiveData.setValue(getVipInfoRes);
            }
        });
    }

    public void updateLoginUserInfo(UpdateUserInfoReq req, boolean isRefresh) {
        repo.updateLoginUserInfo(req, isRefresh)
                .observe(mLifecycleOwner, new Observer<UpdateUserInfoRes>() {
                    @Override
                    public void onChanged(@Nullable UpdateUserInfoRes updateLoginUserInfoRes) {
                        updateLoginUserInfoLiveData.setValue(updateLoginUserInfoRes);
                    }
                });
    }


}
