/*
 * Wraps card and coupon queries on the remote data source as LiveData results. Each query method
 * creates a new MutableLiveData, starts the request with an anonymous RequestMultiplyCallback, and
 * returns the holder at once. The holder gets its value later, when the callback fires. Success
 * and failure each end in a single setValue, and failure is mapped to null. The showDialog flag is
 * passed through unchanged, and dispose hands teardown to the data source.
 */
package com.prisalin.app.function.send.data.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.send.data.IAboutCard;
import com.prisalin.app.function.send.net.CardListRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.function.send.net.UserCanUseCardRes;

/**
 * 有关邮件卡
 */
public class AboutCardRepo extends BaseRepo<IAboutCard> {


    /**
     * Hands the data source to BaseRepo; each request method below reaches it through the
     * inherited mRemoteDataSource field.
     */
    public AboutCardRepo(IAboutCard iAboutCard) {
        super(iAboutCard);
    }

    /**
     * 获取用户可使用卡券列表
     * @param req
     * @param showDialog
     * @return
     */
    public MutableLiveData<UserCanUseCardRes> checkCanUseCard(CommonReq req, boolean showDialog) {
        // A fresh holder is made per call, so two calls never share results; a caller must observe
        // the instance this call returns.
        MutableLiveData<UserCanUseCardRes> userCanUseCardResLiveData = new MutableLiveData<>();
        mRemoteDataSource.checkCanUseCard(req, showDialog,new RequestMultiplyCallback<UserCanUseCardRes>() {
            @Override
            public void onFail(BaseException exception) {
                // The exception is not passed to the observer, which only sees null, so observers
                // must treat null as the error case.
                userCanUseCardResLiveData.setValue(null);
            }

            @Override
            public void onSuccess(UserCanUseCardRes userCanUseCardRes) {
                // setValue only works on the main thread, so this callback must be delivered
                // there; the response is passed through as received.
                userCanUseCardResLiveData.setValue(userCanUseCardRes);
            }
        });
        // Returned before the request completes; until a callback fires, the holder has no value
        // and observers receive nothing.
        return userCanUseCardResLiveData;
    }

    /**
     * Only forwards to the data source; holders already returned are left as they are, so one
     * still waiting for a value keeps none.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * 获取卡券列表
     * @param requestBean
     */
    public MutableLiveData<CardListRes.Response> getCardList(RequestBean requestBean, boolean showDialog) {
        MutableLiveData<CardListRes.Response> responseMutableLiveData = new MutableLiveData<>();
        // Same pattern as checkCanUseCard, but the request is a plain RequestBean and the result
        // is the nested CardListRes.Response type.
        mRemoteDataSource.getCardList(requestBean, showDialog,new RequestMultiplyCallback<CardListRes.Response>() {
            @Override
            public void onFail(BaseException exception) {
                // Here null means the list request failed; an observer cannot tell this from a
                // response that is itself null.
                responseMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(CardListRes.Response response) {
                responseMutableLiveData.setValue(response);
            }
        });
        return responseMutableLiveData;
    }

    /**
     * 获取用户可使用优惠券信息
     * @param req
     */
    public MutableLiveData<UsableCouponListRes> getUsableCouponList(UsableCouponListReq req, boolean showDialog) {
        MutableLiveData<UsableCouponListRes> usableCouponListResMutableLiveData = new MutableLiveData<>();
        // The flag sits between the request and the callback, in the same position as in every
        // other method of this class.
        mRemoteDataSource.getUsableCouponList(req, showDialog,new RequestMultiplyCallback<UsableCouponListRes>() {
            @Override
            public void onFail(BaseException exception) {
                usableCouponListResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(UsableCouponListRes usableCouponListRes) {
                usableCouponListResMutableLiveData.setValue(usableCouponListRes);
            }
        });
        return usableCouponListResMutableLiveData;
    }

    /**
     * 查询用户优惠券
     * @param requestBean
     */
    public MutableLiveData<QueryCouponForUserRes> queryCouponForUser(QueryCouponForUserReq requestBean, boolean showDialog) {
        MutableLiveData<QueryCouponForUserRes> queryCouponForUserResMutableLiveData = new MutableLiveData<>();
        // The user's coupons are delivered as one response object, with no filtering or paging
        // done here.
        mRemoteDataSource.queryCouponForUser(requestBean, showDialog,new RequestMultiplyCallback<QueryCouponForUserRes>() {
            @Override
            public void onFail(BaseException exception) {
                queryCouponForUserResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(QueryCouponForUserRes queryCouponForUserRes) {
                queryCouponForUserResMutableLiveData.setValue(queryCouponForUserRes);
            }
        });
        return queryCouponForUserResMutableLiveData;
    }

    /**
     * 获取用户现金券和不可用卡券数量
     * @param requestBean
     */
    public MutableLiveData<QueryCouponNumRes> queryCouponNum(QueryCouponNumReq requestBean, boolean showDialog) {
        MutableLiveData<QueryCouponNumRes> queryCouponNumResMutableLiveData = new MutableLiveData<>();
        // The counts come back inside the response object; nothing is computed or summed in this
        // method.
        mRemoteDataSource.queryCouponNum(requestBean, showDialog,new RequestMultiplyCallback<QueryCouponNumRes>() {
            @Override
            public void onFail(BaseException exception) {
                queryCouponNumResMutableLiveData.setValue(null);
            }

            @Override
            public void onSuccess(QueryCouponNumRes queryCouponNumRes) {
                queryCouponNumResMutableLiveData.setValue(queryCouponNumRes);
            }
        });
        return queryCouponNumResMutableLiveData;
    }
}
