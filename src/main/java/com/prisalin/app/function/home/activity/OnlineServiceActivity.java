package com.prisalin.app.function.home.activity;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.StatusBarUtils;
import com.prisalin.app.databinding.ActivityOnlineServiceBinding;
import com.prisalin.app.function.home.fragment.OnlineCustomerFragment;

/**
 * 在线客服. The "default_selecet_index" extra picks the page: 1 shows the online customer service
 * (OnlineCustomerFragment); 2 (freight inquiry) opens the freight and delivery-time query screen
 * instead and closes this one.
 */
public class OnlineServiceActivity extends BaseActivity {

    private ActivityOnlineServiceBinding binding;
    private int selectedIndex;

    @Override
    protected void init() {
        super.init();
        selectedIndex = getIntent().getIntExtra("default_selecet_index", 1);
        setContentView(R.layout.activity_online_service);
        binding = ActivityOnlineServiceBinding.bind(mContentView.getChildAt(0));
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
        if (selectedIndex == 2) {
            ActivityStartManger.goToFreightPresActivity(this);
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentTabHost.getId(), new OnlineCustomerFragment())
                .commit();
    }
}
