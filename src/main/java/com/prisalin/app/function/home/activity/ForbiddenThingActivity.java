/*
 * Shows a configured web page inside the shared HTML screen. The base activity does the setup, and
 * this class supplies a top bar titled from tab_forbidden_goods and the page address read from the
 * config key url_forbidden_good.
 */
package com.prisalin.app.function.home.activity;

import com.prisalin.app.R;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;

/**
 * 禁忌物品界面
 */
public class ForbiddenThingActivity extends BaseHtmlActivity {

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.tab_forbidden_goods));
    }

    @Override
    public String setHtmlUrl() {
        return Config.getConfig("url_forbidden_good");
    }

}
