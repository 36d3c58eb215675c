/*
 * Shows the signed-in user's saved order templates in a paged, pull-to-refresh list. From it the
 * user can edit a template, start an order from one, create a new one, or switch to a delete mode
 * that removes the selected templates or all of them. Requests go out through
 * OrderTemplateViewModel, and the observers registered in initViewModel apply the list and delete
 * responses to the adapter and the views. The activity hands selectedList and the mode value to
 * the adapter, so both work on the same selection. Paging state is set before each request and
 * read by the list observer, which replaces the rows on page 1 and appends them on later pages.
 */
package com.prisalin.app.function.send.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.architecture.ui.base.BaseLifecycleActivity;
import com.prisalin.app.common.architecture.viewmodel.base.LViewModelProviders;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.activity.LoginActivity;
import com.prisalin.app.function.send.adapter.TemplateMailAdapter;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.data.viewmodel.OrderTemplateViewModel;
import com.prisalin.app.function.send.net.CommonReq;
import com.prisalin.app.ui.send.SendExpressActivity;

import java.util.ArrayList;
import java.util.List;

public class TemplateMailActivity extends BaseLifecycleActivity
{
    public static final String TAG = TemplateMailActivity.class.getSimpleName();
    private PullLoadMoreRecyclerView recyclerView;
    private TemplateMailAdapter adapter;
    /**
     * True only when the last page came back with at least pageSize items; loadMore does nothing
     * while it is false.
     */
    private boolean hasMore = false;
    /**
     * The 1-based page to request next; the list observer replaces the rows when it is 1 and
     * appends them when it is above 1.
     */
    private int currentPage = 1;
    /**
     * With 10 per page, a page of 10 items sets hasMore, while a page of 7 clears it.
     */
    private int pageSize = 10;
    private OrderTemplateViewModel viewModel;
    private TextView createNewView;
    private View deleteGroup;
    // 2: normal mode, 1: delete mode
    public int mode = 2;
    private CheckBox selectAllCheckBox;
    private View emptyGroup;
    private TextView deleteButton;
    /**
     * Templates picked for deletion. The same instance is passed to the adapter in initView, so it
     * is only ever cleared or changed in place, never reassigned.
     */
    private ArrayList<OrderTemplateListRes.DataBean.ListBean> selectedList = new ArrayList<>();
    /**
     * The record count reported by the last list response. It is compared with selectedList's size
     * to keep select-all in sync and to decide whether a batch delete emptied everything.
     */
    private int totalRecord;
    /**
     * The adapter index removed after a successful single delete; a negative value skips the
     * removal.
     */
    private int deletePosition;

