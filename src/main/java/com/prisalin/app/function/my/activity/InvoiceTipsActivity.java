/*
 * Shows the static invoice application notes layout under a top bar titled with the help_for
 * string.
 */
package com.prisalin.app.function.my.activity;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;

/**
 * 申请发票须知页
 */
public class InvoiceTipsActivity extends BaseActivity {

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_invoice_tips);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.help_for));
    }

}
