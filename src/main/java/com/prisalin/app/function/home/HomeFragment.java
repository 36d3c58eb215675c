/*
 * Drives the home screen: it loads the signed-in user's latest orders, coupon count and unpaid
 * orders, plus a fixed set of ad placements, and renders them into the header background, a top
 * widget, a centre banner, a row of three benefit icons and up to three overlapping order cards.
 * Requests go through several ViewModels whose LiveData is observed by the observer fields
 * declared here, so the data path is request method, ViewModel, observer, show method. init reads
 * ViewModels that only initViewModelList assigns, so that method must have run first.
 * Pull-to-refresh completion is coordinated by two response flags, a start time and two Rx timers.
 * Every ordinary click goes through mClickListener, which gates logged-out users and logs one
 * analytics event per action.
 */
package com.prisalin.app.function.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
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
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.config.enumeration.NewOrderStatus;
import com.prisalin.app.common.config.enumeration.OrderState;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.manager.StatusBarManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.ui.widget.DesginLottieHeadRefresh;
import com.prisalin.app.common.ui.widget.RoundedCornersTransform;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.ClickUtil;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StatisticUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.event.HomeHttpEvent;
import com.prisalin.app.function.home.event.HomeMsgEvent;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.home.net.IsExistNotReadMsgReq;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.event.GoUnpaidEvent;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.bean.OuterAdvReq;
import com.prisalin.app.function.send.data.viewmodel.AboutCardViewModel;
import com.prisalin.app.function.send.data.viewmodel.AboutMessageViewModel;
import com.prisalin.app.function.send.data.viewmodel.GetMailViewModel;
import com.prisalin.app.function.send.data.viewmodel.InternationalViewModel;
import com.prisalin.app.function.send.net.QueryCouponNumReq;
import com.prisalin.app.function.send.net.QueryCouponNumRes;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.address.AddressBookActivity;
import com.prisalin.app.ui.dialog.AdvertDialogManager;
import com.prisalin.app.util.Util;
import com.prisalin.app.viewmodel.common.AdViewModel;
import com.prisalin.app.viewmodel.send.UserViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * des 首页
 */
public class HomeFragment extends BaseLifecycleFragment {

    /**
     * Order-list type sent by getMyMailListByHttp on every request; being public and static it is
     * shared by all instances and writable from other classes, and a change takes effect on the
     * next request.
     */
    public static String mDataType = "S"; //快件列表请求类型

    /**
     * Asset path of the animation handed to the refresh header in initView.
     */
    public static final String ANIMATION_VIEW_JSON = "home/refresh.json";

    /**
     * 提供了以下几个View
     */
    private ConstraintLayout mCl_top;
    private TextView mLoginBtn;
    private TextView mLoginInfoTv;
    private TextView mExpressListTv;
    private LinearLayout mExpressContainer;
    private TextView mExpressMoreBtn;
    /**
     * Issues the order-list request whose result reaches mOrderListObserver; getMyMailListByHttp
     * skips the call while it is null.
     */
    private GetMailViewModel mViewModel;

    /**
     * Issues the coupon-count query; its LiveData is observed by mQueryCouponObserver from
     * initViewModelList.
     */
    private AboutCardViewModel mCardViewModel;
    /**
     * 未登录时也可点击的模块
     */
    private final List<Integer> outLoginMoudles = Arrays.asList(R.id.tv_my_node, R.id.tv_my_prescription, R.id.tv_express_foot, R.id.btn_empty_send, R.id
            .tv_tab_contraband, R.id.tv_my_call);

    /**
     * Supplies the unpaid-order list (unpaidObserver) and the user id used for the donation page
     * (userInfoObserver).
     */
    private UserViewModel userViewModel;

    private ConstraintLayout mEmptyView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds only the two refresh timers; cleared at the start of each refresh so timers from an
     * earlier pull cannot end a newer one, and again in onDestroy.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    //region 订单请求相关
    /**
     * 订单主网络请求体
     */
    private final OrderListReq mOrderListReq = new OrderListReq();
    /**
     * 最新单子请求Bean
     */
    private final OrderListReq.DataBean mDataBean = new OrderListReq.DataBean();
    //endregion
    private TextView couponNumTv;
    // ------------------利用新消息提示-----------------
    private View view_msg_tip;

    //region 消息相关
    /**
     * 是否存在未读消息的网络请求实体
     */
    private final IsExistNotReadMsgReq isExistNotReadMsgReq = new IsExistNotReadMsgReq();
    /**
     * 是否存在未读消息的网络请求实内部body类实体
     */
    private final IsExistNotReadMsgReq.Request isExistRequest = new IsExistNotReadMsgReq.Request();
    /**
     * Answers the unread-message query made in onResume; mUnreadMessageObserver shows or hides the
     * red dot from its answer.
     */
    private AboutMessageViewModel mMessageViewModel;
    /**
     * 广告位id，在网络请求中带入，才可获取轮播图数据
     */
    private ArrayList<String> mPlaceCodes;
    /**
     * 广告请求
     */
    private final GetAdvInfoReq advReq = new GetAdvInfoReq();
    private final GetAdvInfoReq.DataBean mGetAdvBean = new GetAdvInfoReq.DataBean();
    private final OuterAdvReq mOuterAdvReq = new OuterAdvReq();
    private final OuterAdvReq.DataBean mOuterAdvBean = new OuterAdvReq.DataBean();
    /**
     * Obtained from the activity's ViewModelProvider, so its LiveData and cached ads are shared
     * with other fragments of the same activity and outlive this fragment's view.
     */
    private AdViewModel mAdvinfoViewModel;
    private ImageView signInBtn;
    private View orderPayContainer;
    private TextView payNowTv;
    private TextView payNowBtn;
    /**
     * The same list object last passed to showHomePageBanner, not a copy;
     * mCentreBannerClickListener indexes it by page position, so it must stay in the order the
     * images were given to centreBanner.
     */
    private List<GetAdvinfoRes.DataBean.DetailAdBean> mPageBanner;

    /**
     * Cleared together with mPageBanner in clearBannerList.
     */
    private List<GetAdvinfoRes.DataBean.DetailAdBean> mCenterBanner;
    /**
     * Set when an order-list response arrives; read by the refresh timers and mAdvinfoResObserver
     * to decide when the refresh animation may end.
     */
    private boolean mIsListFinish;
    /**
     * Set when an ad response arrives; the counterpart of mIsListFinish, read by the timers and
     * mOrderListObserver.
     */
    private boolean mIsBannerFinish;
    /**
     * Time the last pull-to-refresh began. The observers end the refresh themselves only when more
     * than 2000 ms have passed; before any pull it is 0, so the elapsed test passes on every
     * response.
     */
    private long mStartTime;
    private View goldContainer;
    private ImageView goldGarden;
    private ImageView discountMall;
    private ImageView luckyDraw;

    //endregion
    private ImageView topWidgetIv;

    private ViewGroup topWidget;

    private View widgetDivider;

    private View topTabBar;
    private Banner centreBanner;

    /**
     * Key of the header image currently applied, pushed by mHeadUrlObserver; setCacheHeaderBg
     * compares MD5 keys against it to skip rebuilding a header that is already shown.
     */
    private String headerUrl = null;

    /**
     * 扫描二维码
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(), result -> {
        // A null content means the scanner closed without a result, so nothing is forwarded.
        if (result.getContents() != null) {
            Activity activity = getActivity();
            // The scanned text is handled only when the host is MainActivity; under any other host
            // it is dropped.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).processScanResult(result.getContents());
            }
        }
    });

    /**
     * Caches only the first start-page ad under the "start_ad" key; a null or empty list passes
     * null to updateCacheAd.
     */
    private void cacheStartAd(List<GetAdvinfoRes.DataBean.DetailAdBean> startAd) {
        GetAdvinfoRes.DataBean.DetailAdBean start_ad = startAd == null || startAd.isEmpty() ? null : startAd.get(0);
        mAdvinfoViewModel.updateCacheAd(start_ad, "start_ad");
    }

