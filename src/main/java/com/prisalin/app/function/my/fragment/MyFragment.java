/*
 * Drives the personal-centre screen. When a user is logged in it shows their name, masked phone,
 * avatar, coupon count, usable points, growth value, member level, sign-in state, task rewards and
 * two advertisement areas; otherwise it shows placeholders and a login prompt. Helper methods fill
 * request objects with the stored account, token and current time, often as encrypted JSON, and
 * pass them to view models. Observers registered in initViewModelList write each reply into the
 * views. showData is the hub: onViewCreated, onResume (through onRefreshData), a successful login
 * result and the EventBus refresh event all reach it, and the member-info reply then chains the
 * VIP query. All clicks go through one shared listener that blocks fast taps and checks login
 * before it navigates and logs an analytics event.
 */
package com.prisalin.app.function.my.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.net.GetVipInfoReq;
import com.prisalin.app.function.address.net.GetVipInfoRes;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.my.bean.GetMemberInfoReq;
import com.prisalin.app.function.my.bean.GetMemberRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.refreshMemberInfoEvent;
import com.prisalin.app.function.my.net.GetLoginUserInfoReq;
import com.prisalin.app.function.my.net.GetLoginUserInfoRes;
import com.prisalin.app.function.my.viewmodel.AboutUserInfoViewModel;
import com.prisalin.app.function.order.net.CommonVerifyReq;
import com.prisalin.app.function.order.net.GetIntegralRes;
import com.prisalin.app.function.push.PushManager;
import com.prisalin.app.function.send.bean.MemberSignReq;
import com.prisalin.app.function.send.bean.MemberSignRes;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.data.viewmodel.AboutCardViewModel;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.function.send.data.viewmodel.GetMailViewModel;
import com.prisalin.app.function.send.dialogfragment.ActivityStatusDialog;
import com.prisalin.app.function.send.dialogfragment.KaiPingNewDialogFragment;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.model.TaskListBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.network.ApiClient;
import com.prisalin.app.network.NetworkUtil;
import com.prisalin.app.network.RespProcessor;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.dialog.AdvertDialogManager;
import com.prisalin.app.ui.widget.EmptyRefreshHeader;
import com.prisalin.app.viewmodel.common.AdViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:个人中心Fragment
 */

public class MyFragment extends BaseLifecycleFragment
{
    public static final String COURIER_INFO = "courierInfo";

    private LinearLayout bannerContainer;
    private ImageView bannerCenterTitle;
    private TextView tv_name;
    private TextView tv_mobile;
    private ImageView iv_head;
    private ImageView singBtn;
    private Group un_login_group;
    private TextView tv_coupon_num;
    private TextView tv_point_num;
    private TextView tv_growth_value;
    private ImageView login_level;
    private TextView login_more_experience;
    private ViewGroup taskContainer;
    private TextView taskGoldBtn;
    private TextView taskSendBtn;
    private TextView taskSendTipTv;
    private TextView taskGoldTipTv;
    private TextView moreTaskBtn;
    private View loginBtn;

    /**
     * The request objects from here down are built once per fragment and reused. Each helper
     * overwrites their action, token, timestamp and account fields before every call, so no value
     * from an earlier request carries over.
     */
    private final GetLoginUserInfoReq loginUserInfoReq = new GetLoginUserInfoReq();
    private final GetLoginUserInfoReq.DataBean userInfoDataBean =
            new GetLoginUserInfoReq.DataBean();
    private final GetVipInfoReq getVipInfoReq = new GetVipInfoReq();
    private final OrderListReq mOrderListReq = new OrderListReq();
    private final OrderListReq.DataBean mDataBean = new OrderListReq.DataBean();
    private final GetMemberInfoReq mGetMemberInfoReq = new GetMemberInfoReq();
    private final GetMemberInfoReq.DataBean mMemberData = new GetMemberInfoReq.DataBean();
    private final GetAdvInfoReq mAdvReq = new GetAdvInfoReq();
    private final GetAdvInfoReq.DataBean mAdvBean = new GetAdvInfoReq.DataBean();
    private final CommonVerifyReq mIntegralReq = new CommonVerifyReq();
    private final CommonVerifyReq.DataBean mIntegralBean = new CommonVerifyReq.DataBean();
    /**
     * The view models are assigned in initViewModelList. Methods that call them, such as
     * getMemberInfo, depend on that having run first.
     */
    private AboutCardViewModel mCardViewModel;
    private AboutUserInfoViewModel mUserInfoViewModel;
    private GetMailViewModel mMailViewModel;
    private GetAdvinfosViewModel mAdvViewModel;
    /**
     * Copy of the stored user, refreshed by showData and by the refresh event. getOrderData reads
     * its accountId, so it must be set before that call.
     */
    private UserInfo mUserInfo;
    private boolean isFirst = true;

    private ActivityStatusDialog mActivityStatusDialog;
    private KaiPingNewDialogFragment mCouponDialog;

