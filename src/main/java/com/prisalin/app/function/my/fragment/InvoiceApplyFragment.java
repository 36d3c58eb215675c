/*
 * Lists the user's orders that can be invoiced, one page at a time, and lets the user pick some of
 * them to start an invoice. Pull gestures and refresh events set mCurrentPage. getData then sends
 * a request through InvoiceViewModel, and the LiveData observer either replaces the adapter's list
 * for page 1 or appends to it for later pages. Selection is kept in the adapter. Each selection
 * change recomputes the shown total and keeps the select-all checkbox in step without letting that
 * sync select or clear everything.
 */
package com.prisalin.app.function.my.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.common.utils.MathUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.my.activity.InvoiceTipsActivity;
import com.prisalin.app.function.my.adapter.InvoiceApplyAdapter;
import com.prisalin.app.function.my.event.InvoiceRefreshEvent;
import com.prisalin.app.function.my.net.InvoiceOrderReq;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class InvoiceApplyFragment extends BaseLifecycleFragment {

    /**
     * 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again by the observer if that request fails.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as the page size, and also used by the observer to judge whether another page may
     * exist.
     */
    private final int mPageSize = 10;
    private PullLoadMoreRecyclerView recyclerView;
    private InvoiceApplyAdapter adapter;
    private InvoiceViewModel mViewModel;
    private TextView mEmptyTv;
    private View mNoMoreTv;
    private CheckBox allSelectBtn;
    private TextView selectAmountTv;

    @Override
    protected void init() {

    }

    @Override
    protected View setContentView() {
        return LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_invoice_apply, null);
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        // First fetch of page 1. getData uses mViewModel, so initViewModel must already have run.
        getData();
    }

    /**
     * Delivered on the main thread. Resetting to page 1 makes the observer replace the list
     * instead of appending to it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void invoiceRefresh(InvoiceRefreshEvent event) {
        mCurrentPage = 1;
        getData();
    }

    @Override
    protected void initView(View contentView) {
        contentView.findViewById(R.id.tipsBar).setOnClickListener(v -> {
            startActivity(new Intent(requireActivity().getApplicationContext(), InvoiceTipsActivity.class));
        });
        contentView.findViewById(R.id.tv_apply_btn).setOnClickListener(this::applyClick);
        recyclerView = (PullLoadMoreRecyclerView) contentView.findViewById(R.id.recyclerView);
        mEmptyTv = (TextView) contentView.findViewById(R.id.tv_empty);
        mNoMoreTv = contentView.findViewById(R.id.tv_no_more);
        allSelectBtn = contentView.findViewById(R.id.cb_all_select);
        selectAmountTv = contentView.findViewById(R.id.tv_all_amount);
        // A user tap selects or clears every item and recomputes the total. A change made by
        // itemClick only clears the tag, so deselecting one row in a fully selected list unchecks
        // the box without clearing the other rows.
        allSelectBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // a tag marks a programmatic change made by itemClick
            if (buttonView.getTag() == null) {
                adapter.setAllSelect(isChecked);
                calculateAmount();
            } else {
                buttonView.setTag(null);
            }
        });

        recyclerView.setLinearLayout();
        adapter = new InvoiceApplyAdapter(null);
        recyclerView.setAdapter(adapter);

        LastInvisibleItemDecoration divider = new LastInvisibleItemDecoration(mContext, 1);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_margin_divider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request is sent; a failed response rolls it back, so the next
                // load-more asks for the same page again.
                mCurrentPage++;
                getData();
            }

            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getData();
            }
        });
        // The row position comes from the view tag. The selection is set to the checkbox's own
        // checked state rather than toggled, so the adapter and the checkbox agree.
        adapter.setOnClickListener(v -> {
            int position = (int) v.getTag();
            adapter.setSelectPosition(position, ((CheckBox) v).isChecked());
            itemClick(position);
        });
        adapter.setOnRecyclerViewListener(new OnRecyclerViewClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // A tap on the row itself has no checkbox state to read, so it flips the
                // selection.
                adapter.toggleSelect(position);
                itemClick(position);
            }

            @Override
            public boolean onItemLongClicked(int position) {
                return false;
            }
        });
    }

    private void applyClick(View v) {
        if (adapter.getSelectItems().isEmpty()) {
            UIUtils.showToastSafe(R.string.not_select_order);
            return;
        }
        ActivityStartManger.goToInvoiceCreate(requireActivity(), adapter.getSelectItems());
    }

    private void itemClick(int position) {
        calculateAmount();
        // The box is touched only when it disagrees with the adapter. Setting the tag first makes
        // its listener skip the bulk select for this one change. Because setChecked is only called
        // on a mismatch, the listener always fires and clears the tag; with an equal value it
        // would not fire and the tag would be left set.
        if (allSelectBtn.isChecked() != adapter.isAllSelect()) {
            allSelectBtn.setTag(true);
            allSelectBtn.setChecked(adapter.isAllSelect());
        }
    }

    private void calculateAmount() {
        selectAmountTv.setText(getString(R.string.money_x, MathUtils.formatDouble2Str(adapter.getSelectAmount())));
    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        // Tied to this fragment's lifecycle, so responses are delivered only while it is active.
        mViewModel.getInvoiceOrderLiveData().observe(this, mRecordResObserver);
        return mViewModel;
    }

    private final Observer<InvoiceOrderRes> mRecordResObserver = new Observer<InvoiceOrderRes>() {
        @Override
        public void onChanged(InvoiceOrderRes recordRes) {
            String errorMessage = "服务器繁忙, 请稍候再试";
            // Ends the refresh or load-more spinner for every response, including the failure
            // paths below.
            recyclerView.setPullLoadMoreCompleted();
            if (recordRes == null) {
                // A failure on a later page steps back one page, and page 1 is never lowered.
                // Example: load-more moves the page from 2 to 3, the response is null,
                // mCurrentPage returns to 2, and the next load-more asks for 3 again.
                if (mCurrentPage > 1) mCurrentPage--;
                UIUtils.showToastSafe(errorMessage);
                return;
            }
            InvoiceOrderRes.BodyBean body = recordRes.getBody();
            if (body == null) {
                if (mCurrentPage > 1) mCurrentPage--;
                UIUtils.showToastSafe(errorMessage);
                return;
            }
            if (body.getCode() != 200) {
                if (mCurrentPage > 1) mCurrentPage--;
                String msg = TextUtils.isEmpty(body.getMessage()) ? errorMessage : body.getMessage();
                UIUtils.showToastSafe(msg);
                return;
            }
            List<InvoiceOrderRes.BodyBean.DataBean.ListBean> list = body.getData().getList();
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // A full page means more may follow: 10 items keep load-more on, and 7 turn it off. A
            // last page of exactly 10 items causes one more request, which returns fewer items and
            // then turns it off.
            recyclerView.setHasMore(list.size() >= mPageSize);
            if (mCurrentPage == 1) {
                if (list.size() > 0 && list.size() <= 4) {  //数量在1到4之间时,显示底部“没有更多”视图
                    mNoMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mNoMoreTv.setVisibility(View.GONE);
                }
                // Page 1 replaces the list, which drops any pages loaded earlier.
                adapter.setData(list);
            } else if (mCurrentPage > 1) {
                // Appends in place to the adapter's own list; the notify call below redraws it.
                adapter.getData().addAll(list);
                mNoMoreTv.setVisibility(View.GONE);
            }
            // Decided from the merged total, so an empty first page shows the empty text while an
            // empty later page keeps the rows already loaded.
            showEmptyView(adapter.getItemCount() == 0);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Nothing is returned; the result arrives through mRecordResObserver. The account comes from
     * the stored user, and the months value stays fixed whatever the page.
     */
    private void getData() {
        InvoiceOrderReq titleReq = new InvoiceOrderReq();
        InvoiceOrderReq.BodyBean bodyBean = new InvoiceOrderReq.BodyBean();
        bodyBean.setAccountId(SPManager.getInstance().getUser().accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(System.currentTimeMillis());
        bodyBean.setPageSize(mPageSize);
        bodyBean.setPageNum(mCurrentPage);
        bodyBean.setMonths(6);
        titleReq.setData(bodyBean);
        mViewModel.getInvoiceOrder(titleReq);
    }

    private void showEmptyView(boolean isShow) {
        mEmptyTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts, both under GetScoreFragment's simple name.
        MobclickAgent.onPageEnd(GetScoreFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(GetScoreFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is recreated, and the
        // instance stays registered until onDestroy, so this check avoids registering it a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
