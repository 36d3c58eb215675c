/*
 * Hosts a two-page freight payment screen: a ViewPager whose pages come from a static,
 * position-keyed fragment cache, with tab views kept in step with the current page. Tab clicks
 * only move the pager; onPageSelected then moves the selected state from the old tab to the new
 * one and, for a loading fragment, calls show(). The adapter and the page listener both go through
 * FragmentFactory, so they share the same fragment instances, and onDestroy empties that cache.
 * Coming back from the login request with any result other than RESULT_LOGIN_FROM finishes the
 * activity.
 */
package com.prisalin.app.function.pay;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 运费支付
 */
public class FreightPayActivity extends BaseActivity {
    // tab容器
    private LinearLayout payContainer;
    /**
     * Pages are indexed 0 and 1, the same indices used for the children of payContainer and the
     * keys of FragmentFactory.
     */
    private ViewPager viewPager;
    // 未支付tab
    private TextView notPayTab;
    // 扫码支付tab
    private TextView scanPayTab;
    // 当前的位置
    private int currentPosition = 0;
    private PayPagerAdapter pagerAdapter;
    // 添加Fragment的管理器
    private FragmentManager fragmentManager;
    /**
     * Keeps the tab highlight and currentPosition in step with the page, whether the page changed
     * by a swipe or by a tab click.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i(TAG, "on page selected");
            // Each child of payContainer is a ViewGroup for one page, in page order, whose first
            // child carries the selected state; e.g. moving from page 0 to 1 selects child 1's
            // first view and clears child 0's.
            ViewGroup oldViewGroup = (ViewGroup) payContainer.getChildAt(currentPosition);
            ViewGroup currentViewGroup = (ViewGroup) payContainer.getChildAt(position);
            currentViewGroup.getChildAt(0).setSelected(true);
            oldViewGroup.getChildAt(0).setSelected(false);
            // Returns the cached instance the adapter also uses; NotPayFragment is a
            // BaseLoadingFragment and ScanPayFragment is not, so only page 0 triggers show().
            BaseFragment fragment = FragmentFactory.createFragment(position);
            if (fragment instanceof BaseLoadingFragment) {
                ((BaseLoadingFragment) fragment).show();
            }
            // Updated last, because the lines above need the previous value to find the tab to
            // clear.
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    // tab点击事件
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tab ids map to page indices 0 and 1; the highlight itself changes in onPageSelected,
            // not here.
            switch (view.getId()) {
                case R.id.tv_tab_not_pay:
                    viewPager.setCurrentItem(0);
                    break;

                case R.id.tv_tab_scan_pay:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_freight_pay);
        // Kept for setupViewPager, which builds the adapter from it.
        fragmentManager = getSupportFragmentManager();
        checkLoginStatus(true);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(UIUtils.getString(R.string.tab_freight_pay));
    }

    @Override
    protected void initView() {
        super.initView();
        payContainer = (LinearLayout) findViewById(R.id.ll_pay);
        viewPager = (ViewPager) findViewById(R.id.vp_pay);
        notPayTab = (TextView) findViewById(R.id.tv_tab_not_pay);
        scanPayTab = (TextView) findViewById(R.id.tv_tab_scan_pay);
        notPayTab.setOnClickListener(tabClickListener);
        scanPayTab.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewPager reads viewPager, notPayTab and fragmentManager, so they must already be
        // assigned when super.onCreate returns.
        setupViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentConstant.REQUEST_LOGIN_FROM && resultCode != IntentConstant.RESULT_LOGIN_FROM) {
            finish();
        }
    }

    private void setupViewPager() {
        pagerAdapter = new PayPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setCurrentItem on a pager already at page 0 reports no page change, so onPageSelected
        // does not run and the first tab is marked by hand on the next line.
        viewPager.setCurrentItem(0);
        notPayTab.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is static and outlives this activity, so it is emptied here; otherwise the
        // next FreightPayActivity would be given fragments from the destroyed one.
        FragmentFactory.fragments.clear();
    }

    /**
     * ViewPager Adapter
     */
    public class PayPagerAdapter extends FragmentPagerAdapter {

        public PayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the positions FragmentFactory can build, 0 and 1.
            return 2;
        }

        @Override
        public BaseFragment getItem(int position) {
            return FragmentFactory.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages skip getItem, so the cache is pointed at the instance actually shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseFragment) {
                FragmentFactory.fragments.put(position, (BaseFragment) item);
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as removed when notifyDataSetChanged
            // is called, so it instantiates them again.
            return POSITION_NONE;
        }
    }

    /**
     * One fragment per page is shared by the adapter and the page listener until onDestroy clears
     * the map.
     */
    private static class FragmentFactory {
        public static Map<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>();

        public static BaseFragment createFragment(int position) {
            // 尝试去取第对应位置的Fragment，如果没有说明没有创建，就去创建一个
            BaseFragment baseFragment = fragments.get(position);
            // A position other than 0 or 1 matches no case, so null is cached and returned.
            if (baseFragment == null) {
                // 根据position，创建Fragment对象
                switch (position) {
                    // 未支付
                    case 0:
                        baseFragment = new NotPayFragment();
                        break;
                    // 扫码支付
                    case 1:
                        baseFragment = new ScanPayFragment();
                }
                // 保存对应位置的Fragment
                fragments.put(position, baseFragment);
            }
            return baseFragment;
        }
    }


}
