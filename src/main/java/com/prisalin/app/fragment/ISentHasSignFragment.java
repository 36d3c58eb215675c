/*
 * Shows a paged list of sent orders, queried with the isSigned filter "1", as a LinearLayout that
 * loads page 1 on construction and each following page on pull-up. Requests go to RequestManager
 * under "C007". onTrigger sends a reply down the page branch when it matches pageRequestId, or
 * down the batch branch when its id is removed from batchRequestIds. requestPages reloads pages
 * 1..n at once: the first batch reply clears the list, and loadMode counts the replies until the
 * batch is done. A broadcast receiver listening for "saveRemark" is registered in init and follows
 * the view's attach and detach, with receiverRegistered keeping register and unregister paired.
 */
package com.prisalin.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
 * 已发送_已签收
 *
 *
 */
public class ISentHasSignFragment extends LinearLayout implements
        TriggerListener, Observer {

    private PullToRefreshListView refreshListView;
    private LinearLayout emptyView;
    AddressBeanAdapter<OrderStateInfoBean> adapter;
    private ListView listView;
    /**
     * Shared by reference with the adapter and changed only in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    List<OrderStateInfoBean> orders = new ArrayList<OrderStateInfoBean>();
    /**
     * Read once in init, with "" when no account id is stored.
     */
    String accountId;
    /**
     * Id of the latest requestPage call; a newer call replaces it, and only the reply with this id
     * takes the page branch.
     */
    private int pageRequestId;
    /**
     * Id of the last call in the requestPages() loop; the ids of all pending batch calls are kept
     * in batchRequestIds.
     */
    private int batchRequestId;
    /**
     * Each id is removed as its reply arrives, so an empty list means every reply of the batch has
     * been handled.
     */
    private final List<Integer> batchRequestIds = new ArrayList<Integer>();
    final int pageSize = 10;
    /**
     * 1-based number of the next page to request; it rises only when a page reply brings at least
     * one row.
     */
    int currentPage = 1;
    /**
     * Sent as the filter and passed on to the detail screen.
     */
    String isSigned = "1";
    /**
     * Equals 1 when the next batch reply should clear the list first; it counts upward while batch
     * replies are still due.
     */
    private int loadMode = 1;
    /**
     * Registered with the context in init() and created for this view. Unregistered when the view
     * is detached and registered again when it is attached.
     */
    private BroadcastReceiver receiver = new SignReceiver(this);
    /**
     * Tracks whether the receiver is currently registered, so it is never registered twice from
     * init and onAttachedToWindow, and never unregistered while it is not registered.
     */
    private boolean receiverRegistered;
    
    public ISentHasSignFragment(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ISentHasSignFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ISentHasSignFragment(Context context) {
        super(context);
        init();
    }

    /**
     * All three constructors call this. Views are bound before setupList uses them. The receiver
     * is registered last, which leaves receiverRegistered set before the first onAttachedToWindow,
     * so that call skips registering.
     */
    public void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.has_sign_fragment, this, true);
        accountId = LocalDataStore.getInstance().getValue("accountId","");
        bindViews(rootView);
        setupList();

        requestPage(accountId, String.valueOf(pageSize),
                String.valueOf(currentPage), isSigned);
    	registerBoradcastReceiver();

    }

    private void setupList() {
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

        refreshListView
                .setOnRefreshListener(new OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Only pull-up refresh is enabled.
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Asks for the page stored in currentPage at the moment of the pull; after
                        // one non-empty reply that is page "2".
                        requestPage(accountId, String.valueOf(pageSize),
                                String.valueOf(currentPage), isSigned);
                    }

                });

        listView = refreshListView.getRefreshableView();
        // Built over the shared orders list with this view passed in, so the rows it shows are the
        // ones onTrigger appends.
        adapter = new SignOrderAdapter(
                this,
                getContext(),
                orders, R.layout.item_order_state_info);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view,
                    int position, long id) {
                // Ignores taps until at least one row has loaded, so get(position) is not called
                // on an empty list.
                if (orders == null || orders.size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderStateInfoBean", orders.get(position));
                bundle.putString("isSigned", isSigned);
                intent.putExtras(bundle);
                intent.setClass(getContext(), OrderStateInfoActivity.class);
                // The cast below requires the hosting context to be an Activity. The transition is
                // set right after startActivity so it applies to this launch.
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        // Starts with the placeholder showing, since no reply has arrived yet.
        updateEmptyView();
    }

    private void bindViews(View rootView) {
        refreshListView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_has_sign);
        emptyView = (LinearLayout) rootView
                .findViewById(R.id.ll_list_empty);
    }

    /**
     * Records the new request id before the reply can arrive and shows a loading dialog, which the
     * page branch in onTrigger dismisses on success or failure.
     */
    final void requestPage(String accountId, String pageSize,
            String currentPage, String isSigned) {
        OrderStateReq.OrderStateBean bean = new OrderStateReq.OrderStateBean();
        bean.setAccountId(accountId);
        bean.setPageSize(pageSize);
        bean.setCurrentPage(currentPage);
        bean.setIsSigned(isSigned);
        OrderStateReq req = new OrderStateReq();
        req.setData(bean);
        this.pageRequestId = RequestManager.getCaller().call(
                "C007", req, false);
        MessageDialogs.showLoadingMessage(getContext(), "加载中 ...", true);
    }

    final void requestPages(String accountId, String pageSize,
            String currentPage, String isSigned) {
        // Requests pages 1 through currentPage one by one and records every id, so each reply,
        // whatever its order, can be matched against batchRequestIds.
        for (int i = 1; i <= Integer.parseInt(currentPage); i++) {
            OrderStateReq.OrderStateBean bean = new OrderStateReq.OrderStateBean();
            bean.setAccountId(accountId);
            bean.setPageSize(pageSize);
            bean.setCurrentPage(String.valueOf(i));
            bean.setIsSigned(isSigned);
            OrderStateReq req = new OrderStateReq();
            req.setData(bean);
            this.batchRequestId = RequestManager.getCaller().call(
                    "C007", req, false);
            batchRequestIds.add(this.batchRequestId);
        }
    }

    @Override
    public void onTrigger(int eventId, TriggerEvent event) {
        // Event 2 carries the response of a request
        if (eventId == RequestManager.TRIGGER_RESPONSE) {
            // The event payload is expected to be a ResponseWrapper.
            ResponseWrapper paramsWrapper = (ResponseWrapper) event
                    .getObjParam();

            // A reply with no payload only shows a message and returns, which skips
            // onRefreshComplete at the end.
            if (paramsWrapper.getParam() == null) {
                MessageDialogs.showInfoMessage(getContext(), Messages.EMPTY_RESPONSE);
                return;
            }
            String msg = paramsWrapper.getParam().getMsg();
            // The page branch is chosen first, so a reply is checked against the current page id
            // before the batch ids.
            if (this.pageRequestId == paramsWrapper.getReqID()) {
                if (paramsWrapper.getParam().isSuccess()) {
                    OrderStateRes orderStateRes = (OrderStateRes) paramsWrapper
							.getParam();
					List<OrderStateInfoBean> stateBean = orderStateRes.getBody()
							.getData().getList();
                    MessageDialogs.dismiss();
                    // A page with rows advances currentPage and is appended. A null or empty page
                    // leaves currentPage unchanged and shows an info message.
                    if (stateBean != null && stateBean.size() > 0) {
                        // 列表数据不空处理逻辑
                        currentPage++;
                        orders.addAll(stateBean);
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    } else {
                        MessageDialogs.showInfoMessage(getContext(),
                                "没有更多订单了！");
                    }
                } else {
                    MessageDialogs.dismiss();
					// Shows the server's message if there is one, and a generic network error
					// otherwise.
					if (msg == null || "".equals(msg)) {
						MessageDialogs.showErrorMessage(getContext(), "网络异常！");
					} else {
						MessageDialogs.showInfoMessage(getContext(), msg);
					}
                }
            } else if (batchRequestIds.remove(Integer.valueOf(paramsWrapper.getReqID()))) {
				// First batch reply clears the list. loadMode then counts the batch's replies and
				// goes back to 1 after the last one, so the next batch clears again.
				if (loadMode == 1) {
				    orders.clear();
				}
				// Removing the id in the branch condition means the check sees the count left
				// after this reply. For example, with three ids the first reply clears the list
				// and sets loadMode to 2, the second sets it to 3, and the third empties the list
				// of ids and sets it back to 1. Failed replies are counted the same way.
				if (batchRequestIds.isEmpty()) {
                    loadMode = 1;
				} else {
                    loadMode++;
                }
                if (paramsWrapper.getParam().isSuccess()) {
                    OrderStateRes orderStateRes = (OrderStateRes) paramsWrapper
							.getParam();
					List<OrderStateInfoBean> stateBean = orderStateRes.getBody()
							.getData().getList();
                    // An empty but non-null list is appended without a message; only null triggers
                    // the info message.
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
						MessageDialogs.showInfoMessage(getContext(), msg);
					}
                }
            }

        }
        // Reached by every event that does not return early, so the pull-up indicator is released
        // after any reply.
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        // Triggered by an Observable; both arguments are ignored, and paging restarts from page 1
        // with an empty list.
        orders.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        requestPage(accountId, String.valueOf(pageSize),
                String.valueOf(currentPage), isSigned);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips registering when init already did, so a single registration stays in place when
        // the view is first attached.
        if (!receiverRegistered) {
            registerBoradcastReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag guards the call and is cleared right after it.
        if (receiverRegistered) {
            getContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    private void updateEmptyView() {
        // Exactly one of the list and the placeholder is visible at any time, depending on whether
        // orders is empty.
        if (this.orders.size() == 0) {
            refreshListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
    
	/**
	 * Listens for the "saveRemark" action on the view's context and sets the flag that the attach
	 * and detach handlers read.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("saveRemark");
		getContext().registerReceiver(receiver, filter);
		receiverRegistered = true;
	}    
	
}
