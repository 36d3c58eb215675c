/*
 * Lists the orders that belong to one invoice record, in one of two modes chosen in init. If the
 * intent carries a non-empty "orderList", those orders are shown at once with paging turned off.
 * Otherwise orders for "invoiceRecordId" are fetched from InvoiceViewModel in pages of pageSize,
 * with pull-to-refresh and load-more. The live data observer reads the shared pageNum to decide
 * whether to replace or extend the adapter's data, and it switches between the list and the empty
 * view.
 */
package com.prisalin.app.function.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.adapter.InvoiceApplyAdapter;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.net.InvoiceRecordOrderReq;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票记录订单列表页
 */
public class InvoiceRecordOrderActivity extends BaseLifecycleActivity {
    private InvoiceViewModel viewModel;

    private TextView emptyText;
    private View noMoreView;
    private PullLoadMoreRecyclerView recyclerView;
    private InvoiceApplyAdapter adapter;

    /**
     * Page being requested: onRefresh resets it to 1, onLoadMore increments it before the request,
     * and the observer reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * A returned page shorter than this ends paging.
     */
    private final int pageSize = 10;
    private String invoiceRecordId;
    /**
     * Left null unless the intent supplied a non-empty list; null selects server paging in
     * initView.
     */
    private ArrayList<InvoiceOrderRes.BodyBean.DataBean.ListBean> orderList;

    @Override
    protected ViewModel initViewModel() {
        viewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        viewModel.getInvoiceRecordOrderLiveData().observe(this, observer);
        return viewModel;
    }

    /**
     * Empty override, so showDialog calls on this screen show nothing.
     */
    @Override
    public void showDialog(String msg) {

    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_invoice_record_order);
        invoiceRecordId = getIntent().getStringExtra("invoiceRecordId");
        // The local variable shadows the field; an empty list is treated like a missing one,
        // leaving the field null so orders come from the server.
        ArrayList<InvoiceOrderRes.BodyBean.DataBean.ListBean> orderList = getIntent().getParcelableArrayListExtra("orderList");
        if (orderList != null && !orderList.isEmpty()) {
            this.orderList = orderList;
        }
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getString(R.string.order_detail));
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        emptyText = findViewById(R.id.tv_empty);
        noMoreView = findViewById(R.id.tv_no_more);
        recyclerView.setLinearLayout();
        adapter = new InvoiceApplyAdapter(null);
        adapter.setOnlyShow(true);
        recyclerView.setAdapter(adapter);
        LastInvisibleItemDecoration decoration = new LastInvisibleItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_margin_divider));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);

        // No preloaded list: wire refresh and load-more to the server and request the first page
        // now.
        if (orderList == null) {
            recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    pageNum = 1;
                    requestOrders();
                }

                @Override
                public void onLoadMore() {
                    pageNum++;
                    requestOrders();
                }
            });
            requestOrders();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // The whole list is already here, so load-more is turned off.
            recyclerView.setHasMore(false);
            // The threshold of 4 decides the "no more" footer: for example, 3 orders show it and 5
            // orders hide it.
            if (orderList.size() <= 4) {
                noMoreView.setVisibility(View.VISIBLE);
            } else {
                noMoreView.setVisibility(View.GONE);
            }
            adapter.setData(orderList);
            adapter.notifyDataSetChanged();
        }
    }

    private void requestOrders() {
        InvoiceRecordOrderReq req = new InvoiceRecordOrderReq();
        // The action string selects the record-orders query on the server.
        req.setAction("ydmbcommon.ydcommon.invoice.get.invoice.record.orders");
        InvoiceRecordOrderReq.BodyBean body = new InvoiceRecordOrderReq.BodyBean();
        body.setAccountId(SPManager.getInstance().getUser().accountId);
        body.setAccountSrc("ydapp");
        body.setReqTime(System.currentTimeMillis());
        body.setPageSize(pageSize);
        body.setPageNum(pageNum);
        body.setInvoiceRecordId(invoiceRecordId);
        req.setData(body);

        viewModel.getInvoiceRecordOrder(req);
    }

    /**
     * Replaces the list with the empty text and also shows the footer.
     */
    private void showEmpty() {
        emptyText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.VISIBLE);
    }

    private final Observer<InvoiceOrderRes> observer = new Observer<InvoiceOrderRes>() {
        @Override
        public void onChanged(InvoiceOrderRes res) {
            // Stops the refresh or load-more indicator first, so it ends on every outcome,
            // including errors.
            recyclerView.setPullLoadMoreCompleted();

            final String message = "服务器繁忙, 请稍候再试";
            // Every failure shows the empty view, even during load-more, which hides rows that
            // were already loaded.
            if (res == null) {
                UIUtils.showToastSafe(message);
                showEmpty();
                return;
            }

            InvoiceOrderRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe(message);
                showEmpty();
                return;
            }

            if (body.getCode() != 200) {
                UIUtils.showToastSafe(TextUtils.isEmpty(body.getMessage()) ? message : body.getMessage());
                showEmpty();
                return;
            }

            // After a 200 code, getData is dereferenced without a check, so the server must send
            // data.
            List<InvoiceOrderRes.BodyBean.DataBean.ListBean> list = body.getData().getList();
            // An empty first page replaces the whole list with the empty view; an empty load-more
            // page only ends paging and keeps the earlier pages.
            if (list.isEmpty()) {
                if (pageNum > 1) {
                    recyclerView.setHasMore(false);
                    return;
                }
                showEmpty();
                return;
            }

            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            // For example, a full page of 10 keeps load-more enabled, while 7 items disables it.
            recyclerView.setHasMore(list.size() >= pageSize);
            // Page 1 replaces the adapter's data, and later pages append to the adapter's own list
            // in place before the single notify below.
            if (pageNum == 1) {
                if (list.size() <= 4) {
                    noMoreView.setVisibility(View.VISIBLE);
                } else {
                    noMoreView.setVisibility(View.GONE);
                }
                adapter.setData(list);
            } else if (pageNum > 1) {
                adapter.getData().addAll(list);
                // From the second page onward the footer is hidden.
                noMoreView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    };
}
