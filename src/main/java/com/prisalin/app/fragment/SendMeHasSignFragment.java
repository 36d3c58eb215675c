/*
 * Shows the signed orders (status "1") for the account and mobile stored in LocalDataStore, as a
 * paged pull-up list inside a LinearLayout. init inflates the layout, binds the views, puts the
 * adapter over the shared orders list, sends the first "C006" page request and registers a
 * receiver for the "saveRemark" action. Replies arrive through onTrigger and are matched to the
 * latest page request, or to a batch of reload requests, by request id. Each matched page's rows
 * are appended to orders before the adapter is notified. update clears everything and fetches page
 * 1 again.
 */
package com.prisalin.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prisalin.app.R;
import com.prisalin.app.common.Messages;
import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.TriggerListener;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.io.order.GetReceiveOrderListReq;
import com.prisalin.app.io.order.GetReceiveOrderListReq.GetReceiveOrderListRequest;
import com.prisalin.app.io.order.GetReceiveOrderListRes;
import com.prisalin.app.io.order.GetReceiveOrderListRes.ReceiveOrderBean;
import com.prisalin.app.pulltorefresh.library.PullToRefreshBase;
import com.prisalin.app.pulltorefresh.library.PullToRefreshListView;
import com.prisalin.app.view.dialog.MessageDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * [寄件人订单列表-已签收]
 */