    private Banner mBottomAdvBanner;
    /**
     * Holds the last bottom advertisement list. The bottom banner click listener indexes it by
     * page position, so it must match the URL list given to the banner.
     */
    private List<GetAdvinfoRes.DataBean.DetailAdBean> mBottomBanner;
    private AdViewModel mAdViewModel;
    /**
     * Ad placement codes sent with every advertisement query. They are filled once in init.
     */
    private ArrayList<String> mPlaceCodes;
    private View mCouponContainer;
    private View mPointContainer;
    private View mGrowthContainer;
    /**
     * Set by getTaskList from items whose event code is "yunPoint_sent" (sendTask) or "browse"
     * (goldTask). The task panel is shown only when both are found.
     */
    private TaskListBean.Item sendTask = null;
    private TaskListBean.Item goldTask = null;
    private List<GetAdvinfoRes.DataBean.DetailAdBean> mCenterBanner;
    /**
     * Handles the login-user-info reply in three failure tiers. A null reply only shows a busy
     * toast. A TOKEN_EXPIRED error code or a body code other than "200" logs the user out. A valid
     * body fills the name, phone and avatar.
     */
    private final Observer<GetLoginUserInfoRes> mUserInfoObserver = res -> {
        if (res == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        String errorCode = res.getErrorcode();
        if ("TOKEN_EXPIRED".equals(errorCode)) {
            UIUtils.showToastSafe(TextUtils.isEmpty(res.getMsg()) ? "登录信息已过期，请重新登录" : res.getMsg());
            // The accountId is read before clearUser because unBindAlias needs it after the stored
            // user has been wiped.
            String token = SPManager.getInstance().getUser().accountId;
            // 清空用户属性
            SPManager.getInstance().clearUser();
            // 置免密登录为false
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(mContext, token, true);
            ActivityStartManger.goToLoginActivityForLogout(mContext);
            return;
        }
        GetLoginUserInfoRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        // Any code other than "200", including null, is treated as a lost session. The same logout
        // sequence runs, and here the toast is shown after the navigation starts.
        String code = body.getCode();
        if (!"200".equals(code)) {
            String token = SPManager.getInstance().getUser().accountId;
            // 清空用户属性
            SPManager.getInstance().clearUser();
            // 置免密登录为false
            SPManager.getPublicSP().putBoolean("public_auto_login", false);
            PushManager.getInstance().unBindAlias(mContext, token, true);
            ActivityStartManger.goToLoginActivityForLogout(mContext);
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "登录信息已过期，请重新登录" : body.getMessage());
            return;
        }
        GetLoginUserInfoRes.BodyBean.DataBean data = body.getData();
        showUserInfo(data);
        showHeadPhoto(data);
    };
    /**
     * Shows the VIP entry only when the user is logged in and the reply marks them as VIP. A null
     * reply is ignored silently, while a reply without data shows its message, or the busy text if
     * that message is empty.
     */
    private final Observer<GetVipInfoRes> mVipInfoResObserver = res -> {
        if (res == null) {
            return;
        }
        GetVipInfoRes.DataBean data = res.getData();
        if (data == null) {
            UIUtils.showToastSafe(TextUtils.isEmpty(res.getMessage()) ? "服务器繁忙, 请稍候再试" : res.getMessage());
            return;
        }
        if (SPManager.getInstance().isLogin() && data.isIsVip()) {
            login_more_experience.setVisibility(View.VISIBLE);
        } else {
            login_more_experience.setVisibility(View.GONE);
        }
    };
    View.OnClickListener mOnBannerClickListener = view -> {
        if (!SPManager.getInstance().isLogin()) {
            ActivityStartManger.goToLoginActivity(requireActivity());
            return;
        }
        String pageName = (String) view.getTag(R.id.item_event);
        if (!StringUtils.isEmpty(pageName)) {
            MobclickAgent.onEvent(mContext, pageName);
        }
        GetAdvinfoRes.DataBean.DetailAdBean data = (GetAdvinfoRes.DataBean.DetailAdBean) view.getTag(R.id.item_model);
        ActivityStartManger.gotoBannerPage(requireActivity(), data);
    };
    /**
     * The pos index comes from the banner and is looked up in mBottomBanner, which
     * showBottomBanner replaces together with the banner pages.
     */
    OnBannerClickListener mBottomBannerClickListener = (data, pos) -> {
        MobclickAgent.onEvent(mContext, "personal_banner2");
        GetAdvinfoRes.DataBean.DetailAdBean detailAdBean = mBottomBanner.get(pos);
        ActivityStartManger.gotoBannerPage(requireActivity(), detailAdBean);
    };
    /**
     * Chooses the sign button icon from the sign-event status. "0" shows the sign icon and any
     * other value shows the score icon. A null reply, body or data leaves the icon as it was.
     */
    Observer<MemberSignRes> memberSignResObserver = new Observer<MemberSignRes>() {
        @Override
        public void onChanged(@Nullable MemberSignRes memberSignRes) {
            if (memberSignRes != null) {
                if (memberSignRes.getBody() != null) {
                    if (memberSignRes.getBody().getData() != null) {
                        String code = memberSignRes.getBody().getData().getEventStatus();
                        if (!"0".equals(code)) {
                            Glide.with(MyFragment.this).load(R.mipmap.ic_my_score_g)
                                    .into(singBtn);
                        } else {
                            Glide.with(MyFragment.this).load(R.mipmap.ic_my_sign_g)
                                    .into(singBtn);
                        }
                    }
                }
            }
        }
    };
    /**
     * Opens a coupon or image popup depending on the promotion type, and records the open time
     * whatever the type. The type must be non-null, because switching on a null string throws.
     */
    Observer<QueryPopularizeRes.BodyBean.DataBean> mPopularizeObserver = bean -> {
        String type = bean.getType();
        switch (type) {
            case "coupon":
                AdvertDialogManager.Companion.showCouponDialog(getChildFragmentManager(), bean);
                break;
            case "image":
                AdvertDialogManager.Companion.showImageDialog(getChildFragmentManager(), bean);
                break;
            default:
        }
        // 记录推广弹窗打开时间
        SPManager.setOpenMyPopularTime(System.currentTimeMillis());
    };

    private void callPhoneByClick() {
        SystemFunctionManager.getInstance(mContext).callPhone("555-0100");
    }

    /**
     * Turns the coupon, points and growth areas on or off together. showData disables them when
     * logged out so they do not react to taps.
     */
    private void enableTopMenu(boolean enable) {
        mCouponContainer.setEnabled(enable);
        mGrowthContainer.setEnabled(enable);
        mPointContainer.setEnabled(enable);
    }

