/*
 * Drives the send-express home tab: it shows an ad banner, a sign-in or login promo card, a paged
 * grid of send-mode entries and two main buttons, and routes every tap through one click handler.
 * Three view models are wired in initViewModelList and then observed. On resume, and whenever the
 * tab is shown again, it re-requests the popup promotion, the member sign-in state and the banner
 * ads. Each response updates the views through its observer. Banner auto-play follows onStart and
 * onStop, and the status bar icon style changes as the tab is shown or hidden.
 */
package com.prisalin.app.function.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.TipDialog;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.PermissionUtils;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.home.adapter.CenterLayoutManager;
import com.prisalin.app.function.home.adapter.LabelAdapter;
import com.prisalin.app.function.home.adapter.RecommendAdapter;
import com.prisalin.app.function.home.bean.FilterBean;
import com.prisalin.app.function.home.bean.QueryPopularizeRes;
import com.prisalin.app.function.home.net.BottomAdvRes;
import com.prisalin.app.function.home.net.GetAdvInfoReq;
import com.prisalin.app.function.home.net.GetAdvinfoRes;
import com.prisalin.app.function.send.bean.InternationalInfoReq;
import com.prisalin.app.function.send.bean.InternationalInfoRes;
import com.prisalin.app.function.send.bean.MemberSignReq;
import com.prisalin.app.function.send.bean.MemberSignRes;
import com.prisalin.app.function.send.data.viewmodel.GetAdvinfosViewModel;
import com.prisalin.app.function.send.data.viewmodel.InternationalViewModel;
import com.prisalin.app.model.BodyBean;
import com.prisalin.app.ui.MainActivity;
import com.prisalin.app.ui.dialog.AdvertDialogManager;
import com.prisalin.app.viewmodel.common.AdViewModel;
import com.prisalin.app.viewmodel.send.UserViewModel;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发快递首页
 */
public class SendExpressFragment extends BaseLifecycleFragment implements View.OnClickListener {
    LabelAdapter adapter;
    RecommendAdapter mRecommendAdapter;

    private CenterLayoutManager centerLayoutManager;
    private List<BottomAdvRes.DataBean> list_Adv = new ArrayList<>();
    private TextView activeTitleTv;
    private ImageView activeTitleIv;
    private TextView activeTitleBtn;
    private Group signDayGroup;
    private TextView curSignDay;
    private TextView goalSignDay;
    private TextView signGoalLeft;
    private ProgressBar signGoalProgressBar;
    /**
     * Used only by the donation entry, which asks it for a value that the userInfoObserver turns
     * into a page to open.
     */
    private UserViewModel userViewModel;

    @Override
    protected View setContentView() {
        return UIUtils.inflate(R.layout.fragment_send_express);
    }

    @Override
    protected void init() {
        // The one place code sent with every banner request; the response is read back through the
        // matching getYdapp_send_banner_ad getter.
        mPlaceCodes = new ArrayList<>();
        mPlaceCodes.add("ydapp_send_banner_ad");

        // Needs mAdvinfoViewModel to be assigned already, which happens in initViewModelList, so
        // that method must run before init or this line throws a NullPointerException.
        mAdvinfoViewModel.getQueryAdvinfoLiveData().observe(this, mAdvinfoResObserver);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // Sets the shared top bar layout after the base setup has run.
        setActionBar(R.layout.common_top_bar);
    }

