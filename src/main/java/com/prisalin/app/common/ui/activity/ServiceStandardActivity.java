/*
 * Customises only the action bar and the page address, and leaves loading the page to
 * BaseHtmlActivity.
 */
package com.prisalin.app.common.ui.activity;

import com.prisalin.app.R;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.utils.StatusBarUtils;

/**
 * 服务标准: the service-standard page of a link in a text, shown in the app's web view. The page
 * address comes in "extra_mail_no" and the title in "extra_member_url_title".
 */
public class ServiceStandardActivity extends BaseHtmlActivity {

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // The title is read from the starting Intent, and a missing extra gives a null title.
        setTopTitleAndLeft(getIntent().getStringExtra("extra_member_url_title"));
        StatusBarUtils.setViewColorOfStatusBar(this, true);
    }

    @Override
    public String setHtmlUrl() {
        // Returns null when the extra is missing.
        return getIntent().getStringExtra("extra_mail_no");
    }
}
