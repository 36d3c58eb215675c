/*
 * Keeps one long-lived MutableLiveData per card or coupon query, and the UI observes those through
 * the getters. Each request method observes the new LiveData the repository returns, using
 * mLifecycleOwner, and copies every emitted value into the matching long-lived field. That gives
 * observers a stable target even though the repository hands back a fresh LiveData per call. The
 * repository is built over a data resource that receives this view model, and dispose is forwarded
 * to it. mLifecycleOwner must be usable before any request method runs, since each one observes
 * with it.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.send.data.dataresource.AboutCardDataResource;
import com.prisalin.app.function.send.data.repo.AboutCardRepo;
import com.prisalin.app.function.send.net.CardListRes;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.function.send.net.QueryCouponForUserReq;
import com.prisalin.app.function.send.net.QueryCouponForUserRes;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.function.send.net.UsableCouponListReq;
import com.prisalin.app.function.send.net.UsableCouponListRes;
import com.prisalin.app.function.send.net.UserCanUseCardRes;

public class AboutCardViewModel extends BaseViewModel {

    /**
     * Holds whatever the repository last emitted for the card check, null included; it stays empty
     * until the first emission.
     */
    private MutableLiveData<UserCanUseCardRes> canUseCardLiveData;

    private MutableLiveData<CardListRes.Response> cardListLiveData;

    private MutableLiveData<UsableCouponListRes> usableCouponLiveData;

    private MutableLiveData<QueryCouponForUserRes> queryCouponForUserLiveData;

    private MutableLiveData<QueryCouponNumRes> queryCouponNumLiveData;

    /**
     * Field initializers run in textual order before the instance block, so the repository exists
     * before the LiveData fields are assigned.
     */
    private AboutCardRepo repo = new AboutCardRepo(new AboutCardDataResource(this));

    {
        // Each field is created once per instance, so the getters return the same object for the
        // view model's whole lifetime, and observers attached before any request simply wait for
        // the first setValue.
        canUseCardLiveData = new MutableLiveData<>();
        cardListLiveData = new MutableLiveData<>();
        usableCouponLiveData = new MutableLiveData<>();
        queryCouponForUserLiveData = new MutableLiveData<>();
        queryCouponNumLiveData = new MutableLiveData<>();
    }


    /**
     * Every call adds a new observer on a new repository LiveData, and it stays attached until
     * mLifecycleOwner is destroyed. LiveData delivers only while that owner is at least started,
     * so a result that arrives while it is stopped is delivered on restart.
     */
    public void checkUseCard(CommonReq body, boolean isShow) {

        repo.checkCanUseCard(body, isShow)
                .observe(mLifecycleOwner, new Observer<UserCanUseCardRes>() {
                    @Override
                    public void onChanged(@Nullable UserCanUseCardRes userCanUseCardRes) {
                        canUseCardLiveData.setValue(userCanUseCardRes);
                    }
                });

    }

    public void dispose() {
        repo.dispose();
    }

    public MutableLiveData<UserCanUseCardRes> getCanUseCardLiveData() {
        return canUseCardLiveData;
    }

    /**
     * Same relay as checkUseCard, with the nested CardListRes.Response type as the payload.
     */
    public void getCardList(RequestBean body, boolean isShow) {
        repo.getCardList(body, isShow)
                .observe(mLifecycleOwner, new Observer<CardListRes.Response>() {
                    @Override
                    public void onChanged(@Nullable CardListRes.Response cardListRes) {
                        cardListLiveData.setValue(cardListRes);
                    }
                });
    }

    public MutableLiveData<CardListRes.Response> getCardListLiveData() {
        return cardListLiveData;
    }

    public MutableLiveData<QueryCouponForUserRes> getQueryCouponForUserLiveData() {
        return queryCouponForUserLiveData;
    }

    public MutableLiveData<QueryCouponNumRes> getQueryCouponNumLiveData() {
        return queryCouponNumLiveData;
    }

    /**
     * Repeated calls leave earlier observers attached, so whichever response arrives last is the
     * value usableCouponLiveData holds.
     */
    public void getUsableCouponList(UsableCouponListReq body, boolean isShow) {
        repo.getUsableCouponList(body, isShow)
                .observe(mLifecycleOwner, new Observer<UsableCouponListRes>() {
                    @Override
                    public void onChanged(@Nullable UsableCouponListRes usableCouponListRes) {
                        usableCouponLiveData.setValue(usableCouponListRes);
                    }
                });

    }

    public MutableLiveData<UsableCouponListRes> getUsableCouponLiveData() {
        return usableCouponLiveData;
    }

    /**
     * Relays per-user coupon results into queryCouponForUserLiveData, which
     * getQueryCouponForUserLiveData exposes.
     */
    public void queryCouponForUser(QueryCouponForUserReq body, boolean isShow) {
        repo.queryCouponForUser(body, isShow)
                .observe(mLifecycleOwner, new Observer<QueryCouponForUserRes>() {
                    @Override
                    public void onChanged(@Nullable QueryCouponForUserRes queryCouponForUserRes) {
                        queryCouponForUserLiveData.setValue(queryCouponForUserRes);
                    }
                });
    }

    /**
     * A null emission from the repository is passed through, not filtered, the same as in the
     * other relays.
     */
    public void queryCouponNum(QueryCouponNumReq body, boolean isShow) {
        repo.queryCouponNum(body, isShow)
                .observe(mLifecycleOwner, new Observer<QueryCouponNumRes>() {
                    @Override
                    public void onChanged(@Nullable QueryCouponNumRes queryCouponNumRes) {
                        queryCouponNumLiveData.setValue(queryCouponNumRes);
                    }
                });
    }
}
