/*
 * Lists the signed-in user's unfinished orders ten per page, with pull-to-refresh, load-more and a
 * reload whenever a cancel-order event arrives. Every load goes through requestOrderList, and its
 * result comes back to orderListCallback. The shared loadingMore flag tells that callback whether
 * to append to the adapter or replace its data, and which finish call to make on the refresh
 * layout. currentPage follows the page the server reports, so load-more asks for the next one. The
 * fragment registers with EventBus in initData and unregisters in onDestroy.
 */
package com.prisalin.app.function.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.event.CancelOrderEvent;
import com.prisalin.app.function.order.net.GetOrderListReq;
import com.prisalin.app.function.order.net.GetOrderListRes;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 未完成订单
 */
public class UnfinishedOrderFragment extends BaseLoadingFragment {

    /**
     * Holds every page loaded since the last refresh; created in initListView and read by the item
     * click listener and the callbacks.
     */
    private OrderListAdapter orderAdapter;
    /**
     * Read once in initData; requestOrderList dereferences its accountId, so initData has to run
     * before the first request.
     */
    private UserInfo userInfo; // 用户信息
    /**
     * Page numbers start at 1; a refresh or cancel event resets to 1, load-more requests the next page, and a
     * successful response overwrites it with the page the server reports.
     */
    private int currentPage = 1; // 当前页
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Set true only by onLoadMore and reset by refresh and cancel events; the callbacks read it to
     * choose append versus replace and loadMoreFinish versus refreshFinish.
     */
    private boolean loadingMore = false;

    @Override
    protected View getContentView() {
        return inflateContentView();
    }

    @Override
    protected void loadData() {
        // The first load uses currentPage, which is still 1 unless a response has changed it.
        requestOrderList(currentPage);
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View inflateContentView() {
        return UIUtils.inflate(R.layout.fragment_unfinished_order);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        userInfo = SPManager.getInstance().getUser();
        // Gives the request callback the fragment's context before any request is sent.
        orderListCallback.setContext(mContext);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_order);
        listView = (ListView) view.findViewById(R.id.lv_order);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        initListView();
    }

