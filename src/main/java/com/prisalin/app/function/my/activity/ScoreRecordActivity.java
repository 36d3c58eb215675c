/*
 * Shows the user's usable and total points, with a three-tab history (all, income, spending) whose
 * pages are fragments in a ViewPager. onCreate sends one points query through
 * ScoreRecordViewModel, and the reply arrives at integralObserver, which fills the two point
 * counters or shows a toast. Tab taps and page swipes are kept in step in both directions, and the
 * selected tab's label is enlarged and bolded. The exchange button launches a WeChat mini program
 * through the WeChat Open SDK.
 */
package com.prisalin.app.function.my.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.CryptoUtil;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.adapter.ScoreViewPagerAdapter;
import com.prisalin.app.function.my.bean.IntegralReq;
import com.prisalin.app.function.my.bean.IntegralRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.my.fragment.AllScoreFragment;
import com.prisalin.app.function.my.fragment.GetScoreFragment;
import com.prisalin.app.function.my.fragment.PayScoreFragment;
import com.prisalin.app.function.my.viewmodel.ScoreRecordViewModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明: 积分页面
 */
public class ScoreRecordActivity extends BaseLifecycleActivity implements View.OnClickListener {
    /**
     * Tab的标题
     */
    public static String[] TAB_TITLES = new String[]{"全部", "收入", "支出"};
    /**
     * Filled in initFragments in the order all, income, spending; onDestroy clears the list and
     * sets it to null.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private ScoreViewPagerAdapter pagerAdapter;
    private ScoreRecordViewModel viewModel;
    private int tabIndex = 0;
    private TextView usableScoreView;//可用积分
    private TextView totalScoreView;//累计积分
    private UserInfo user;

    private String score;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, ScoreRecordViewModel.class);
        // The observer is tied to this activity's lifecycle, so a reply that arrives after
        // destruction is not delivered.
        viewModel.getIntegralLiveData().observe(this, integralObserver);
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_score_record);
        score = getIntent().getStringExtra("score");
        user = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("积分记录");
        setStatusBarColor(Color.WHITE);
        setTopBarColor(Color.WHITE);
        setTopLeftImage(R.mipmap.icon_navigation_back);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        TabLayout tabLayout = findViewById(R.id.tb_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_score);
        usableScoreView = findViewById(R.id.tv_usable_score);
        totalScoreView = findViewById(R.id.tv_all_score);

        // Both counters use a font loaded from the app assets; createFromAsset throws if that file
        // is not in the assets.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "typeface/bebas.ttf");
        usableScoreView.setTypeface(typeface);
        totalScoreView.setTypeface(typeface);

        findViewById(R.id.tv_exchange).setOnClickListener(this);

        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.bg_white)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks TabLayout's internal views: child 0 is the strip holding one view per tab,
                // and child 1 of a tab view is taken as its label. If that child is not a
                // TextView, the styling is skipped.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                View child = linearLayout.getChildAt(1);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    // setTextSize treats its argument as sp, so 16sp is passed as is; the 14sp
                    // unselected case is handled the same way,
                    // so the selected and unselected sizes stay in proportion.
                    textView.setTextSize(16f);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // Selecting a tab moves the pager to the same index; for example, tapping the
                // spending tab (position 2) shows PayScoreFragment.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Undoes the selected style on the tab being left, so only one label is large and
                // bold at a time.
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                View child = linearLayout.getChildAt(1);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    textView.setTextSize(14f);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The list has to be filled before setFragments hands it to the adapter.
        initFragments();

        pagerAdapter = new ScoreViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the tab count and titles follow
        // the pager's pages.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Swiping to page i selects tab i, which fires onTabSelected and applies the bold
                // label. requireNonNull fails at once if the pager has a page with no matching
                // tab.
                Objects.requireNonNull(tab).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initFragments() {
        AllScoreFragment allScoreFragment = new AllScoreFragment();
        GetScoreFragment getScoreFragment = new GetScoreFragment();
        PayScoreFragment payScoreFragment = new PayScoreFragment();
        fragments.add(allScoreFragment);
        fragments.add(getScoreFragment);
        fragments.add(payScoreFragment);
    }

    /**
     * 兑换
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_exchange) {
            // A WeChat API handle is created on each tap and asked to launch the release build of
            // the mini program at its index page; no result is read back here.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            //发送小程序
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else if (view.getId() == R.id.left) {
            finish();
        }
    }

    /*************************网络请求开始***********************/
    private void requestIntegral() {
        // Builds a two-layer request. The outer IntegralReq carries the action name, app id, token
        // and version as plain fields. The account id, source and timestamp are serialized to JSON
        // with Gson, encrypted by CryptoUtil with the configured app id, and placed in the data
        // field.
        IntegralReq req = new IntegralReq();
        req.setAction("ydmbaccount.ydaccount.getItgCnt");
        req.setAppid(Config.getConfig("config_wutong_appid"));
        req.setOption(false);
        req.setReq_time(System.currentTimeMillis());
        req.setToken(SPManager.getInstance().getUser().token);
        req.setVersion("V1.0");

        IntegralReq.DataBean dataBean = new IntegralReq.DataBean();
        dataBean.setAccountId(SPManager.getInstance().getUser().accountId);
        dataBean.setAccountSrc("ydapp");
        // The outer req_time is a long and the inner reqTime is a string. Each comes from its own
        // currentTimeMillis call, so the two can differ by a few milliseconds.
        dataBean.setReqTime(String.valueOf(System.currentTimeMillis()));
        String json = new Gson().toJson(dataBean);
        String encrypt = CryptoUtil.encryptData(this, Config.getConfig("config_wutong_appid"), json);
        req.setData(encrypt);

        viewModel.getUserIntegral(req, true);
    }

    private Observer<IntegralRes> integralObserver = new Observer<IntegralRes>() {
        @Override
        public void onChanged(@Nullable IntegralRes integralRes) {
            // A null response, a missing body, and a failed body without a message all show this
            // same fallback text.
            String error = "服务器繁忙, 请稍候再试";
            if (integralRes == null) {
                UIUtils.showToastSafe(error);
                return;
            }
            IntegralRes.BodyBean body = integralRes.getBody();
            if (body == null) {
                UIUtils.showToastSafe(error);
                return;
            }
            // Only code 200 with data updates the counters; for example, integral 120 and
            // totalIntegral 560 show as 120 and 560. Any other code shows the body's message, or
            // the fallback when that message is empty.
            if (body.getCode() == 200 && body.getData() != null) {
                usableScoreView.setText(String.valueOf(body.getData().getIntegral()));
                totalScoreView.setText(String.valueOf(body.getData().getTotalIntegral()));
            } else {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? error : body.getMessage());
            }

        }
    };

    /*************************网络请求结束***********************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate and needs viewModel already set by initViewModel, or it throws
        // a NullPointerException. The query is sent once per creation and not again on resume.
        requestIntegral();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.dispose();
        }

        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
    // 页面统计---页面结束
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 页面统计---页面起始
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