    /**
     * Queries ads for the two placement codes in mPlaceCodes. showData calls it whether or not a
     * user is logged in, and the reply reaches mAdvinfoResObserver.
     */
    private void getAdvByHttp() {
        mAdvReq.setAction("ydmbaccount.ydaccount.queryAdinfosByGateway");
        mAdvReq.setAppid(Config.getConfig("config_wutong_appid"));
        mAdvReq.setOption(false);
        mAdvReq.setReq_time(System.currentTimeMillis());
        mAdvReq.setToken(SPManager.getInstance().getUser().token);
        mAdvReq.setVersion("V1.0");
        // 被赋值对象
        mAdvBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mAdvBean.setAccountSrc("ydapp");
        mAdvBean.setAppVersion(PackageUtils.getVersionName());
        mAdvBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mAdvBean.setPlaceCodes(mPlaceCodes);
        mAdvReq.setData(mAdvBean);
        mAdvViewModel.queryAdvInfo(mAdvReq, false);
    }

    /**
     * 描述:查询用户有多少张卡券
     */

    private void getCan() {
        // Runs only for a logged-in user. Unlike the other helpers, it builds a new request each
        // time instead of reusing a field. The reply is handled by mQueryCouponObserver.
        if (SPManager.getInstance().isLogin()) {
            QueryCouponNumReq queryCouponNumReq = new QueryCouponNumReq();
            queryCouponNumReq.setAction("ydmbcard.ydcard.coupon.queryCouponNumsForUser");
            queryCouponNumReq.setAppid(Config.getConfig("config_wutong_appid"));
            queryCouponNumReq.setReq_time(System.currentTimeMillis());
            queryCouponNumReq.setVersion("V2.0");
            queryCouponNumReq.setToken(SPManager.getInstance().getUser().token);

            QueryCouponNumReq.DataBean dataBean = new QueryCouponNumReq.DataBean();
            dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
            dataBean.setAccountSrc("ydapp");
            dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            // The data bean is turned into JSON and encrypted with the configured app id. The
            // request carries that ciphertext string, not the bean.
            String dataStr = new Gson().toJson(dataBean);
            String enData = CryptoUtil.encryptData(getContext().getApplicationContext(),
                    Config.getConfig("config_wutong_appid"),
                    dataStr);
            queryCouponNumReq.setData(enData);
            mCardViewModel.queryCouponNum(queryCouponNumReq, true);
        }
    }

    /**
     * Asks for the points balance. mIntegralObserver shows the usable amount from the reply.
     */
    private void getIntegralInfo() {
        mIntegralBean.setAccountId(SPManager.getInstance().getUser().accountId);
        mIntegralBean.setAccountSrc("ydapp");
        mIntegralBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mUserInfoViewModel.getIntegralInfo(mIntegralBean, false);
    }


    /**
     * Requests growth grade and growth value as encrypted JSON. The reply in mMemberInfoObserver
     * sets the level badge and then starts the VIP query.
     */
    private void getMemberInfo() {
        mGetMemberInfoReq.setAction("ydmbaccount.ydaccount.mc.query.member.info");
        mGetMemberInfoReq.setAppid(Config.getConfig("config_wutong_appid"));
        mGetMemberInfoReq.setReq_time(System.currentTimeMillis());
        mGetMemberInfoReq.setToken(SPManager.getInstance().getUser().token);
        mGetMemberInfoReq.setVersion("V2.0");

        // 被赋值对象
        mMemberData.setAccountId(SPManager.getInstance().getUser().accountId);
        mMemberData.setAccountSrc("ydapp");
        mMemberData.setReqTime(String.valueOf(System.currentTimeMillis()));
        String dataStr = new Gson().toJson(mMemberData);
        String enData = CryptoUtil.encryptData(getContext().getApplicationContext(),
                Config.getConfig("config_wutong_appid"), dataStr);
        mGetMemberInfoReq.setData(enData);
        mUserInfoViewModel.getMemberInfo(mGetMemberInfoReq, true);
    }

