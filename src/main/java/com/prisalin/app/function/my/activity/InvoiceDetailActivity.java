/*
 * Shows the details of one invoice record passed in the intent extra "invoiceRecord" and lets the
 * user open the issued invoice as a PDF or apply again after a failure. initView reads the
 * record's status code to choose the status label, its color and the bottom button. For an issued
 * invoice, the button asks InvoiceViewModel for the PDF address. The live data observer registered
 * in initViewModel receives the reply, caches the address in pdfUrl and downloads the file into
 * the PDFView overlay. The screen registers with EventBus in init and unregisters in onDestroy,
 * and it closes itself when a GoInvoiceHistoryEvent arrives.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.github.barteksc.pdfviewer.PDFView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.http.basic.RetrofitManagement;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.event.GoInvoiceHistoryEvent;
import com.prisalin.app.function.my.net.InvoiceGetUrlReq;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceUrlRes;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * 发票信息详情页
 */
public class InvoiceDetailActivity extends BaseLifecycleActivity {
    /**
     * Shared view model whose invoice-URL live data delivers replies to handleInvoiceUrlRes.
     */
    private InvoiceViewModel viewModel;

    /**
     * Set in init from the intent; initView and both click handlers dereference it without null
     * checks, so the extra must be present.
     */
    private InvoiceRecordRes.BodyBean.DataBean.ListBean invoiceRecord;

    private TextView statusText;
    private TextView invoiceTitleText;
    private TextView taxNoText;
    private TextView invoiceContentText;
    private TextView applyTimeText;
    private TextView amountText;
    private View orderNumContainer;
    private TextView orderNumText;
    private TextView receiveEmailText;
    private TextView applyBtn;
    private View actionBar;

