/*
 * Hosts a two-page collection screen: a ViewPager with the courier page at position 0 and the
 * branch page at position 1, plus two tab labels that switch between them. Tab clicks only move
 * the pager. onPageSelected then moves the selected state from the old tab to the new one and
 * calls show() on the newly selected fragment. Fragments come from the static FragmentCache, so
 * the adapter and the listener share the same instances until onDestroy clears the cache. The
 * "extra_flag_collect" extra only decides which tab starts out selected.
 */
package com.prisalin.app.function.collect.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.function.collect.fragment.BranchCollectedFragment;
import com.prisalin.app.function.collect.fragment.CourierCollectedFragment;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {

    /**
     * Raw value of the "extra_flag_collect" extra, null when absent. "1" marks the branch tab
     * selected at start, and any other value marks the courier tab.
     */
    public String collectFlag;

    private FragmentManager fragmentManager;
    /**
     * Page whose tab is currently marked selected. It starts at 0 to match the pager's first page
     * and is the tab unselected on the next page change.
     */
    private int currentIndex = 0;

    private TextView courierTab;
    private TextView branchTab;
    private LinearLayout collectLayout;
    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i(TAG, "on page selected");
            // Assumes each child of collectLayout is a ViewGroup whose first child is the tab
            // view, indexed like pager positions 0 and 1. Example: moving from page 0 to 1 selects
            // child 1's tab and unselects child 0's.
            final ViewGroup oldViewGroup = (ViewGroup) collectLayout.getChildAt(currentIndex);
            final ViewGroup newViewGroup = (ViewGroup) collectLayout.getChildAt(position);
            newViewGroup.getChildAt(0).setSelected(true);
            oldViewGroup.getChildAt(0).setSelected(false);
            // Gets the instance that the adapter already handed to the pager, including one the
            // fragment manager restored. It is not a new fragment, so show() acts on the visible page.
            final Object fragment = viewPager.getAdapter().instantiateItem(viewPager, position);
            if (fragment instanceof BaseLoadingFragment) {
                ((BaseLoadingFragment) fragment).show();
            }
            // Stored only after the toggle, so the next change unselects this page's tab.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only changes the pager. The tab highlight is left to onPageSelected, which the pager
            // calls when the page actually changes.
            switch (view.getId()) {
                case R.id.tv_tab_courier:
                    viewPager.setCurrentItem(0, true);
                    break;
                case R.id.tv_tab_branch:
                    viewPager.setCurrentItem(1, true);
                    break;
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_my_collection);
        fragmentManager = getSupportFragmentManager();
        collectFlag = getIntent().getStringExtra("extra_flag_collect");
        checkLoginStatus(true);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.my_collect));
    }

    @Override
    protected void initView() {
        courierTab = (TextView) findViewById(R.id.tv_tab_courier);
        branchTab = (TextView) findViewById(R.id.tv_tab_branch);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        viewPager = (ViewPager) findViewById(R.id.vp_collect);

        courierTab.setOnClickListener(tabClickListener);
        branchTab.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // courierTab and viewPager must already have been found by initView by the time
        // super.onCreate returns, or the calls below fail.
        super.onCreate(savedInstanceState);
        initViewPager();
        // Runs after initViewPager. With flag "1" the branch tab ends up selected and the courier
        // tab unselected; with any other flag the courier tab ends up selected.
        courierTab.setSelected(!StringUtils.equals(collectFlag, "1"));
    }

    private void initViewPager() {
        final CollectViewPagerAdapter adapter = new CollectViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        if (StringUtils.equals(collectFlag, "1")) {
            branchTab.setSelected(true);
        } else if (StringUtils.equals(collectFlag, "0")) {
            courierTab.setSelected(true);
        } else {
            courierTab.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is static and outlives the activity. Clearing it here makes the next
        // MyCollectionActivity build new fragments instead of reusing this one's.
        FragmentCache.fragments.clear();
    }

    /**
     * getItem takes fragments from FragmentCache, and onPageSelected asks the adapter for the
     * instance it handed to the pager. This way the pager and the listener always work on the
     * same two instances.
     */
    public class CollectViewPagerAdapter extends FragmentPagerAdapter {
        public CollectViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, so getItem and FragmentCache are only asked for positions 0 and
            // 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentCache.createFragment(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every item as changed, so a data-set change makes the pager
            // drop and re-request its pages.
            return POSITION_NONE;
        }
    }

    public static class FragmentCache {
        public static Map<Integer, BaseFragment> fragments = new HashMap<Integer, BaseFragment>();

        /**
         * Builds the fragment for a position lazily and stores it. Example: the first call with 0
         * creates a CourierCollectedFragment under key 0, and later calls with 0 return that same
         * instance.
         */
        public static BaseFragment createFragment(int position) {
            BaseFragment fragment = fragments.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = new CourierCollectedFragment();
                        break;
                    case 1:
                        fragment = new BranchCollectedFragment();
                        break;
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login request that returns the login result code moves the pager back to page 0.
        // Any other result goes to the superclass alone.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            viewPager.setCurrentItem(0, true);
        }
    }
}
