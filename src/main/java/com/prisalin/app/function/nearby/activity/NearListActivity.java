/*
 * Hosts two pages in a ViewPager: a branch list fragment at position 0 and a courier list fragment
 * at position 1. Two tabs and a sliding indicator sit above the pages. Tab clicks move the pager,
 * and page scrolling moves the indicator by half the screen width per page. Selecting a page swaps
 * which tab child is selected and calls show() on that page's loading fragment. Fragments come
 * from the static FragmentCache; the adapter keeps the cache in step with the fragments it
 * instantiates, and onDestroy clears it.
 */
package com.prisalin.app.function.nearby.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.SystemUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.function.nearby.fragment.BranchNearFragment;
import com.prisalin.app.function.nearby.fragment.CourierNearFragment;

import java.util.HashMap;
import java.util.Map;

public class NearListActivity extends BaseActivity {


    private FragmentManager fragmentManager;

    private TextView branchTab;
    private TextView courierTab;
    private LinearLayout tabContainer;
    private LinearLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Set in adjustTabWidth and used by the indicator offset; it is assigned only when the
     * indicator has margin layout params.
     */
    private int screenWidth;

    public double userLat;
    public double userLon;

    private int currentPage = 0; // 当前选中的页, 初始为第一页


    /**
     * 监听ViewPager左右滑动事件
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The indicator moves half a screen per page. With screenWidth 1080, position 0 and
            // offset 0.5 give 270 px, and position 1 with offset 0 gives 540 px.
            int newX = (int) (screenWidth * positionOffset / 2) + position * screenWidth / 2;

            ViewHelper.setTranslationX(tabLayout, newX);
        }

        @Override
        public void onPageSelected(int position) {
            // currentPage still holds the previous page until the end of this method, so the old
            // tab is looked up from it before it is overwritten.
            LogUtils.i(TAG, "on page selected");

            // 切换选中的标签
            ViewGroup old = (ViewGroup) tabContainer.getChildAt(currentPage);
            ViewGroup cur = (ViewGroup) tabContainer.getChildAt(position);
            cur.setSelected(true);
            old.setSelected(false);

            // Takes the cached fragment for the position. instantiateItem stores the pager's own
            // instance in the cache, so show() goes to the fragment actually displayed.
            BaseFragment fragment = FragmentCache.createFragment(position);
            if (fragment instanceof BaseLoadingFragment) {
                ((BaseLoadingFragment) fragment).show();
            }

            // 记录当前页
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * setCurrentItem fires onPageSelected when the page changes, and that listener updates the tab
     * selection, so a click only moves the pager.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tab_branch:
                    viewPager.setCurrentItem(0, true);
                    break;
                case R.id.tv_tab_courier:
                    viewPager.setCurrentItem(1, true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_near_list);
        fragmentManager = getSupportFragmentManager();

        userLat = getIntent().getDoubleExtra("extra_user_lat", 0);
        userLon = getIntent().getDoubleExtra("extra_user_lon", 0);

    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.near));
    }

    @Override
    protected void initView() {
        super.initView();

        branchTab = (TextView) findViewById(R.id.tv_tab_branch);
        courierTab = (TextView) findViewById(R.id.tv_tab_courier);
        tabContainer = (LinearLayout) findViewById(R.id.ll_near);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_near);

        branchTab.setOnClickListener(tabClickListener);
        courierTab.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adjustTabWidth();

        setupPager();
    }

    /**
     * Sizes the indicator to half the screen minus a 15 dp margin on each side. If 15 dp is 45 px
     * on a 1080 px screen, the width is 540 - 90 = 450 px.
     */
    private void adjustTabWidth() {
        if (tabLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            int margin = UIUtils.dip2px(15);
            params.setMargins(margin, 0, margin, 0);
            screenWidth = SystemUtils.getWidth();
            params.width = (screenWidth / 2) - (margin * 2);
            tabLayout.setLayoutParams(params);
            tabLayout.requestLayout();
        }
    }

    private void setupPager() {
        NearListViewPagerAdapter adapter = new NearListViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The pager starts at page 0 without calling onPageSelected, so the first tab is selected
        // here to match currentPage.
        branchTab.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is static and outlives the activity, so it is emptied here to drop the
        // fragments of this instance.
        FragmentCache.fragments.clear();
    }

    /**
     * Tab 的适配器
     */
    public class
            NearListViewPagerAdapter extends FragmentPagerAdapter {

        public NearListViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Matches the two positions that createFragment can build.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            return FragmentCache.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Keeps the cache pointing at the fragment the pager actually shows, including one
            // the fragment manager restored.
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseFragment) {
                FragmentCache.fragments.put(position, (BaseFragment) item);
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }

    /**
     * A static map from page position to fragment, shared by the adapter and the page listener.
     * createFragment returns the stored fragment, or builds and stores a new one. A position other
     * than 0 or 1 yields null, and that null is stored as well.
     */
    public static class FragmentCache {

        public static Map<Integer, BaseFragment> fragments = new HashMap<>();

        public static BaseFragment createFragment(int position) {
            BaseFragment fragment = fragments.get(position);
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = new BranchNearFragment();
                        break;
                    case 1:
                        fragment = new CourierNearFragment();
                        break;
                    default:
                        break;
                }

                fragments.put(position, fragment);
            }

            return fragment;
        }

    }

}
