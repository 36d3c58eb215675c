/*
 * Shows the unsigned orders (status "0") for the stored account and mobile in a pull-up list. The
 * first page is fetched once in init, and later pages are added only through a pull-up reload. A
 * pull-up re-requests every page from 1 up to pageIndex with "C006" calls and tracks their ids.
 * onTrigger tells the single-page reply apart from the reload replies by request id. On the first
 * reload reply it clears orders, then rebuilds the list from the returned pages. update resets the
 * paging state and fetches page 1 again.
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
 * 寄件人订单列表-未签收fragment
 */
public class SendMeNotSignFragment extends LinearLayout implements TriggerListener, Observer {
	private ListView listView;
	private PullToRefreshListView refreshListView;
	private LinearLayout emptyView;

	AddressBeanAdapter<ReceiveOrderBean> adapter;
	String mobile;
	String accountId;
	private int loadMoreRequestId;
	/**
	 * Ids of reload requests still awaiting a reply; an id is removed when its reply arrives, so
	 * an empty list means the reload is done.
	 */
	private final List<Integer> loadMoreRequestIds = new ArrayList<Integer>();
	List<ReceiveOrderBean> orders = new ArrayList<GetReceiveOrderListRes.ReceiveOrderBean>();
	final int pageSize = 10;
	/**
	 * The page after the last one that came back with rows. Only requestOrders replies raise it,
	 * so it stays fixed across reloads.
	 */
	int pageIndex = 1;
	/**
	 * Sent with every request in place of the request's status parameter.
	 */
	String status = "0";
	private int requestId = 0;
	/**
	 * Set to 1 while no reload is in progress, so the first reply of the next reload clears the
	 * list.
	 */
	int refreshState = 1;

	/**
	 * Registered in registerBoradcastReceiver for the "saveRemark" action.
	 */
	private BroadcastReceiver receiver = new NotSignReceiver2(this);

	public SendMeNotSignFragment(Context context) {
		super(context);
		init();
	}

	public SendMeNotSignFragment(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SendMeNotSignFragment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		// The layout must be inflated before bindViews, because bindViews looks up views inside
		// it.
		LayoutInflater.from(getContext()).inflate(R.layout.not_sign_fragment, this, true);
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		mobile = LocalDataStore.getInstance().getValue("mobile", "");
		bindViews(this);
		initListView();
		// The first page is requested with pageIndex 1. If it returns rows, pageIndex becomes 2.
		requestOrders(mobile, accountId, String.valueOf(pageSize), String.valueOf(pageIndex), status);
		// 注册广播接收器
		registerBoradcastReceiver();
	}

