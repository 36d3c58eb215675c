/*
 * Wraps advertising, activity, member and coupon-claim requests as LiveData results. Every method
 * takes a request plus a showDialog flag, passes both to mRemoteDataSource ahead of the callback,
 * and returns a new MutableLiveData at once. The callback stores the response on success and null
 * on failure, so null is the only sign of an error. The methods share no state beyond the data
 * source, and none depends on another having been called first.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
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
import com.prisalin.app.function.send.data.IGetAdv;

/**
 * 获取广告信息对应的Repo
 */
public class GetAdvinfosRepo extends BaseRepo<IGetAdv> {

    /**
     * Hands the ad data source to BaseRepo for use through mRemoteDataSource.
     */
    public GetAdvinfosRepo(IGetAdv iGetAdv) {
        super(iGetAdv);
    }

    /**
     * Only forwards teardown; it does not set or clear any holder returned earlier.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }


    /**
     * 获取外部活动广告相关信息
     *
     * @param req 请求包
     * @return LiveData<OuterAdvRes>
     */
    public MutableLiveData<OuterAdvRes> getOuterAdv(OuterAdvReq req,boolean showDialog) {

        // One holder is made per call, and repeated calls return separate objects, so an observer
        // on an old one never sees newer results.
        MutableLiveData<OuterAdvRes> responseMutableLiveData = new MutableLiveData<>();
        mRemoteDataSource.getOuterAdv(req,showDialog, new RequestMultiplyCallback<OuterAdvRes>() {
            @Override
            public void onFail(BaseException exception) {
                // The exception is dropped, so observers only receive null.
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(OuterAdvRes response) {
                // setValue must be called on the main thread, so the callback has to arrive there.
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }


    /**
     * 新人推广活动-首页广告信息
     *
     * @param req 请求包
     * @return LiveData<GetAdvinfoRes>
     */
    public MutableLiveData<GetAdvinfoRes> queryAdvInfo(GetAdvInfoReq req,boolean showDialog) {

        MutableLiveData<GetAdvinfoRes> responseMutableLiveData = new MutableLiveData<>();
        // Home ad info uses the same request, flag, callback order as getOuterAdv.
        mRemoteDataSource.queryAdvInfo(req,showDialog, new RequestMultiplyCallback<GetAdvinfoRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(GetAdvinfoRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 查询活动状态
     *
     * @param req 请求包
     * @return LiveData<ActivityStatusRes>
     */
    public MutableLiveData<ActivityStatusRes> checkActivityStatus(ActivityStatusReq req,boolean showDialog) {

        MutableLiveData<ActivityStatusRes> responseMutableLiveData = new MutableLiveData<>();
        // The caller reads the activity status from the response; this method does not inspect it.
        mRemoteDataSource.checkActivityStatus(req,showDialog, new RequestMultiplyCallback<ActivityStatusRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(ActivityStatusRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }


    /**
     * 获取会员活动id
     *
     * @param req 请求包
     * @return LiveData<MemberIdRes>
     */
    public MutableLiveData<MemberIdRes> getMemberId(MemberIdReq req,boolean showDialog) {

        MutableLiveData<MemberIdRes> responseMutableLiveData = new MutableLiveData<>();
        // The member activity id arrives inside MemberIdRes and is neither extracted nor cached
        // here, so callers must call again for a fresh id.
        mRemoteDataSource.getMemberId(req,showDialog, new RequestMultiplyCallback<MemberIdRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(MemberIdRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }


    /**
     * 获取会员签到信息
     *
     * @param req 请求包
     * @return LiveData<MemberSignRes>
     */
    public MutableLiveData<MemberSignRes> getMemberSignInfo(MemberSignReq req,boolean showDialog) {

        MutableLiveData<MemberSignRes> responseMutableLiveData = new MutableLiveData<>();
        // Sign-in info is relayed unchanged; a failure and a null response both reach observers as
        // null.
        mRemoteDataSource.getMemberSignInfo(req,showDialog, new RequestMultiplyCallback<MemberSignRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(MemberSignRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 查询活动是否开启及易推数据
     *
     * @param req 请求报文
     * @return LiveData<QueryPopularizeRes>
     */
    public MutableLiveData<QueryPopularizeRes> queryPopularize(QueryPopularizeReq req,boolean showDialog) {

        MutableLiveData<QueryPopularizeRes> responseMutableLiveData = new MutableLiveData<>();
        // Whether the activity is open is part of QueryPopularizeRes, and callers read it from the
        // delivered value.
        mRemoteDataSource.queryPopularize(req,showDialog, new RequestMultiplyCallback<QueryPopularizeRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(QueryPopularizeRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 用户点击领取优惠券
     *
     * @param req 传入参数
     * @return LiveData<ReceivePopularCouponRes>
     */
    public MutableLiveData<ReceivePopularCouponRes> receivePopularCoupon(ReceivePopularCouponReq req,boolean showDialog) {

        MutableLiveData<ReceivePopularCouponRes> responseMutableLiveData = new MutableLiveData<>();
        // Each call sends a new claim request, and nothing here blocks a second call while the
        // first is pending, so repeated taps send repeated requests.
        mRemoteDataSource.receivePopularCoupon(req,showDialog, new RequestMultiplyCallback<ReceivePopularCouponRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(ReceivePopularCouponRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        // Returned before the claim completes; the observer learns the outcome only when the
        // callback sets a value.
        return responseMutableLiveData;
    }

    /**
     * 获取活动id
     *
     * @param req 传入参数
     * @return LiveData<GetActionIdRes>
     */
    public MutableLiveData<GetActionIdRes> getActionId(GetActionIdReq req,boolean showDialog) {

        MutableLiveData<GetActionIdRes> responseMutableLiveData = new MutableLiveData<>();
        // Same pattern as getMemberId, for GetActionIdRes; the id stays inside the response.
        mRemoteDataSource.getActionId(req,showDialog, new RequestMultiplyCallback<GetActionIdRes>() {
            @Override
            public void onFail(BaseException exception) {
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(GetActionIdRes response) {
                responseMutableLiveData.setValue(response);
            }
        });
        // Observers attached after the value is set still receive it, because LiveData replays the
        // latest value.
        return responseMutableLiveData;
    }
}
