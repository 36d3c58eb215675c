/*
 * Shows one pageable list of the user's orders, ten per request, with pull-to-refresh, load-more
 * and tapping a row to open its detail screen. A pull-down or a CancelOrderEvent resets to page 1
 * and replaces the list, loadData requests currentPage, and load-more asks for the page after
 * currentPage and appends. The loadingMore flag is set before each refresh or load-more request.
 * The shared response callback reads it to choose between replacing and appending rows, and
 * between closing the refresh spinner and the load-more spinner. initData reads the account from
 * the stored user and registers for events, which onDestroy unregisters.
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
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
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
 * 我的订单某一状态订单列表Fragment
 */
public class OrderFragment extends BaseLoadingFragment {
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    // 列表加载的当前页
    private int currentPage = 1;
    // 是否加载更多
    private boolean loadingMore = false;

    // 列表Adapter
    private OrderListAdapter adapter;
    /**
     * Stored user read in initData; loadOrders reads its accountId for every page request.
     */
    private UserInfo userInfo;

    /**
     * 加载数据回调
     */
    private RequestCallback orderListRequest =
            new RequestCallback<GetOrderListReq, GetOrderListRes>(getActivity()) {

                @Override
                public boolean isShowLoading() {
                    // Returns false from isShowLoading, so feedback comes from the refresh spinner
                    // and the show(...) states below.
                    return false;
                }

                @Override
                public void onTrueMsg(GetOrderListReq getOrderListReq,
                        GetOrderListRes getOrderListRes) {
                    // The spinner is stopped first with result 0, so every path below, including
                    // the early returns, leaves it finished.
                    finishRefresh(0);
                    GetOrderListRes.Response response = getOrderListRes.getBody();
                    // Three checks run in order: a missing body, a body flagged not successful,
                    // then missing data. Each shows a toast and the empty state, and the server's
                    // remark is preferred over the default text when present.
                    if (response == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        show(LoadingLayout.LoadResult.EMPTY);
                        return;
                    }
                    if (!response.isResult()) {
                        String tips = response.getRemark();
                        tips = StringUtils.isEmpty(tips) ? "服务器繁忙, 请稍候再试" : tips;
                        UIUtils.showToastSafe(tips);
                        show(LoadingLayout.LoadResult.EMPTY);
                        return;
                    }
                    GetOrderListRes.DataBean dataBean = response.getData();
                    if (dataBean == null) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                        show(LoadingLayout.LoadResult.EMPTY);
                        return;
                    }
                    List<GetOrderListRes.ListBean> list = response.getData().getList();
                    // The page number comes from the server's reply rather than being counted
                    // locally, so a reply reporting page 3 makes the next onLoadMore ask for page
                    // 4.
                    currentPage = dataBean.getCurrentPage();
                    // A load-more appends to the rows already shown; any other load replaces them.
                    if (loadingMore) {
                        adapter.add(list);
                    } else {
                        adapter.setData(list);
                    }
                    // check receives the adapter's whole data after the merge, not only the page
                    // just received.
                    LoadingLayout.LoadResult result = check(adapter.getData());
                    show(result);
                }

                @Override
                public void onFalseMsg(GetOrderListReq getOrderListReq,
                        GetOrderListRes getOrderListRes) {
                    super.onFalseMsg(getOrderListReq, getOrderListRes);
                    // Result 0 is passed for a reply the server rejected, so the spinner ends as a
                    // normal finish and the empty state is shown unless a load-more failed.
                    finishRefresh(0);
                    if (!loadingMore) {
                        show(LoadingLayout.LoadResult.EMPTY);
                    }
                }

