/*
 * Passes advertising, campaign, coupon and member requests from a screen to one shared repository,
 * and republishes each answer through its own LiveData. Each request method asks the repository
 * for a result stream and observes it with mLifecycleOwner, inherited from BaseViewModel. Every
 * emitted value, null included, is copied into the matching field, and screens read those fields
 * through the getters. The repository and its data resource are built once in the constructor, and
 * dispose hands their cleanup to the repository.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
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
import com.prisalin.app.function.send.data.dataresource.GetAdvinfoDataResource;
import com.prisalin.app.function.send.data.repo.GetAdvinfosRepo;

public class GetAdvinfosViewModel extends BaseViewModel {

    /**
     * Each request type has its own holder, so answers to different calls never overwrite each
     * other. A repeated call of the same type replaces the earlier value in its holder.
     */
    private final MutableLiveData<GetAdvinfoRes> queryAdvinfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<OuterAdvRes> outerAdvinfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<ActivityStatusRes> activityStatusLiveData = new MutableLiveData<>();
    private final MutableLiveData<GetActionIdRes> actionIdLiveData = new MutableLiveData<>();
    private final MutableLiveData<QueryPopularizeRes> queryPopularizeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ReceivePopularCouponRes> receivePopularCouponLiveData = new MutableLiveData<>();
    private final MutableLiveData<MemberSignRes> memberSignResLiveData = new MutableLiveData<>();
    private final MutableLiveData<MemberIdRes> memberIdResLiveData = new MutableLiveData<>();

    private final GetAdvinfosRepo advinfosRepo;

    /**
     * The data resource is given this view model as its constructor argument, and the repository
     * wraps that resource. Both are created once here and kept for the life of this object.
     */
    public GetAdvinfosViewModel() {
        advinfosRepo = new GetAdvinfosRepo(new GetAdvinfoDataResource(this));
    }

    /**
     * isShowLoading goes to the repository unchanged, and its effect lies there. Each call
     * registers a new observer bound to mLifecycleOwner, so LiveData delivers results only while
     * that owner is active and drops the observer when the owner is destroyed.
     */
    public void checkActivityStatus(ActivityStatusReq request, boolean isShowLoading) {
        advinfosRepo.checkActivityStatus(request, isShowLoading).observe(mLifecycleOwner, new Observer<ActivityStatusRes>() {
            @Override
            public void onChanged(@Nullable ActivityStatusRes res) {
                // A null response is forwarded as is, so observers of activityStatusLiveData must
                // handle null.
                activityStatusLiveData.setValue(res);
            }
        });
    }

    /**
     * Delegates to the repository's dispose. Nothing here clears the LiveData fields, so their
     * last values stay readable afterwards.
     */
    public void dispose(){
        advinfosRepo.dispose();
    }

    /**
     * Follows the same observe-and-copy pattern as checkActivityStatus; results land only in
     * actionIdLiveData.
     */
    public void getActionId(GetActionIdReq request, boolean isShowLoading) {
        advinfosRepo.getActionId(request, isShowLoading).observe(mLifecycleOwner, new Observer<GetActionIdRes>() {
            @Override
            public void onChanged(@Nullable GetActionIdRes res) {
                actionIdLiveData.setValue(res);
            }
        });
    }

    /**
     * Returns the mutable holder itself, not a read-only view, so a caller can also set values
     * into it.
     */
    public MutableLiveData<GetActionIdRes> getActionIdLiveData() {
        return actionIdLiveData;
    }

    public MutableLiveData<ActivityStatusRes> getActivityStatusLiveData() {
        return activityStatusLiveData;
    }

    public void getMemberId(MemberIdReq request, boolean isShowLoading) {
        // The method reference memberIdResLiveData::setValue forwards each value exactly as the
        // anonymous observers elsewhere in this class do, null included.
        advinfosRepo.getMemberId(request, isShowLoading).observe(mLifecycleOwner, memberIdResLiveData::setValue);
    }

    public MutableLiveData<MemberIdRes> getMemberIdResMutableLiveData() {
        return memberIdResLiveData;
    }

    /**
     * The result, whether null or not, lands in memberSignResLiveData.
     */
    public void getMemberSignInfo(MemberSignReq request, boolean isShowLoading) {
        advinfosRepo.getMemberSignInfo(request, isShowLoading).observe(mLifecycleOwner, memberSignResLiveData::setValue);
    }

    public MutableLiveData<MemberSignRes> getMemberSignResMutableLiveData() {
        return memberSignResLiveData;
    }

    /**
     * Outer advertising results go to outerAdvinfoLiveData, which is separate from
     * queryAdvinfoLiveData, so the two kinds of ad results can be observed independently.
     */
    public void getOuterAdv(OuterAdvReq request, boolean isShowLoading) {
        advinfosRepo.getOuterAdv(request, isShowLoading).observe(mLifecycleOwner, new Observer<OuterAdvRes>() {
            @Override
            public void onChanged(@Nullable OuterAdvRes res) {
                outerAdvinfoLiveData.setValue(res);
            }
        });
    }

    public MutableLiveData<OuterAdvRes> getOuterAdvinfoLiveData() {
        return outerAdvinfoLiveData;
    }

    /**
     * Only queryAdvInfo fills this holder; it stays empty until that method's result first
     * arrives.
     */
    public MutableLiveData<GetAdvinfoRes> getQueryAdvinfoLiveData() {
        return queryAdvinfoLiveData;
    }

    public MutableLiveData<QueryPopularizeRes> getQueryPopularizeLiveData() {
        return queryPopularizeLiveData;
    }

    public MutableLiveData<ReceivePopularCouponRes> getReceivePopularCouponLiveData() {
        return receivePopularCouponLiveData;
    }

    public void queryAdvInfo(GetAdvInfoReq request, boolean isShowLoading) {
        advinfosRepo.queryAdvInfo(request, isShowLoading).observe(mLifecycleOwner, new Observer<GetAdvinfoRes>() {
            @Override
            public void onChanged(@Nullable GetAdvinfoRes res) {
                queryAdvinfoLiveData.setValue(res);
            }
        });
    }

    /**
     * Results go to queryPopularizeLiveData, which is kept apart from
     * receivePopularCouponLiveData, so a query result and a coupon result can be shown at the same
     * time.
     */
    public void queryPopularize(QueryPopularizeReq request, boolean isShowLoading) {
        advinfosRepo.queryPopularize(request, isShowLoading).observe(mLifecycleOwner, new Observer<QueryPopularizeRes>() {
            @Override
            public void onChanged(@Nullable QueryPopularizeRes res) {
                queryPopularizeLiveData.setValue(res);
            }
        });
    }

    /**
     * Each call adds one more observer; receivePopularCouponLiveData holds only the latest emitted
     * response.
     */
    public void receivePopularCoupon(ReceivePopularCouponReq request, boolean isShowLoading) {
        advinfosRepo.receivePopularCoupon(request, isShowLoading).observe(mLifecycleOwner, new Observer<ReceivePopularCouponRes>() {
            @Override
            public void onChanged(@Nullable ReceivePopularCouponRes res) {
                receivePopularCouponLiveData.setValue(res);
            }
        });
    }
}
