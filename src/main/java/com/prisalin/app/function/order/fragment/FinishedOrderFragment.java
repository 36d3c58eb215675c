/*
 * Shows a paged, pull-to-refresh list of the user's finished orders, and opens an order's detail
 * screen when a row is tapped. loadData and a pull-down both reset to page 1 and call
 * requestOrderList, while load-more asks for the page after currentPage. Each request path sets
 * the shared loadingMore flag first. The callback then reads it to decide whether to append to or
 * replace the adapter data, which refresh animation to close, and whether a failure may switch the
 * whole page to an empty or error state. requestOrderList reads userInfo, so initData must have
 * run before any request.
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
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.config.enumeration.OrderStatus;
import com.prisalin.app.common.ui.adapter.BaseListAdapter;
import com.prisalin.app.common.ui.fragment.BaseLoadingFragment;
import com.prisalin.app.common.ui.widget.load.LoadingLayout;
import com.prisalin.app.common.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.order.activity.OrderDetailActivity;
import com.prisalin.app.function.order.net.GetOrderListReq;
import com.prisalin.app.function.order.net.GetOrderListRes;

import java.util.List;

/**
 * 已完成订单列表
 */
public class FinishedOrderFragment extends BaseLoadingFragment {

    /**
     * Logged-in user, read once in initData; its accountId goes into every list request.
     */
    private UserInfo userInfo;

    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    private OrderListAdapter adapter;

    /**
     * Last page number confirmed by a successful reply, starting at 1. Load-more asks for
     * currentPage + 1, so after pages 1 and 2 have loaded, the next request is for page 3.
     */
    private int currentPage = 1;
    /**
     * Set true by onLoadMore and false by loadData and a pull-down. The callback and finishRefresh
     * both read it, so it describes the most recently sent request.
     */
    private boolean loadingMore = false;

    @Override
    protected View getContentView() {
        // Delegates to inflateLayout, so both return a fresh copy of the same layout.
        return inflateLayout();
    }

    @Override
    protected void loadData() {
        // A reload (each time the tab is selected) starts again from page 1, as a pull-down does.
        loadingMore = false;
        currentPage = 1;
        requestOrderList(currentPage);
    }

    @Override
    protected boolean needsLoading() {
        return true;
    }

    @Override
    protected View inflateLayout() {
        return UIUtils.inflate(R.layout.fragment_finished_order);
    }

