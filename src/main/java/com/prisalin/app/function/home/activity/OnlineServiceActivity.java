/*
 * Online customer service screen with two tabs. init reads the start index and sets the layout.
 * initView either opens the freight screen and finishes for index 2, or lets the base class build
 * the tab host. initTabs adds the two tabs and selects the index. selectedIndex is the state
 * shared by all three.
 */
package com.prisalin.app.function.home.activity;

import android.view.View;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.activity.BaseFragmentTabHostActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.databinding.LayoutHomeTabhostBinding;
import com.prisalin.app.function.home.fragment.OnlineCustomerFragment;
import com.prisalin.app.function.home.fragment.OnlineServiceFragment;

/**
 * 在线客服. The "default_selecet_index" extra picks the page shown first: 0 the customer service
 * guide (OnlineServiceFragment), 1 the online customer service (OnlineCustomerFragment); 2 (freight
 * inquiry) opens the freight and delivery-time query screen instead and closes this one.
 */
public class OnlineServiceActivity extends BaseFragmentTabHostActivity {

    private int selectedIndex;

    @Override
    protected void init() {
        super.init();
        // Defaults to 1, the online customer tab, when the extra is missing. Any other value is
        // passed as is to setCurrentTab.
        selectedIndex = getIntent().getIntExtra("default_selecet_index", 1);
        setContentView(R.layout.activity_online_service);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft("在线客服");
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    protected void initView() {
        // Returning here skips super.initView, so no tab host is built for an activity that is
        // already finishing.
        if (selectedIndex == 2) {
            ActivityStartManger.goToFreightPresActivity(this);
            finish();
            return;
        }
        super.initView();
    }

    @Override
    public View setTabHostView() {
        return LayoutHomeTabhostBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    protected void initTabs() {
        // Tabs are added in index order so that setCurrentTab(selectedIndex) lines up with the
        // extra's values 0 and 1. Reordering them changes which page each value opens.
        tabHost.addTab(tabHost.newTabSpec("0").setIndicator("客服指引"), OnlineServiceFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("1").setIndicator("在线客服"), OnlineCustomerFragment.class, null);
        tabHost.setCurrentTab(selectedIndex);
    }
}