    /**
     * des 直接拨打固定号码
     */
    private void callPhoneByClick() {
        // Dials straight away; the confirmation step lives in showCallPhoneDialog, which calls
        // this from its positive button.
        SystemFunctionManager.getInstance(mContext).callPhone("555-0100");
    }

    /**
     * Empties and releases both banner lists when the fragment is destroyed. mPageBanner is the
     * response's own list, so clear() empties that list object too.
     */
    private void clearBannerList() {
        if (mPageBanner != null) {
            mPageBanner.clear();
            mPageBanner = null;
        }
        if (mCenterBanner != null) {
            mCenterBanner.clear();
            mCenterBanner = null;
        }
    }

    /**
     * 获取广告图网络请求
     */
    private void getAdvByHttp() {
        // Sends all placement codes from mPlaceCodes in one request, so init must have run
        // initPlaceCodes first; the answer arrives in mAdvinfoResObserver.
        mAdvinfoViewModel.getAddInfo(mPlaceCodes);
    }

    /**
     * Needs a logged-in user because it reads the stored token and accountId; getData calls it
     * only in the logged-in branch.
     */
    private void getCouponNum() {
        // A fresh request per call, unlike the order request, which reuses fields.
        QueryCouponNumReq req = new QueryCouponNumReq();
        req.setAction("ydmbcard.ydcard.coupon.queryCouponNumsForUser");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setReq_time(System.currentTimeMillis());
        req.setVersion("V2.0");
        req.setToken(SPManager.getInstance().getUser().token);
        QueryCouponNumReq.DataBean dataBean = new QueryCouponNumReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        // The inner data bean is serialised to JSON and encrypted with the configured app id; only
        // the encrypted text is set on the request, while action, token and time stay plain.
        String toJson = new Gson().toJson(dataBean);
        //对Data进行加密
        String data = CryptoUtil.encryptData(getContext().getApplicationContext(), Config.getConfig("config_wutong_appid"), toJson);
        req.setData(data);
        // The result reaches mQueryCouponObserver through the LiveData observed in
        // initViewModelList.
        mCardViewModel.queryCouponNum(req, true);
    }

    private InternationalViewModel internationalViewModel;

