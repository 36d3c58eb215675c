/*
 * Shows the user's past invoice records one page at a time and opens a record's detail screen when
 * a row is tapped. Pull gestures and refresh events set mCurrentPage, and getData asks
 * InvoiceViewModel for that page. The observer on the record LiveData then replaces the list for
 * page 1 or appends to it for later pages. EventBus registration lasts from onViewCreated until
 * onDestroy, so an InvoiceRefreshEvent that arrives in that span reloads from page 1.
 */
package com.prisalin.app.function.my.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.listener.OnRecyclerViewClickedListener;
import com.prisalin.app.function.my.adapter.InvoiceHistoryAdapter;
import com.prisalin.app.function.my.event.InvoiceRefreshEvent;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceTitleReq;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class InvoiceHistoryFragment extends BaseLifecycleFragment {

    /**
     * 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again by the observer when the response fails.
     */
    private int mCurrentPage = 1;
    private final int mPageSize = 10;
    private PullLoadMoreRecyclerView recyclerView;
    private InvoiceHistoryAdapter adapter;
    private InvoiceViewModel mViewModel;
    private TextView mEmptyTv;
    private View mNoMoreTv;

    @Override
    protected void init() {

    }

    @Override
    protected View setContentView() {
        return LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_invoice_history, null);
    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        getData();
    }

    /**
     * Main-thread handler. Going back to page 1 makes the observer replace the list rather than
     * append to it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void invoiceRefresh(InvoiceRefreshEvent event) {
        mCurrentPage = 1;
        getData();
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = (PullLoadMoreRecyclerView) contentView.findViewById(R.id.recyclerView);
        mEmptyTv = (TextView) contentView.findViewById(R.id.tv_empty);
        mNoMoreTv = contentView.findViewById(R.id.tv_no_more);

        recyclerView.setLinearLayout();
        // Empty until the first response arrives.
        adapter = new InvoiceHistoryAdapter(null);
        recyclerView.setAdapter(adapter);

        LastInvisibleItemDecoration divider = new LastInvisibleItemDecoration(mContext, 1);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_margin_divider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        recyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request is sent and rolled back on a failed response, so the
                // same page is requested next time.
                mCurrentPage++;
                getData();
            }

            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getData();
            }
        });
        adapter.setOnRecyclerViewListener(new OnRecyclerViewClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // Hands the adapter's item at the tapped position to the detail screen.
                ActivityStartManger.goToInvoiceDetail(requireActivity(), adapter.getItem(position));
            }

            @Override
            public boolean onItemLongClicked(int position) {
                return false;
            }
        });
    }


    @Override
    protected ViewModel initViewModel() {
        mViewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        // Bound to the fragment lifecycle, so responses arrive only while it is active.
        mViewModel.getInvoiceRecordLiveData().observe(this, mRecordResObserver);
        return mViewModel;
    }


    private final Observer<InvoiceRecordRes> mRecordResObserver = new Observer<InvoiceRecordRes>() {
        @Override
        public void onChanged(InvoiceRecordRes recordRes) {
            String errorMessage = "服务器繁忙, 请稍候再试";
            // Always stops the pull or load-more indicator, including on the failure paths below.
            recyclerView.setPullLoadMoreCompleted();
            if (recordRes == null) {
                // Page 1 is never lowered. Example: a failed page 4 sets mCurrentPage back to 3,
                // so the next load-more asks for page 4 again.
                if (mCurrentPage > 1) mCurrentPage--;
                UIUtils.showToastSafe(errorMessage);
                return;
            }
            InvoiceRecordRes.BodyBean body = recordRes.getBody();
            if (body == null) {
                if (mCurrentPage > 1) mCurrentPage--;
                UIUtils.showToastSafe(errorMessage);
                return;
            }
            if (body.getCode() != 200) {
                if (mCurrentPage > 1) mCurrentPage--;
                // Uses the server's message when it has one, otherwise the fixed fallback text.
                String msg = TextUtils.isEmpty(body.getMessage()) ? errorMessage : body.getMessage();
                UIUtils.showToastSafe(msg);
                return;
            }
            List<InvoiceRecordRes.BodyBean.DataBean.ListBean> list = body.getData().getList();
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // A short page ends paging: 10 items keep load-more enabled, and 9 or fewer disable
            // it.
            recyclerView.setHasMore(list.size() >= mPageSize);
            if (mCurrentPage == 1) {
                if (list.size() > 0 && list.size() <= 4) {  //数量在1到4之间时,显示底部“没有更多”视图
                    mNoMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mNoMoreTv.setVisibility(View.GONE);
                }
                // Page 1 replaces the whole list, dropping any pages loaded before.
                adapter.setData(list);
            } else if (mCurrentPage > 1) {
                // Appends in place to the adapter's own list; the notify call below redraws it.
                adapter.getData().addAll(list);
                mNoMoreTv.setVisibility(View.GONE);
            }
            // Based on the merged count, so the empty text shows only when no rows are loaded at
            // all.
            showEmptyView(adapter.getItemCount() == 0);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The request carries a fixed action string, the stored user's account and the paging fields.
     * The result comes back through mRecordResObserver rather than as a return value.
     */
    private void getData() {
        InvoiceTitleReq titleReq = new InvoiceTitleReq();
        titleReq.setAction("ydmbcommon.ydcommon.invoice.get.invoice.records");
        InvoiceTitleReq.BodyBean bodyBean = new InvoiceTitleReq.BodyBean();
        bodyBean.setAccountId(SPManager.getInstance().getUser().accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(System.currentTimeMillis());
        bodyBean.setPageSize(mPageSize);
        bodyBean.setPageNum(mCurrentPage);
        titleReq.setData(bodyBean);
        mViewModel.getInvoiceRecord(titleReq);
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
        // Closes the page timing opened in onResume, both under GetScoreFragment's simple name.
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
        // onViewCreated may run again for a recreated view while the instance is still registered,
        // so the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