    /**
     * Asks for the sign-event state for the button icon, using the popularize app id rather than
     * the app id the other requests use. The reply reaches memberSignResObserver.
     */
    private void getMemberSignInfo() {
        MemberSignReq memberSignReq = new MemberSignReq();
        MemberSignReq.BodyBean memberSignBean = new MemberSignReq.BodyBean();
        memberSignReq.setAction("ydmbintegral.ydintegral.integral.event.sign");
        memberSignReq.setAppid(Config.getConfig("popularize_app_id"));
        memberSignReq.setReq_time(System.currentTimeMillis());
        memberSignReq.setToken(SPManager.getInstance().getUser().token);
        memberSignReq.setVersion("V1.0");
        memberSignReq.setData(memberSignBean);
        // 被赋值对象
        memberSignBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ? SystemUtils.getUUID() :
                SPManager.getInstance().getUser().accountId);
        memberSignBean.setAccountSrc("ydapp");
        memberSignBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        memberSignBean.setPageNum(1);
        memberSignBean.setPageSize(100);
        mAdvViewModel.getMemberSignInfo(memberSignReq, false);

    }

    /**
     * Builds an encrypted order-list request with mUserInfo.accountId. showData assigns mUserInfo
     * just before calling this. The call is skipped if the mail view model is not yet created.
     */
    private void getOrderData() {
        mOrderListReq.setAction("ydmborder.ydorder.getOrderList");
        mOrderListReq.setAppid(Config.getConfig("config_wutong_appid"));
        mOrderListReq.setOption(false);
        mOrderListReq.setReq_time(System.currentTimeMillis());
        mOrderListReq.setToken(SPManager.getInstance().getUser().token);
        mOrderListReq.setVersion("V2.0");

        // 被赋值对象
        mDataBean.setAccountId(mUserInfo.accountId);
        mDataBean.setAccountSrc("ydapp");
        mDataBean.setType("S");
        mDataBean.setIsRespRecord(true);
        mDataBean.setPageNum(10);
        mDataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mDataBean.setPageSize(1);
        String dataStr = new Gson().toJson(mDataBean);
        String enData = CryptoUtil.encryptData(getContext(),
                Config.getConfig("config_wutong_appid"), dataStr);
        mOrderListReq.setData(enData);
        if (mMailViewModel != null) {
            mMailViewModel.getOrderList(mOrderListReq, true);
        }
    }

    /**
     * Loads the task list straight through ApiClient instead of a view model. It subscribes on the
     * IO scheduler and maps and handles the reply on the main thread, and any error is ignored.
     */
    private void getTaskList() {
        HashMap<String, Object> map = new VerifyData();
        map.put("accountId", SPManager.getInstance().getUser().accountId);
        map.put("accountSrc", "ydapp");
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("reqTime", System.currentTimeMillis());
        ApiClient.INSTANCE.getService(Config.getConfig("base_url"), false)
                .getTaskList(NetworkUtil.INSTANCE.createVerifyReq("ydmbintegral.ydintegral.integral.event.list", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new RespProcessor<>())
                .subscribe(res -> {
                    if (res != null) {
                        if (res.getBody() != null) {
                            if (res.getBody().getData() != null) {
                                TaskListBean data = res.getBody().getData();
                                // goldTask and sendTask are not cleared before this loop. An item
                                // found in an earlier call stays in use if a later reply lacks it,
                                // and a later item with the same code replaces an earlier one.
                                for (TaskListBean.Item item : data.getItems()) {
                                    if ("browse".equals(item.getEventCode())) {
                                        goldTask = item;
                                    } else if ("yunPoint_sent".equals(item.getEventCode())) {
                                        sendTask = item;
                                    }
                                }
                            }
                        }
                    }
                    if (goldTask != null && sendTask != null) {
                        taskContainer.setVisibility(View.VISIBLE);
                        // Each task's first rule gives the reward value, so each task must have at
                        // least one rule. The colour span begins at index 4, the "+" in "在线寄件+",
                        // and the last argument is the value's length plus one: a value of "20"
                        // gives 3.
                        String sendGold = sendTask.getRules().get(0).getValue();
                        taskSendTipTv.setVisibility(View.VISIBLE);
                        taskSendTipTv.setText(StringUtils.setTextColor("在线寄件+" + sendGold + "金币", "#FFA100", 4, sendGold.length() + 1));
                        String browseGold = goldTask.getRules().get(0).getValue();
                        taskGoldTipTv.setVisibility(View.VISIBLE);
                        // Same styling for the browse task. In "每日+" the "+" is at index 2.
                        taskGoldTipTv.setText(StringUtils.setTextColor("每日+" + browseGold + "金币", "#FFA100", 2, browseGold.length() + 1));
                        // A status of "0" enables the button and labels it not complete. Any other
                        // status disables it and labels it complete, so a finished task's button
                        // does nothing.
                        taskSendBtn.setEnabled("0".equals(sendTask.getEventStatus()));
                        taskGoldBtn.setEnabled("0".equals(goldTask.getEventStatus()));
                        taskSendBtn.setText(taskSendBtn.isEnabled() ? R.string.no_complete : R.string.already_complete);
                        taskGoldBtn.setText(taskGoldBtn.isEnabled() ? R.string.no_complete : R.string.already_complete);
                    } else {
                        taskContainer.setVisibility(View.GONE);
                    }
                }, __ -> {

                });
    }


    /**
     * Fetches the profile shown by mUserInfoObserver. It does nothing when the fragment has no
     * context or no user is stored.
     */
    private void getUserInfoByHttp() {
        if (getContext() != null) {
            if (SPManager.getInstance().getUser() == null) {
                return;
            }
            loginUserInfoReq.setAction("ydmbaccount.ydaccount.getLoginUserInfo");
            loginUserInfoReq.setAppid(Config.getConfig("config_wutong_appid"));
            loginUserInfoReq.setOption(false);
            loginUserInfoReq.setReq_time(System.currentTimeMillis());
            loginUserInfoReq.setToken(SPManager.getInstance().getUser().token);
            loginUserInfoReq.setVersion("V2.0");

            // 被赋值对象
            userInfoDataBean.setAccountId(SPManager.getInstance().getUser().accountId);
            userInfoDataBean.setAccountSrc("ydapp");
            userInfoDataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
            String dataStr = new Gson().toJson(userInfoDataBean);
            String enData = CryptoUtil.encryptData(getContext().getApplicationContext(),
                    Config.getConfig("config_wutong_appid"),
                    dataStr);
            loginUserInfoReq.setData(enData);
            mUserInfoViewModel.getLoginUserInfo(loginUserInfoReq, true);
        }
    }

    /**
     * Called only from mMemberInfoObserver, so the VIP state is refreshed after each member-info
     * reply. The result goes to mVipInfoResObserver.
     */
    private void getVipRemainNumber() {
        UserInfo userInfo = SPManager.getInstance().getUser();
        if (userInfo == null) {
            return;
        }
        getVipInfoReq.setAccountId(userInfo.accountId);
        getVipInfoReq.setAccountSrc("ydapp");
        getVipInfoReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        mUserInfoViewModel.getVipInfo(getVipInfoReq);
    }

    // 通过小程序打开H5页面
    private void gotoMiniProgramCenter(String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID";
        req.path = "pages/other-view/toH5/toH5.html?timeStamp=1615961035899&pageFrom=h5Login&url=" + url;
        req.miniprogramType = 2;
        api.sendReq(req);
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. Both placement codes must be added
     * before any call to getAdvByHttp.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        mPlaceCodes = new ArrayList<>();
        mPlaceCodes.add("ydapp_my_membercenter");
        mPlaceCodes.add("ydapp_my_bottom");
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {

    }

    /**
     * Binds views and routes almost every tappable view to mClickListener. It ends by starting the
     * bottom banner with an empty page list, which later ad replies replace.
     */
    @Override
    protected void initView(View view) {
        // 顶部栏加上状态栏高度
        View topBar = view.findViewById(R.id.top_bar);
        // Adds the status bar height to the top padding so the top bar's content sits below a
        // translucent status bar. The existing padding is kept.
        topBar.setPadding(topBar.getPaddingLeft(),
                topBar.getPaddingTop() + StatusBarManager.getStatusBarHeight(mContext),
                topBar.getPaddingRight(),
                topBar.getPaddingBottom());
        TextView tv_my_address = view.findViewById(R.id.tv_my_address);
        tv_name = view.findViewById(R.id.fragment_my_tv_name);
        tv_mobile = view.findViewById(R.id.login_tel);
        iv_head = view.findViewById(R.id.iv_head);
        singBtn = view.findViewById(R.id.singBtn);
        un_login_group = view.findViewById(R.id.un_login_group);

        tv_coupon_num = view.findViewById(R.id.tv_coupon_num);
        tv_point_num = view.findViewById(R.id.tv_point_num);
        tv_growth_value = view.findViewById(R.id.tv_growth_value);

        mBottomAdvBanner = view.findViewById(R.id.cl_adv_bottom);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        bannerCenterTitle = view.findViewById(R.id.banner_center_title);
        taskContainer = view.findViewById(R.id.taskContainer);
        taskSendTipTv = view.findViewById(R.id.taskSendTipTv);
        taskGoldTipTv = view.findViewById(R.id.taskGoldTipTv);
        taskSendBtn = view.findViewById(R.id.taskSendBtn);
        taskGoldBtn = view.findViewById(R.id.taskGoldBtn);
        moreTaskBtn = view.findViewById(R.id.moreTaskBtn);
        loginBtn = view.findViewById(R.id.login_btn);

        singBtn.setOnClickListener(mClickListener);
        login_level = view.findViewById(R.id.login_level);
        login_level.setOnClickListener(mClickListener);
        login_more_experience = view.findViewById(R.id.login_more_experience);
        login_more_experience.setOnClickListener(mClickListener);
        tv_my_address.setOnClickListener(mClickListener);
        tv_name.setOnClickListener(mClickListener);
        tv_mobile.setOnClickListener(mClickListener);
        loginBtn.setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_special_deliver).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_my_call).setOnClickListener(mClickListener);
        view.findViewById(R.id.btn_settings).setOnClickListener(mClickListener);

        mCouponContainer = view.findViewById(R.id.v_coupon_container);
        mCouponContainer.setOnClickListener(mClickListener);
        mPointContainer = view.findViewById(R.id.v_point_container);
        mPointContainer.setOnClickListener(mClickListener);
        mGrowthContainer = view.findViewById(R.id.v_growth_container);
        mGrowthContainer.setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_preference).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_invoice).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_my_node).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_my_prescription).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_tab_contraband).setOnClickListener(mClickListener);
        moreTaskBtn.setOnClickListener(mClickListener);
        taskSendBtn.setOnClickListener(mClickListener);
        taskGoldBtn.setOnClickListener(mClickListener);
        initDefaultSlider();
    }

    /**
     * Views in this list (outlets, fees, prohibited items, hotline) work without login. Every
     * other id sent to mClickListener goes to the login screen when no user is logged in.
     */
    private final List<Integer> outLoginMoudles = Arrays.asList(R.id.tv_my_node, R.id.tv_my_prescription,
            R.id.tv_tab_contraband, R.id.tv_my_call);
    /**
     * One handler for all menu clicks. It drops fast repeat taps, checks login unless the view is
     * in outLoginMoudles, navigates by view id, and finally logs the analytics event if a case set
     * one.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick(v)) {
                return;
            }
            if (!outLoginMoudles.contains(v.getId()) && !SPManager.getInstance().isLogin()) {
                ActivityStartManger.goToLoginActivity(requireActivity());
                return;
            }
            String event = null;
            switch (v.getId()) {
                case R.id.v_coupon_container:     //优惠券
                    ActivityStartManger.goToCouponActivity(mContext);
                    event = "personal_coupon";
                    break;
                case R.id.v_point_container:       // 积分
                    ActivityStartManger.goToIntegralCenter(mContext);
                    event = "personal_qiandao";
                    break;
                case R.id.v_growth_container:
                    ActivityStartManger.goToGrowthRecords(mContext);
                    break;
                case R.id.tv_my_node:      //网点
                    ActivityStartManger.goToExpressDotActivity(mContext);
                    MobclickAgent.onEvent(mContext, "search_website");
                    event = "personal_network";
                    break;
                case R.id.tv_my_prescription:
                    ActivityStartManger.goToFreightPresActivity(mContext);
                    MobclickAgent.onEvent(mContext, "express_fee");
                    event = "personal_expense";
                    break;
                case R.id.tv_my_call:
                    showCallPhoneDialog();
                    event = "personal_telephone";
                    break;
                case R.id.tv_tab_contraband:
                    ActivityStartManger.goToQueryBanActivity(mContext);
                    event = "personal_contraband";
                    break;
                case R.id.tv_my_address:     //地址簿
                    ActivityStartManger.goToNewAddressBookActivity(requireActivity());
                    event = "personal_adressbook";
                    break;
                case R.id.btn_settings:     //设置
                // Settings and the login button both open settings; neither sets an analytics
                // event.
                case R.id.login_btn:
                    ActivityStartManger.gotoSettingActivity(mContext);
                    break;
                case R.id.tv_advice:
                    ActivityStartManger.goToComplaintSuggestionActivity(mContext);
                    break;
                case R.id.tv_online_service:
                    ActivityStartManger.goToOnlineServiceActivity(mContext);
                    event = "personal_online";
                    break;
                case R.id.tv_preference:
                    ActivityStartManger.goToReceivePreference(mContext);
                    event = "personal_preference";
                    break;
                case R.id.tv_special_deliver:
                    ActivityStartManger.goToBindExclusiveCourierActivity(getActivity());
                    event = "personal_courier";
                    break;
                case R.id.tv_invoice:
                    ActivityStartManger.goToMyInvoiceActivity(mContext);
                    event = "personal_billcenter";
                    break;
                case R.id.login_level:
                    ActivityStartManger.goToMemberCenter(getContext());
                    break;
                case R.id.login_more_experience:
                    ActivityStartManger.gotoSuperVipActivity(getContext());
                    break;
                case R.id.moreTaskBtn:
                    MobclickAgent.onEvent(getContext(), "personal_moretask");
                    ActivityStartManger.goToTaskList(requireActivity());
                    break;
                case R.id.taskSendBtn:
                    ActivityStartManger.goToSendExpressActivity(requireActivity(), null);
                    break;
                // Opens the points shop and then reports the browse task as done, using goldTask's
                // event code. The reply and any error are ignored, and this case logs no analytics
                // event.
                case R.id.taskGoldBtn:
                    ActivityStartManger.goToIntegralShop(requireActivity());
                    HashMap<String, Object> map = new VerifyData();
                    map.put("accountId", SPManager.getInstance().getUser().accountId);
                    map.put("accountSrc", "ydapp");
                    map.put("itgType", goldTask.getEventCode());
                    map.put("reqTime", System.currentTimeMillis());
                    ApiClient.INSTANCE.getService(Config.getConfig("base_url"), false)
                            .markTaskRead(NetworkUtil.INSTANCE.createVerifyReq("ydmbintegral.ydintegral.obtain.event.integral", map))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res -> {

                            }, e -> {

                            });
                    break;
                case R.id.singBtn:
                    ActivityStartManger.goToIntegralCenter(mContext);
                    event = "personal_goldpark";
                    break;
                default:
                    break;
            }
            if (!StringUtils.isEmpty(event)) {
                MobclickAgent.onEvent(requireActivity(), event);
            }

        }
    };

    /**
     * Starts the login screen for a result only when switching to this tab without a login.
     * onCreateView passes false, so it does nothing there; onActivityResult handles the outcome.
     */
    public void checkLoginStatus(boolean isChangeTab) {
        if (isChangeTab && !SPManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("extra_login_from", "login_from");
            startActivityForResult(intent, IntentConstant.REQUEST_LOGIN_FROM);
        }
    }

    /**
     * 描述:获取普通视图
     */
    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_my);
    }

    @Override
    protected void startLoading(String pageState) {

    }

    /**
     * Returns null because this screen uses several view models, supplied by initViewModelList
     * instead.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    /**
     * Creates the four view models and ties every reply observer to the fragment's lifecycle. The
     * observer fields declared lower in the class are already assigned here, because field
     * initializers run while the fragment is constructed. Only the mail and user-info view models
     * go into the returned list.
     */
    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> viewModelList = new ArrayList<>();
        mMailViewModel = LViewModelProviders.of(this, GetMailViewModel.class);
        mUserInfoViewModel = LViewModelProviders.of(this, AboutUserInfoViewModel.class);
        mCardViewModel = LViewModelProviders.of(this, AboutCardViewModel.class);
        mAdvViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        mUserInfoViewModel.getUserInfoLiveData().observe(this, mUserInfoObserver);
        mUserInfoViewModel.getGetVipInfoLiveData().observe(this, mVipInfoResObserver);
        mCardViewModel.getQueryCouponNumLiveData().observe(this, mQueryCouponObserver);
        mAdvViewModel.getQueryAdvinfoLiveData().observe(this, mAdvinfoResObserver);
        mUserInfoViewModel.getGetMemberinfoLiveData().observe(this, mMemberInfoObserver);
        mUserInfoViewModel.getIntegralinfoLiveData().observe(this, mIntegralObserver);
        mAdvViewModel.getMemberSignResMutableLiveData().observe(this, memberSignResObserver);
        viewModelList.add(mMailViewModel);
        viewModelList.add(mUserInfoViewModel);
        // 推广活动
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.getQueryPopularizeLiveData().observe(this, mPopularizeObserver);
        return viewModelList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the tab-triggered login, success reloads the data. Cancel or failure switches the
        // host back to the home tab, but only if the host is MainActivity.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode) {
            if (IntentConstant.RESULT_LOGIN_FROM == resultCode) {
                showData();
            } else {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).changeTab(R.id.homeTab);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        checkLoginStatus(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unregisters from EventBus and disposes the four helper-built view models. Each is
     * null-checked because initViewModelList may not have run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.mMailViewModel != null)
            this.mMailViewModel.dispose();
        if (this.mUserInfoViewModel != null)
            this.mUserInfoViewModel.dispose();
        if (this.mCardViewModel != null)
            this.mCardViewModel.dispose();
        if (this.mAdvViewModel != null)
            this.mAdvViewModel.dispose();
    }

    /**
     * 描述:弹出拨打客服电话的确认框
     */
    private void showCallPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.make_call);
        builder.setMessage("555-0100");
        builder.setPositiveButton(R.string.bt_confirm, (di, whichButton) -> {
            di.dismiss();
            callPhoneByClick();
        });
        Dialog dialog = builder.create();
        dialog.show();
        // The width is set after show() so the dialog's default sizing does not override it. The
        // dialog then fills the screen width with height wrapping its content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MyFragment.class.getSimpleName());
    }

    /**
     * A logged-out user gets the default avatar and greeting texts. A logged-in user also gets
     * fresh points and sign state. The task list and showData run in both cases.
     */
    @Override
    public void onRefreshData() {
        super.onRefreshData();
        if (!SPManager.getInstance().isLogin()) {
            Glide.with(this).load(R.mipmap.avatar_default_my)
                    .into(iv_head);
            tv_mobile.setText(R.string.hello_prisalin);
            tv_name.setText(R.string.my_login);
        } else {
            getIntegralInfo();
            getMemberSignInfo();
        }
        getTaskList();
        showData();
    }

    /**
     * The analytics page start pairs with onPageEnd in onPause. Every resume queries the promotion
     * popup and refreshes all data.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MyFragment.class.getSimpleName());
        this.queryPopularize();
        onRefreshData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is resumed only for a banner that is prepared and stopped; onStop undoes this,
        // which avoids double starts or stops.
        if (mBottomAdvBanner != null && mBottomAdvBanner.isPrepare() && !mBottomAdvBanner.isStart()) {
            mBottomAdvBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Open popups are dismissed with state loss allowed, because their state may already be
        // saved at this point. The references are then cleared.
        if (mActivityStatusDialog != null) {
            mActivityStatusDialog.dismissAllowingStateLoss();
            mActivityStatusDialog = null;
        }
        if (mCouponDialog != null) {
            mCouponDialog.dismissAllowingStateLoss();
            mCouponDialog = null;
        }
        if (mBottomAdvBanner != null && mBottomAdvBanner.isPrepare() && mBottomAdvBanner.isStart()) {
            mBottomAdvBanner.stopAutoPlay();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background layout is added at index 0 of the refresh layout's parent so it draws
        // behind it, and the refresh layout is made transparent to let it show through.
        View bg = View.inflate(requireActivity(), R.layout.fragment_my_bg, null);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        ((ViewGroup) refreshLayout.getParent()).addView(bg, 0);
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        refreshLayout.setRefreshHeader(new EmptyRefreshHeader(requireActivity()));
        // Refresh and load-more are turned off but over-scroll drag stays on. With the empty
        // header, the page bounces without a refresh indicator.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableRefresh(false);
        showData();
    }

    public void queryPopularize() {
        mAdViewModel.getPopularize("MY");
    }

    /**
     * Delivered on the main thread after another screen changes member data. It re-reads the
     * stored user and reloads everything through showData.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMemberInfoEvent(refreshMemberInfoEvent event) {
        LogUtils.i(TAG, "refresh head event");
        mUserInfo = SPManager.getInstance().getUser();
        showData();
    }

    /**
     * Shows the coupon count from the body data. A missing reply or body shows "0".
     */
    private final Observer<QueryCouponNumRes> mQueryCouponObserver = res -> {
        if (res == null) {
            tv_coupon_num.setText("0");
            return;
        }
        if (res.getBody() == null) {
            tv_coupon_num.setText("0");
            return;
        }
        tv_coupon_num.setText(String.valueOf(res.getBody().getData()));
    };

    /**
     * Shows the usable points. A null body or data leaves the current text unchanged.
     */
    private final Observer<GetIntegralRes.BodyBean> mIntegralObserver = new Observer<GetIntegralRes.BodyBean>() {

        @Override
        public void onChanged(GetIntegralRes.BodyBean bodyBean) {
            if (bodyBean == null) {
                return;
            }
            GetIntegralRes.BodyBean.DataBean data = bodyBean.getData();
            if (data == null) {
                return;
            }
            tv_point_num.setText(String.valueOf(data.getUsable()));
        }
    };

    /**
     * Sets the growth value and level badge and then starts the VIP query. If growthGrade is
     * missing it returns before any of these, so the growth text and badge keep their old values.
     */
    private final Observer<GetMemberRes> mMemberInfoObserver = new Observer<GetMemberRes>() {

        @Override
        public void onChanged(GetMemberRes res) {
            if (res == null) {
                return;
            }
            GetMemberRes.BodyBean body = res.getBody();
            if (body == null) {
                return;
            }
            GetMemberRes.BodyBean.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            if (data.getGrowthGrade() == null) {
                return;
            }
            // Falls back to "0" when the members part is absent.
            String growthValue = "0";
            if (data.getMembers() != null) {
                growthValue = data.getMembers().getGrowthValue();
            }
            tv_growth_value.setText(growthValue);
            int level = data.getGrowthGrade().getLevel();
            // Levels 1 to 7 map to array indexes 0 to 6: level 3 gives index 2, which is
            // my_member_level_3. Any other level, such as 0 or 8, shows my_member_level_1 instead
            // of going out of range.
            if (level > 0 && level < 8) {
                level -= 1;
            } else {
                level = 0;
            }
            int[] levels = new int[]{
                    R.mipmap.my_member_level_1,
                    R.mipmap.my_member_level_2,
                    R.mipmap.my_member_level_3,
                    R.mipmap.my_member_level_4,
                    R.mipmap.my_member_level_5,
                    R.mipmap.my_member_level_6,
                    R.mipmap.my_member_level_7,
            };
            login_level.setImageResource(levels[level]);
            getVipRemainNumber();
        }
    };

    /**
     * Shows the default avatar when there is no large face URL. Otherwise it loads the image as a
     * circle-cropped bitmap on an IO thread and sets it on the main thread.
     */
    private void showHeadPhoto(GetLoginUserInfoRes.BodyBean.DataBean data) {
        if (data == null || StringUtils.isEmpty(data.getFaceBig())) {
            Glide.with(this)
                    .load(R.mipmap.avatar_default_my)
                    .into(iv_head);
            return;
        }
        RequestOptions options =
                new RequestOptions().transform(new CircleCrop()).
                        placeholder(R.mipmap.avatar_default_my).
                        signature(new ObjectKey(System.currentTimeMillis())).
                        error(R.mipmap.avatar_default_my);
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // The blocking get() is allowed only because this code runs on the IO scheduler. A
            // failed load ends in the empty error handler, and the previous avatar stays.
            Bitmap bitmap = Glide.with(this)
                    .asBitmap()
                    .load(data.getFaceBig())
                    .apply(options)
                    .submit(386, 309)
                    .get();
            emitter.onNext(bitmap);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> iv_head.setImageBitmap(bitmap), __ -> {

                });
    }

    /**
     * Splits the ad reply into the centre list and the bottom list and passes each on. A null
     * reply, body or data changes nothing.
     */
    private final Observer<GetAdvinfoRes> mAdvinfoResObserver = new Observer<GetAdvinfoRes>() {

        @Override
        public void onChanged(GetAdvinfoRes res) {
            if (res == null) {
                return;
            }
            BodyBean<GetAdvinfoRes.DataBean> body = res.getBody();
            if (body == null) {
                return;
            }
            GetAdvinfoRes.DataBean data = body.getData();
            if (data == null) {
                return;
            }
            List<GetAdvinfoRes.DataBean.DetailAdBean> centerBanner = data.getYdapp_my_centre();
            showCenterBanner(centerBanner);
            List<GetAdvinfoRes.DataBean.DetailAdBean> advBottom = data.getYdapp_my_bottom();
            showBottomBanner(advBottom);
        }
    };

    /**
     * An empty or null list returns without touching the views, so items from an earlier reply
     * stay shown. A non-empty list shows the animated title and rebuilds the icon row.
     */
    private void showCenterBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> centerBanner) {
        if (centerBanner == null || centerBanner.size() <= 0) {
            return;
        }
        bannerCenterTitle.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.gif_my_mumber_center)
                .into(bannerCenterTitle);
        bannerCenterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPManager.getInstance().isLogin()) {
                    ActivityStartManger.goToLoginActivity(requireActivity());
                    return;
                }
                String event = "personal_membercenter";
                if (!StringUtils.isEmpty(event)) {
                    MobclickAgent.onEvent(mContext, event);
                }
                ActivityStartManger.goToMemberCenter(mContext);
            }
        });
        bannerContainer.setVisibility(View.VISIBLE);
        // Old icons are removed first so repeated ad replies do not stack duplicates.
        bannerContainer.removeAllViews();
        for (int i = 0; i < centerBanner.size(); i++) {
            GetAdvinfoRes.DataBean.DetailAdBean data = centerBanner.get(i);
            LayoutInflater inflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_my_banner_center, bannerContainer, false);
            TextView title = view.findViewById(R.id.icon_title);
            title.setText(data.getTitle());
            ImageView icon = view.findViewById(R.id.icon_bg);
            Glide.with(this)
                    .load(data.getImgSrc())
                    .into(icon);
            // Only items after the first get a 27dp left margin, spacing the icons without
            // indenting the first one.
            if (i > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.leftMargin = ScreenUtil.dip2px(requireContext(), 27);
                view.setLayoutParams(lp);
            }
            // A one-based position tag builds the analytics name: the second icon logs
            // "personal_membercenter_icon2".
            view.setTag(R.id.item_event, "" + (i + 1));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SPManager.getInstance().isLogin()) {
                        ActivityStartManger.goToLoginActivity(requireActivity());
                        return;
                    }
                    String pageName = "personal_membercenter_icon" + ((String) v.getTag(R.id.item_event));
                    if (!StringUtils.isEmpty(pageName)) {
                        MobclickAgent.onEvent(mContext, pageName);
                    }
                    ActivityStartManger.gotoBannerPage(requireActivity(), data);
                }
            });
            bannerContainer.addView(view);
        }
    }

    /**
     * The list is stored before the empty check, so an empty reply also clears mBottomBanner while
     * the banner is hidden. Otherwise the image URLs, in the same order, become the banner pages.
     */
    private void showBottomBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> advBottom) {
        mBottomBanner = advBottom;
        List<String> urlList = new ArrayList<>();
        if (advBottom == null || advBottom.isEmpty()) {
            mBottomAdvBanner.setVisibility(View.GONE);
            return;
        }
        mBottomAdvBanner.setVisibility(View.VISIBLE);
        for (GetAdvinfoRes.DataBean.DetailAdBean detailAdBean : advBottom) {
            urlList.add(detailAdBean.getImgSrc());
        }
        mBottomAdvBanner.update(urlList);
        mBottomAdvBanner.setOnBannerClickListener(mBottomBannerClickListener);
    }

    /**
     * Inflates one page per image URL. Images are stretched to fill the view, rounded by 10dp and
     * show a banner placeholder while loading.
     */
    static class CustomViewHolder implements BannerViewHolder<String> {

        @Override
        public View createView(Context context, int position, String data) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_banner_margin, null);
            ImageView imageView = view.findViewById(R.id.iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = RequestOptions
                    .bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 10)))
                    .placeholder(R.mipmap.bg_banner);
            Glide.with(context).load(data).apply(options).into(imageView);
            return view;
        }
    }

    /**
     * Starts the bottom banner with no pages so it is ready for update() calls from
     * showBottomBanner. The style and gravity values are passed as given.
     */
    private void initDefaultSlider() {
        List<String> list = new ArrayList<>();
        mBottomAdvBanner
                .setPages(list, new CustomViewHolder())
                .setAutoPlay(true)
                .setBannerStyle(6)
                .setIndicatorGravity(6)
                .start();
    }

    /**
     * For a logged-in user it caches the stored user before getOrderData needs it, sends the
     * profile, order, coupon and member queries, and shows the logged-in views. Otherwise it shows
     * "--" placeholders and the login group. Ads are queried in both cases.
     */
    private void showData() {
        if (SPManager.getInstance().isLogin()) {
            mUserInfo = SPManager.getInstance().getUser();
            getUserInfoByHttp();
            getOrderData();
            getCan();
            enableTopMenu(true);
            getMemberInfo();
            tv_mobile.setVisibility(View.VISIBLE);
            login_level.setVisibility(View.VISIBLE);
            un_login_group.setVisibility(View.GONE);
        } else {
            tv_coupon_num.setText("--");
            tv_point_num.setText("--");
            tv_growth_value.setText("--");
            enableTopMenu(false);
            tv_mobile.setVisibility(View.GONE);
            login_more_experience.setVisibility(View.GONE);
            login_level.setVisibility(View.GONE);
            un_login_group.setVisibility(View.VISIBLE);
        }
        getAdvByHttp();
    }

    /**
     * With no full name, the name becomes "YD_" plus the last four characters of the login name:
     * "13812345678" gives "YD_5678". That case needs a login name of at least four characters. The
     * name is also saved for other screens.
     */
    private void showUserInfo(GetLoginUserInfoRes.BodyBean.DataBean data) {
        if (data == null) {
            return;
        }
        String nickName;
        if (StringUtils.isEmpty(data.getFullName())) {
            String phoneNum = data.getLoginName();
            nickName = "YD_" + phoneNum.substring(phoneNum.length() - 4);
        } else {
            nickName = data.getFullName();
        }
        tv_name.setText(nickName);
        SPManager.getUserSP().putString("user_name", nickName);
        String phone = data.getLoginName();
        // Masks an 11-digit number, keeping the first three and last two digits: "13812345678"
        // becomes "138******78". A login name without such a run of digits is shown unchanged.
        String processedPhone = phone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
        tv_mobile.setText(processedPhone);
    }
}
