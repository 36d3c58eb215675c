/*
 * Shows a swipeable guide with one full-screen page per drawable in guideImageIds, then leads to
 * the home screen. loadGuidePages turns each image into a LinearLayout page. setupViewPager hands
 * those pages to a BaseViewPagerAdapter and attaches the page listener. The listener shows the
 * enter button only on the last page, and tapping that button starts HomeActivity and finishes
 * this activity.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.home.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次进入程序时欢迎界面
 */
public class WelcomeGuideActivity extends BaseActivity {

    /**
     * Filled by loadGuidePages in the same order as guideImageIds, so a page's index always equals
     * its image's index.
     */
    private List<View> guidePages; // 要展示的引导页面数据集合

    private ViewPager enterHomeActivity; // 引导页ViewPager

    private TextView enterButton; // 进入按钮

    /** drawable文件加载进来的引导页面资源数组 */
    private static final int[] guideImageIds = {R.drawable.welcome_1,
            R.drawable.welcome_2, R.drawable.welcome_3, R.drawable.welcome_4};

    // 点击事件监听
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the enter button is routed to this listener; any other id falls through to the
            // default branch and is ignored.
            switch (v.getId()) {
                case R.id.tv_enter:
                    enterHome();
                    break;
                default:
                    break;
            }
        }
    };

    // ViewPager页面改变监听
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        // The button is visible only when position equals guideImageIds.length - 1. With four
        // images, position 3 shows it and positions 0 to 2 hide it. This holds only while the
        // adapter's page count equals the array length, which loadGuidePages guarantees.
        @Override
        public void onPageSelected(int position) {
            // 点击进入按钮的显示或隐藏
            enterButton.setVisibility(guideImageIds.length - 1 == position ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
    }

    @Override
    protected void initView() {
        super.initView();
        enterHomeActivity = (ViewPager) findViewById(R.id.vp_welcome);
        enterButton = (TextView) findViewById(R.id.tv_enter);
        enterButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadGuidePages must run before setupViewPager, because the adapter is built from
        // guidePages. setupViewPager also uses the ViewPager looked up in initView.
        loadGuidePages();
        setupViewPager();
    }

    /**
     * 加载引导页面数据
     */
    private void loadGuidePages() {
        guidePages = new ArrayList<>();

        for (int imageId : guideImageIds) {
            LinearLayout container = new LinearLayout(mContext);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // The image is set as the page background, so it is stretched to the page's full width
            // and height rather than keeping its proportions.
            container.setBackgroundDrawable(getResources().getDrawable(imageId));
            guidePages.add(container);
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        BaseViewPagerAdapter guidePageAdapter = new BaseViewPagerAdapter(guidePages);
        enterHomeActivity.setAdapter(guidePageAdapter);
        // Only onPageSelected reacts to paging; the scroll and scroll-state callbacks are left
        // empty.
        enterHomeActivity.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 进入主界面
     */
    private void enterHome() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        startActivity(intent);
        finish(); // 关闭引导页，使用户进入主界面后点击返回键不再回到引导页
    }
}
