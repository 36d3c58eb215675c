/*
 * Shows the signed-in user's collected couriers as a paged pull-to-refresh list, and opens a
 * courier's detail screen when a row is tapped. Each page request is built in loadPage and sent
 * through CourierRequestCallback, whose success handler either replaces or appends the adapter
 * data and whose failure handlers end the pull gesture and show an empty or error state. The pull
 * listener, the EventBus subscriber and the callback share currentPage and isLoadingMore, which
 * together decide what page is asked for and how its result is merged. loadPage reads userInfo and
 * requestHelper, so initData must have run before any request, and the EventBus registration made
 * there is undone in onDestroy.
 */
package com.prisalin.app.function.collect.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.adapter.BaseListAdapter.ViewHolder;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.pullableview.PullListView;
import com.prisalin.app.function.collect.event.CollectChangedEvent2;
import com.prisalin.app.function.collect.activity.MyCollectionActivity;
import com.prisalin.app.function.collect.net.GetCollectedCourierReq;
import com.prisalin.app.function.collect.net.GetCollectedCourierRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.nearby.activity.CourierDetailActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 功能: 收藏的快递员
 */
public class CourierCollectedFragment extends BaseLoadingFragment {

    /**
     * Found in initView and set to null in onDestroy, which is why finishRefresh checks it before
     * use.
     */
    private PullToRefreshLayout refreshLayout;
    private PullListView listView;

    private CourierListAdapter adapter;
    private UserInfo userInfo;
    private MyCollectionActivity collectionActivity;
    private CourierRequestCallback requestHelper;

    /**
     * A 1-based page index that load-more advances before sending and that a successful response
     * overwrites with the server's own page number.
     */
    private int currentPage = 1;
    private boolean isLoadingMore = false;// 是否是加载更多

    @Override
    protected View createLoadedView() {
        // Uses the same layout inflation as createContentView, so the loaded state and the content
        // view are built from fragment_collected.
        return createContentView();
    }

    @Override
    protected void loadData() {
        // The first load asks for whatever currentPage holds, which is 1 unless a pull or event
        // has already changed it.
        loadPage(currentPage);
    }

    @Override
    protected boolean needLoad() {
        return true;
    }

    @Override
    protected View createContentView() {
        return UIUtils.inflate(R.layout.fragment_collected);
    }

