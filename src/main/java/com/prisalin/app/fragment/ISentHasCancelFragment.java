/*
 * Shows a paged list of sent orders, queried with the isSigned filter "2", as a LinearLayout that
 * builds itself when constructed: init inflates the layout, reads the stored account id, wires the
 * pull-up list and asks for page 1. Each request goes to RequestManager under "C007", and
 * onTrigger sorts the replies by request id. A reply to the page request appends its rows and
 * advances currentPage, so each pull-up asks for the next page. update() clears the list and
 * starts again at page 1. The orders list is shared with the adapter, so each change to it is
 * followed by notifyDataSetChanged and an empty-view check.
 */
package com.prisalin.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.prisalin.app.R;
import com.prisalin.app.activity.OrderStateInfoActivity;
import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.TriggerListener;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.order.OrderStateInfoBean;
import com.prisalin.app.io.order.OrderStateReq;
import com.prisalin.app.io.order.OrderStateRes;
import com.prisalin.app.pulltorefresh.library.PullToRefreshBase;
import com.prisalin.app.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.prisalin.app.pulltorefresh.library.PullToRefreshListView;
import com.prisalin.app.view.dialog.MessageDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 已发送_已取消
 * 
 */
public class ISentHasCancelFragment extends LinearLayout implements
TriggerListener, Observer {

	private PullToRefreshListView refreshListView;
	private LinearLayout emptyView;
	private AddressBeanAdapter<OrderStateInfoBean> adapter;
	private ListView listView; 
	/**
	 * Backing list handed to the adapter by reference; this class only clears it or appends to it
	 * and never replaces it, so the adapter sees every change once notified.
	 */
	List<OrderStateInfoBean> orders = new ArrayList<OrderStateInfoBean>();
	/**
	 * Read once in init from LocalDataStore, with "" when no account id is stored.
	 */
	String accountId;
	/**
	 * Id returned by the latest requestPage call; only a reply carrying this id takes the page
	 * branch in onTrigger.
	 */
	private int pageRequestId;
	private int batchRequestId;
	private final int pageSize = 10;
	/**
	 * 1-based number of the next page to fetch. It rises only after a non-empty page reply, so an
	 * empty or failed reply leaves it as it is and the next pull-up asks for the same page again.
	 */
	int currentPage = 1;
	/**
	 * Sent as the order filter and also passed to the detail screen.
	 */
	String isSigned = "2";
	/**
	 * Consulted only when a batch reply arrives, to decide whether the list is cleared first.
	 */
	private int loadMode = 1;

	public ISentHasCancelFragment(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ISentHasCancelFragment(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ISentHasCancelFragment(Context context) {
		super(context);
		init();
	}

	/**
	 * All three constructors call this. bindViews must run before setupList, which uses
	 * refreshListView. The first request is sent only after the adapter is in place, so its reply
	 * has somewhere to go.
	 */
	public void init() {
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.has_cancel_fragment, this, true);
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		bindViews(rootView);
		setupList();

		requestPage(accountId, String.valueOf(pageSize),
				String.valueOf(currentPage), isSigned);
	}

	private void setupList() {
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
	    
		refreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Only pull-up refresh is enabled.
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Sends the value currentPage has at the moment of the pull. For example, after
				// two non-empty replies currentPage is 3, so page "3" is requested.
				requestPage(accountId, String.valueOf(pageSize),
						String.valueOf(currentPage), isSigned);
			}

		});

		listView = refreshListView.getRefreshableView();
		// The adapter gets this view and the shared orders list, so it shows exactly the rows
		// onTrigger has appended.
		adapter = new CancelOrderAdapter(
				this,
				getContext(),
				orders, R.layout.item_order_state_info_);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, final View view,
					int position, long id) {
				// Guards get(position) against taps while the list is still empty.
				if (orders == null || orders.size() <= 0) {
					return;
				}
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Passes the tapped bean itself as a Serializable extra, together with the filter
				// value, to the detail activity.
				bundle.putSerializable("orderStateInfoBean", orders.get(position));
				bundle.putString("isSigned", isSigned);
				intent.putExtras(bundle);
				intent.setClass(getContext(), OrderStateInfoActivity.class);
				// The context must be an Activity for the cast that follows. The slide animation
				// applies to the launch just made, so overridePendingTransition has to come after
				// startActivity.
				getContext().startActivity(intent);
				((Activity) getContext()).overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);

			}
		});
		// Orders are empty until the first reply, so this starts with the empty view shown and the
		// list hidden.
		updateEmptyView();
	}

	private void bindViews(View rootView) {
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_has_cancel);
		emptyView = (LinearLayout) rootView
				.findViewById(R.id.ll_list_empty);
	}

	/**
	 * The parameters shadow the fields of the same names. The loading dialog shown here is
	 * dismissed in onTrigger when the matching page reply arrives, whether it succeeded or failed.
	 */
	final void requestPage(String accountId ,String pageSize ,String currentPage ,String isSigned) {
		OrderStateReq.OrderStateBean bean = new OrderStateReq.OrderStateBean();
		bean.setAccountId(accountId);
		bean.setPageSize(pageSize);
		bean.setCurrentPage(currentPage); 
		bean.setIsSigned(isSigned);
		OrderStateReq req = new OrderStateReq();
		req.setData(bean);
		this.pageRequestId = RequestManager.getCaller().call(
				"C007", req,false);
		MessageDialogs.showLoadingMessage(getContext(), "加载中 ...", true);
	}

	/**
	 * Sends one request per page from 1 to currentPage; for example, "3" sends pages 1, 2 and 3.
	 * Each call overwrites batchRequestId, so it ends up holding the id of the last call. parseInt
	 * throws NumberFormatException on a non-numeric value.
	 */
	final void requestPages(String accountId ,String pageSize ,String currentPage ,String isSigned) {
		for(int i=1;i<=Integer.parseInt(currentPage);i++){
			OrderStateReq.OrderStateBean bean = new OrderStateReq.OrderStateBean();
			bean.setAccountId(accountId);
			bean.setPageSize(pageSize);
			bean.setCurrentPage(String.valueOf(i)); 
			bean.setIsSigned(isSigned);
			OrderStateReq req = new OrderStateReq();
			req.setData(bean);
			this.batchRequestId = RequestManager.getCaller().call(
					"C007", req,false);
		}
	}

	@Override
	public void onTrigger(int eventId, TriggerEvent event) {
		// Event 2 carries the response of a request
		if (eventId == RequestManager.TRIGGER_RESPONSE) {
			// Response events are expected to carry a ResponseWrapper; any other object fails this
			// cast.
			ResponseWrapper paramsWrapper = (ResponseWrapper) event
			.getObjParam();

			// A reply with no payload shows the shared empty-response message. Returning here also
			// skips the refresh-complete step at the end.
			if (paramsWrapper.getParam() == null) {
				MessageDialogs.showInfoMessage(getContext(), Messages.EMPTY_RESPONSE);
				return;
			}
			String msg = paramsWrapper.getParam().getMsg();
			// Replies are told apart only by request id; an id that matches neither branch changes
			// nothing in the list.
			if(this.pageRequestId == paramsWrapper.getReqID()){
				if (paramsWrapper.getParam().isSuccess()) { 
					OrderStateRes orderStateRes = (OrderStateRes) paramsWrapper
							.getParam();
					// A successful reply is expected to be an OrderStateRes whose body, data and
					// list chain is present.
					List<OrderStateInfoBean> stateBean = orderStateRes.getBody()
							.getData().getList();
					MessageDialogs.dismiss();
					if (stateBean != null && stateBean.size() > 0) {
						// 列表数据不空处理逻辑
						currentPage ++;
						orders.addAll(stateBean);
						adapter.notifyDataSetChanged();
						updateEmptyView();
					} else {
						// A null or empty page means there are no more rows, so the user is told
						// and currentPage stays where it is.
						MessageDialogs.showInfoMessage(getContext(),
								"没有更多订单了！");
					}
				} else {
					MessageDialogs.dismiss();
					// Uses the server's message when it has one, and otherwise falls back to a
					// generic network error.
					if (msg == null || "".equals(msg)) {
						MessageDialogs.showErrorMessage(getContext(),
								"网络异常！");
					} else {
						MessageDialogs.showInfoMessage(getContext(), msg);
					}
				}
			}else if(this.batchRequestId == paramsWrapper.getReqID()){
				// Orders are cleared before appending only while loadMode is 1. Otherwise loadMode
				// is reset to 1 once it equals currentPage, or stepped up while it is below
				// currentPage.
				if (loadMode == 1) {
				    orders.clear(); 
				} else if(loadMode == currentPage){
					loadMode = 1;
				} else if(loadMode < currentPage){
					loadMode ++;
				}
				if (paramsWrapper.getParam().isSuccess()) { 
					OrderStateRes orderStateRes = (OrderStateRes) paramsWrapper
							.getParam();
					List<OrderStateInfoBean> stateBean = orderStateRes.getBody()
							.getData().getList();
					// Only null is treated as no data here; an empty list is appended silently and
					// triggers no message.
					if (stateBean != null) {
						orders.addAll(stateBean);
						adapter.notifyDataSetChanged();
						updateEmptyView();
					} else {
						MessageDialogs.showInfoMessage(getContext(),
								"没有更多订单了！");
					}
				} else {
					if (msg == null || "".equals(msg)) {
						MessageDialogs.showErrorMessage(getContext(), "网络异常！");
					} else {
						MessageDialogs.showInfoMessage(getContext(),
								msg);
					}
				}
			}

		}
		// Runs for every event that reaches this point, so the pull-up spinner stops after any
		// reply.
		if(refreshListView.isRefreshing()){
			refreshListView.onRefreshComplete();
		} 

	}

	@Override
	public void update(Observable observable, Object data) {
		// Called by an Observable. It ignores both arguments, drops all rows and starts paging
		// again from page 1.
		orders.clear();
		adapter.notifyDataSetChanged();
		currentPage = 1;
		requestPage(accountId, String.valueOf(pageSize),
				String.valueOf(currentPage), isSigned);
	}

	/**
	 * Keeps exactly one of the list and the empty placeholder visible, depending on whether orders
	 * holds any rows.
	 */
	private void updateEmptyView() {
		if (this.orders.size() == 0) {
			refreshListView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			refreshListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}
}
