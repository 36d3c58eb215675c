/*
 * Shows the member rules page through the shared web-page activity, using a URL taken straight
 * from config and a common top bar titled from resources.
 */
package com.prisalin.app.function.my.activity;

import android.os.Bundle;

import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;

/**
 * 功      能：会员规则
 */
public class MemberRulesActivity extends BaseHtmlActivity {
    @Override
    public String setHtmlUrl() {
        // No version or other parameter is appended here, unlike the about page.
        return Config.getConfig("url_member_rules");
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_member_rules));
    }
}