    @Override
    protected void initData() {
        userInfo = SPManager.getInstance().getUser();
        // The cast requires the host activity to be MyCollectionActivity, and it throws
        // ClassCastException otherwise.
        collectionActivity = (MyCollectionActivity) mContext;
        EventBus.getDefault().register(this);
        // The callback is built with the activity as its context, and the same instance handles
        // every page request.
        requestHelper = new CourierRequestCallback(collectionActivity);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_collect);
        listView = (PullListView) view.findViewById(R.id.lv_collect);
    }

    @Override
    protected void initLogic(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        View header = UIUtils.inflate(R.layout.layout_lv_header);
        // The header takes list position 0, so item clicks have to subtract one to reach adapter
        // data.
        listView.addHeaderView(header);

        adapter = new CourierListAdapter(mContext);
        listView.setAdapter(adapter);
        listView.setPullMode(PullToRefreshLayout.PullMode.Pull_Both);
        listView.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 请求收藏的快递员列表
     *
     * @param pageIndex 页数下标
     */
    private void loadPage(int pageIndex) {
        GetCollectedCourierReq req = new GetCollectedCourierReq();
        GetCollectedCourierReq.Request request = new GetCollectedCourierReq.Request();
        request.setAccountId(userInfo.accountId);
        // The page index and the page size are sent as strings, and only the page index changes
        // between requests.
        request.setCurrentPage(String.valueOf(pageIndex));
        request.setPageSize(String.valueOf(GlobeConstant.COLLECT_PAGE_SIZE));
        request.setType("0");
        req.setData(request);
        req.setAction("member.order_new.get_attention_list");
        req.setVersion("V2.0");
        requestHelper.sendPostStringAsyncRequest(req, true);
    }

    private class CourierRequestCallback extends RequestCallback<GetCollectedCourierReq, GetCollectedCourierRes> {

        CourierRequestCallback(Context mContext) {
            super(mContext);
        }

        @Override
        public boolean isShowLoading() {
            // Returning false keeps the callback from showing its own loading indicator, so
            // progress is shown only by the pull layout and LoadingLayout.
            return false;
        }

        @Override
        public void onTrueMsg(GetCollectedCourierReq getCollectedCourierReq, GetCollectedCourierRes getCollectedCourierRes) {
            // The pull gesture is closed with result 0 before the body is inspected, so it also
            // closes when the body turns out to be missing or refused.
            finishRefresh(0);
            GetCollectedCourierRes.Response response = getCollectedCourierRes.getBody();
            if (null == response) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else if (!response.isResult()) {
                String remark = response.getRemark();
                // A non-empty server remark is shown in place of the generic busy message.
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                GetCollectedCourierRes.DataBean content = response.getData();
                if (null == content) {
                    UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    show(LoadingLayout.LoadResult.EMPTY);
                } else {
                    List<GetCollectedCourierRes.ListBean> courierList = content.getList();
                    // The server's page number replaces the local one; for example, a load-more
                    // that sent page 3 and got back 3 leaves currentPage at 3 for the next ++.
                    currentPage = content.getCurrentPage();

                    // isLoadingMore decides between appending and replacing. It is set by the pull
                    // listener, or cleared by an event-driven reload, before each request and is
                    // not reset here.
                    if (isLoadingMore) adapter.add(courierList);
                    else adapter.setData(courierList);

                    // The whole adapter list, not just the new page, is passed to check, so
                    // appending an empty page to existing rows still leaves the list shown.
                    show(check(adapter.getData()));
                }
            }
        }

        @Override
        public void onFalseMsg(GetCollectedCourierReq getCollectedCourierReq, GetCollectedCourierRes response) {
            super.onFalseMsg(getCollectedCourierReq, response);
            // A failed load-more gives back the page number it took, so the next attempt asks again.
            if (isLoadingMore && currentPage > 1) currentPage--;
            // Result 0 is passed here even though the request failed, while onErrorMsg passes 1.
            finishRefresh(0);
            show(LoadingLayout.LoadResult.EMPTY);
        }

        @Override
        public void onErrorMsg(GetCollectedCourierReq getCollectedCourierReq, String ex) {
            super.onErrorMsg(getCollectedCourierReq, ex);
            // A failed load-more gives back the page number it took, so the next attempt asks again.
            if (isLoadingMore && currentPage > 1) currentPage--;
            finishRefresh(1);
            show(LoadingLayout.LoadResult.ERROR);
        }
    }

    /**
     * 列表项的点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            /**
             * 因为有 header, 所以这里需要减掉!
             * */
            if (1 <= position) {
                // This maps the list position to an adapter index past the header, so position 1
                // opens item 0.
                GetCollectedCourierRes.ListBean listBean = adapter.getItem(position - 1);
                String courierId = listBean.getYwy_bm(); // 查快递员信息的业务 ID
                String branchId = listBean.getBranch_bm(); // 查快递员信息的网点 ID
                openCourierDetail(courierId, branchId);
            }
        }
    };

    /**
     * 跳转到快递员详情
     *
     * @param courierId 快递员 ID
     * @param brachId   网点 ID
     */
    private void openCourierDetail(String courierId, String brachId) {
        // No screen opens when StringUtils.isEmpty reports the ids as empty, so a row that is
        // missing its ids does nothing on tap.
        if (!StringUtils.isEmpty(courierId, brachId)) {
            Intent intent = new Intent(getActivity(), CourierDetailActivity.class);
            intent.putExtra("extra_courier_id", courierId);
            intent.putExtra("extra_branch_id", brachId);
            startActivity(intent);
        }
    }

    /**
     * 刷新或者加载更多的监听
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isLoadingMore = false;
            // A pull-down refresh always restarts from page 1 and replaces the list.
            currentPage = 1;

            loadPage(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadingMore = true;

            // Load-more takes the next page number before the request is sent. If that request
            // errs or the server refuses it, onErrorMsg or onFalseMsg steps currentPage back; a
            // refresh or a successful response resets it.
            loadPage(++currentPage);
        }
    };

    /**
     * Function: 结束下拉刷新或加载更多
     *
     * @param result 0 成功; result = 1 失败
     */
    private void finishRefresh(int result) {
        if (null != refreshLayout) {
            // isLoadingMore chooses whether the footer or the header animation is finished, so it
            // must still match the pull that started the request.
            if (isLoadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    /**
     * 拨打快递员电话
     *
     * @param phone 快递员电话
     */
    private void callPhoneByClick(String phone) {
        // With a non-empty phone the courier's own number goes through callHttpPhone; an empty or
        // null one falls back to callPhone with the fixed number.
        SystemFunctionManager caller = SystemFunctionManager.getInstance(mContext);
        if (!StringUtils.isEmpty(phone)) caller.callHttpPhone(phone);
        else caller.callPhone("555-0100"); // 如果号码为空, 就拨打默认的电话
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initData, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (null != refreshLayout) {
            // The layout is destroyed and then set to null, so a response that arrives afterwards
            // skips finishRefresh.
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }

    /**
     * Runs on the main thread, so it can touch the adapter state and start a request directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshCourierDataEvent(CollectChangedEvent2 event) {
        // A change to the collection rebuilds the list from the first page.
        isLoadingMore = false;
        // This clears any load-more offset, so the reload asks for page 1 and replaces the rows
        // instead of appending them.
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * 快递员列表适配器
     */
    private class CourierListAdapter extends BaseListAdapter<GetCollectedCourierRes.ListBean> {

        public CourierListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_collect_courier_list;
        }

        /**
         * Views are looked up through the holder on the recycled convertView, and the view is
         * returned with the same instance.
         */
        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
            ImageView ivPhone = (ImageView) holder.findView(convertView, R.id.iv_phone);
            TextView tvName = (TextView) holder.findView(convertView, R.id.tv_name);

            final GetCollectedCourierRes.ListBean listBean = getItem(position);
            // checkString guards the name before it is set, so a null name from the server does
            // not go straight to setText.
            tvName.setText(StringUtils.checkString(listBean.getYwy_name()));

            // A new listener is set on every bind and captures this position's listBean, so a
            // recycled row dials the courier it now shows, not the one it showed before.
            ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneByClick(listBean.getYwy_contact());
                }
            });

            return convertView;
        }
    }
}
