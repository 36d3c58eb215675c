/*
 * Shows a paged, pull-to-refresh list of the signed-in account's invoice titles and lets the user
 * add, edit or delete them. getData builds a request from mCurrentPage and the stored account, and
 * hands it to InvoiceViewModel. mRecordResObserver then either replaces the adapter's rows (page
 * 1) or appends them (later pages). Refresh, a successful add result and a successful delete all
 * reset mCurrentPage to 1 and reload. Load-more advances the page number, and a failed response
 * moves it back. Delete results arrive separately through deleteResObserver.
 */
package com.prisalin.app.function.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleFragment;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.widget.dialog.YdAlertDialog;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.adapter.InvoiceTitleAdapter;
import com.prisalin.app.function.my.net.InvoiceCreateRes;
import com.prisalin.app.function.my.net.InvoiceTitleDeleteReq;
import com.prisalin.app.function.my.net.InvoiceTitleReq;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.my.ui.LastInvisibleItemDecoration;
import com.prisalin.app.function.my.viewmodel.InvoiceViewModel;

import java.util.List;

public class InvoiceTitleFragment extends BaseLifecycleFragment implements View.OnClickListener {
    private PullLoadMoreRecyclerView recyclerView;
    private TextView mEmptyTv;
    /**
     * Footer shown only when the first page holds between one and four rows; hidden otherwise and
     * on every appended page.
     */
    private View mNoMoreTv;
    private int mCurrentPage = 1; // 当前页码 默认加载第一页
    private final int mPageSize = 10; // 单页数目
    private InvoiceTitleAdapter adapter;
    private InvoiceViewModel mViewModel;

    @Override
    protected void init() {

    }