    /**
     * 初始化订单列表
     */
    private void initListView() {
        // The header occupies list position 0, so every order row sits one position after its
        // adapter index.
        listView.addHeaderView(UIUtils.inflate(R.layout.layout_lv_header)); // 设置头部占位
        orderAdapter = new OrderListAdapter(mContext);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 查询订单列表
     */
    private void requestOrderList(int page) {
        GetOrderListReq request = new GetOrderListReq();
        GetOrderListReq.Request data = new GetOrderListReq.Request();
        data.setAccountId(userInfo.accountId);
        data.setCurrentPage(String.valueOf(page));
        // Page size is fixed at 10, which is why load-more steps the page by one.
        data.setPageSize(String.valueOf(10));
        data.setIsSigned("4"); // 获取自己未完成订单列表
        request.setData(data);
        request.setAction("member.order.order_receive_list");
        request.setVersion("V2.0");
        // The outcome arrives in orderListCallback through onTrueMsg, onFalseMsg or onErrorMsg.
        orderListCallback.sendPostStringAsyncRequest(request, true);
    }

    /**
     * 跳转订单详情
     */
    private void startOrderDetail(String orderId) {
        // A null or empty order id opens nothing.
        if (!StringUtils.isEmpty(orderId)) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * 完成刷新操作
     *
     * @param result 刷新结果
     */
    private void finishRefresh(int result) {
        // onDestroy nulls refreshLayout, so a response that arrives after destruction skips this
        // call.
        if (refreshLayout != null) {
            if (loadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    /**
     * 取消订单事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void cancelOrdeEvent(CancelOrderEvent event) {
        LogUtils.i(TAG, "cancel order event");
        // A cancelled order changes the list, so it is reloaded from page 1 and replaces the
        // adapter data instead of appending.
        loadingMore = false;
        currentPage = 1;
        requestOrderList(currentPage);
    }

    /**
     * 查询订单请求回调
     */
    private HttpTask<GetOrderListReq, GetOrderListRes> orderListCallback = new HttpTask<GetOrderListReq, GetOrderListRes>(getActivity()) {

        @Override
        public boolean isShowLoading() {
            // The task shows no loading indicator of its own; progress is shown through the
            // refresh layout and LoadingLayout.
            return false;
        }

        @Override
        public void onTrueMsg(GetOrderListReq request, GetOrderListRes response) {
            // Finishes with result 0 for any delivered response, even when the body is missing or
            // reports failure.
            finishRefresh(0); // 完成刷新
            GetOrderListRes.Response data = response.getBody();
            if (null == data) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                show(LoadingLayout.LoadResult.EMPTY);
            } else {
                if (data.isResult()) {
                    GetOrderListRes.DataBean content = data.getData();
                    if (null == content) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        show(LoadingLayout.LoadResult.EMPTY);
                    } else {
                        List<GetOrderListRes.ListBean> orderlist = data.getData().getList();
                        // Takes the page the server reports, so after page 2 arrives the next
                        // load-more requests 3.
                        currentPage = content.getCurrentPage();
                        if (loadingMore) {
                            orderAdapter.add(orderlist); // 加载更多
                        } else {
                            orderAdapter.setData(orderlist); // 刷新
                        }
                        // The view state is computed from the adapter's whole data set, not only
                        // from this page.
                        show(check(orderAdapter.getData()));
                    }
                } else {
                    String msg = data.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                    show(LoadingLayout.LoadResult.EMPTY);
                }
            }
        }

        @Override
        public void onFalseMsg(GetOrderListReq request, GetOrderListRes response) {
            super.onFalseMsg(request, response);
            finishRefresh(0); // 完成刷新
            // During load-more the rows already shown stay visible; only a first load or refresh
            // falls back to the empty view.
            if (!loadingMore) {
                show(LoadingLayout.LoadResult.EMPTY);
            }
        }

        @Override
        public void onErrorMsg(GetOrderListReq request, String msg) {
            super.onErrorMsg(request, msg);
            // Network errors finish the refresh with 1, unlike the 0 used for delivered responses.
            finishRefresh(1); // 完成刷新
            if (!loadingMore) {
                show(LoadingLayout.LoadResult.ERROR);
            }
        }
    };


    // ================================== 订单列表下拉刷新 ==================================
    private PullToRefreshLayout.OnRefreshListener refreshListener = new
            PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    // Pull-down restarts from page 1 and clears loadingMore so the result replaces
                    // the list.
                    loadingMore = false;
                    currentPage = 1;
                    requestOrderList(currentPage);
                }

                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    loadingMore = true;
                    // Requests the next page, e.g. page 2 after the first 10 items; currentPage
                    // advances only when the response succeeds.
                    requestOrderList(currentPage + 1);
                }
            };

    // ================================== 列表单击监听 ==================================

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header placeholder and has no order behind it.
            if ((1 <= position)) {
                GetOrderListRes.ListBean order = (GetOrderListRes.ListBean) orderAdapter.getItem
                        (position - 1);
                if (null != order) {
                    startOrderDetail(order.getOrder_id());
                }
            }
        }
    };

    // ================================= 订单列表Adapter ================================

    private class OrderListAdapter extends BaseListAdapter<GetOrderListRes.ListBean> {

        public OrderListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_order_list;
        }

        @Override
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {

            // Views are looked up through the holder on every bind, before the row's order is
            // applied.
            TextView orderId = (TextView) holder.findView(convertView, R.id.tv_order_no); // 订单号
            TextView orderDec = (TextView) holder.findView(convertView, R.id.tv_order_no_dec); // 订单号描述
            TextView orderStatus = (TextView) holder.findView(convertView, R.id.tv_order_status);
            TextView name = (TextView) holder.findView(convertView, R.id.tv_name);
            TextView address = (TextView) holder.findView(convertView, R.id.tv_address);

            GetOrderListRes.ListBean order = getItem(position);
            orderId.setText(order.getOrder_id());
            orderDec.setText(getResources().getText(R.string.home_order_no));
            // The status code is mapped to a type, and that type supplies the text shown.
            orderStatus.setText(OrderStatus.convertType(OrderStatus.getTypeByCode(order
                    .getOrder_status())).getDes());
            name.setText(order.getReceiver_name());
            // The four address parts are joined with no separator, in province, city, area, street
            // order.
            address.setText(order.getReceiver_province() + order.getReceiver_city() + order
                    .getReceiver_area() + order.getReceiver_address());
            return convertView;
        }
    }

    // ================================= 释放资源 ================================

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
        // 销毁下拉刷新控件
        if (null != refreshLayout) {
            // Destroys the layout and drops the reference so later finishRefresh calls do nothing.
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}