    private PDFView pdfView;
    private View pdfContainer;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        // Observing with the activity as lifecycle owner ties delivery to this screen's lifecycle,
        // so no replies arrive after it is destroyed.
        viewModel.getInvoiceUrlLiveData().observe(this, invoiceUrlObserver);
        return viewModel;
    }

    /**
     * Closes this screen whenever a GoInvoiceHistoryEvent is posted while it is registered;
     * main-thread mode lets finish run no matter which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void goHistory(GoInvoiceHistoryEvent event) {
        finish();
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_invoice_detail);
        invoiceRecord = getIntent().getParcelableExtra("invoiceRecord");
        // Paired with the unregister in onDestroy, so the subscriber is only reachable while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.invoice_detail));
    }

    @Override
    protected void initView() {
        super.initView();

        statusText = findViewById(R.id.statusTv);
        invoiceTitleText = findViewById(R.id.invoiceTitleTv);
        taxNoText = findViewById(R.id.taxNoTv);
        invoiceContentText = findViewById(R.id.invoiceContentTv);
        applyTimeText = findViewById(R.id.applyTimeTv);
        amountText = findViewById(R.id.amountTv);
        orderNumContainer = findViewById(R.id.orderNumContainer);
        orderNumText = findViewById(R.id.orderNumTv);
        receiveEmailText = findViewById(R.id.receiveEmailTv);
        applyBtn = findViewById(R.id.tv_apply_btn);
        applyBtn.setOnClickListener(this::applyClick);
        actionBar = findViewById(R.id.action_bar);
        pdfContainer = findViewById(R.id.pdfContainer);
        // Tapping the PDF overlay hides it; loadPdf makes it visible again on the next successful
        // download.
        pdfContainer.setOnClickListener(this::invoiceClick);
        pdfView = findViewById(R.id.pdfView);

        // Opens the list of orders covered by this invoice record, keyed by its record id.
        orderNumContainer.setOnClickListener(v ->
                ActivityStartManger.goToInvoiceRecordOrder(InvoiceDetailActivity.this, invoiceRecord.getInvoiceRecordId()));

        // The button bar is shown by default; only status 0 hides it.
        actionBar.setVisibility(View.VISIBLE);
        // Status codes: 0 is being issued and has no button, 1 is issued and the button views the
        // invoice, and 2 failed and the button reapplies. Any other value clears the status text
        // and leaves the layout's default button label.
        if (invoiceRecord.getInvoiceStatus() == 0) {
            statusText.setText(R.string.invoice_creating);
            statusText.setTextColor(Color.parseColor("#00CC66"));

            actionBar.setVisibility(View.GONE);
        } else if (invoiceRecord.getInvoiceStatus() == 1) {
            statusText.setText(R.string.invoice_created);
            statusText.setTextColor(Color.parseColor("#FFCC00"));

            applyBtn.setText(R.string.scan_invoice);
        } else if (invoiceRecord.getInvoiceStatus() == 2) {
            statusText.setText(R.string.invoice_create_fail);
            statusText.setTextColor(Color.parseColor("#FF1A1A"));

            applyBtn.setText(R.string.reapply_invoice);
        } else {
            statusText.setText(null);
        }
        invoiceTitleText.setText(invoiceRecord.getBuyerTitleName());
        taxNoText.setText(invoiceRecord.getBuyerTaxNo());
        // Invoice item 0 maps to the mail service fee label, and every other value shows "other".
        invoiceContentText.setText(getString(invoiceRecord.getInvoiceItem() == 0 ? R.string.mail_service_fee : R.string.other));
        applyTimeText.setText(DateFormatUtils.getStringFullT2YMDHM(invoiceRecord.getCreateTime()));
        amountText.setText(getString(R.string.money_x, MathUtils.formatDouble2Str(invoiceRecord.getTotalAmount())));
        // If getOrderNum returns an int, passing it straight to setText would be read as a string
        // resource id, so it is turned into text first.
        orderNumText.setText(String.valueOf(invoiceRecord.getOrderNum()));
        receiveEmailText.setText(invoiceRecord.getEmail());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mirrors the status branches in initView: status 1 loads the PDF, status 2 reopens the create
     * screen with this record, and other statuses ignore the tap.
     */
    private void applyClick(View v) {
        if (invoiceRecord.getInvoiceStatus() == 1) { // 已开具，请求pdf链接并加载
            requestInvoiceUrl();
        } else if (invoiceRecord.getInvoiceStatus() == 2) { // 开票失败，重新申请
            ActivityStartManger.goToInvoiceCreate(this, invoiceRecord);
        }
    }

    private void invoiceClick(View v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Address from the last successful lookup; requestInvoiceUrl reuses it so later taps skip the
     * server request.
     */
    private String pdfUrl;

    /**
     * Downloads the file on the io scheduler and delivers it on the main thread; throttleFirst
     * passes only the first emission within each 500 ms window.
     */
    private void loadPdf(String pdfUrl) {
        RetrofitManagement.getInstance().getDownloadService()
                .downloadFile(pdfUrl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The overlay is made visible before loading; responseBody.bytes() reads
                        // the whole file into memory before PDFView renders it.
                        pdfContainer.setVisibility(View.VISIBLE);
                        pdfView.fromBytes(responseBody.bytes())
                                .load();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //  下载失败
                    }
                });
    }

    private void requestInvoiceUrl() {
        // A cached address goes straight to the download step.
        if (!StringUtils.isEmpty(pdfUrl)) {
            loadPdf(pdfUrl);
            return;
        }

        InvoiceGetUrlReq req = new InvoiceGetUrlReq();
        InvoiceGetUrlReq.BodyBean body = new InvoiceGetUrlReq.BodyBean();
        body.setAccountId(SPManager.getInstance().getUser().accountId);
        body.setAccountSrc("ydapp");
        body.setReqTime(System.currentTimeMillis());
        // The server looks up the PDF by this record's id.
        body.setId(invoiceRecord.getInvoiceRecordId());
        req.setData(body);

        viewModel.getInvoiceUrl(req);
    }

    /**
     * Registered in initViewModel; it routes every invoice-URL reply to handleInvoiceUrlRes.
     */
    private final Observer<InvoiceUrlRes> invoiceUrlObserver = this::handleInvoiceUrlRes;

    private void handleInvoiceUrlRes(InvoiceUrlRes res) {
        // Shared fallback text for a null response, a null body, or a failed reply without its own
        // message.
        final String message = "服务器繁忙, 请稍候再试";
        if (res == null) {
            UIUtils.showToastSafe(message);
            return;
        }

        InvoiceUrlRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe(message);
            return;
        }

        // Success needs code 200 and non-null data; the address is cached before downloading so a
        // later tap can reuse it.
        if (body.getCode() == 200 && body.getData() != null) {
            pdfUrl = body.getData().getElectronInvoiceUrl();
            loadPdf(pdfUrl);
        } else {
            // The server's own message is preferred, and the fallback is used only when it is
            // empty.
            UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? message : body.getMessage());
        }
    }

}
