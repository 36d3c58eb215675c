/*
 * Shows a web page through BaseHtmlActivity, with a white top bar titled from the Intent's title
 * extra. setHtmlUrl returns the url extra when it is non-empty. Otherwise it picks one of two
 * fixed agreement pages by comparing the title with the yd_policy string.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.Color;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.html.BaseHtmlActivity;
import com.prisalin.app.common.utils.StringUtils;

/**
 * @包名称: com.prisalin.app.function.my.activity
 * @类说明:提示界面
 */
public class TipsActivity extends BaseHtmlActivity {

    private String title;

    private String url;

    @Override
    protected void init() {
        super.init();
        // initActionBar and setHtmlUrl both depend on these two fields.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopBarColor(Color.WHITE);
        setTopTitleAndLeft(title);
        setStatusBarColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    // 页面统计---页面结束
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 页面统计---页面起始
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public String setHtmlUrl() {
        // An explicit url always wins; the title is consulted only when StringUtils reports url as
        // empty.
        if (!StringUtils.isEmpty(url)) {
            return url;
        }
        // A title equal to the yd_policy string selects the yd_yinsi agreement page; any other
        // title gets the yd_server agreement page.
        if (title.equals(getString(R.string.yd_policy))) {
            return "http://op.example/opserver/pages/agreements_files/yd_yinsi_agreement.html";
        } else {
            return "http://op.example/opserver/pages/agreements_files/yd_server_agreement.html";
        }

    }
}
