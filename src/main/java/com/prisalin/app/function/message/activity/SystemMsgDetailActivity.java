/*
 * Shows one system message's detail page in the HTML base activity. init reads the URL passed
 * under extra_msg_detail, and setHtmlUrl hands it to the base class to load.
 */
package com.prisalin.app.function.message.activity;

import com.prisalin.app.R;
import com.prisalin.app.common.html.BaseHtmlActivity;

/**
 * 系统消息详情
 */
public class SystemMsgDetailActivity extends BaseHtmlActivity {
    private String msgUrl = "";
    @Override
    protected void init() {
        super.init();
        msgUrl = getIntent().getStringExtra("extra_msg_detail");
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.msg));
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Returns the URL read in init, so init must have run before the base class asks for it.
     */
    @Override
    public String setHtmlUrl() {
        return msgUrl;
    }
}