    @Override
    protected void initCreated(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_apply_btn).setOnClickListener(this::applyClick);
        recyclerView = view.findViewById(R.id.recyclerView);
        mEmptyTv = view.findViewById(R.id.tv_empty);
        mNoMoreTv = view.findViewById(R.id.tv_no_more);
        recyclerView.setLinearLayout();
        // The adapter starts with no data; rows arrive only through setData or getData().addAll in
        // the list observer.
        adapter = new InvoiceTitleAdapter(null, mContext);
        recyclerView.setAdapter(adapter);
        LastInvisibleItemDecoration decoration = new LastInvisibleItemDecoration(mContext, LinearLayout.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_margin_divider));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the response arrives and is rolled back by the
                // observer when the request fails.
                mCurrentPage += 1;
                getData();
            }
        });
        // Edit and delete taps inside rows are routed to this fragment's onClick.
        adapter.setOnClickListener(this);
    }

    @Override
    protected ViewModel initViewModel() {
        mViewModel = LViewModelProviders.of(this, InvoiceViewModel.class);
        // Both observers are bound to this fragment's lifecycle; getData and deleteTitle only fire
        // requests, and these observers receive the answers.
        mViewModel.getTitleLiveData().observe(this, mRecordResObserver);
        mViewModel.getDeleteInvoiceTitleLiveData().observe(this, deleteResObserver);
        return mViewModel;
    }

    @Override
    protected View setContentView() {
        return LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_invoice_title, null);
    }


    private Observer<InvoiceTitleRes> mRecordResObserver = new Observer<InvoiceTitleRes>() {
        @Override
        public void onChanged(InvoiceTitleRes res) {

            // Stops the refresh or load-more spinner first, so it ends on every outcome, errors
            // included.
            recyclerView.setPullLoadMoreCompleted();
            if (res == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                // Undoes the load-more increment without going below 1; e.g. a failed load of page
                // 3 returns mCurrentPage to 2, so the next load-more asks for page 3 again.
                if (mCurrentPage > 1) mCurrentPage--;
                return;
            }
            InvoiceTitleRes.BodyBean body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                if (mCurrentPage > 1) mCurrentPage--;
                return;
            }
            if (body.getCode() != 200) {
                UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器繁忙, 请稍候再试");
                if (mCurrentPage > 1) mCurrentPage--;
                return;
            }
            List<InvoiceTitleRes.BodyBean.DataBean.ListBean> list = body.getData().getList();
            recyclerView.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // A short page marks the end: 7 rows against a page size of 10 turns load-more off,
            // while exactly 10 keeps it on even if the next page comes back empty.
            recyclerView.setHasMore(list.size() >= mPageSize);
            if (mCurrentPage == 1) {
                if (list.size() > 0 && list.size() <= 4) {
                    mNoMoreTv.setVisibility(View.VISIBLE);
                } else {
                    mNoMoreTv.setVisibility(View.GONE);
                }
                adapter.setData(list);
            } else if (mCurrentPage > 1) {
                // Appends to the adapter's own list in place; the change becomes visible only
                // through notifyDataSetChanged below.
                adapter.getData().addAll(list);
                mNoMoreTv.setVisibility(View.GONE);
            }
            // Decided by the total row count across pages, after the GONE set above; an empty
            // first page shows the empty text, but an empty later page keeps the loaded rows.
            showEmptyView(adapter.getItemCount() == 0);
            adapter.notifyDataSetChanged();
        }
    };

    private void applyClick(View view) {
        ActivityStartManger.goToAddInvoiceTitle(this);
    }

    private void getData() {
        InvoiceTitleReq req = new InvoiceTitleReq();
        InvoiceTitleReq.BodyBean bodyBean = new InvoiceTitleReq.BodyBean();
        // The account id is read from SPManager on every request rather than cached in the
        // fragment.
        bodyBean.setAccountId(SPManager.getInstance().getUser().accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(System.currentTimeMillis());
        bodyBean.setPageSize(mPageSize);
        bodyBean.setPageNum(mCurrentPage);
        req.setData(bodyBean);
        mViewModel.getInvoiceTitle(req);
    }


    private void showEmptyView(boolean isShow) {
        mEmptyTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(GetScoreFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GetScoreFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit) {
            // The row's bean is read from the view tag stored under R.id.item_model.
            InvoiceTitleRes.BodyBean.DataBean.ListBean listBean = (InvoiceTitleRes.BodyBean.DataBean.ListBean) v.getTag(R.id.item_model);
            ActivityStartManger.goToEditInvoiceTitle(this, listBean);
        } else if (v.getId() == R.id.tv_delete) {
            InvoiceTitleRes.BodyBean.DataBean.ListBean listBean = (InvoiceTitleRes.BodyBean.DataBean.ListBean) v.getTag(R.id.item_model);
            // The id is captured before the dialog opens, so the confirm lambda deletes exactly
            // the row that was tapped.
            long id = listBean.getId();
            new YdAlertDialog.Builder(requireActivity())
                    .setTitle(getString(R.string.sure_delete))
                    .setPositiveButton(R.string.bt_confirm, (dialog, which) -> deleteTitle(id))
                    .setNegativeButton(R.string.bt_cancel, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-title request code with RESULT_OK reloads from page 1; a cancelled result
        // or any other request code leaves the list unchanged.
        if (requestCode == IntentConstant.REQUEST_INVOICE_ADD_TITLE && resultCode == Activity.RESULT_OK) {
            mCurrentPage = 1;
            getData();
        }
    }

    private void deleteTitle(long id) {
        InvoiceTitleDeleteReq req = new InvoiceTitleDeleteReq();
        InvoiceTitleDeleteReq.BodyBean bodyBean = new InvoiceTitleDeleteReq.BodyBean();
        bodyBean.setAccountId(SPManager.getInstance().getUser().accountId);
        bodyBean.setAccountSrc("ydapp");
        bodyBean.setReqTime(System.currentTimeMillis());
        bodyBean.setId(id);
        req.setData(bodyBean);
        mViewModel.deleteInvoiceTitle(req);
    }

    /**
     * Reports the delete result. On success it reloads from page 1 instead of removing the row
     * locally, so the list shows the server's state afterwards.
     */
    private Observer<InvoiceCreateRes> deleteResObserver = res -> {
        if (res == null) {
            UIUtils.showToastSafe("删除发票抬头失败，请重新再试");
            return;
        }
        InvoiceCreateRes.BodyBean body = res.getBody();
        if (body == null) {
            UIUtils.showToastSafe("删除发票抬头失败，请重新再试");
            return;
        }
        if (body.getCode() != 200) {
            UIUtils.showToastSafe(!TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "删除发票抬头失败，请重新再试");
            return;
        }
        UIUtils.showToastSafe("删除发票抬头成功");
        mCurrentPage = 1;
        getData();
    };
}