    @Override
    protected void initData() {
        userInfo = SPManager.getInstance().getUser();
        // The callback object is built when the field is initialised, so it is handed the
        // fragment's context here, before any request uses it.
        orderListCallback.setContext(context);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.ptrl_order);
        listView = (ListView) view.findViewById(R.id.lv_order);
    }

    @Override
    protected void onFirstShow(Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        View headerView = UIUtils.inflate(R.layout.layout_lv_header);
        // The header takes ListView position 0 and shifts every adapter row down by one, which
        // itemClickListener subtracts again.
        listView.addHeaderView(headerView);
        // The adapter exists only from here on, and the list callback writes to it on success.
        adapter = new OrderListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * 获得订单列表
     */
    private void requestOrderList(int currentPage) {
        GetOrderListReq req = new GetOrderListReq();
        GetOrderListReq.Request request = new GetOrderListReq.Request();
        request.setAccountId(userInfo.accountId);
        request.setCurrentPage(String.valueOf(currentPage));
        // Page number and the fixed page size of 10 are both sent as strings.
        request.setPageSize(String.valueOf(10));
        request.setIsSigned("5");
        req.setAction("member.order.order_receive_list");
        req.setVersion("V2.0");
        req.setData(request);
        // The reply arrives in orderListCallback as onTrueMsg, onFalseMsg or onErrorMsg.
        orderListCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 订单列表请求回调
     */
    private RequestCallback orderListCallback = new RequestCallback<GetOrderListReq, GetOrderListRes
            >(getActivity()) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(GetOrderListReq request, GetOrderListRes response) {
            // Closes the active animation with result 0 before any branch, so every exit path
            // below leaves the layout idle.
            finishRefresh(0);
            GetOrderListRes.Response body = response.getBody();
            // A missing body, a false result flag and missing data are handled alike. Each shows a
            // toast and, only for a refresh, switches the page to EMPTY, so rows already shown
            // stay visible after a failed load-more.
            if (body == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                if (!loadingMore) {
                    show(LoadingLayout.LoadResult.EMPTY);
                }
                return;
            }
            if (!body.isResult()) {
                String remark = body.getRemark();
                // The server's remark is preferred as the toast text; a null or empty remark falls
                // back to the fixed message.
                UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5"
                        : remark);
                if (!loadingMore) {
                    show(LoadingLayout.LoadResult.EMPTY);
                }
                return;
            }
            GetOrderListRes.DataBean data = body.getData();
            if (data == null) {
                UIUtils.showToastSafe("\u670d\u52a1\u5668\u7e41\u5fd9, \u8bf7\u7a0d\u5019\u518d\u8bd5");
                if (!loadingMore) {
                    show(LoadingLayout.LoadResult.EMPTY);
                }
                return;
            }
            List<GetOrderListRes.ListBean> list = data.getList();
            // currentPage is taken from the reply rather than trusted locally; a failed
            // load-more leaves it at the last page shown.
            currentPage = data.getCurrentPage();
            // Load-more appends the page and anything else replaces the list. With 10-row pages,
            // loading page 1 and then page 2 gives 20 rows, and a pull-down afterwards leaves 10.
            if (loadingMore) {
                adapter.add(list);
            } else {
                adapter.setData(list);
            }
            // The shown state is derived from the adapter's whole data set, not just from this
            // page.
            show(check(adapter.getData()));
        }

        @Override
        public void onFalseMsg(GetOrderListReq request, GetOrderListRes response) {
            super.onFalseMsg(request, response);
            // A business failure closes the animation with result 0, like a success; only a
            // refresh falls back to EMPTY.
            finishRefresh(0);
            if (!loadingMore) {
                show(LoadingLayout.LoadResult.EMPTY);
            }
        }

        @Override
        public void onErrorMsg(GetOrderListReq request, String exception) {
            super.onErrorMsg(request, exception);
            // An error closes the animation with result 1. For a refresh it shows ERROR rather
            // than EMPTY; during load-more the loaded rows stay.
            finishRefresh(1);
            if (!loadingMore) {
                show(LoadingLayout.LoadResult.ERROR);
            }
        }
    };

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A pull-down discards the paging position and reloads page 1, which replaces the
            // adapter data on success.
            loadingMore = false;
            currentPage = 1;
            requestOrderList(currentPage);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            loadingMore = true;
            // Requests the next page; currentPage advances only when the reply succeeds.
            requestOrderList(currentPage + 1);
        }
    };

    /**
     * 开始订单详情
     */
    private void openOrderDetail(String orderId) {
        // Rows whose order id is null or empty are ignored, so tapping them does nothing.
        if (!StringUtils.isEmpty(orderId)) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("extra_order_id", orderId);
            startActivity(intent);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 列表第一项为头部视图
            int newPosition = position - 1;
            // Position 0 is the header and gives -1, which is skipped; ListView position 3 maps to
            // adapter index 2.
            if (newPosition >= 0) {
                GetOrderListRes.ListBean item = adapter.getItem(newPosition);
                if (null != item) {
                    openOrderDetail(item.getOrder_id());
                }
            }
        }
    };

    /**
     * 刷新结束
     */
    private void finishRefresh(int result) {
        if (refreshLayout != null) {
            // The same loadingMore flag that chose the request type picks which animation to end,
            // so it must not change while a request is in flight.
            if (loadingMore) {
                refreshLayout.loadMoreFinish(result);
            } else {
                refreshLayout.refreshFinish(result);
            }
        }
    }

    /**
     * 订单列表的适配器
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
        protected View getView(int position, View convertView, ViewGroup parent, ViewHolder
                holder) {

            TextView orderNoTV = (TextView) holder.findView(convertView, R.id.tv_order_no);
            TextView orderNoDecTV = (TextView) holder.findView(convertView, R.id.tv_order_no_dec);
            TextView orderStatusTV = (TextView) holder.findView(convertView, R.id.tv_order_status);
            TextView nameTV = (TextView) holder.findView(convertView, R.id.tv_name);
            TextView addressTV = (TextView) holder.findView(convertView, R.id.tv_address);

            GetOrderListRes.ListBean item = getItem(position);

            // The raw status code is mapped to an OrderStatus and then converted; only the
            // converted value drives the colour, label and text below.
            OrderStatus orderStatus = OrderStatus.getTypeByCode(item.getOrder_status());
            OrderStatus newOrderStatus = OrderStatus.convertType(orderStatus);
            // Only Canceled and Finished set a colour; any other status leaves the text colour
            // unchanged.
            switch (newOrderStatus) {
                case Canceled:
                    orderStatusTV.setTextColor(getResources().getColor(R.color
                            .text_prompt_gray));
                    break;
                case Finished:
                    orderStatusTV.setTextColor(getResources().getColor(R.color
                            .text_green));
                    break;
            }

            switch (newOrderStatus) {
                // Finished orders show the mail number under the mail-number label. Every other
                // status shows the order id under the order-number label, and both values go
                // through StringUtils.checkString.
                case Finished:
                    orderNoDecTV.setText(R.string.home_mail_no);
                    orderNoTV.setText(StringUtils.checkString(item.getMail_no()));
                    break;
                default:
                    orderNoDecTV.setText(R.string.home_order_no);
                    orderNoTV.setText(StringUtils.checkString(item.getOrder_id()));
                    break;
            }
            orderStatusTV.setText(newOrderStatus.getDes());
            nameTV.setText(item.getReceiver_name());
            // The address is a plain concatenation of province, city, area and street, with no
            // separators.
            addressTV.setText(item.getReceiver_province() + item.getReceiver_city() + item
                    .getReceiver_area() + item.getReceiver_address());

            return convertView;
        }
    }

}