public class SendMeHasSignFragment extends LinearLayout implements
		TriggerListener, Observer {

	private ListView listView;
	private PullToRefreshListView refreshListView;
	private LinearLayout emptyView;

	/**
	 * Built over the orders list itself, so rows added to or cleared from orders show on screen
	 * only after notifyDataSetChanged.
	 */
	AddressBeanAdapter<ReceiveOrderBean> adapter;
	String mobile;
	String accountId;
	private int requestId;
	private int loadMoreRequestId;
	/**
	 * Holds the ids of outstanding reload requests; each id is removed when its reply arrives, and
	 * an empty list marks the end of a reload.
	 */
	private final List<Integer> loadMoreRequestIds = new ArrayList<Integer>();
	List<ReceiveOrderBean> orders = new ArrayList<GetReceiveOrderListRes.ReceiveOrderBean>();
	final int pageSize = 10;
	/**
	 * Always the next page to ask for, not the last page loaded: it starts at 1 and rises only
	 * when a page reply carries rows.
	 */
	int pageIndex = 1;
	String status = "1";
	/**
	 * Used only while reload replies come in: 1 means the next such reply is the first one of a
	 * reload.
	 */
	int refreshState = 1;

	/**
	 * Built with this view and registered in registerBoradcastReceiver for the "saveRemark"
	 * action.
	 */
	private BroadcastReceiver receiver = new HasSignReceiver(this);

	public SendMeHasSignFragment(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SendMeHasSignFragment(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SendMeHasSignFragment(Context context) {
		super(context);
		init();
	}

	/**
	 * Order matters: bindViews needs the inflated children, initListView needs refreshListView
	 * from bindViews, and the first request needs the stored account values, which default to ""
	 * when absent.
	 */
	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.has_sign_fragment,
				this, true);
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		mobile = LocalDataStore.getInstance().getValue("mobile", "");
		bindViews(this);
		initListView();
		// 网络请求显示订单列表
		requestOrders(mobile, accountId, String.valueOf(pageSize),
				String.valueOf(pageIndex), status);
		// 注册广播接收器
		registerBoradcastReceiver();
	}

	/**
	 * [初始化listview]
	 */
	private void initListView() {
		// 只允许上拉刷新
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		// Pull-up always asks for the page pageIndex points at, so each successful reply with rows
		// appends the following page.
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						if (refreshView.isFooterShown()) {// 上拉:请求-加载更多
							requestOrders(mobile, accountId,
									String.valueOf(pageSize),
									String.valueOf(pageIndex), status);
						}
					}
				});
		listView = refreshListView.getRefreshableView();
		// The adapter shares orders rather than holding a copy, so the reply handlers only need to
		// change the list and notify.
		adapter = new HasSignAdapter(this, getContext(), orders,
				R.layout.item_order_state_info);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// 给listView的item加点击事件并传值到下个页面

		listView.setOnItemClickListener(new HasSignItemClickListener(this));
		// Before any reply arrives, orders is empty, so the empty view is shown and the list is
		// hidden.
		updateEmptyState();
	}

	/**
	 * [绑定布局控件]
	 * 
	 * @param rootView
	 */
	private void bindViews(View rootView) {
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_has_sign);
		emptyView = (LinearLayout) rootView.findViewById(R.id.ll_list_empty);
	}

	final void requestOrders(String mobile, String accountId, String pageSize,
			String pageIndex, String status) {
		GetReceiveOrderListRequest simpleRequest = new GetReceiveOrderListRequest(
				mobile, accountId, pageSize, pageIndex, status);
		GetReceiveOrderListReq req = new GetReceiveOrderListReq();
		req.setData(simpleRequest);

		// Only the id of the latest call is kept, so onTrigger treats only the reply to that call
		// as a page reply.
		requestId = RequestManager.getCaller().call("C006", req, false);
		// 显示Loading信息
		MessageDialogs.showLoadingMessage(this.getContext(), "加载中 ...", true);
	}

	final void requestAllPages(String mobile, String accountId,
			String pageSize, String pageIndex, String status) {
		// Re-requests pages 1 through pageIndex inclusive; each call's id is kept in
		// loadMoreRequestIds so every page's reply is recognised. pageIndex must be a decimal string
		// or parseInt throws.
		for (int i = 1; i <= Integer.parseInt(pageIndex); i++) {
			GetReceiveOrderListRequest simpleRequest = new GetReceiveOrderListRequest(
					mobile, accountId, pageSize, String.valueOf(i), status);
			GetReceiveOrderListReq req = new GetReceiveOrderListReq();
			req.setData(simpleRequest);
			loadMoreRequestId = RequestManager.getCaller().call("C006", req,
					false);
			loadMoreRequestIds.add(loadMoreRequestId);
		}
	}

	@Override
	public void onTrigger(int id, TriggerEvent event) {
		// 2: 网络请求返回
		if (id == RequestManager.TRIGGER_RESPONSE) {
			ResponseWrapper obj = (ResponseWrapper) event.getObjParam();
			// A reply without a payload returns here after the loading dialog is dismissed and the
			// pull-up footer is reset.
			if (obj.getParam() == null) {
				MessageDialogs.dismiss();
				MessageDialogs.showInfoMessage(this.getContext(), Messages.NO_RESPONSE);
				if (refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
				return;
			}
			// The message is read before branching, because both the failure path and the reload
			// path show it.
			String msg = obj.getParam().getMsg();
			// Replies are told apart only by request id; a reply whose id matches none of the stored
			// ids still reaches the refresh-complete check below.
			if (requestId == obj.getReqID()) {
				if (obj.getParam().isSuccess()) {
					List<ReceiveOrderBean> list = ((GetReceiveOrderListRes) obj
							.getParam()).getBody().getData().getList();
					MessageDialogs.dismiss();
					if (list != null && list.size() > 0) {
						// Example: at pageIndex 1, a reply with 10 rows moves pageIndex to 2, so
						// the next pull-up asks for page 2. An empty reply leaves pageIndex
						// unchanged, so the same page is asked for again.
						pageIndex++;
						orders.addAll(list);
						adapter.notifyDataSetChanged();
						// 更新空页面
						updateEmptyState();
					} else {
						MessageDialogs.showInfoMessage(this.getContext(),
								"没有更多订单了！");
					}
				} else {
					MessageDialogs.dismiss();
					if (msg != null && !msg.isEmpty()) {
						MessageDialogs.showInfoMessage(this.getContext(), msg);
					} else {
						MessageDialogs.showErrorMessage(this.getContext(),
								"网络异常！");
					}
				}
			} else if (loadMoreRequestIds.remove(Integer.valueOf(obj.getReqID()))) {
				// refreshState counts replies to the reload: the first (state 1) empties the list
				// before its rows are added, so the reloaded pages replace the old rows instead of
				// duplicating them. The counter rises until the reload's last reply, then resets
				// to 1 for the next reload.
				if (refreshState == 1) {
					// When replies come back out of page order, their rows are appended in arrival
					// order.
					orders.clear();
				}
				if (loadMoreRequestIds.isEmpty()) {
					refreshState = 1;
				} else {
					refreshState++;
				}
				if (obj.getParam().isSuccess()) {
					List<ReceiveOrderBean> list = ((GetReceiveOrderListRes) obj
							.getParam()).getBody().getData().getList();
					if (list != null) {
						orders.addAll(list);
						adapter.notifyDataSetChanged();
						// 更新空页面
						updateEmptyState();
					} else {
						MessageDialogs.showInfoMessage(this.getContext(),
								"没有更多订单了！");
					}
				} else {
					if (msg != null && !msg.isEmpty()) {
						MessageDialogs.showInfoMessage(this.getContext(), msg);
					} else {
						MessageDialogs.showErrorMessage(this.getContext(),
								"网络异常！");
					}
				}
			}
		}
		// Runs for every trigger and every reply, matched or not, so the pull-up footer never
		// stays in its refreshing state after a reply.
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
	}

	/**
	 * The Observer callback resets the paging state first, so the new page 1 is not appended to
	 * old rows and a later reload starts by clearing.
	 */
	@Override
	public void update(Observable observable, Object data) {
		// 清空列表，重新请求第一页
		orders.clear();
		adapter.notifyDataSetChanged();
		pageIndex = 1;
		refreshState = 1;
		requestOrders(mobile, accountId, String.valueOf(pageSize),
				String.valueOf(pageIndex), status);
	}

	/**
	 * Toggles between the list and the empty placeholder, based only on whether orders holds any
	 * rows.
	 */
	private void updateEmptyState() {
		if (orders.size() == 0) {
			refreshListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			refreshListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each call registers the same receiver object with the view's context for the "saveRemark"
	 * action.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("saveRemark");
		// 注册广播
		this.getContext().registerReceiver(receiver, myIntentFilter);
	}
}
