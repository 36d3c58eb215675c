/*
 * Shows a web page named by intent extras. "url" is the page BaseHtmlActivity loads through
 * setHtmlUrl, and "title" is the first top-bar title, later replaced by the title the page
 * reports. The left bar button closes the screen, and pause and resume are reported to analytics.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.utils.StringUtils;

public class AdvertiseHtmlActivity extends BaseHtmlActivity implements View.OnClickListener {

    private String htmlUrl;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        htmlUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // A missing title falls back to an empty string.
        setTopTitleAndLeft(StringUtils.isEmpty(title) ? "" : title);

        mTopLeft.setOnClickListener(this);
    }

    @Override
    public String setHtmlUrl() {
        return htmlUrl;
    }

    @Override
    public void onClick(View v) {
        // Only the left top-bar button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onTitleReceived(String mTitle) {
        super.onTitleReceived(mTitle);
        // The page's own title replaces the one passed in the intent.
        setTopTitleAndLeft(mTitle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
