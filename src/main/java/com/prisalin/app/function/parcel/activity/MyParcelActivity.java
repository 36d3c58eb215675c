/*
 * Hosts a three-page pager of orders, through parcels and signed parcels, with a tab row kept in
 * step with it. A tab click sets the pager item; a page change moves the selected state in the tab
 * container and calls show on the page's fragment when it is a BaseLoadingFragment. Both the
 * adapter and the page listener get fragments from the static FragmentFactory cache keyed by
 * position, so they act on the same instances. The cache is cleared when the activity is
 * destroyed, and a successful return from login switches to the orders page.
 */
package com.prisalin.app.function.parcel.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.fragment.BaseFragment;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.function.order.fragment.OrderFragment;
import com.prisalin.app.function.parcel.fragment.SignParcelFragment;
import com.prisalin.app.function.parcel.fragment.ThroughParcelFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的包裹
 */
public class MyParcelActivity extends BaseActivity {
    private ViewPager viewPager; // 滑动视图
    private LinearLayout tabContainer; // 顶部Tab容器
    private TextView orderTab, bagThroughTab, bagSignTab; // 顶部Tab
    private FragmentManager fragmentManager; // Fragment管理器
    /**
     * Index of the page whose tab is selected; onPageSelected reads it to deselect the old tab
     * before overwriting it.
     */
    private int currentPosition = 0; // 当前展示Fragment的位置
	
	@Override
    protected void init() {
    	super.init();
        setContentView(R.layout.activity_my_parcel);
        fragmentManager = getSupportFragmentManager();
        checkLoginStatus(true);
    }

	@Override
    protected void initActionBar() {
    	super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.my_parcel));
	}
	
	@Override
    protected void initView() {
        orderTab = (TextView) findViewById(R.id.tv_tab_order); // 订单
        bagThroughTab = (TextView) findViewById(R.id.tv_tab_bag_through); // 通路件
        bagSignTab = (TextView) findViewById(R.id.tv_tab_bag_sign); // 代签件
        tabContainer = (LinearLayout) findViewById(R.id.ll_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_parcel);

        orderTab.setOnClickListener(tabClickListener);
        bagThroughTab.setOnClickListener(tabClickListener);
        bagSignTab.setOnClickListener(tabClickListener);
        viewPager.setOnClickListener(tabClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// initViewPager uses fragmentManager and the tab views, so it runs after super.onCreate.
    	initViewPager();
    }
    
    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
    	ParcelViewPagerAdapter adapter = new ParcelViewPagerAdapter(fragmentManager);
    	viewPager.setAdapter(adapter);
    	viewPager.addOnPageChangeListener(pageChangeListener);
    	// Only the orders tab starts selected, matching currentPosition 0.
    	orderTab.setSelected(true); // 默认显示订单列表
    }
    
    /**
     * Tab切换监听器
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i(TAG, "on page selected");
            // The tab container's child index is taken as the page position, and the first child
            // of each tab group carries the selected state.
            ViewGroup previous = (ViewGroup) tabContainer.getChildAt(currentPosition);
            ViewGroup current = (ViewGroup) tabContainer.getChildAt(position);
            current.getChildAt(0).setSelected(true);
            previous.getChildAt(0).setSelected(false);

            // Returns the same cached instance that the adapter attached for this position.
            BaseFragment fragment = FragmentFactory.createFragment(position);
            if (fragment instanceof BaseLoadingFragment) { // 加载Fragment状态
                ((BaseLoadingFragment) fragment).show();
            }
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tab_order:
                    // The true argument asks the pager for a smooth scroll to the page.
                    viewPager.setCurrentItem(0, true);
                    break;

                case R.id.tv_tab_bag_through:
                    viewPager.setCurrentItem(1, true);
                    break;

                case R.id.tv_tab_bag_sign:
                    viewPager.setCurrentItem(2, true);
                    break;
            }
        }
    };
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// The cache is static, so clearing it keeps a later instance of this activity from reusing
    	// fragments from this one.
    	FragmentFactory.fragmentCache.clear(); // 清理缓存
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code combined with the login result code switches to the orders
        // page.
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            viewPager.setCurrentItem(0, true); // 切换到订单列表
        }
    }

    /**
     * ViewPager适配器
     */
    public class ParcelViewPagerAdapter extends FragmentPagerAdapter {

        public ParcelViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three pages, one for each position the factory builds.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages skip getItem, so cache whatever instance is actually attached.
            BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
            // Keeping the cache on the attached instance lets onPageSelected call show on the
            // fragment actually on screen.
            FragmentFactory.fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every item as changed when the data set changes,
            // so pages are instantiated again.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 创建Fragment工厂类
     */
    public static class FragmentFactory {
        /**
         * Static, so it outlives any single activity instance until onDestroy clears it.
         */
        public static Map<Integer, BaseFragment> fragmentCache = new HashMap<Integer, BaseFragment>();

        public static BaseFragment createFragment(int position) {
            // A cache hit is returned as is; on a miss a fragment is built for positions 0 to 2
            // and stored under that position.
            BaseFragment fragment = fragmentCache.get(position);
            if (null == fragment) {
                switch (position) {
                    case 0:
                        fragment = new OrderFragment();
                        break;

                    case 1:
                        fragment = new ThroughParcelFragment();
                        break;

                    case 2:
                        fragment = new SignParcelFragment();
                        break;
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }
    }
}