	/**
	 * [初始化listview]
	 */
	private void initListView() {
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Since pageIndex is one past the last loaded page, a reload sends one page more
				// than is shown. Example: after the first page, pageIndex is 2, so pages 1 and 2
				// are sent.
				if (refreshView.isFooterShown()) {// 上拉：重新请求已加载的全部页
					requestAllPages(mobile, accountId, String.valueOf(pageSize), String.valueOf(pageIndex), status);
				}
			}
		});
		listView = refreshListView.getRefreshableView();
		// The adapter reads orders directly, so clearing or filling the list changes the screen
		// once it is notified.
		adapter = new NotSignAdapter(this, getContext(), orders, R.layout.item_order_state_info);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// 给listView的item加点击事件并传值到下个页面

		listView.setOnItemClickListener(new NotSignItemClickListener2(this));
		updateEmptyState();
	}

	private void bindViews(View rootView) {
		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_not_sign);
		emptyView = (LinearLayout) rootView.findViewById(R.id.ll_list_empty);
	}

	/**
	 * @param mobile
	 *            手机号
	 * @param accountId
	 *            账户id
	 * @param pageSize
	 * @param pageIndex
	 * @param status
	 *            状态：0未签收，1已签收
	 */
	final void requestOrders(String mobile, String accountId, String pageSize, String pageIndex, String status) {
		GetReceiveOrderListRequest simpleRequest = new GetReceiveOrderListRequest(mobile, accountId, pageSize, pageIndex, status);
		GetReceiveOrderListReq req = new GetReceiveOrderListReq();
		req.setData(simpleRequest);
		// Only the newest id is stored, so only the reply to this call takes the single-page
		// branch in onTrigger.
		requestId = RequestManager.getCaller().call("C006", req, false);
		MessageDialogs.showLoadingMessage(this.getContext(), "加载中 ...", true);
	}

	/**
	 * @param mobile
	 *            手机号
	 * @param accountId
	 *            账户id
	 * @param pageSize
	 * @param pageIndex
	 * @param status
	 *            状态：0未签收，1已签收
	 */
	final void requestAllPages(String mobile, String accountId, String pageSize, String pageIndex, String status) {
		// Reloads pages 1 through pageIndex inclusive. Each call's id is kept in
		// loadMoreRequestIds, so every page's reply is recognised. With pageIndex 3, this sends
		// pages 1, 2 and 3.
		for (int i = 1; i <= Integer.parseInt(pageIndex); i++) {
			GetReceiveOrderListRequest simpleRequest = new GetReceiveOrderListRequest(mobile, accountId, pageSize, String.valueOf(i), status);
			GetReceiveOrderListReq req = new GetReceiveOrderListReq();
			req.setData(simpleRequest);
			loadMoreRequestId = RequestManager.getCaller().call("C006", req, false);
			loadMoreRequestIds.add(loadMoreRequestId);
		}
	}

	@Override
	public void onTrigger(int id, TriggerEvent event) {
		// 2: 网络请求返回
		if (id == RequestManager.TRIGGER_RESPONSE) {
			ResponseWrapper obj = (ResponseWrapper) event.getObjParam();

			// 返回为空时直接提示并结束
			if (obj.getParam() == null) {
				MessageDialogs.showInfoMessage(this.getContext(), Messages.NO_RESPONSE);
				if (refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
				return;
			}
			String msg = obj.getParam().getMsg();
			// Only this branch advances pageIndex; reload replies below never change it.
			if (requestId == obj.getReqID()) {
				if (obj.getParam().isSuccess()) {
					List<ReceiveOrderBean> list = ((GetReceiveOrderListRes) obj.getParam()).getBody().getData().getList();
					MessageDialogs.dismiss();
					// A reply with no rows keeps pageIndex where it is, and a notice is shown.
					if (list != null && list.size() > 0) {
						pageIndex++;
						orders.addAll(list);
						adapter.notifyDataSetChanged();
						// 更新空页面
						updateEmptyState();
					} else {
						MessageDialogs.showInfoMessage(this.getContext(), "没有更多订单了！");
					}
				} else {
					MessageDialogs.dismiss();
					if (msg != null && !msg.isEmpty()) {
						MessageDialogs.showInfoMessage(this.getContext(), msg);
					} else {
						MessageDialogs.showErrorMessage(this.getContext(), "网络异常！");
					}
				}
			} else if (loadMoreRequestIds.remove(Integer.valueOf(obj.getReqID()))) {
				// refreshState counts reload replies: the first one clears the list so the
				// reloaded pages replace the old rows. The counter then rises up to the reload's
				// last reply and resets to 1 at that point, with an extra adapter refresh.
				if (refreshState == 1) {
					// Rows of the reload are appended in the order their replies arrive, which may
					// not be page order.
					orders.clear();
				}
				if (loadMoreRequestIds.isEmpty()) {
					refreshState = 1;
					// The final reload reply gets an extra notify here, before its own rows are
					// added and notified again below.
					adapter.notifyDataSetChanged();
				} else {
					refreshState++;
				}
				if (obj.getParam().isSuccess()) {
					List<ReceiveOrderBean> list = ((GetReceiveOrderListRes) obj.getParam()).getBody().getData().getList();
					if (list != null) {
						orders.addAll(list);
						adapter.notifyDataSetChanged();
						// 更新空页面
						updateEmptyState();
					} else {
						MessageDialogs.showInfoMessage(this.getContext(), "没有更多订单了！");
					}
				} else {
					if (msg != null && !msg.isEmpty()) {
						MessageDialogs.showInfoMessage(this.getContext(), msg);
					} else {
						MessageDialogs.showErrorMessage(this.getContext(), "网络异常！");
					}
				}
			}
		}
		// Reached for every trigger, including replies whose id matches nothing, so the footer's
		// refreshing state always ends.
		if (refreshListView.isRefreshing()) {
			refreshListView.onRefreshComplete();
		}
	}

	/**
	 * Clears the rows and resets pageIndex and refreshState before requesting page 1, so that page
	 * fully replaces the old list.
	 */
	@Override
	public void update(Observable observable, Object data) {
		// 刷新adapter，请求第一页
		orders.clear();
		adapter.notifyDataSetChanged();
		pageIndex = 1;
		refreshState = 1;
		requestOrders(mobile, accountId, String.valueOf(pageSize), String.valueOf(pageIndex), status);
	}

	/**
	 * Hides the list and shows the placeholder when orders is empty, and the reverse otherwise.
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
	 * The receiver is registered with the view's context on every init call.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// 根据需要添加action
		myIntentFilter.addAction("saveRemark");
		// 注册广播
		this.getContext().registerReceiver(receiver, myIntentFilter);
	}
}
