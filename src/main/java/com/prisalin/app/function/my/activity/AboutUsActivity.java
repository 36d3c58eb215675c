/*
 * Shows an about page through the shared web-page activity: it supplies a URL built from a config
 * entry plus the app version, and sets up a common top bar titled from resources.
 */
package com.prisalin.app.function.my.activity;

import android.os.Bundle;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.html.BaseHtmlActivity;

/**
 * 功      能：关于我们
 */
public class AboutUsActivity extends BaseHtmlActivity {
    @Override
    public String setHtmlUrl() {
        // The address is the configured value followed by "=V" and the version name, so version
        // 1.2 gives "...=V1.2". It is logged, then rebuilt the same way for the return value.
        LogUtils.i(TAG,Config.getConfig("url_about_yd")+"=V"+ AppUtils.getVersionName());
        return Config.getConfig("url_about_yd")+"=V"+ AppUtils.getVersionName();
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
        setTopTitleAndLeft(getResources().getString(R.string.tab_about_us));
    }
}
