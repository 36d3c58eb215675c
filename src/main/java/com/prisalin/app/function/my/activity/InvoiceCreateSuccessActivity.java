/*
 * Confirmation screen shown after an invoice is created. The history button closes it and posts
 * events to open invoice history and refresh invoice data, and the home button opens the home
 * screen.
 */
package com.prisalin.app.function.my.activity;

import android.view.View;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.my.event.GoInvoiceHistoryEvent;
import com.prisalin.app.function.my.event.InvoiceRefreshEvent;

import de.greenrobot.event.EventBus;

public class InvoiceCreateSuccessActivity extends BaseActivity {

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_invoice_create_success);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.historyBtn).setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new GoInvoiceHistoryEvent());
            EventBus.getDefault().post(new InvoiceRefreshEvent());
        });
        findViewById(R.id.homeBtn).setOnClickListener(v -> {
            ActivityStartManger.goToHomeActivity(this);
        });
    }

    /**
     * Back posts the refresh event too, so listeners update even if the history button is never
     * used.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new InvoiceRefreshEvent());
        super.onBackPressed();
    }
}
