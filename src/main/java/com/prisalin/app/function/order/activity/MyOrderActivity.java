/*
 * Hosts two order lists, unfinished and finished, in a ViewPager under a tab header. Tab clicks
 * move the pager, and page changes move the tab highlight and call show on the newly selected
 * fragment. FragmentFactory keeps a static cache keyed by position. The pager adapter fills it,
 * the page listener reads it, and it is cleared when the activity is destroyed.
 */
package com.prisalin.app.function.order.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.function.order.fragment.FinishedOrderFragment;
import com.prisalin.app.function.order.fragment.UnfinishedOrderFragment;

import java.util.HashMap;
import java.util.Map;

public class MyOrderActivity extends BaseActivity {

    private LinearLayout tabContainer;
    private TextView unfinishedTab;
    private TextView finishedTab;

    /**
     * Index of the highlighted tab, which onPageSelected uses to clear the old highlight. It
     * starts at 0 to match the page set in initPager.
     */
    private int selectedTab = 0; // 默认选中tab1

    private ViewPager viewPager;

    private FragmentManager fragmentManager ;
    /** 订单Fragment的适配器 */
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_my_order);
        // Fetched here so initPager can build the adapter on it.
        fragmentManager = getSupportFragmentManager();
        checkLoginStatus(true);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_my_order));
    }

    @Override
    protected void initView() {
        super.initView();
        tabContainer = (LinearLayout) findViewById(R.id.ll_order);
        finishedTab = (TextView) findViewById(R.id.tv_tab_finished_order);
        unfinishedTab = (TextView) findViewById(R.id.tv_tab_unfinished_order);
        viewPager = (ViewPager) findViewById(R.id.vp_order);

        unfinishedTab.setOnClickListener(tabClickListener);
        finishedTab.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPager();
    }

    private void initPager() {
        pagerAdapter = new OrderPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The first tab is highlighted by hand here, matching selectedTab's starting value of 0.
        viewPager.setCurrentItem(0);
        unfinishedTab.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is static and would outlive this activity, so it is cleared to stop a later
        // instance from reusing these fragments.
        FragmentFactory.fragmentCache.clear();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i(TAG, "on page selected");
            // Each child of tabContainer is a group whose first child is the selectable tab view.
            // Moving from page 0 to 1 selects child 1's view and clears child 0's.
            ViewGroup pre = (ViewGroup) tabContainer.getChildAt(selectedTab);
            ViewGroup current = (ViewGroup) tabContainer.getChildAt(position);
            current.getChildAt(0).setSelected(true);
            pre.getChildAt(0).setSelected(false);

            // Gets the cached fragment for this page, or creates one, so show reaches the fragment
            // the pager displays.
            BaseFragment fragment = FragmentFactory.createFragment(position);
            if (fragment instanceof BaseLoadingFragment) {
                ((BaseLoadingFragment) fragment).show();
            }

            // Stored last so the next change knows which tab to clear.
            selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private static class FragmentFactory {
        /**
         * Keyed by page position and shared by the adapter and the page listener.
         */
        public static Map<Integer, BaseFragment> fragmentCache = new HashMap<>();
        public static BaseFragment createFragment(int position) {
            BaseFragment fragment;
            fragment = fragmentCache.get(position);
            // Created once per position: 0 is the unfinished list and 1 is the finished list.
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = new UnfinishedOrderFragment();
                        break;
                    case 1:
                        fragment = new FinishedOrderFragment();
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tab_unfinished_order:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.tv_tab_finished_order:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    };

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two tabs and the two factory cases.
            return 2;
        }

        @Override
        public BaseFragment getItem(int position) {
            return FragmentFactory.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super can return a fragment the FragmentManager already holds without calling
            // getItem. Caching that result keeps the factory pointing at the fragment actually
            // shown.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            FragmentFactory.fragmentCache.put(position, fragment);
            return fragment;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as changed whenever
            // notifyDataSetChanged is called.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

}