    private View.OnClickListener clickListener = view ->
    {
        switch (view.getId())
        {
            case R.id.btn_create_new:
                startActivity(new Intent(TemplateMailActivity.this,
                               CreateNewTemplateActivity.class));
                break;
            case R.id.tv_right:
                // Toggles between the two modes. Delete mode hides the create button and shows the
                // delete bar; normal mode reverses this. The adapter then gets the new mode and a
                // full redraw so that every row switches.
                if (mode == 2)
                {
                    createNewView.setVisibility(View.GONE);
                    deleteGroup.setVisibility(View.VISIBLE);
                    rightText.setText(getResources().getString(R.string.complete));
                    mode = 1;
                }
                else if (mode == 1)
                {
                    createNewView.setVisibility(View.VISIBLE);
                    deleteGroup.setVisibility(View.GONE);
                    rightText.setText(getResources().getString(R.string.edit_address));
                    mode = 2;
                }
                adapter.setStatus(mode);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // When select-all is on, a delete-all request is sent that carries account and
                // version fields but no template ids.
                if (selectAllCheckBox.isChecked())
                {
                    final CommonReq req = new CommonReq();
                    req.setAccountId(SPManager.getInstance().getUser().accountId);
                    req.setAccountSrc("ydapp");
                    req.setAppVersion(PackageUtils.getVersionName());
                    req.setReqTime(String.valueOf(System.currentTimeMillis()));
                    viewModel.delAllOrderTemplate(req);
                }
                else
                {
                    // With nothing selected and select-all off, no request is sent.
                    if (!selectedList.isEmpty())
                    {
                        // Joins the ids with commas and no trailing comma, so ids 4, 9 and 12 give
                        // "4,9,12".
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < selectedList.size(); i++)
                        {
                            if (i != selectedList.size() - 1)
                            {
                                builder.append(selectedList.get(i).getId()).append(",");
                            }
                            else
                            {
                                builder.append(selectedList.get(i).getId());
                            }
                        }
                        final BatchDeleteOrderTemplateReq req = new BatchDeleteOrderTemplateReq();
                        req.setAccountId(SPManager.getInstance().getUser().accountId);
                        req.setAccountSrc("ydapp");
                        req.setReqTime(String.valueOf(System.currentTimeMillis()));
                        req.setTemplateId(builder.toString());
                        viewModel.batchDelOrderTemplate(req);
                    }
                }
            default:
                break;
        }
    };
    /**
     * Checking copies every loaded item into selectedList and highlights the delete button.
     * Unchecking empties the selection and greys the button. Only loaded rows are copied; rows
     * from later pages are added by the list observer while the box stays checked.
     */
    private CompoundButton.OnCheckedChangeListener selectAllListener =
                    new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (isChecked)
            {
                deleteButton.setBackground(
                                getResources().getDrawable(R.drawable.shape_radius_20_ffbf00));
                deleteButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
                selectedList.clear();
                selectedList.addAll(adapter.getData());
                LogUtils.i(TAG, "selected size " + selectedList.size());
            }
            else
            {

                deleteButton.setBackground(
                                getResources().getDrawable(R.drawable.shape_radius_20_ebebeb));
                deleteButton.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
                selectedList.clear();
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The row's flag is taken as is: true removes the first entry whose id matches the row's
     * template, and false appends the row's template. After that, the delete button is restyled
     * and the select-all box is synced.
     */
    private TemplateMailAdapter.OnItemSelectedChangedListener itemSelectedListener =
                    new TemplateMailAdapter.OnItemSelectedChangedListener()

    {
        @Override
        public void onItemSelectedChanged(int position, boolean isSelected)
        {
            // Negative positions are ignored entirely.
            if (position >= 0)
            {
                if (isSelected)
                {
                    //移除指定位置元素
                    for (int i = 0; i < selectedList.size(); i++)
                    {
                        if (selectedList.get(i).getId() == adapter.getData()
                                                                  .get(position).getId())
                        {
                            selectedList.remove(i);
                            break;
                        }
                    }
                }
                else
                {
                    OrderTemplateListRes
                                    .DataBean
                                    .ListBean
                                    targetListBean = adapter.getData().get(position);
                    selectedList.add(targetListBean);

                }
                LogUtils.i(TAG, "selected size : " + selectedList.size());
                adapter.notifyDataSetChanged();
                if (!selectedList.isEmpty())
                {
                    deleteButton.setBackground(
                                    getResources().getDrawable(R.drawable.shape_radius_20_ffbf00));
                    deleteButton.setTextColor(getResources().getColor(R.color.yellow_ffbf00));
                }
                else
                {
                    deleteButton.setBackground(
                                    getResources().getDrawable(R.drawable.shape_radius_20_ebebeb));
                    deleteButton.setTextColor(getResources().getColor(R.color.prisalin_text_gray));
                }
                // The listener is detached around each setChecked, so selectAllListener does not
                // run and overwrite selectedList with every loaded row. For example, with
                // totalRecord 3 and three items selected, the box becomes checked.
                if (selectedList.size() == totalRecord)
                {
                    selectAllCheckBox.setOnCheckedChangeListener(null);
                    selectAllCheckBox.setChecked(true);
                    selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
                }
                else
                {
                    selectAllCheckBox.setOnCheckedChangeListener(null);
                    selectAllCheckBox.setChecked(false);
                    // The adapter is also told that select-all is off.
                    adapter.setChecked(false);
                    selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

                }
            }
        }
    };

    /**
     * Both actions pass the tapped template as an intent extra, one to the template editor and one
     * to the send-express screen.
     */
    private TemplateMailAdapter.OnHandleOrderTemplateListener handleListener =
                    new TemplateMailAdapter.OnHandleOrderTemplateListener()

    {
        @Override
        public void onEdit(OrderTemplateListRes.DataBean.ListBean listBean)
        {
            Intent editIntent = new Intent(activity, CreateNewTemplateActivity.class);
            editIntent.putExtra("extra_edit_template", listBean);
            startActivity(editIntent);
        }

        @Override
        public void onMakeOrder(OrderTemplateListRes.DataBean.ListBean listBean)
        {
            Intent editIntent = new Intent(activity, SendExpressActivity.class);
            editIntent.putExtra("template_info", listBean);
            startActivity(editIntent);
        }
    };

    /**
     * Pull-up asks for the next page; pull-down reloads from page 1.
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener =
                    new PullLoadMoreRecyclerView.PullLoadMoreListener()

    {
        @Override
        public void onLoadMore()
        {
            loadMore();
        }

        @Override
        public void onRefresh()
        {
            refreshData();
        }
    };

    @Override
    protected ViewModel initViewModel()
    {
        // Each observer is bound to this activity's lifecycle. LiveData delivers to it only while
        // the activity is started and removes it when the activity is destroyed.
        viewModel = LViewModelProviders.of(this, OrderTemplateViewModel.class);

        viewModel.getOrderTemplateListLiveData()
                                            .observe(this, listObserver);

        viewModel.getDeleteOrderTemplateLiveData()
                        .observe(this, deleteObserver);
        viewModel.getDeleteAllOrderTemplateLiveData()
                        .observe(this, deleteAllObserver);
        viewModel.getBatchDeleteOrderTemplateLiveData()
                        .observe(this, batchDeleteObserver);
        return viewModel;
    }

    @Override
    protected void init()
    {
        super.init();
        // The view lookups in initView need this layout to be in place.
        setContentView(R.layout.activity_template_mail);
    }

    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.template_mail));
        // The edit button starts out visible; the list observer and resetMode hide it when there
        // are no templates.
        rightView.setVisibility(View.VISIBLE);
        setTopRightText(getResources().getString(R.string.edit_address));
        rightText.setTextColor(getResources().getColor(R.color.bg_black));
    }

    @Override
    protected void initView()
    {
        super.initView();
        recyclerView = findViewById(R.id.rv_template);
        createNewView = findViewById(R.id.btn_create_new);
        createNewView.setOnClickListener(clickListener);

        deleteGroup = findViewById(R.id.group_delete);
        rightText.setOnClickListener(clickListener);

        deleteButton = findViewById(R.id.tv_delete);
        deleteButton.setOnClickListener(clickListener);

        selectAllCheckBox = findViewById(R.id.iv_cb);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

        emptyGroup = findViewById(R.id.group_empty);
        // The adapter starts with no data; the list observer fills it through setData.
        adapter = new TemplateMailAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLinearLayout();
        adapter.setStatus(mode);
        adapter.setSelectedList(selectedList);
        recyclerView.setColorSchemeResources(R.color.bg_yellow_f4ca44);
        recyclerView.setOnPullLoadMoreListener(pullLoadMoreListener);
        adapter.setOnHandleOrderTemplateListener(handleListener);
        adapter.setOnCheckedChangedListener(itemSelectedListener);
    }

    @Override
    public void checkLoginStatus(boolean isForce)
    {
        // Only a forced check with no logged-in user opens the login screen and closes this one.
        if (isForce && !SPManager.getInstance().isLogin())
        {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("extra_login_from", "temp");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Because finish() is called inside onCreate, the activity goes straight to onDestroy and
        // never reaches onResume, so no list request is sent.
        checkLoginStatus(true);
    }

    private Observer<OrderTemplateListRes>
                    listObserver = new Observer<OrderTemplateListRes>()
    {
        @Override
        public void onChanged(@Nullable OrderTemplateListRes orderTemplateListRes)

        {
            // Stops the refresh or load-more spinner before any early return, so every path below
            // ends it.
            recyclerView.setPullLoadMoreCompleted();
            if (adapter == null)
            {
                LogUtils.i(TAG, "adapter is null");
                return;
            }
            if (orderTemplateListRes == null)
            {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            if (orderTemplateListRes.getCode() != 200)
            {
                UIUtils.showToastSafe(orderTemplateListRes.getMessage());
                return;
            }
            if (orderTemplateListRes.getData() == null)
            {
                LogUtils.i(TAG, "order template list databean is null");
                return;
            }
            // totalRecord is stored before the empty check, so it updates even when the page has
            // no items.
            totalRecord = orderTemplateListRes.getData().getRecord();
            List<OrderTemplateListRes.DataBean.ListBean>
                            list;
            list = orderTemplateListRes.getData().getList();
            // An empty page ends paging. It hides the list and the edit button and shows the
            // empty view, unless it is a later page and earlier items are still shown.
            if (list == null || orderTemplateListRes.getData().getList().isEmpty())
            {
                LogUtils.i(TAG, "order template list is null");
                hasMore = false;
                recyclerView.setHasMore(false);
                if (currentPage > 1 && !adapter.getData().isEmpty())
                {
                    return;
                }
                emptyGroup.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                return;
            }
            else
            {
                emptyGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
            }
            // For example, 10 items on page 2 set hasMore, and the next pull-up asks for page 3; 4
            // items clear it.
            hasMore = orderTemplateListRes.getData().getList().size() >= pageSize;
            recyclerView.setHasMore(hasMore);
            List<OrderTemplateListRes.DataBean.ListBean>
                            orderTemplateList = orderTemplateListRes.getData().getList();
            if (currentPage == 1)
            {
                // When select-all is on, the selection is rebuilt from the fresh first page, so
                // stale entries from earlier loads are dropped.
                if (selectAllCheckBox.isChecked())
                {
                    selectedList.clear();
                    selectedList.addAll(orderTemplateList);
                }
                adapter.setData(orderTemplateList);
            }
            else if (currentPage > 1)
            {
                // The new page is appended to the adapter's current list, which is then set back
                // on the adapter.
                final List<OrderTemplateListRes.DataBean.ListBean>
                                newList = adapter.getData();
                newList.addAll(orderTemplateList);
                // Keeps select-all covering the rows that arrive with later pages.
                if (selectAllCheckBox.isChecked())
                {
                    selectedList.addAll(orderTemplateList);
                }
                adapter.setData(newList);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The three delete observers only hand their response to the matching handler below.
     */
    private Observer<CommonRes> deleteObserver = res ->
    {
        onDeleteResult(res);
    };

    private Observer<CommonRes> deleteAllObserver = res ->
    {
        onDeleteAllResult(res);
    };

    private Observer<CommonRes> batchDeleteObserver = res ->
    {
        onBatchDeleteResult(res);
    };

    /**
     * Sends whatever currentPage holds, so callers set the page before calling this.
     */
    private void requestTemplateList()
    {
        final OrderTemplateListReq req = new OrderTemplateListReq();
        req.setAccountId(SPManager.getInstance().getUser().accountId);
        req.setAccountSrc("ydapp");
        req.setReqTime(String.valueOf(System.currentTimeMillis()));
        req.setCurrentPage(currentPage);
        req.setPageSize(pageSize);
        viewModel.getOrderTemplateList(req);
    }

    private void onDeleteResult(CommonRes res)
    {
        // A null response is treated as a server failure, and a non-200 code shows the server's
        // message; neither changes the list. The other two result handlers below follow the same
        // two checks.
        if (res == null)
        {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (res.getCode() != 200)
        {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }
        if (deletePosition < 0)
        {
            return;
        }
        adapter.getData().remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
    }

    private void onDeleteAllResult(CommonRes res)
    {
        if (res == null)
        {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (res.getCode() != 200)
        {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }
        // A successful delete-all clears the rows and the selection, then resetMode shows the
        // empty state in normal mode.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        selectedList.clear();
        resetMode();
    }

    private void onBatchDeleteResult(CommonRes res)
    {
        if (res == null)
        {
            UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            return;
        }
        if (res.getCode() != 200)
        {
            UIUtils.showToastSafe(res.getMessage());
            return;
        }

        // Only the selected items are dropped from the adapter's data.
        adapter.getData().removeAll(selectedList);
        adapter.notifyDataSetChanged();
        // If the whole record count was deleted, nothing is left, so the empty state is shown. If
        // only the loaded items are gone, the first page is fetched again so the list does not
        // sit empty while more records remain.
        if (selectedList.size() == totalRecord)
        {
            resetMode();
        }
        else if (adapter.getData().isEmpty())
        {
            refreshData();
        }
        // The selection is cleared only after the size comparison above, which needs it.
        selectedList.clear();
    }

    private void loadMore()
    {
        // The page number advances only when more pages are expected; otherwise it stays where it
        // is.
        if (hasMore)
        {
            currentPage += 1;
            requestTemplateList();
        }
    }

    /**
     * Returns to normal mode and shows the empty state. Because selectAllListener is still
     * attached, the setChecked(false) call here runs it, which clears selectedList and greys the
     * delete button.
     */
    private void resetMode()
    {
        emptyGroup.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        createNewView.setVisibility(View.VISIBLE);
        deleteGroup.setVisibility(View.GONE);
        rightText.setText(getResources().getString(R.string.edit_address));
        mode = 2;
        selectAllCheckBox.setChecked(false);
        adapter.setStatus(mode);
        adapter.notifyDataSetChanged();
    }

    private void refreshData()
    {
        // Resetting to page 1 makes the list observer replace the rows instead of appending them.
        currentPage = 1;
        requestTemplateList();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics pause, paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every resume, for example after returning from creating or editing a
        // template. It starts again from page 1.
        refreshData();
        MobclickAgent.onResume(this);
    }
}