    @Override
    protected void initView(View view) {
        activeTitleTv = view.findViewById(R.id.tv_active_title);
        activeTitleIv = view.findViewById(R.id.iv_active_icon);
        activeTitleBtn = view.findViewById(R.id.tv_active_btn);
        signDayGroup = view.findViewById(R.id.group_sign_day);
        curSignDay = view.findViewById(R.id.tv_cur_sign_day);
        goalSignDay = view.findViewById(R.id.tv_goal_sign_day);
        signGoalLeft = view.findViewById(R.id.tv_sign_goal_left);
        signGoalProgressBar = view.findViewById(R.id.pb_goal_sign);
        // The banner is kept in a field because the ad observer, the banner click handler and the
        // onStart and onStop auto-play toggles all reach it later.
        mAdvBanner = view.findViewById(R.id.banner_send_express);

        // These four views are in this layout; the send-mode tiles sit inside the pager pages and
        // reach the same onClick through the adapter's listener.
        view.findViewById(R.id.activeContainer).setOnClickListener(this);
        view.findViewById(R.id.btn_exclusive_send).setOnClickListener(this);
        view.findViewById(R.id.btn_send_express).setOnClickListener(this);
        view.findViewById(R.id.onlineServiceContainer).setOnClickListener(this);
        ViewPager2 moudleContainer = view.findViewById(R.id.moudleContainer);
        // Passing this fragment as the listener means the multi, donation, template, analysis,
        // international, cold-chain, fast, scan and large-package tiles are all handled in the one
        // switch in onClick.
        SendMoudlePagerAdapter sendMoudlePagerAdapter = new SendMoudlePagerAdapter();
        sendMoudlePagerAdapter.setOnClickListener(this);
        moudleContainer.setAdapter(sendMoudlePagerAdapter);
        IndicatorView moudleIndicator = view.findViewById(R.id.moudleIndicator);
        // Gray and yellow are the two slider colors, and widths of 8dp and 12dp give the two
        // slider sizes; every size is converted from dp with the activity's density, and the
        // indicator then follows the page changes of the pager.
        moudleIndicator.setSliderColor(getColorById(R.color.bg_gray_efefef), getColorById(R.color.yellow_ffbf00))
                .setSliderWidth(ScreenUtil.dip2px(requireActivity(), 8), ScreenUtil.dip2px(requireActivity(), 12))
                .setSliderHeight(ScreenUtil.dip2px(requireActivity(), 6)).setSlideMode(3)
                .setIndicatorStyle(4).setSliderGap(ScreenUtil.dip2px(requireActivity(), 6))
                .setupWithViewPager(moudleContainer);

        // Starts the banner with an empty page list, so it is already running when showPageBanner
        // later swaps in real images.
        initDefaultSlider();
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void startLoading(String accessToken) {

    }

    @Override
    protected ViewModel initViewModel() {
        // Returns the same instance that initViewModelList created, so that method has to run
        // first or this returns null.
        return mAdvinfoViewModel;
    }

    @Override
    protected List<ViewModel> initViewModelList() {
        List<ViewModel> list = new ArrayList<>();
        // The ad view model also carries the member sign-in LiveData, so its observer is attached
        // here, at creation time.
        mAdvinfoViewModel = LViewModelProviders.of(this, GetAdvinfosViewModel.class);
        mAdvinfoViewModel.getMemberSignResMutableLiveData().observe(this, memberSignResObserver);
        list.add(mAdvinfoViewModel);
        internationalViewModel = LViewModelProviders.of(this, InternationalViewModel.class);
        internationalViewModel.getInternationalInfoLiveData().observe(this, internationalInfoObserver);
        list.add(internationalViewModel);
        // These two come from the standard provider and are left out of the returned list, unlike
        // the two above.
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.getQueryPopularizeLiveData().observe(this, mPopularizeObserver);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        return list;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Every entry needs a signed-in user: a tap while logged out opens login, and no analytics
        // event is sent for it.
        if (!SPManager.getInstance().isLogin()) {
            ActivityStartManger.goToLoginActivity(requireActivity());
            return;
        }
        // Stays null for any id not in the switch, so the check after the switch sends no event
        // for such a view.
        String event = null;
        switch (v.getId()) {
            case R.id.multiSendContainer:
                event = "express_piliang";
                ActivityStartManger.goToBatchSendActivity(getActivity());
                break;
            case R.id.donationSendContainer:
                event = "express_donate";
                // Observes first, then requests, so the result reaches userInfoObserver, which
                // opens the donation page only for a non-empty value.
                userViewModel.getUserIdLiveData().observe(this, userInfoObserver);
                userViewModel.getUserId();
                break;
            case R.id.templateSendContainer:
                event = "express_template";
                ActivityStartManger.goToTemplateMailActivity(getActivity());
                break;
            case R.id.aiAnalyzeContainer:
                event = "express_analysis";
                ActivityStartManger.goToAnalyzeActivity(getActivity());
                MobclickAgent.onEvent(mContext, "batch_analytical");
                break;
            case R.id.internationalContainer:
                event = "express_international";
                getInternationalInfo();
                break;
            case R.id.coldChainContainer:
                event = "express_coldchain";
                ActivityStartManger.goToExpressSendActivity(requireActivity(), 2);
                break;
            case R.id.fastSendContainer:
                event = "express_fasten";
                ActivityStartManger.goToExpressSendActivity(requireActivity(), 1);
                break;
            case R.id.scanSendContainer:
                event = "express_scan";
                // The scanner opens only after camera permission is granted; the flag set on
                // MainActivity beforehand tells that activity how to treat the result it receives
                // from barcodeLauncher.
                PermissionUtils.requestCameraPermissions("扫码寄件", this, () -> {
                    if (getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).setMScanFlag(GlobeConstant.SCAN_FLAG_EXPRESS_QUERY);
                    ActivityStartManger.goToScannerActivityForResult(barcodeLauncher);
                });
                // Logged when the tile is tapped, before the permission result is known, and in
                // addition to the express_scan event sent after the switch.
                MobclickAgent.onEvent(mContext, "send_qrcode");
                break;
            case R.id.bigPackageContainer:
                event = "express_largesize";
                // Asks for confirmation first because Allow leaves the app for a WeChat mini
                // program; Cancel, a back press or a tap outside all just close the dialog.
                TipDialog dialog = new TipDialog(getActivity());
                dialog.setTitle("即将离开示例速递\n打开微信小程序" + "“示例货运“");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setNegativeButton("取消", v1 -> dialog.dismiss());
                dialog.setPositiveButton("允许", v1 -> {
                    dialog.dismiss();
                    // Uses the tapped view's context, then sends a launch request for the given
                    // mini program user name and page path.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(v.getContext(), "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.miniprogramType = 0;
                    req.path = "pages/appointment/appointment";
                    wxapi.sendReq(req);
                });
                dialog.show(false);
                break;
            case R.id.activeContainer:
                event = "express_citiao";
                ActivityStartManger.goToIntegralCenter(mContext);
                break;
            case R.id.onlineServiceContainer:
                event = "express_online";
                ActivityStartManger.goToOnlineServiceActivity(mContext);
                break;
            case R.id.btn_exclusive_send:
                event = "express_courier";
                ActivityStartManger.goToBindExclusiveCourierActivity(getContext());
                break;
            case R.id.btn_send_express:
                event = "express_express";
                MobclickAgent.onEvent(mContext, "send_appointment");
                ActivityStartManger.goToSendExpressActivity(mContext);
                break;
        }
        // One analytics event per handled tap; the analysis, scan and send buttons also log a
        // second event of their own inside the switch.
        if (!StringUtils.isEmpty(event))
            MobclickAgent.onEvent(requireActivity(), event);
    }

    private void getInternationalInfo() {
        // Builds the gateway request for the international-send jump; the answer arrives in
        // internationalInfoObserver and is not returned here.
        InternationalInfoReq req = new InternationalInfoReq();
        InternationalInfoReq.BodyBean registerBean = new InternationalInfoReq.BodyBean();
        req.setAction("ydmbaccount.ydaccount.extend.international.login.jump");
        req.setAppid(Config.getConfig("popularize_app_id"));
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");
        req.setData(registerBean);
        // Falls back to a UUID from SystemUtils when the stored account id is empty, so the body
        // always carries some account id.
        registerBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ?
                SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        registerBean.setAccountSrc("ydapp");
        registerBean.setReqTime(String.valueOf(System.currentTimeMillis()));

        // The false flag is passed on to the view model; the same flag goes with the ad and
        // sign-in requests.
        internationalViewModel.getInternationalInfo(req, false);
    }

    private AdViewModel mAdViewModel;
    private InternationalViewModel internationalViewModel;

    /**
     * Tap handler for the ad banner; position indexes mPageBanner because showPageBanner added the
     * images in that list's order.
     */
    OnBannerClickListener mCenterOnBannerClickListener = new OnBannerClickListener() {
        @Override
        public void onBannerClick(List list, int position) {
            if (!SPManager.getInstance().isLogin()) {
                ActivityStartManger.goToLoginActivity(requireActivity());
                return;
            }
            // Builds a per-slot event name; a tap on position 2, for example, logs
            // express_banner2.
            MobclickAgent.onEvent(requireActivity(), String.format("express_banner%s",
                    position + ""));
            ActivityStartManger.gotoBannerPage(requireActivity(),
                    mPageBanner.get(position));
        }
    };

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * built, before it is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // A null content means no code was read, for example the scanner was closed, so
                // nothing is forwarded.
                if (result.getContents() != null) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).processScanResult(result.getContents());
                    }
                }
            });

    Observer<InternationalInfoRes> internationalInfoObserver = new Observer<InternationalInfoRes>() {
        @Override
        public void onChanged(InternationalInfoRes internationalInfoRes) {
            // Nothing opens unless both the body and its data are present.
            if (internationalInfoRes.getBody() != null && internationalInfoRes.getBody().getData() != null) {
                InternationalInfoRes.BodyBean data = internationalInfoRes.getBody().getData();
                // The configured base URL gets four query parameters, mobile, userId, secret and
                // reqTime, taken from the response and joined in that order.
                String internationalUrl = Config.getConfig("international_url") + "?" +
                        "mobile" + "=" + data.getMobile() + "&" +
                        "userId" + "=" + data.getUserId() + "&" +
                        "secret" + "=" + data.getSecret() + "&" +
                        "reqTime" + "=" + data.getReqTime();
                ActivityStartManger.goToBannerHtmlActivity(requireActivity(), internationalUrl, "国际/港澳台寄");
            }
        }
    };
    /**
     * Only cleared and set to null in onDestroy; showPageBanner has a local list with the same
     * name.
     */
    private List<FilterBean> list = new ArrayList<>();
    private GetAdvinfosViewModel mAdvinfoViewModel;
    private Banner mAdvBanner;
    private List<GetAdvinfoRes.DataBean.DetailAdBean> mPageBanner;

    Observer<String> userInfoObserver = new Observer<String>() {
        @Override
        public void onChanged(String integralUrl) {
            if (StringUtils.isEmpty(integralUrl)) {
                return;
            }
            ActivityStartManger.goToDonationSend(requireActivity(), integralUrl);
        }
    };
    /**
     * advReq and mGetAdvBean are reused by every getInnerAdv call, which rewrites their fields
     * each time instead of building new objects.
     */
    private final GetAdvInfoReq advReq = new GetAdvInfoReq();
    private final GetAdvInfoReq.DataBean mGetAdvBean = new GetAdvInfoReq.DataBean();
    private ArrayList<String> mPlaceCodes;

    Observer<MemberSignRes> memberSignResObserver = new Observer<MemberSignRes>() {
        @Override
        public void onChanged(MemberSignRes memberSignRes) {
            // A missing response, body or data leaves the promo card as updateMemberSignInfo last
            // set it.
            if (memberSignRes == null || memberSignRes.getBody() == null || memberSignRes.getBody().getData() == null) {
                return;
            }
            // Any event status other than the string "0" shows the card with the go-scan button;
            // only "0" shows the sign-in progress.
            if (!"0".equals(memberSignRes.getBody().getData().getEventStatus())) {
                signDayGroup.setVisibility(View.GONE);
                Glide.with(SendExpressFragment.this).load(R.mipmap.gif_home_send_see).into(activeTitleIv);
                activeTitleTv.setVisibility(View.VISIBLE);
                activeTitleBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_rectangle_gradient_red));
                activeTitleBtn.setText(R.string.go_scan);
            } else {
                signDayGroup.setVisibility(View.VISIBLE);
                Glide.with(SendExpressFragment.this).load(R.mipmap.gif_home_send_sign).into(activeTitleIv);
                activeTitleTv.setVisibility(View.GONE);
                activeTitleBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_rectangle_gradient_red));
                activeTitleBtn.setText(R.string.go_sign);
                // orEmpty makes a null progress safe for the contains and split calls below.
                String signTaskProgress = StringUtils.orEmpty(memberSignRes.getBody().getData().getSignTaskProgress());
                // A value such as "3/7" shows "3" as the current count and "/7" as the goal; a
                // value with no slash is shown whole, and the goal view is hidden.
                if (signTaskProgress.contains("/")) {
                    String[] split = signTaskProgress.split("/");
                    curSignDay.setText(split[0]);
                    goalSignDay.setVisibility(View.VISIBLE);
                    goalSignDay.setText("/" + split[1]);
                } else {
                    curSignDay.setText(signTaskProgress);
                    goalSignDay.setVisibility(View.GONE);
                }
                signGoalLeft.setText("签到领金币，本周签满4天、7天领额外优惠券");

                // The bar shows the signed share of signed plus remaining: signNum 3 and
                // surplusCount 4 give 300 / 7 = 42.86, cast to 42; a total of 0 gives 0 instead of
                // dividing by zero.
                int signCount = memberSignRes.getBody().getData().getSignNum();
                int sendExpressCount = memberSignRes.getBody().getData().getSurplusCount() + signCount;
                int progress = sendExpressCount > 0 ? (int) (signCount * 100.f / sendExpressCount) : 0;
                signGoalProgressBar.setProgress(progress);
            }
        }
    };

    /**
     * Shows a coupon or image dialog according to the type; any other type shows nothing, but the
     * open time is still recorded.
     */
    Observer<QueryPopularizeRes.BodyBean.DataBean> mPopularizeObserver = dataBean -> {
        String type = dataBean.getType();
        switch (type) {
            case "coupon":
                AdvertDialogManager.Companion.showCouponDialog(getChildFragmentManager(), dataBean);
                break;
            case "image":
                AdvertDialogManager.Companion.showImageDialog(getChildFragmentManager(), dataBean);
                break;
        }
        SPManager.setOpenSendPopularTime(System.currentTimeMillis());
    };

    /**
     * Returns quietly when the response or its body is null, shows a toast when the body has no
     * data, and otherwise hands the banner list to showPageBanner.
     */
    private final Observer<GetAdvinfoRes> mAdvinfoResObserver = getAdvinfoRes -> {
        if (getAdvinfoRes == null) {
            return;
        }
        BodyBean<GetAdvinfoRes.DataBean> body = getAdvinfoRes.getBody();
        if (body == null) return;
        GetAdvinfoRes.DataBean data = body.getData();
        if (data == null) {
            // Shows the server's message when there is one, or else a fixed busy message.
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? "服务器繁忙, 请稍候再试" : body.getMessage());
            return;
        }

        GetAdvinfoRes.DataBean dataBean = body.getData();
        if (dataBean != null) showPageBanner(dataBean.getYdapp_send_banner_ad());
    };

    /**
     * Asks for the promotion of the send page; the result goes to mPopularizeObserver.
     */
    public void queryPopularize() {
        mAdViewModel.getPopularize("SEND");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(SendExpressFragment.class.getSimpleName());
        // The same three refreshes run in onHiddenChanged when the tab is shown again, because a
        // hidden fragment does not go through onResume.
        queryPopularize();
        updateMemberSignInfo();
        getInnerAdv();
    }

    /**
     * Rewrites the shared request with a fresh token and request times before each call, so a user
     * who has just logged in is sent with their new token.
     */
    private void getInnerAdv() {
        advReq.setVersion("V1.0");
        advReq.setToken(SPManager.getInstance().getUser().token);
        advReq.setReq_time(System.currentTimeMillis());
        advReq.setOption(false);
        advReq.setAppid(Config.getConfig("config_wutong_appid"));
        advReq.setAction("ydmbaccount.ydaccount.queryAdinfosByGateway");

        // The same empty-account UUID fallback as in the other requests.
        mGetAdvBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ?
                SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        mGetAdvBean.setAccountSrc("ydapp");
        mGetAdvBean.setAppVersion(PackageUtils.getVersionName());
        mGetAdvBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        mGetAdvBean.setPlaceCodes(mPlaceCodes);

        advReq.setData(mGetAdvBean);
        mAdvinfoViewModel.queryAdvInfo(advReq, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SendExpressFragment.class.getSimpleName());
    }

    /**
     * A hidden tab turns the status bar icons dark (light bars) for the page shown next; a visible
     * tab sets them light, as onViewCreated does, and reloads its data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        WindowInsetsControllerCompat compatController = ViewCompat.getWindowInsetsController(requireActivity().getWindow().getDecorView());
        if (compatController != null)
            compatController.setAppearanceLightStatusBars(hidden);
        if (!hidden) {
            queryPopularize();
            updateMemberSignInfo();
            getInnerAdv();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done once the view exists, so this tab starts with a light status bar as well as when it
        // is shown again.
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(requireActivity().getWindow().getDecorView());
        if (insetsController != null)
            // 设置为白色状态栏
            insetsController.setAppearanceLightStatusBars(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts auto-play only on a prepared banner that is not already running, so repeated
        // onStart calls do not start it twice.
        if (mAdvBanner != null && mAdvBanner.isPrepare() && !mAdvBanner.isStart()) {
            mAdvBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-play only when it is running, so the banner does not keep scrolling while the
        // fragment is stopped.
        if (mAdvBanner != null && mAdvBanner.isPrepare() && mAdvBanner.isStart()) {
            mAdvBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks keep a second onDestroy from calling clear on a list that is already
        // null.
        if (list_Adv != null) {
            list_Adv.clear();
            list_Adv = null;
        }
        if (list != null) {
            list.clear();
            list = null;
        }
    }

    /**
     * Builds one banner page per image URL: the image fills the view, gets 10dp rounded corners,
     * and shows the bg_banner placeholder until Glide finishes loading it.
     */
    static class CustomViewHolder implements BannerViewHolder<String> {

        @Override
        public View createView(Context context, int position, String data) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, null);
            ImageView imageView = view.findViewById(R.id.iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(
                    new RoundedCorners(ScreenUtil.dip2px(context, 10))).placeholder(R.mipmap.bg_banner);
            Glide.with(context).load(data).apply(requestOptions).into(imageView);
            return view;
        }
    }

    private void initDefaultSlider() {
        // The banner style and indicator position codes are passed to the banner library as they
        // are.
        mAdvBanner.setPages(new ArrayList<String>(), new CustomViewHolder())
                .setAutoPlay(true) //自动轮播
                .setBannerStyle(6)
                .setIndicatorGravity(6)  //指示器位置
                .start();
    }


    /**
     * Stores the list for the click handler, then hides the banner when the list is null or empty,
     * or shows it with one image URL per ad.
     */
    private void showPageBanner(List<GetAdvinfoRes.DataBean.DetailAdBean> advBannerList) {
        mPageBanner = advBannerList;
        // This local list holds only image URLs, so the ad objects themselves stay in mPageBanner
        // for the clicks.
        List<Object> list = new ArrayList<>();
        if (advBannerList == null || advBannerList.isEmpty()) {
            mAdvBanner.setVisibility(View.GONE);
        } else {
            mAdvBanner.setVisibility(View.VISIBLE);
            for (GetAdvinfoRes.DataBean.DetailAdBean bean : advBannerList) {
                list.add(bean.getImgSrc());
            }
            mAdvBanner.update(list);
            mAdvBanner.setOnBannerClickListener(mCenterOnBannerClickListener);
        }
        // Auto-play restarts only while the fragment is resumed, so a response that arrives after
        // onStop does not set the banner scrolling.
        if (isResumed())
            mAdvBanner.startAutoPlay();
    }

    /**
     * Sets the card title for the login state on every call; a logged-in user triggers a sign-in
     * request whose observer fills in the rest, while a logged-out user gets the login layout at
     * once.
     */
    private void updateMemberSignInfo() {
        boolean login = SPManager.getInstance().isLogin();
        activeTitleTv.setText(login ? R.string.gold_gift : R.string.login_gift);
        if (login) {
            getMemberSignInfo();
        } else {
            activeTitleTv.setVisibility(View.VISIBLE);
            signDayGroup.setVisibility(View.GONE);
            Glide.with(this).load(R.mipmap.gif_home_send_login).into(activeTitleIv);
            activeTitleBtn.setText(R.string.go_login);
        }
    }

    private void getMemberSignInfo() {
        MemberSignReq memberSignReq = new MemberSignReq();
        MemberSignReq.BodyBean signBean = new MemberSignReq.BodyBean();
        // The answer comes back through the ad view model's sign-in LiveData to
        // memberSignResObserver.
        memberSignReq.setAction("ydmbintegral.ydintegral.integral.event.sign");
        memberSignReq.setAppid(Config.getConfig("popularize_app_id"));
        memberSignReq.setReq_time(System.currentTimeMillis());
        memberSignReq.setToken(SPManager.getInstance().getUser().token);
        memberSignReq.setVersion("V1.0");
        memberSignReq.setData(signBean);
        // The same empty-account UUID fallback as in the other requests.
        signBean.setAccountId(TextUtils.isEmpty(SPManager.getInstance().getUser().accountId) ?
                SystemUtils.getUUID() : SPManager.getInstance().getUser().accountId);
        signBean.setAccountSrc("ydapp");
        signBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        // Asks for the first page of at most 100 entries in a single request.
        signBean.setPageNum(1);
        signBean.setPageSize(100);

        mAdvinfoViewModel.getMemberSignInfo(memberSignReq, false);
    }
}