                @Override
                public void onErrorMsg(GetOrderListReq getOrderListReq, String s) {
                    super.onErrorMsg(getOrderListReq, s);
                    // Result 1 marks a failed load to the refresh layout, and the error state is
                    // shown instead of the empty one unless a load-more failed.
                    finishRefresh(1);
                    if (!loadingMore) {
                        show(LoadingLayout.LoadResult.ERROR);
                    }
                }
            };
    /**
     * 刷新监听器
     */
    private PullToRefreshLayout.OnRefreshListener refreshListener =
            new PullToRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshLayout refreshLayout) {
                    // A pull-down always restarts from page 1 and clears loadingMore, so the reply
                    // replaces the list and closes the refresh spinner.
                    loadingMore = false;
                    currentPage = 1;
                    loadOrders(currentPage);
                }

                @Override
                public void onLoadMore(PullToRefreshLayout refreshLayout) {
                    // After page 1 has loaded, this asks for page 2 and appends the result;
                    // currentPage advances only when the response succeeds.
                    loadingMore = true;
                    loadOrders(currentPage + 1);
                }
            };

    /**
     * 条目点击监听器
     */
    private AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 第0项是列表头
                    if (1 <= position) {
                        // ListView positions count the header, so the adapter index is one less:
                        // tapping position 3 opens the item at index 2.
                        GetOrderListRes.ListBean entity =
                                adapter.getItem(position - 1);
                        if (entity != null) {
                            openOrderDetail(entity.getOrder_id());
                        }
                    }
                }
            };

    @Override
    protected View getContentView() {
        // The content view is the same inflated layout that createLayout returns.
        return createLayout();
    }

    @Override
    protected void loadData() {
        // 获取未完成订单列表
        loadOrders(currentPage);
    }

    @Override
    protected boolean isLoadEnabled() {
        return true;
    }

    @Override
    protected View createLayout() {
        return UIUtils.inflate(R.layout.fragment_unfinished_order);
    }

    @Override
    protected void initData() {
        // Registers for CancelOrderEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        userInfo = SPManager.getInstance().getUser();
        // Gives the shared request callback this fragment's context.
        orderListRequest.setContext(context);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_order);
        listView = (ListView) view.findViewById(R.id.lv_order);
    }

    @Override
    protected void afterInit(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        View header = UIUtils.inflate(R.layout.layout_lv_header);
        // The header is added before setAdapter, which keeps it at list position 0 and shifts
        // every row's position by one for the click listener.
        listView.addHeaderView(header);
        adapter = new OrderListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 请求列表数据
     */
    private void loadOrders(int currentPage) {
        // Builds a request for the given page at a fixed size of 10, with fixed action, version
        // and isSigned values, and sends it asynchronously through orderListRequest. The parameter
        // shadows the field, so the field changes only when a reply succeeds.
        GetOrderListReq req = new GetOrderListReq();
        GetOrderListReq.Request request = new GetOrderListReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setCurrentPage(String.valueOf(currentPage));
        request.setPageSize(String.valueOf(10));
        request.setIsSigned("2");
        req.setData(request);
        req.setAction("member.order_new.myexpress");
        req.setVersion("V2.0");
        orderListRequest.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 打开订单详情页面
     */
    private void openOrderDetail(String orderId) {
        // An empty order id opens nothing; otherwise the id is passed to OrderDetailActivity under
        // the extra key extra_order_id.
        if (!StringUtils.isEmpty(orderId)) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * Callers pass 0 for a completed or rejected reply and 1 for a request error. loadingMore
     * picks which spinner to close, and the null check covers replies arriving after onDestroy has
     * released the layout.
     */
    private void finishRefresh(int result) {
        if (refreshLayout != null) {
            if (loadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    /**
     * 订单列表Adapter
     */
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
            TextView tvOrderNo = (TextView) holder.findView(convertView, R.id.tv_order_no);
            TextView orderNoDec = (TextView) holder.findView(convertView, R.id.tv_order_no_dec);
            TextView tvOrderStatus = (TextView) holder.findView(convertView, R.id.tv_order_status);
            TextView tvName = (TextView) holder.findView(convertView, R.id.tv_name);
            TextView tvAddress = (TextView) holder.findView(convertView, R.id.tv_address);

            // Each row shows the order id, a fixed label, a status text, and the receiver's name
            // and address.
            GetOrderListRes.ListBean entity = getItem(position);

            // 订单号
            tvOrderNo.setText(entity.getOrder_id());
            // 订单编号固定标题
            orderNoDec.setText(OrderFragment.this.getResources().getText(R.string.home_order_no));
            // 设置不同订单状态
            tvOrderStatus.setText(OrderStatus.convertType(
                    OrderStatus.getTypeByCode(entity.getOrder_status())).getDes());
            // 收件人姓名
            tvName.setText(entity.getReceiver_name());
            // 收件人地址
            tvAddress.setText(
                    entity.getReceiver_province() + entity.getReceiver_city() + entity.getReceiver_area() + entity
                            .getReceiver_address());

            return convertView;
        }
    }

    /**
     * 取消订单事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void cancelOrdeEvent(CancelOrderEvent event) {
        LogUtils.i(TAG, "cancel order event");
        // Same reset as a pull-down: back to page 1, replacing the list, so the list is reloaded
        // after an order is cancelled.
        loadingMore = false;
        currentPage = 1;
        loadOrders(currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to pair with initData. The refresh layout is destroyed and nulled, so
        // finishRefresh does nothing for replies that arrive late.
        EventBus.getDefault().unregister(this);
        if (refreshLayout != null) {
            refreshLayout.destroy();
            refreshLayout = null;
        }
    }
}