    /**
     * Builds the jump request for the international-shipping page; the answer reaches
     * internationalInfoObserver, which opens the returned page.
     */
    private void getInternationalInfo() {
        InternationalInfoReq req = new InternationalInfoReq();
        InternationalInfoReq.BodyBean bodyBean = new InternationalInfoReq.BodyBean();
        req.setAction("ydmbaccount.ydaccount.extend.international.login.jump");
        req.setAppid(Config.getConfig("popularize_app_id"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");
        req.setData(bodyBean);
        // Falls back to the device UUID from SystemUtils when the stored user has no accountId, so
        // the request always carries an account id.
        bodyBean.setAccountId((TextUtils.isEmpty(SPManager.getInstance().getUser().accountId)) ? SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        internationalViewModel.getInternationalInfo(req, false);
    }

    /**
     * Reuses the mOrderListReq and mDataBean fields and overwrites every field on each call. It
     * asks for page 1 with 10 items, of which showExpressItem renders at most three. mUserInfo
     * must be set before the call; init, onResume and refreshLatestDataEvent set it.
     */
    private void getMyMailListByHttp() {
        mOrderListReq.setAction("ydmborder.ydorder.getOrderList");
        mOrderListReq.setAppid(Config.getConfig("config_wutong_appid"));
        mOrderListReq.setOption(false); // 是否携带option参数
        mOrderListReq.setReq_time(System.currentTimeMillis());
        mOrderListReq.setToken(SPManager.getInstance().getUser().token);
        mOrderListReq.setVersion("V2.0");
        // The account id comes from mUserInfo, while the token is read fresh from SPManager.
        mDataBean.setAccountId(mUserInfo.accountId);//用户账号id
        mDataBean.setAccountSrc("ydapp");
        mDataBean.setType(mDataType);
        mDataBean.setIsRespRecord(true);
        mDataBean.setPageNum(1);  // 页码
        // A new request time on every call, so a repeated request is not identical to the previous
        // one.
        mDataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mDataBean.setPageSize(10);   //每页大小
        String toJson = new Gson().toJson(mDataBean);
        //对Data进行加密
        String data = CryptoUtil.encryptData(getContext(), Config.getConfig("config_wutong_appid"), toJson);
        mOrderListReq.setData(data);
        if (null != mViewModel)
            mViewModel.getOrderList(mOrderListReq, true);
    }

    /**
     * Starts the centre banner with no pages so it is prepared and auto-playing before any ad
     * arrives; showHomePageBanner later supplies images through update, and onStart and onStop
     * check isPrepare before touching auto-play.
     */
    private void initDefaultSlider() {
        centreBanner.setPages(new ArrayList<>(), new CustomViewHolder())
                //设置自动切换（同时设置了切换时间间隔）
                .setAutoPlay(true)
                //设置指示器显示与隐藏
                .setBannerStyle(6)
                //设置指示器位置（当banner模式大于1，且indicatorStyle=BannerConfig.CIRCLE_INDICATOR时生效）
                .setIndicatorGravity(6)
                .start();
    }

    /**
     * 添加需要获取的轮播图条目
     */
    private void initPlaceCodes() {
        // Each code here matches a getter on GetAdvinfoRes.DataBean read in mAdvinfoResObserver; a
        // new placement needs both a code here and a handler there.
        mPlaceCodes = new ArrayList<>();
        mPlaceCodes.add("ydapp_home_center_banner");
        mPlaceCodes.add("ydapp_home_fuli_itg_new");
        mPlaceCodes.add("ydapp_home_header_bg");
        mPlaceCodes.add("ydapp_home_header_widget");
        mPlaceCodes.add("ydapp_start_page_adv");
    }

    /**
     * When no ad is passed, the cached one under the key from SPManager.getHomeBg() is used. It
     * returns early when headerUrl equals the MD5 of the built-in header asset or of this ad's
     * image, so the header is not rebuilt. Otherwise it attaches three observers and asks the
     * ViewModel for header bitmaps; observing again with the same observer and owner adds nothing
     * in LiveData, so repeated calls do not stack callbacks.
     */
    private void setCacheHeaderBg(@Nullable GetAdvinfoRes.DataBean.DetailAdBean home_header) {
        if (home_header == null) {
            home_header = mAdvinfoViewModel.getCacheAd(SPManager.getHomeBg());
        }
        Util util = Util.INSTANCE;
        // Once headerUrl holds the default asset's key, every later call returns here, even for a
        // new ad.
        if (util.toMd5("img/bg_home_header.png").equals(headerUrl)) {
            return;
        }
        if (home_header != null && util.toMd5(home_header.getImgSrc()).equals(headerUrl)) {
            return;
        }
        mAdvinfoViewModel.getHeaderBgLiveData().observe(this, mHeaderBgObserver);
        mAdvinfoViewModel.getHeaderBarBgLiveData().observe(this, mHeaderBarBgObserver);
        mAdvinfoViewModel.getCacheBitmapUrlLiveData().observe(this, mHeadUrlObserver);
        // Sizes passed: header height 260dp, full screen width, and a bar height of the top
        // padding plus 50dp. At density 3 with a 90px top padding that gives 780px and 90 + 150 =
        // 240px. initView adds the status-bar height to that padding before calling this.
        mAdvinfoViewModel.getCacheHeaderImage(home_header, ScreenUtil.dip2px(requireActivity(), 260f), ScreenUtil.getScreenWidth(requireActivity()),
                mCl_top.getPaddingTop() + ScreenUtil.dip2px(requireActivity(), 50f));
    }

    /**
     * des 显示轮播图,ImageVIEW
     *
     * @param list     数据
     * @param showTool 视图容器
     */
    private void setImgToTargetView(List<GetAdvinfoRes.DataBean.DetailAdBean> list, ImageView showTool) {
        // Loads only the first ad's image, stretched with FIT_XY and rounded 8dp on all four
        // corners; an empty list leaves the ImageView as it was.
        if (list.isEmpty())
            return;
        showTool.setScaleType(ImageView.ScaleType.FIT_XY);
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, ScreenUtil.dip2px(mContext, 8));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(roundedCornersTransform);
        Glide.with(this).load(list.get(0).getImgSrc()).apply(requestOptions).into(showTool);
    }

    /**
     * 展示拨打电话的对话框
     */
    private void showCallPhoneDialog() {
        // Shows the number and dials only on confirm; cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.make_call);
        builder.setMessage("555-0100");
        builder.setNegativeButton(R.string.bt_cancel, (di, i) -> di.dismiss());
        builder.setPositiveButton(R.string.bt_confirm, (di, i) -> {
            di.dismiss();
            callPhoneByClick();
        });

        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window width
            // and keeps its content height.
            window.setLayout(-1, -2);
        }
    }

    /**
     * 展示—— 快递内列表信息 *
     *
     * @param list     订单列表中的用户数据位置
     */
    private void showExpressItem(List<OrderListRes.BodyBean.DataBean.ListBean> list) {
        // Clearing first keeps a repeated response from stacking another set of cards under the
        // old ones.
        mExpressContainer.removeAllViews();
        // A null or empty list shows the empty-state view and hides the "more" button.
        if (list == null || list.isEmpty()) {
            mExpressContainer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mExpressMoreBtn.setVisibility(View.GONE);
        } else {
            if (list.size() > 3) {
                // Keeps three cards; subList is a view, so the response list itself is not
                // shortened.
                list = list.subList(0, 3);
            }
            for (int i = 0; i < list.size(); i++) {
                final OrderListRes.BodyBean.DataBean.ListBean bean = list.get(i);
                // Inflated without a parent; the LayoutParams built below are supplied when the
                // card is added.
                ViewGroup convertView = (ViewGroup) View.inflate(requireActivity(), R.layout.item_express, null);
                new ExpressViewHolder(convertView).bind(bean);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Negative top margins pull the cards upward so they overlap: the first by 21dp
                // into the header, each later one by 38dp into the previous card. At density 2
                // that is -42px for the first and -76px for the rest.
                if (i == 0) {
                    layoutParams.topMargin = -ScreenUtil.dip2px(requireActivity(), 21);
                } else {
                    layoutParams.topMargin = -ScreenUtil.dip2px(requireActivity(), 38);
                }
                // The whole card opens the order detail with its order id and mail number and logs
                // an analytics event; the copy icon has its own listener in ExpressViewHolder.
                convertView.findViewById(R.id.ctl_root).setOnClickListener(v -> {
                    MobclickAgent.onEvent(requireActivity(), "home_ordercard");
                    // 跳转到快件详情界面（地图有地址）
                    ActivityStartManger.goToOrderMapDetailSignedActivity(mContext, bean.getOrderId(), bean.getMailNo(), false);
                });
                mExpressContainer.addView(convertView, layoutParams);
            }
            mExpressContainer.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mExpressMoreBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list returns without touching the icons, so they keep their last state. Ads 0, 1 and
     * 2 go to the three icons in that order, and the container is hidden only when all three end
     * up hidden. With two ads the first two icons show, the third is hidden and the container
     * stays visible.
     */
    private void showFuliItgBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> home_header_mine_btn) {
        if (home_header_mine_btn == null) return;
        // Analytics event names read back by mOnBannerClickListener when the icon is tapped.
        goldGarden.setTag(R.id.item_event, "home_goldpark");
        discountMall.setTag(R.id.item_event, "home_profit");
        luckyDraw.setTag(R.id.item_event, "home_lucky");
        showFuliItgBannerItem(goldGarden, home_header_mine_btn.isEmpty() ? null : home_header_mine_btn.get(0));
        showFuliItgBannerItem(discountMall, home_header_mine_btn.size() > 1 ? home_header_mine_btn.get(1) : null);
        showFuliItgBannerItem(luckyDraw, home_header_mine_btn.size() > 2 ? home_header_mine_btn.get(2) : null);
        goldContainer.setVisibility(goldGarden.getVisibility() != View.VISIBLE && discountMall.getVisibility() != View.VISIBLE && luckyDraw.getVisibility() !=
                View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A null ad hides the icon. Otherwise the ad is stored as the view's model tag and
     * mOnBannerClickListener replaces the mClickListener set in initView, which has no case for
     * these ids.
     */
    private void showFuliItgBannerItem(ImageView gold_garden_btn_broad, GetAdvinfoRes.DataBean.DetailAdBean home_header_mine_btn) {
        if (home_header_mine_btn == null) {
            gold_garden_btn_broad.setVisibility(View.GONE);
            return;
        }
        gold_garden_btn_broad.setVisibility(View.VISIBLE);
        gold_garden_btn_broad.setTag(R.id.item_model, home_header_mine_btn);
        gold_garden_btn_broad.setOnClickListener(mOnBannerClickListener);
        Glide.with(this).load(home_header_mine_btn.getImgSrc()).into(gold_garden_btn_broad);

    }

    /**
     * Subscribes mSaveHeaderObserver before updating the cache, so the observer is attached when
     * the ViewModel reports the saved header ad. Only the first ad is cached, under "home_bg"; an
     * empty or null list passes null.
     */
    private void showHeaderBg(List<GetAdvinfoRes.DataBean.DetailAdBean> home_header_bg) {
        mAdvinfoViewModel.getBitmapSaveLiveData().observe(this, mSaveHeaderObserver);
        GetAdvinfoRes.DataBean.DetailAdBean header_bg = home_header_bg == null || home_header_bg.isEmpty() ? null : home_header_bg.get(0);
        mAdvinfoViewModel.updateCacheAd(header_bg, "home_bg");
    }

    private void showHeaderWidget(List<GetAdvinfoRes.DataBean.DetailAdBean> home_header_widget) {
        // The widget and the divider are mutually exclusive: a non-empty list shows the widget and
        // hides the divider, otherwise the reverse.
        boolean show = home_header_widget != null && !home_header_widget.isEmpty();
        topWidget.setVisibility(show ? View.VISIBLE : View.GONE);
        widgetDivider.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            // Only the first ad is used; it becomes the click model and "home_top_advertise" the
            // analytics event.
            Glide.with(this).load(home_header_widget.get(0).getImgSrc()).into(topWidgetIv);
            topWidget.setTag(R.id.item_model, home_header_widget.get(0));
            topWidget.setTag(R.id.item_event, "home_top_advertise");
            topWidget.setOnClickListener(mOnBannerClickListener);
        }
    }

    /**
     * @param ydapp_home_center_banner 数据
     */
    private void showHomePageBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> ydapp_home_center_banner) {
        // Assigned before the empty check, so an empty response still replaces the list kept from
        // an earlier load.
        mPageBanner = ydapp_home_center_banner;
        List<String> images = new ArrayList<>();
        if (ydapp_home_center_banner == null || ydapp_home_center_banner.isEmpty()) {
            centreBanner.setVisibility(View.GONE);
            return;
        }
        centreBanner.setVisibility(View.VISIBLE);
        // Image URLs are collected in list order, so banner page n maps to mPageBanner.get(n) in
        // the click listener.
        for (GetAdvinfoRes.DataBean.DetailAdBean item : ydapp_home_center_banner) {
            images.add(item.getImgSrc());
        }
        centreBanner.update(images);
        centreBanner.setOnBannerClickListener(mCentreBannerClickListener);
    }

    /**
     * Called from onResume, pull-to-refresh and HomeHttpEvent. The logged-in branch fetches orders
     * and coupons, the logged-out branch shows the login prompt and hides the order area, and the
     * ad request is sent in both cases.
     */
    public void getData() {
        if (SPManager.getInstance().isLogin()) {
            mLoginBtn.setVisibility(View.GONE);
            mLoginInfoTv.setVisibility(View.GONE);
            mExpressListTv.setVisibility(View.VISIBLE);
            getMyMailListByHttp();
            getCouponNum();
        } else {
            mLoginBtn.setVisibility(View.VISIBLE);
            mLoginInfoTv.setVisibility(View.VISIBLE);
            mExpressListTv.setVisibility(View.GONE);
            mExpressMoreBtn.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.GONE);
        }
        getAdvByHttp();
    }

    @Override
    protected View setContentView() {
        // The layout inflated here supplies every view id looked up in initView.
        return UIUtils.inflate(R.layout.fragment_home);
    }

    @Override
    protected ViewModel initViewModel() {
        // Returns no single ViewModel; the ViewModels used here are built and returned by
        // initViewModelList.
        return null;
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void startLoading(String msg) {

    }

    @Override
    protected void init() {
        // Registration is undone in onDestroy; it lets msgRedShowHide and refreshLatestDataEvent
        // receive events.
        EventBus.getDefault().register(this);
        mUserInfo = SPManager.getInstance().getUser();
        // The ad, popularize and order-list observers are attached here; the others are attached
        // in initViewModelList.
        mAdvinfoViewModel.getAdInfoLiveData().observe(this, mAdvinfoResObserver);
        mAdvinfoViewModel.getQueryPopularizeLiveData().observe(this, mPopularizeObserver);
        mViewModel.getOrderListLiveData().observe(this, mOrderListObserver);
        // Must run before the first getAdvByHttp, which sends these codes.
        initPlaceCodes();
    }

    @Override
    protected void initView(View view) {
        topTabBar = view.findViewById(R.id.topTabBar);
        topWidget = view.findViewById(R.id.topWidget);
        topWidgetIv = view.findViewById(R.id.topWidgetIv);
        couponNumTv = view.findViewById(R.id.couponNumTv);
        widgetDivider = view.findViewById(R.id.widgetDivider);
        mCl_top = view.findViewById(R.id.fragment_home_cl_top);
        mLoginBtn = view.findViewById(R.id.btn_login);
        mLoginInfoTv = view.findViewById(R.id.tv_login_info);
        mExpressListTv = view.findViewById(R.id.tv_express_list);
        mExpressContainer = view.findViewById(R.id.ll_express_container);
        mExpressMoreBtn = view.findViewById(R.id.tv_express_foot);
        mEmptyView = view.findViewById(R.id.ctl_empty);
        centreBanner = view.findViewById(R.id.centreBanner);
        // Stays hidden until an ad response carries at least one centre-banner item.
        centreBanner.setVisibility(View.GONE);
        view_msg_tip = view.findViewById(R.id.view_msg_tip);
        signInBtn = view.findViewById(R.id.iv_sign_in);
        orderPayContainer = view.findViewById(R.id.orderPayContainer);
        payNowTv = view.findViewById(R.id.payNowTv);
        payNowBtn = view.findViewById(R.id.payNowBtn);
        goldContainer = view.findViewById(R.id.goldContainer);
        goldGarden = view.findViewById(R.id.iv_gold_garden);
        discountMall = view.findViewById(R.id.iv_discount_mall);
        luckyDraw = view.findViewById(R.id.iv_lucky_draw);
        goldGarden.setOnClickListener(mClickListener);
        discountMall.setOnClickListener(mClickListener);
        luckyDraw.setOnClickListener(mClickListener);

        // Each TextView child of the module container gets mClickListener, and its id picks the
        // action in that listener's switch; other child types get no listener.
        ViewGroup moudleContainer = view.findViewById(R.id.moudleContainer);
        for (int i = 0; i < moudleContainer.getChildCount(); i++) {
            View childAt = moudleContainer.getChildAt(i);
            if (childAt instanceof TextView) childAt.setOnClickListener(mClickListener);
        }

        mExpressMoreBtn.setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_member_center).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_coupon).setOnClickListener(mClickListener);
        signInBtn.setOnClickListener(mClickListener);

        // Initial header state: no widget, divider shown, until showHeaderWidget decides from ad
        // data.
        topWidget.setVisibility(View.GONE);
        widgetDivider.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when a
        // count above zero arrives.
        couponNumTv.setVisibility(View.INVISIBLE);
        // 顶部区域让出状态栏高度
        int top = StatusBarManager.getStatusBarHeight(mContext);
        // Adds the status-bar height to the existing top padding, e.g. 72px plus 48px gives 120px.
        // This must come before setCacheHeaderBg, which reads that padding to size the header bar
        // bitmap.
        int paddingTop = mCl_top.getPaddingTop();
        mCl_top.setPadding(mCl_top.getPaddingLeft(), top + paddingTop, mCl_top.getPaddingRight(), mCl_top.getPaddingBottom());
        // Null makes setCacheHeaderBg fall back to the cached header ad, so a saved background
        // shows before any network reply.
        setCacheHeaderBg(null);

        Glide.with(this).load(R.mipmap.icon_home_sign).into(signInBtn);
        mSmartRefreshLayout = view.findViewById(R.id.spring_view);
        DesginLottieHeadRefresh desginLottieHeadRefresh = new DesginLottieHeadRefresh(getActivity());
        desginLottieHeadRefresh.setAnimationViewJson(ANIMATION_VIEW_JSON);
        mSmartRefreshLayout.setRefreshHeader(desginLottieHeadRefresh);
        // Only pull-down refresh is used; the card area never pages.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Recorded before the requests are sent so the observers can measure the 2000 ms
            // minimum from it.
            mStartTime = System.currentTimeMillis();
            getData();
            // Cancels timers left from an earlier pull before adding the new pair.
            mCompositeDisposable.clear();
            // After 2 s the refresh ends only if both responses have arrived, so the animation
            // shows for at least that long.
            Disposable finishSubscribe = Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    aLong -> {
                        if (mIsBannerFinish && mIsListFinish) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    });
            // After 4 s the refresh ends if either response is still missing, so it never spins
            // longer. Both replies by 1 s: the 2 s timer ends it. Last reply at 3 s: its observer
            // ends it, as elapsed exceeds 2000 ms. A reply that never comes: the 4 s timer ends
            // it.
            Disposable shutdownSubscribe = Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    aLong -> {
                        if (!mIsBannerFinish || !mIsListFinish) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    });

            mCompositeDisposable.add(finishSubscribe);
            mCompositeDisposable.add(shutdownSubscribe);
        });

        view.findViewById(R.id.fragment_home_et_search).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_send_scan).setOnClickListener(mClickListener);
        // 消息
        view.findViewById(R.id.fragment_home_iv_msg).setOnClickListener(mClickListener);
        // 发快件
        view.findViewById(R.id.btn_empty_send).setOnClickListener(mClickListener);
        view.findViewById(R.id.tv_send_express).setOnClickListener(mClickListener);

        mLoginBtn.setOnClickListener(mClickListener);
        mLoginInfoTv.setOnClickListener(mClickListener);
        // Prepares the banner before any images exist.
        initDefaultSlider();
        // Unpaid orders are asked for only when logged in; the answer reaches unpaidObserver.
        if (SPManager.getInstance().isLogin()) {
            userViewModel.getUnPaidOrderInfo();
        }
    }

    /**
     * des 点击事件处理
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated fast taps on the same view are ignored before any check or analytics.
            if (ClickUtil.isFastClick(v)) {
                return;
            }
            // Any view whose id is not in outLoginMoudles sends a logged-out user to login; the
            // action and its analytics event are skipped.
            if (!outLoginMoudles.contains(v.getId()) && !SPManager.getInstance().isLogin()) {
                ActivityStartManger.goToLoginActivity(requireActivity());
                return;
            }

            // Stays null for actions that log nothing, such as the empty-state send button and the
            // "more" link.
            String eventId = null;

            switch (v.getId()) {
                case R.id.fragment_home_et_search: {
                    // 搜索
                    ActivityStartManger.goToQueryHistoryActivity(mContext);
                    eventId = "home_search";
                    break;
                }
                case R.id.fragment_home_iv_msg: {   //消息
                    ActivityStartManger.goToMessageCenterActivity(mContext);
                    eventId = "home_message";
                    break;
                }
                case R.id.btn_empty_send: {     //快件空空提示里的发快递
                    // Switching tabs needs MainActivity; under another host the tap does nothing.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).changeTab(R.id.sendTab);
                    }
                    break;
                }
                case R.id.tv_send_scan: {   //扫一扫
                    eventId = "home_scan";
                    // openScanner is the callback PermissionUtils runs after the camera request;
                    // the label is the feature name passed to it.
                    PermissionUtils.requestCameraPermissions("扫一扫", HomeFragment.this, this::openScanner);
                    break;
                }
                case R.id.iv_sign_in://积分
                {
                    ActivityStartManger.goToIntegralCenter(mContext);
                    eventId = "home_qiandao";
                    break;
                }
                case R.id.tv_member_center: {//会员中心
                    ActivityStartManger.goToMemberCenter(mContext);
                    eventId = "home_member";
                    break;
                }
                case R.id.tv_coupon: {//优惠券
                    ActivityStartManger.goToCouponActivity(mContext);
                    eventId = "home_coupon";
                    break;
                }
                case R.id.tv_send_express: { //发快递
                    ActivityStartManger.goToExpressSendActivity(mContext, 0);
                    eventId = "home_express";
                    break;
                }
                case R.id.tv_my_address: {//地址簿
                    requireActivity().startActivity(AddressBookActivity.Companion.createIntent(requireActivity(), ""));
                    eventId = "home_adressbook";
                    break;
                }
                case R.id.tv_my_node: {// 网点查询
                    ActivityStartManger.goToExpressDotActivity(mContext);
                    eventId = "home_network";
                    break;
                }
                case R.id.tv_my_prescription: {// 运费说明
                    ActivityStartManger.goToFreightPresActivity(mContext);
                    eventId = "home_expense";
                    break;
                }
                case R.id.tv_my_call: {// 拨打电话
                    showCallPhoneDialog();
                    eventId = "home_telephone";
                    break;
                }
                case R.id.tv_batch_send:// 批量导入
                {
                    ActivityStartManger.goToBatchSendActivity(getActivity());
                    eventId = "home_piliang";
                    break;
                }
                case R.id.tv_tab_contraband: {// 违禁物品
                    ActivityStartManger.goToQueryBanActivity(mContext);
                    eventId = "home_contraband";
                    break;
                }
                case R.id.tv_online_service: {//在线客服
                    ActivityStartManger.goToOnlineServiceActivity(mContext);
                    eventId = "home_online";
                    break;
                }
                case R.id.tv_template_send: {//下单模板
                    ActivityStartManger.goToTemplateMailActivity(mContext);
                    eventId = "home_template";
                    break;
                }
                case R.id.tv_preference: {//收件偏好
                    ActivityStartManger.goToReceivePreference(mContext);
                    eventId = "home_preference";
                    break;
                }
                case R.id.tv_special_courier: {//专属快递
                    ActivityStartManger.goToBindExclusiveCourierActivity(getActivity());
                    eventId = "home_courier";
                    break;
                }
                case R.id.tv_express_foot: {//快递弹栏里的查看更多
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).changeTab(R.id.parcelTab);
                    }
                    break;
                }
                case R.id.fastSendContainer: {
                    ActivityStartManger.goToExpressSendActivity(requireActivity(), 1);
                    eventId = "home_fasten";
                    break;
                }
                case R.id.coldChainContainer: {
                    ActivityStartManger.goToExpressSendActivity(requireActivity(), 2);
                    eventId = "home_coldchain";
                    break;
                }
                case R.id.donationSendContainer: {
                    // Observes the user-id LiveData before requesting it, so userInfoObserver
                    // opens the donation page once the id arrives.
                    userViewModel.getUserIdLiveData().observe(HomeFragment.this, userInfoObserver);
                    userViewModel.getUserId();
                    eventId = "home_donate";
                    break;
                }
                case R.id.bigPackageContainer: {
                    // Confirms leaving the app before the WeChat mini program opens; cancel or an
                    // outside tap only closes the dialog.
                    TipDialog dialog = new TipDialog(getActivity());
                    dialog.setTitle("即将离开示例速递\n" + "打开微信小程序“示例货运“");
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setNegativeButton("取消", view -> {
                        dialog.dismiss();
                    });
                    dialog.setPositiveButton("允许", view -> {
                        dialog.dismiss();
                        // Uses the WeChat Open SDK to launch the release build of the mini program
                        // at the given page path.
                        IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(), "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        req.path = "pages/appointment/appointment";
                        api.sendReq(req);
                    });
                    dialog.show(false);
                    eventId = "home_big";
                    break;
                }
                case R.id.internationalContainer: {

                    // Only sends the request; internationalInfoObserver opens the page when the
                    // response arrives.
                    getInternationalInfo();
                    eventId = "home_international";
                    break;
                }
            }
            // One analytics event per action whose case set an event id.
            if (!StringUtils.isEmpty(eventId)) {
                MobclickAgent.onEvent(requireActivity(), eventId);
            }
        }

        // Records the scan mode on the host before launching, so it is set when barcodeLauncher's
        // callback hands the contents to MainActivity.
        private void openScanner() {
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setMScanFlag(GlobeConstant.SCAN_FLAG_EXPRESS_QUERY);
            }
            ActivityStartManger.goToScannerActivityForResult(barcodeLauncher);
        }
    };
    /**
     * des 轮播图点击事件处理
     */
    View.OnClickListener mOnBannerClickListener = (view) -> {
        // The event name and the ad model come from the view tags set in showFuliItgBannerItem and
        // showHeaderWidget; a missing event name skips the analytics call but the ad page still
        // opens.
        String event = (String) view.getTag(R.id.item_event);
        if (!StringUtils.isEmpty(event)) {
            MobclickAgent.onEvent(mContext, event);
        }
        ActivityStartManger.gotoBannerPage(requireActivity(), (GetAdvinfoRes.DataBean.DetailAdBean) view.getTag(R.id.item_model));
    };

    /**
     * 中部轮播图点击事件处理
     */
    OnBannerClickListener mCentreBannerClickListener = (list, position) -> {
        // Page 0 logs "banner_home", and later pages add their index, e.g. page 2 logs
        // "banner2_home".
        String index = position > 0 ? String.valueOf(position) : "";
        MobclickAgent.onEvent(mContext, String.format("banner%s_home", index));
        // Relies on mPageBanner holding the list whose images are on screen, in the same order.
        ActivityStartManger.gotoBannerPage(requireActivity(), mPageBanner.get(position));
    };

    // region 处理调用网络后的回调

    Observer<QueryPopularizeRes.BodyBean.DataBean> mPopularizeObserver = data -> {
        // Only the "image" and "coupon" types show a dialog, inside the child fragment manager;
        // any other type shows nothing.
        switch (data.getType()) {
            case "image": {
                AdvertDialogManager.Companion.showImageDialog(getChildFragmentManager(), data);
                break;
            }

            case "coupon": {
                AdvertDialogManager.Companion.showCouponDialog(getChildFragmentManager(), data);
                break;
            }
        }
        // The display time is stored for every response that reaches this observer, whatever its
        // type.
        SPManager.setOpenHomePopularTime(System.currentTimeMillis());
    };
    private final Observer<QueryCouponNumRes> mQueryCouponObserver = res -> {
        // A null response or body leaves the badge as it was.
        if (res == null) {
            return;
        }
        if (res.getBody() == null) {
            return;
        }
        int num = res.getBody().getData();
        // A count of 0 hides the badge but its text is still updated, e.g. with 0.
        couponNumTv.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        couponNumTv.setText(getString(R.string.zhang_x, num));
    };

    /**
     * Redraws only when the saved ad's image MD5 equals the key stored as the home background,
     * i.e. the bitmap just saved is the current one; setCacheHeaderBg then skips the work if
     * headerUrl already matches.
     */
    private final Observer<GetAdvinfoRes.DataBean.DetailAdBean> mSaveHeaderObserver = home_bg -> {
        if (home_bg == null) {
            return;
        }
        String headUrlBg = SPManager.getHomeBg();
        String md5 = Util.INSTANCE.toMd5(home_bg.getImgSrc());
        if (md5.equals(headUrlBg)) {
            setCacheHeaderBg(home_bg);
        }
    };

    private final Observer<String> mHeadUrlObserver = url -> {
        // Keeps the key of the header just applied so setCacheHeaderBg can skip rebuilding it.
        headerUrl = url;
    };

    private final Observer<Bitmap> mHeaderBgObserver = bitmap -> {
        // The full header bitmap becomes topTabBar's background, while the shorter bar bitmap
        // below goes to mCl_top.
        topTabBar.setBackground(new BitmapDrawable(getResources(), bitmap));
    };
    private final Observer<Bitmap> mHeaderBarBgObserver = bitmap -> {
        mCl_top.setBackground(new BitmapDrawable(getResources(), bitmap));
    };

    private final Observer<OrderListRes> mOrderListObserver = new Observer<OrderListRes>() {
        @Override
        public void onChanged(@Nullable OrderListRes orderListRes) {
            // Marks the order side as done before any early return, so a failed request still
            // counts for ending the refresh.
            mIsListFinish = true;
            // Ends the refresh only when the ad reply is also in and the 2 s minimum has passed;
            // otherwise the timers decide.
            if (mIsBannerFinish && System.currentTimeMillis() - mStartTime > 2000) {
                mSmartRefreshLayout.finishRefresh();
            }
            final String NET_FAIL = "服务器繁忙, 请稍候再试";
            // A null response, null body or null data shows a toast and the empty-state view with
            // the "more" button hidden.
            if (orderListRes == null) {
                showToast(NET_FAIL);
                mExpressContainer.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mExpressMoreBtn.setVisibility(View.GONE);
                return;
            }
            OrderListRes.BodyBean body = orderListRes.getBody();
            if (body == null) {
                showToast(NET_FAIL);
                mExpressContainer.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mExpressMoreBtn.setVisibility(View.GONE);
                return;
            } else {
                OrderListRes.BodyBean.DataBean data = body.getData();
                if (data == null) {
                    // The server's message is preferred over the generic busy text when present.
                    showToast(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : NET_FAIL);
                    mExpressContainer.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mExpressMoreBtn.setVisibility(View.GONE);
                    return;
                }
                // A null list inside the data is handled by showExpressItem as the empty state.
                showExpressItem(data.getList());
            }
        }
    };

    Observer<InternationalInfoRes> internationalInfoObserver = res -> {
        // A response without body or data does nothing.
        if (null == res.getBody()
                || null == res.getBody().getData()) {
            return;
        }
        InternationalInfoRes.BodyBean bodyBean = res.getBody().getData();
        // The page URL is the configured base with mobile, userId, secret and reqTime appended as
        // query parameters in that order.
        String url = Config.getConfig("international_url") + "?mobile=" + bodyBean.getMobile() + "&userId=" + bodyBean.getUserId() + "&secret=" +
                bodyBean.getSecret() + "&reqTime=" + bodyBean.getReqTime();

        ActivityStartManger.goToBannerHtmlActivity(requireActivity(), url, "国际/港澳台寄");
    };

    private final Observer<GetAdvinfoRes> mAdvinfoResObserver = new Observer<GetAdvinfoRes>() {
        @Override
        public void onChanged(@Nullable GetAdvinfoRes getAdvinfoRes) {
            // Marks the ad side as done before any branch, so even an empty reply counts for
            // ending the refresh.
            mIsBannerFinish = true;
            // Mirrors the order observer: it ends the refresh only when the order reply is in and
            // 2 s have passed since the pull began.
            if (mIsListFinish && System.currentTimeMillis() - mStartTime > 2000) {
                mSmartRefreshLayout.finishRefresh();
            }

            if (getAdvinfoRes != null) {
                BodyBean<GetAdvinfoRes.DataBean> body = getAdvinfoRes.getBody();
                // A missing body returns silently, while a body without data shows the server
                // message or a busy toast.
                if (body == null)
                    return;
                if (body.getData() == null) {
                    UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
                } else {
                    GetAdvinfoRes.DataBean data = body.getData();
                    if (data != null) {
                        // Each placement is rendered by its own method; those methods tolerate
                        // null lists, so a placement absent from the reply leaves or resets only
                        // its own view.
                        showHomePageBanner(data.getYdapp_home_center_banner());
                        showFuliItgBanner(data.getYdapp_home_fuli_itg_new());
                        showHeaderBg(data.getYdapp_home_header_bg());
                        showHeaderWidget(data.getYdapp_home_header_widget());
                        cacheStartAd(data.getYdapp_start_page_adv());
                    }
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void msgRedShowHide(HomeMsgEvent homeMsgEvent) {
        // Any HomeMsgEvent hides the unread dot on the main thread, regardless of the event's
        // content.
        view_msg_tip.setVisibility(View.GONE);
    }

    // endregion
    static class CustomViewHolder implements BannerViewHolder<String> {

        @Override
        public View createView(Context context, int position, String data) {
            //返回一个布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_margin, null);
            ImageView imageView = view.findViewById(R.id.iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options =
                    RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 10))).placeholder(R.mipmap.bg_banner);
            Glide.with(context).load(data).apply(options).into(imageView);
            return view;
        }
    }

    /**
     * 监听是否存在未读消息的回调
     */
    private final Observer<Boolean> mUnreadMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            // true shows the red dot on the message icon; false hides it.
            if (true == aBoolean) {
                view_msg_tip.setVisibility(View.VISIBLE);
            } else {
                view_msg_tip.setVisibility(View.GONE);
            }
        }
    };
    Observer<ArrayList<String>> unpaidObserver = unpaidOrderIds -> {
        // An empty list hides the pay bar. Otherwise the text names the count and the span colours
        // the characters from index 2 to 2 plus the count's digit length: 3 orders colour index 2
        // to 3, 12 orders index 2 to 4.
        if (unpaidOrderIds.size() > 0) {
            orderPayContainer.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.has_unpaid_order_x, unpaidOrderIds.size()));
            ssb.setSpan(new ForegroundColorSpan(getColorById(R.color.text_money)), 2, 2 + String.valueOf(unpaidOrderIds.size()).length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            payNowTv.setText(ssb);
            payNowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticUtil.onEvent(requireActivity(), "home_pay_window");
                    // One unpaid order opens its pay page directly. Several switch to the parcel
                    // tab and post GoUnpaidEvent with the first id 30 ms later, after the tab
                    // change, and the bar is hidden either way.
                    if (unpaidOrderIds.size() == 1) {
                        ActivityStartManger.goToPayInfoActivity(requireActivity(), unpaidOrderIds.get(0));
                    } else {
                        // The cast assumes the host is MainActivity.
                        MainActivity mainActivity = (MainActivity) requireActivity();
                        mainActivity.changeTab(R.id.parcelTab);
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new GoUnpaidEvent(unpaidOrderIds.get(0)));
                            }
                        }, 30);
                    }
                    orderPayContainer.setVisibility(View.GONE);
                }
            });
        } else {
            orderPayContainer.setVisibility(View.GONE);
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshLatestDataEvent(HomeHttpEvent event) {
        // The stored user is reloaded only when logged in; getData then takes the logged-in or
        // logged-out branch.
        if (SPManager.getInstance().isLogin()) {
            mUserInfo = SPManager.getInstance().getUser();
        }
        getData();
    }

    /**
     * Binds one order card inflated by showExpressItem; each instance is used once per card, and
     * its copy icon reads the bound order from the view tag.
     */
    private static class ExpressViewHolder extends ClickableViewHolder {

        private final TextView mailNoTv;
        private final TextView statusTv;
        private final TextView latestTimeTv;
        private final TextView statusDetailTv;
        private final TextView nameTv;
        private final TextView receiverTv;
        private final TextView receiveCityTv;
        private final TextView sendCityTv;
        private final ImageView copyIv;
        private final TextView wayTitleTv;
        private final ImageView pathIv;
        private final View pickCodeGroup;
        private final TextView pickCodeTv;
        private final TextView freightTitleTv;
        private final TextView freightTv;
        private final ImageView superQuickIv;

        ExpressViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            mailNoTv = itemView.findViewById(R.id.tv_mail_no);
            statusTv = itemView.findViewById(R.id.tv_status);
            latestTimeTv = itemView.findViewById(R.id.tv_latest_time);
            statusDetailTv = itemView.findViewById(R.id.tv_status_detail);
            nameTv = itemView.findViewById(R.id.tv_name);
            receiverTv = itemView.findViewById(R.id.tv_receiver);
            receiveCityTv = itemView.findViewById(R.id.tv_receive);
            sendCityTv = itemView.findViewById(R.id.tv_send);
            copyIv = itemView.findViewById(R.id.iv_copy);
            wayTitleTv = itemView.findViewById(R.id.tv_way_title);
            pathIv = itemView.findViewById(R.id.iv_path);
            pickCodeGroup = itemView.findViewById(R.id.group_pick_code);
            pickCodeTv = itemView.findViewById(R.id.tv_pick_code);
            freightTitleTv = itemView.findViewById(R.id.tv_freight_title);
            freightTv = itemView.findViewById(R.id.tv_freight);
            superQuickIv = itemView.findViewById(R.id.iv_super_quick);
            // The listener reads the order from copyIv's tag, which bind sets, so it works only
            // after bind has run.
            copyIv.setOnClickListener(view -> copyMailNo(context, view));
        }

        /**
         * Copies the mail number, or the order id when the mail number is empty, both to the
         * clipboard and to the user preferences under "order_id".
         */
        private static void copyMailNo(Context context, View v) {
            OrderListRes.BodyBean.DataBean.ListBean tag = (OrderListRes.BodyBean.DataBean.ListBean) v.getTag();
            //快递单号---点击复制发送，则保存到寄件记录的订单号（原运单号，新版本应该是快递单号）
            SPManager.getUserSP().putString("order_id", TextUtils.isEmpty(tag.getMailNo()) ? tag.getOrderId() : tag.getMailNo());
            ClipboardUtils.copyText("Mail_number", TextUtils.isEmpty(tag.getMailNo()) ? tag.getOrderId() : tag.getMailNo());
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }

        public void bind(OrderListRes.BodyBean.DataBean.ListBean bean) {
            // A null order leaves the card's views as inflated.
            if (bean == null) return;
            Context context = itemView.getContext();
            copyIv.setTag(bean);
            copyIv.setVisibility(View.VISIBLE);
            nameTv.setText(bean.getSenderName());
            receiverTv.setText(bean.getReceiverName());
            String receiveCity = bean.getReceiverCity();
            // City names longer than 6 characters are cut to the first 6 plus "...", so a
            // 9-character name shows as 6 characters and an ellipsis.
            if (receiveCity != null && receiveCity.length() > 6) {
                receiveCity = receiveCity.substring(0, 6) + "...";
            }
            receiveCityTv.setText(receiveCity);
            String sendCity = bean.getSenderCity();
            if (sendCity != null && sendCity.length() > 6) {
                sendCity = sendCity.substring(0, 6) + "...";
            }
            sendCityTv.setText(sendCity);
            // This first pick-code setting is decided again below, where only the
            // waiting-for-pickup status may keep the code shown.
            if (TextUtils.isEmpty(bean.getPickCode())) {
                pickCodeGroup.setVisibility(View.GONE);
            } else {
                pickCodeGroup.setVisibility(View.VISIBLE);
                pickCodeTv.setText(bean.getPickCode());
            }
            NewOrderStatus newOrderStatus = NewOrderStatus.getTypeByCode(bean.getOrderStatus());
            // The status label is compared against string resources, so these branches depend on
            // the labels from NewOrderStatus matching those resources exactly.
            String orderStatusStr = NewOrderStatus.getTypeByCode(bean.getOrderStatus()).getState();
            if (TextUtils.equals(orderStatusStr, context.getString(R.string.wait_for_pick_up))) {
                if (TextUtils.isEmpty(bean.getPickCode())) {
                    pickCodeGroup.setVisibility(View.GONE);
                } else {
                    pickCodeGroup.setVisibility(View.VISIBLE);
                    pickCodeTv.setText(bean.getPickCode());
                }
            } else {
                pickCodeGroup.setVisibility(View.GONE);
            }
            statusTv.setText(orderStatusStr);
            // Cancelled is gray, signed is black, returned and abnormal signing are red, and every
            // other status is orange.
            if (TextUtils.equals(orderStatusStr, context.getString(R.string.already_cancel))) {
                statusTv.setTextColor(context.getResources().getColor(R.color.text_gray3)); //已取消
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.tab_sign))) {
                statusTv.setTextColor(context.getResources().getColor(R.color.bg_black)); //已签收
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.return_package)) || TextUtils.equals(orderStatusStr, context.getString(R.string
                    .error_sign))) {
                statusTv.setTextColor(context.getResources().getColor(R.color.red_d72900)); //异常
            } else {
                statusTv.setTextColor(context.getResources().getColor(R.color.yellow_FA7700)); //派件中，运输中，已取件，待上门，已打印
            }
            String mail_no = bean.getMailNo();
            // The mail number is shown when present; otherwise the order id is shown with the
            // order-number label.
            if (!TextUtils.isEmpty(mail_no)) {
                mailNoTv.setText(String.format(context.getString(R.string.mail_number), bean.getMailNo()));
            } else {
                mailNoTv.setText(String.format(context.getString(R.string.order_number), bean.getOrderId()));
            }
            // The product-type badge is shown only when the product type is "100" and the order is
            // not still waiting for pickup.
            if ("100".equals(bean.getProductType()) && !TextUtils.equals(orderStatusStr, context.getString(R.string.wait_for_pick_up))) {
                superQuickIv.setVisibility(View.VISIBLE);
            } else {
                superQuickIv.setVisibility(View.GONE);
            }
            // The title is visible by default; the waiting-for-pickup branch and the final
            // fallback hide it.
            wayTitleTv.setVisibility(View.VISIBLE);
            // Set by the branches whose detail line is not route text, so the route check at the
            // end leaves that line shown.
            boolean detailWithoutRoute = false;
            if (TextUtils.equals(orderStatusStr, context.getString(R.string.already_cancel))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleTv.setText("订单已取消");
                statusDetailTv.setText(bean.getNewWay());
                latestTimeTv.setText(String.format("取消时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.deliverying))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleTv.setText("派件中: ");
                statusDetailTv.setText(bean.getNewWay());
                if (TextUtils.isEmpty(bean.getStatusTime())) {
                    latestTimeTv.setText("派送时间: 暂无");
                } else {
                    latestTimeTv.setText(String.format("派送时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
                }
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.tab_sign))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleTv.setText("已签收: ");
                statusDetailTv.setText(bean.getNewWay());
                latestTimeTv.setText(String.format("签收时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.tab_through))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleTv.setText("运输中: ");
                statusDetailTv.setText(bean.getNewWay());
                if (TextUtils.isEmpty(bean.getExpectTime())) {
                    latestTimeTv.setText("预计送达时间: 暂无");
                } else {
                    latestTimeTv.setText(String.format("预计送达时间: %s", DateFormatUtils.getStringByFormat(bean.getExpectTime(), "yyyy-MM-dd HH:mm")));
                }

            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.shop_self_mail))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                latestTimeTv.setText(String.format("下单时间: %s", DateFormatUtils.getStringByFormat(bean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                // The Printed and True statuses both show the printed title with a fixed waiting
                // message; any other status in this branch shows the to-print title with an empty
                // detail.
                if (newOrderStatus.equals(NewOrderStatus.Printed) || newOrderStatus.equals(NewOrderStatus.True)) {  //已打印
                    wayTitleTv.setText("已打印: ");
                    statusDetailTv.setText("等待运输中");
                    detailWithoutRoute = true;
                } else {//待打印
                    wayTitleTv.setText("待打印");
                    statusDetailTv.setText("");
                }
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.wait_for_pick_up))) {
                wayTitleTv.setVisibility(View.GONE);
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                // No end time shows "none". Start and end show a window with the date only on the
                // start, e.g. start 09:00 and end 11:00 of one day read "date 09:00 ~ 11:00". An
                // end time alone shows "before" that time.
                if (TextUtils.isEmpty(bean.getPreGotEndTime())) {
                    latestTimeTv.setText("期望上门时间: 暂无");
                } else if (!TextUtils.isEmpty(bean.getPreGotEndTime()) && !TextUtils.isEmpty(bean.getPreGotStartTime())) {
                    latestTimeTv.setText(String.format("期望上门时间: %s ~ %s", DateFormatUtils.getStringByFormat(bean.getPreGotStartTime(), "yyyy-MM-dd HH:mm"),
                            DateFormatUtils.getStringByFormat(bean.getPreGotEndTime(), "HH:mm")));
                } else {
                    latestTimeTv.setText(String.format("期望上门时间: %s前", DateFormatUtils.getStringByFormat(bean.getPreGotEndTime(), "yyyy-MM-dd HH:mm")));
                }
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.already_pick_up))) {
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                wayTitleTv.setText("已取件: ");
                statusDetailTv.setText(bean.getNewWay());
                latestTimeTv.setText(String.format("取件时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.return_package))) {
                pathIv.setImageResource(R.mipmap.icon_error_arrow);
                wayTitleTv.setText("快件退回: ");
                statusDetailTv.setText(bean.getNewWay());
                latestTimeTv.setText(String.format("异常时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else if (TextUtils.equals(orderStatusStr, context.getString(R.string.error_sign))) {
                pathIv.setImageResource(R.mipmap.icon_error_arrow);
                wayTitleTv.setText("异常签收: ");
                statusDetailTv.setText(bean.getNewWay());
                latestTimeTv.setText(String.format("异常签收时间: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
            } else {
                wayTitleTv.setVisibility(View.GONE);
                pathIv.setImageResource(R.mipmap.icon_parcel_arrow);
                latestTimeTv.setText(String.format("最新物流: %s", DateFormatUtils.getStringByFormat(bean.getStatusTime(), "yyyy-MM-dd HH:mm")));
                // Without a track the detail falls back to OrderState's description for the status
                // code, and the flag below keeps that fallback text visible.
                statusDetailTv.setText(TextUtils.isEmpty(bean.getNewWay()) ? OrderState.getTypeByCode(bean.getOrderStatus()).getDes() : bean.getNewWay());
                detailWithoutRoute = TextUtils.isEmpty(bean.getNewWay());
            }
            // Without a track or a mail number, a route detail line is removed when the title is
            // hidden. Otherwise it is blanked but kept INVISIBLE, so the card height stays the
            // same. A detail line that is not route text stays shown.
            if (!detailWithoutRoute && (TextUtils.isEmpty(bean.getNewWay()) || TextUtils.isEmpty(bean.getMailNo()))) { //单号为空或轨迹为空时不显示轨迹
                if (wayTitleTv.getVisibility() == View.GONE) {
                    statusDetailTv.setVisibility(View.GONE); //待取件
                } else {
                    statusDetailTv.setText(" ");//无轨迹
                    statusDetailTv.setVisibility(View.INVISIBLE);
                }
            } else {
                statusDetailTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Snapshot of the stored user, refreshed in init, onResume and refreshLatestDataEvent;
     * getMyMailListByHttp reads its accountId.
     */
    private UserInfo mUserInfo;

    /**
     * 查询首页推广信息
     */
    public void queryPopularize() {
        // Called on every resume; the answer reaches mPopularizeObserver, which may show a dialog
        // and records when it ran.
        mAdvinfoViewModel.getPopularize("HOME");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so the bus holds no reference after destruction.
        EventBus.getDefault().unregister(this);
        // Cancels pending refresh timers so they cannot touch the refresh layout after
        // destruction.
        mCompositeDisposable.clear();
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
        if (mViewModel != null) mViewModel.dispose();
        // Runs after the ViewModel is disposed; it releases the lists the banner click handler
        // indexes.
        clearBannerList();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        //在更改状态栏颜色的地方（常出现在跳转页面或Fragment状态改变的时候），比如进入到另一个Fragment中需要黑色状态栏和黑色状态栏文字，而出来的时候是白色背景和深色状态栏的背景，
        // 那么不要忘了恢复成原先的颜色
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(requireActivity().getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(hidden);
        }
    }
    @Override
    protected void onInVisible() {
        super.onInVisible();

    }
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so page-time analytics cover only the resumed
        // period.
        MobclickAgent.onPageEnd(HomeFragment.class.getSimpleName());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the stored user before getData, so a login or logout made elsewhere
        // is reflected.
        mUserInfo = SPManager.getInstance().getUser();
        getData();
        if (SPManager.getInstance().isLogin()) {
            // The unread-message check is made only for logged-in users; the dot keeps its last
            // state otherwise.
            mMessageViewModel.queryIsExitNotReadMsg();
        }
        MobclickAgent.onPageStart(HomeFragment.class.getSimpleName());
        queryPopularize();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Auto-play resumes only when the banner was prepared by initDefaultSlider and is
        // currently stopped.
        if (centreBanner != null && centreBanner.isPrepare() && !centreBanner.isStart()) {
            centreBanner.startAutoPlay();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops while the fragment is not visible; onStart starts it again.
        if (centreBanner != null && centreBanner.isPrepare() && centreBanner.isStart()) {
            centreBanner.stopAutoPlay();
        }
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //android提供了一个版本兼容的工具类来处理全面屏相关逻辑
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(requireActivity().getWindow().getDecorView());
        if (windowInsetsController != null) {
            //设置状态栏内容/图标颜色(false:白色，true:黑色)
            windowInsetsController.setAppearanceLightStatusBars(false);
        }
    }
    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> list = new ArrayList<>();
        // userViewModel and mAdvinfoViewModel come from ViewModelProvider: userViewModel scoped to
        // this fragment, mAdvinfoViewModel to the activity; the others come from
        // LViewModelProviders for this fragment.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mViewModel = LViewModelProviders.of(this, GetMailViewModel.class);
        mAdvinfoViewModel = new ViewModelProvider(requireActivity()).get(AdViewModel.class);
        mCardViewModel = LViewModelProviders.of(this, AboutCardViewModel.class);
        //消息中心
        mMessageViewModel = LViewModelProviders.of(this, AboutMessageViewModel.class);
        // The unread, coupon, international and unpaid observers are attached here, right after
        // their ViewModels exist.
        mMessageViewModel.getUnreadMessageLiveData().observe(this, mUnreadMessageObserver);
        mCardViewModel.getQueryCouponNumLiveData().observe(this, mQueryCouponObserver);
        internationalViewModel = LViewModelProviders.of(this, InternationalViewModel.class);
        internationalViewModel.getInternationalInfoLiveData().observe(this, internationalInfoObserver);
        userViewModel.getUnpaidLiveData().observe(this, unpaidObserver);
        // The returned list holds mViewModel, mAdvinfoViewModel, mMessageViewModel, mCardViewModel
        // and internationalViewModel, in that order.
        list.add(mViewModel);
        list.add(mAdvinfoViewModel);
        list.add(mMessageViewModel);
        list.add(mCardViewModel);
        list.add(internationalViewModel);
        return list;
    }

    Observer<String> userInfoObserver = userId -> {
        // An empty user id opens nothing; a non-empty one opens the donation send page with it.
        if (StringUtils.isEmpty(userId)) return;
        ActivityStartManger.goToDonationSend(requireActivity(), userId);

    };
}
