/*
 * Shows a paged list of sent orders, queried with the isSigned filter "0", as a LinearLayout that
 * loads page 1 when constructed and each following page on pull-up. All requests go to
 * RequestManager under "C007". onTrigger picks the page branch when a reply matches pageRequestId,
 * or the batch branch when its id can be removed from batchRequestIds. requestPages starts a fresh
 * reload of pages 1..n: it forgets any earlier batch, and the first reply of the new batch empties
 * the list at once. Taps open the order detail screen with a "from" marker. A receiver for
 * "OrderCanceled" and "saveRemark" is registered in init and kept in step with attach and detach
 * through receiverRegistered.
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
 * 已发送_未签收
 *
 *
 */
public class ISentNotSignFragment extends LinearLayout implements
        TriggerListener, Observer {

    private PullToRefreshListView refreshListView;
    private LinearLayout emptyView;
    AddressBeanAdapter<OrderStateInfoBean> adapter;
    private ListView listView;
    /**
     * Passed to the adapter by reference and only cleared or appended to here, so
     * notifyDataSetChanged must follow each change.
     */
    List<OrderStateInfoBean> orders  = new ArrayList<OrderStateInfoBean>();
    /**
     * Loaded once in init, with "" when no account id is stored.
     */
    String accountId;
    /**
     * Id of the latest requestPage call; a reply with any other id never takes the page branch.
     */
    private int pageRequestId;
    /**
     * Holds the final request id of a requestPages() loop; the ids of all its requests are kept in
     * batchRequestIds, so every page's reply lands in the batch branch.
     */
    private int batchRequestId;
    /**
     * Ids of the requestPages() requests whose replies are still expected.
     */
    private final List<Integer> batchRequestIds = new ArrayList<Integer>();
    /**
     * True between registerBoradcastReceiver and the unregister in onDetachedFromWindow, so both
     * handlers can tell whether any work is needed.
     */
    private boolean receiverRegistered;
    final int pageSize = 10;
    /**
     * 1-based number of the next page to fetch; it is advanced only by a page reply that brings
     * rows.
     */
    int currentPage = 1;
    /**
     * Sent as the filter and handed to the detail activity.
     */
    String isSigned = "0";
    /**
     * 1 means the next batch reply clears the list; it counts upward while batch replies are still
     * expected.
     */
    private int loadMode = 1;
    /**
     * Registered in init() for "OrderCanceled" and "saveRemark". Unregistered when the view is
     * detached from its window, and registered again when it is attached.
     */
    private BroadcastReceiver receiver = new NotSignReceiver(this);
    
    public ISentNotSignFragment(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ISentNotSignFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ISentNotSignFragment(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this. bindViews comes before setupList, which needs the views. The
     * receiver is registered last, so the first onAttachedToWindow finds receiverRegistered
     * already set.
     */
    public void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.not_sign_fragment, this, true);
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
                        // Requests whatever currentPage holds when the user pulls; an empty or
                        // failed reply leaves it unchanged, so the next pull asks for the same
                        // page.
                        requestPage(accountId, String.valueOf(pageSize),
                                String.valueOf(currentPage), isSigned);
                    }

                });

        listView = refreshListView.getRefreshableView();
        // Takes this view and the shared orders list, so it shows what onTrigger appends.
        adapter = new NotSignOrderAdapter(
                this,
                getContext(),
                orders, R.layout.item_order_state_info);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view,
                    int position, long id) {
                // Without this guard a tap before any row has loaded would make
                // orders.get(position) throw.
                if (orders == null || orders.size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Marks the launch as coming from this list, next to the bean and the filter
                // value.
                bundle.putString("from","notSign");
                bundle.putSerializable("orderStateInfoBean", orders.get(position));
                bundle.putString("isSigned", isSigned);
                intent.putExtras(bundle);
                intent.setClass(getContext(), OrderStateInfoActivity.class);
                // The cast below assumes the context is an Activity; the slide animation must be
                // set after startActivity to apply to it.
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        // Shows the placeholder until the first reply fills orders.
        updateEmptyView();
    }

    private void bindViews(View rootView) {
        refreshListView = (PullToRefreshListView) rootView
                .findViewById(R.id.lv_not_sign);
        emptyView = (LinearLayout) rootView
                .findViewById(R.id.ll_list_empty);
    }

    /**
     * The parameters shadow the fields of the same names. The request id is stored before the
     * loading dialog opens, and the page branch of onTrigger dismisses the dialog.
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
        // Forgets the ids of any earlier batch and resets the counter, so replies still due from
        // that batch match neither branch and the first reply of this batch clears the list.
        batchRequestIds.clear();
        loadMode = 1;
        // One request per page from 1 to currentPage; "2" sends pages 1 and 2. parseInt throws
        // NumberFormatException on a non-numeric string.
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
            // Response events are expected to carry a ResponseWrapper.
            ResponseWrapper paramsWrapper = (ResponseWrapper) event
            .getObjParam();

            // An empty payload shows the shared message and returns, which skips the
            // refresh-complete call at the end.
            if (paramsWrapper.getParam() == null) {
                MessageDialogs.showInfoMessage(getContext(), Messages.EMPTY_RESPONSE);
                return;
            }
            String msg = paramsWrapper.getParam().getMsg();
            if (this.pageRequestId == paramsWrapper.getReqID()) {
                if (paramsWrapper.getParam().isSuccess()) {
                    OrderStateRes orderStateRes = (OrderStateRes) paramsWrapper
    				.getParam();
                    List<OrderStateInfoBean> stateBean = orderStateRes.getBody()
                    .getData().getList();
                    MessageDialogs.dismiss();
                    // Only a non-empty page moves currentPage forward and adds rows; a null or
                    // empty page shows an info message.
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
					// Prefers the server's message and falls back to a generic network error when
					// it is null or "".
					if (msg == null || "".equals(msg)) {
						MessageDialogs.showErrorMessage(getContext(), "网络异常！");
					} else {
						MessageDialogs.showInfoMessage(getContext(), msg);
					}
                }
            } else if (batchRequestIds.remove(Integer.valueOf(paramsWrapper.getReqID()))) {
                // The first batch reply clears the list; loadMode goes back to 1 once every
                // reply of the batch has arrived.
                if (loadMode == 1) {
                    orders.clear();
                    // Notifying and updating the empty view right after clearing shows the cleared
                    // state even when this reply then fails or brings no rows.
                    adapter.notifyDataSetChanged();
                    updateEmptyView();
                }
                // The id was removed in the branch condition, so this sees what remains. For
                // example, with ids for pages 1 and 2, the first reply clears the list and sets
                // loadMode to 2, and the second leaves the list of ids empty and resets loadMode
                // to 1.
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
                    // A non-null list is appended even when it is empty; only null shows the info
                    // message.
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
        // Runs for every event that did not return early, so the pull-up indicator is released
        // after each reply.
        if (refreshListView.isRefreshing()) {
            refreshListView.onRefreshComplete();
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        // Called by an Observable with its arguments unused: it empties the list and reloads from
        // page 1 through the page branch.
        orders.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        requestPage(accountId, String.valueOf(pageSize),
                String.valueOf(currentPage), isSigned);
    }

    private void updateEmptyView() {
        // Shows either the list or the placeholder, never both, depending on whether orders is
        // empty.
        if (this.orders.size() == 0) {
            refreshListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            refreshListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
    
	/**
	 * Registers the receiver for both actions on the view's context and records this in
	 * receiverRegistered.
	 */
	public void registerBoradcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("OrderCanceled");
		filter.addAction("saveRemark");
		getContext().registerReceiver(receiver, filter);
		receiverRegistered = true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registers only when a detach has removed the receiver, so the registration made by init
		// is not repeated.
		if (!receiverRegistered) {
			registerBoradcastReceiver();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The flag guards unregisterReceiver, which throws IllegalArgumentException for a receiver
		// that is not registered; here it is removed before super runs.
		if (receiverRegistered) {
			getContext().unregisterReceiver(receiver);
			receiverRegistered = false;
		}
		super.onDetachedFromWindow();
	}
}
