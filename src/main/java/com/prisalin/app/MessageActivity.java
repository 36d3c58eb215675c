/*
 * Shows the signed-in account's messages in a pull-to-refresh list, loads them in pages of
 * pageSize, and lets the user mark an item read or delete it. The request methods loadMessages,
 * loadNextPage, reloadMessages and handleMessage each keep the id that RequestManager returns in a
 * field of their own. OnTrigger receives the responses and picks a branch by matching the response
 * id against those fields. Pulling up appends the next page to the shared messages list, while
 * pulling down walks pages from 1 again and overwrites rows already shown, with loadedPages ending
 * the walk. MsgAdapter draws that same list and keeps one swipe flag per row, which it resets on
 * every data change.
 */
package com.prisalin.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.message.MsgBean;
import com.prisalin.app.io.message.MsgHandleInfoBean;
import com.prisalin.app.io.message.MsgHandleReq;
import com.prisalin.app.io.message.MsgHandleRes;
import com.prisalin.app.io.message.MsgInfoBean;
import com.prisalin.app.io.message.MsgReq;
import com.prisalin.app.io.message.MsgRes;
import com.prisalin.app.pulltorefresh.library.PullToRefreshBase;
import com.prisalin.app.pulltorefresh.library.PullToRefreshListView;
import com.prisalin.app.common.Messages;
import com.prisalin.app.view.BaseListAdapter;
import com.prisalin.app.view.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends ActivityBase implements View.OnClickListener {
	private ListView listView;
	private MsgAdapter adapter;
	/**
	 * Backing list handed to the adapter through setData. The load branch appends to it, and the
	 * refresh branch swaps in the server's list.
	 */
	List<MsgBean> messages;
	private Context context;
	private LinearLayout emptyLayout;
	private TextView setButton;

	/**
	 * Scratch buffer reused for each page of a pull-down pass before its rows are copied into
	 * messages.
	 */
	private List<MsgBean> pageMessages;
	/**
	 * Each field holds the id of the latest call of its kind. A newer call of the same kind
	 * overwrites the id, so the answer to the older call no longer matches that field in
	 * OnTrigger.
	 */
	private int readReqId;
	private int deleteReqId;
	private int refreshReqId;
	private int loadReqId;

	String accountId;
	int lastPage;
	int lastCount;
	/**
	 * Page size shared by every list request and by the page-replacement loop in OnTrigger.
	 */
	private final int pageSize = 5;
	/**
	 * Next page number a pull-up asks for. It grows only when a load returns a non-empty page, so
	 * after pages 1 and 2 have loaded it is 3, and currentPage - 1 is the number of pages
	 * appended.
	 */
	int currentPage = 1;

	private int nextPageReqId;

	@Override
	public void OnCreate(Bundle bundle) {
		setContentView(R.layout.message);
		this.context = this;
		// Must run before loadFirstPage, because loadMessages posts to refreshListView and
		// initViews is what assigns it.
		this.initViews();
		// 加载第一页数据
		this.loadFirstPage();
	}

	private void loadFirstPage() {
		// With no stored accountId the default empty string comes back and no request is sent, so
		// the list stays empty.
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		if (!accountId.equals(""))
			this.loadMessages(accountId, String.valueOf(currentPage),
					String.valueOf(pageSize));

	}

	/**
	 * Page number the pull-down pass requests next. It is reset to 1 on every pull-down and raised
	 * after each page whose rows are copied in.
	 */
	int pageIndex = 1;

	PullToRefreshListView refreshListView;

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		TextView titleView;
		TextView contentView;
		TextView timeView;
		ImageView typeIcon;
		ImageView arrowView;
		ImageView tipView;
	}

	/**
	 * Adapter over the activity's message list, plus a parallel expandedStates list that records
	 * by position whether a row's horizontal scroll view was reported as showing its left side.
	 */
	class MsgAdapter extends BaseListAdapter {
		List<MsgBean> messages = new ArrayList<MsgBean>();
		Context context;
		MsgAdapter selfAdapter;
		ViewHolder holder;
		int position;
		List<Boolean> expandedStates = new ArrayList<Boolean>();

		@SuppressWarnings("deprecation")
		public MsgAdapter(Context context) {
			super(context);
			this.context = context;
			this.selfAdapter = this;
			// messages is still empty at this point, so the loop adds nothing; the rows get their
			// flags in notifyDataSetChanged.
			for (int i = 0; i < messages.size(); i++) {
				expandedStates.add(new Boolean(false));
			}
		}

		// 数据更改时，重置各项的展开状态。
		@SuppressWarnings("deprecation")
		@Override
		public void notifyDataSetChanged() {
			// Rebuilt with one false per message on every change, so expandedStates matches
			// getCount before the list redraws; getView indexes it by position, and any opened row
			// closes again.
			expandedStates.clear();
			expandedStates = new ArrayList<Boolean>();
			for (int i = 0; i < messages.size(); i++) {
				expandedStates.add(new Boolean(false));
			}
			super.notifyDataSetChanged();
		}

		public void notifyDataChanged() {

		}

		/**
		 * Keeps the caller's list object itself, so the activity's later changes show after the
		 * next notifyDataSetChanged.
		 */
		public void setData(List<MsgBean> data) {
			this.messages = data;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			holder = new ViewHolder();
			this.position = position;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_msg_list, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.title_item);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.msg_item);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.time_item);
				holder.typeIcon = (ImageView) convertView
						.findViewById(R.id.img_item);
				holder.arrowView = (ImageView) convertView
						.findViewById(R.id.arrow_right);
				holder.tipView = (ImageView) convertView.findViewById(R.id.tip);

				// The holder is tagged onto whatever view BaseListAdapter.getView returns, and
				// that view is used as the row.
				convertView = super.getView(position, convertView, parent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final MyHorizontalScrollView scrollView1 = (MyHorizontalScrollView) convertView
					.findViewById(R.id.horizontal_scroll);

			// Stores the scroll view's reported isShowLeft at this row's position; the scrollTo
			// step below reads it back when the row is redrawn or recycled.
			scrollView1
					.setChangeShowStateListener(new MyHorizontalScrollView.IChangeShowStateListener() {

						@Override
						public void change(boolean isShowLeft) {
							expandedStates.set(position, isShowLeft);

						}
					});

			LinearLayout item_Layout = (LinearLayout) scrollView1
					.findViewById(R.id.item_layout);

			item_Layout.setOnClickListener(new View.OnClickListener() {
				// 列表项事件，发送已读请求
				@Override
				public void onClick(View v) {
					// Every tap first sends the read request, whatever the row's type or swipe
					// state.
					handleMessage(accountId, messages.get(position).getMsg_id(),
							"isRead");

					boolean isShowLeft = expandedStates.get(position);

					// A row flagged open is scrolled back instead of toggled. Only types N and Y
					// flip onOff, and the redraw that follows also resets every row's flag.
					if (isShowLeft) {
						scrollView1.fullScroll(MyHorizontalScrollView.FOCUS_LEFT);
					} else {
						if (messages.get(position).getMsg_type().equals("N")
								|| messages.get(position).getMsg_type().equals("Y")) {
							// 如果时推送消息，则扭转Item状态
							if (messages.get(position).isOnOff()) {
								messages.get(position).setOnOff(false);
							} else {
								messages.get(position).setOnOff(true);
							}
							MsgAdapter.this.notifyDataSetChanged();
						}
					}
				}
			});

			RelativeLayout delete_layout = (RelativeLayout) scrollView1
					.findViewById(R.id.delete_relative);

			delete_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handleMessage(accountId, messages.get(position).getMsg_id(),
							"isDelete");

				}
			});

			// An open row is scrolled by a quarter of the width from getScreenWidth, so a width of
			// 1080 gives 270.
			if (expandedStates.get(position)) {
				scrollView1.scrollTo(super.getScreenWidth(context) / 4, 0);
			} else {
				scrollView1.scrollTo(0, 0);
			}

			// A type outside N, Y, L, S, R and YL sets no icon, so a recycled row keeps the
			// background it had before.
			if (messages.get(position).getMsg_type().equals("N")
					|| messages.get(position).getMsg_type().equals("Y")) {
				holder.typeIcon.setBackgroundResource(R.drawable.news);
			} else if (messages.get(position).getMsg_type().equals("L")) {
				holder.typeIcon.setBackgroundResource(R.drawable.send_news);
			} else if (messages.get(position).getMsg_type().equals("S")) {
				holder.typeIcon.setBackgroundResource(R.drawable.send_news);
			} else if (messages.get(position).getMsg_type().equals("R")) {
				holder.typeIcon.setBackgroundResource(R.drawable.receive_news);
			} else if (messages.get(position).getMsg_type().equals("YL")) {
				holder.typeIcon.setBackgroundResource(R.drawable.send_news);
			}

			holder.titleView.setText(messages.get(position).getTitle());
			holder.contentView.setText(messages.get(position).getContent());
			holder.timeView.setText(messages.get(position).getCreate_tm());

			// An is_read of 0 shows the unread marker and any other value hides it; INVISIBLE
			// keeps the marker's space in the layout.
			if (messages.get(position).getIs_read() == 0) {
				holder.tipView.setVisibility(View.VISIBLE);
			} else {
				holder.tipView.setVisibility(View.INVISIBLE);
			}

			// Type N rows show the arrow and leave the content lines as they were. Every other
			// type shows one line while onOff is true and up to five lines while it is false.
			if (messages.get(position).getMsg_type().equals("N")) {
				holder.arrowView.setVisibility(View.VISIBLE);
			} else {
				holder.arrowView.setVisibility(View.INVISIBLE);

				if (messages.get(position).isOnOff()) {
					holder.contentView.setSingleLine(true);
					holder.contentView.setMaxLines(1);
				} else {
					holder.contentView.setSingleLine(false);
					holder.contentView.setMaxLines(5);
				}

			}

			return convertView;
		}
	}

	/**
	 * Both actions go out as the same C011 call and differ only in the request's type field. The
	 * returned id lands in readReqId or deleteReqId so OnTrigger can route the answer, and any
	 * other action builds the request but sends nothing.
	 */
	final void handleMessage(String accountId, String msgId,
			final String action) {
		MsgHandleReq req = new MsgHandleReq();
		MsgHandleReq.MsgHandleReqBean rb = new MsgHandleReq.MsgHandleReqBean();
		rb.setAccountId(accountId);
		rb.setMessage_id(msgId);
		rb.setType(action);
		req.setData(rb);

		if (action.equals("isRead")) {
			readReqId = RequestManager.getCaller().call("C011", req, false);
		} else {
			if (action.equals("isDelete")) {
				deleteReqId = RequestManager.getCaller().call("C011", req,
						false);
			}
		}
	}

	final void loadMessages(String accountId, String currentPage,
			String pageSize) {
		// Posts setRefreshing(false) on the list 500 ms after the call, whenever the answer
		// arrives.
		refreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshListView.setRefreshing(false);
			}

		}, 500);
		MsgReq.MsgReqBean rb = new MsgReq.MsgReqBean();
		rb.setAccountId(accountId);
		rb.setCurrentPage(currentPage);
		rb.setPageSize(pageSize);
		MsgReq req = new MsgReq();
		req.setData(rb);
		// Answered in OnTrigger's loadReqId branch, which appends the page.
		loadReqId = RequestManager.getCaller().call("C010", req, false);
	}

	final void loadNextPage(String accountId, String currentPage,
			String pageSize) {
		refreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshListView.setRefreshing(false);
			}

		}, 500);
		MsgReq.MsgReqBean rb = new MsgReq.MsgReqBean();
		rb.setAccountId(accountId);
		rb.setCurrentPage(String.valueOf(currentPage));
		rb.setPageSize(pageSize);
		MsgReq req = new MsgReq();
		req.setData(rb);
		// Same request shape as loadMessages, but the nextPageReqId branch overwrites existing
		// rows instead of appending.
		nextPageReqId = RequestManager.getCaller().call("C010", req, false);
	}

	final void reloadMessages(String accountId, String currentPage,
			String pageSize) {
		refreshListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshListView.setRefreshing(false);
			}

		}, 500);
		// Asks for one page-1 request big enough to cover every page shown: currentPage "3" with
		// pageSize "5" becomes a single request for 15 items, and the refresh branch then replaces
		// the whole list.
		int size = Integer.parseInt(currentPage) * Integer.parseInt(pageSize);
		MsgReq.MsgReqBean rb = new MsgReq.MsgReqBean();
		rb.setAccountId(accountId);
		rb.setCurrentPage(String.valueOf(1));
		rb.setPageSize(String.valueOf(size));
		MsgReq req = new MsgReq();
		req.setData(rb);
		refreshReqId = RequestManager.getCaller().call("C010", req, false);
	}

	@Override
	public void OnTrigger(int eventId, TriggerEvent event) {
		super.OnTrigger(eventId, event);
		ResponseWrapper response = (ResponseWrapper) event.getObjParam();
		// A failed response, or none (no network, timeout, unreadable answer), is handled here
		// first, so the branches below get a non-null getParam().
		if (response.getParam() == null || !response.getParam().isSuccess()) {
			// Failure ends the refresh animation but leaves every request id and the list as they
			// were.
			showToast(Messages.REQUEST_FAILED, 1);
			if (refreshListView.isRefreshing()) {
				refreshListView.onRefreshComplete();
			}
		} else if (loadReqId == response.getReqID()) {
			if (response.getParam().isSuccess()) {
				MsgInfoBean ib = ((MsgRes) response.getParam()).getBody();
				if (ib.isResult()) {
					List<MsgBean> beans = ib.getData().getList();
					if (beans != null && beans.size() > 0) {
						emptyLayout.setVisibility(View.INVISIBLE);
						// Moves forward only on a non-empty page, so after an empty answer the
						// next pull-up asks for the same page again.
						currentPage += 1;
						messages.addAll(beans);
						adapter.setData(messages);
						adapter.notifyDataSetChanged();
					} else {
						showToast("\u6ca1\u6709\u66f4\u591a\u6d88\u606f\u4e86", 2);
					}
				} else {
					showToast(ib.getRemark(), 2);
				}
			} else {
				showToast(response.getParam().getMsg(), 2);
			}

			if (refreshListView.isRefreshing()) {
				refreshListView.onRefreshComplete();
			}
		} else if (refreshReqId == response.getReqID()) {
			if (response.getParam().isSuccess()) {
				MsgInfoBean ib = ((MsgRes) response.getParam()).getBody();
				if (ib.isResult()) {
					List<MsgBean> beans = ib.getData().getList();
					// An empty result keeps the old list and only shows the toast.
					if (beans != null && beans.size() > 0) {
						messages.clear();
						messages = beans;
						adapter.setData(messages);
						adapter.notifyDataSetChanged();
					} else {
						showToast("\u6ca1\u6709\u66f4\u591a\u6d88\u606f\u4e86", 2);
					}
				} else {
					showToast(ib.getRemark(), 2);
				}
			} else {
				showToast(response.getParam().getMsg(), 2);
			}
			if (refreshListView.isRefreshing()) {
				refreshListView.onRefreshComplete();
			}
		} else if (nextPageReqId == response.getReqID()) {

			// A pull-down page is handled only while the list still shows refreshing. Otherwise
			// nothing happens, and no further page is requested.
			if (refreshListView.isRefreshing()) {
				if (response.getParam().isSuccess()) {
					MsgRes res = ((MsgRes) response.getParam());
					MsgInfoBean ib = res.getBody();
					if (res.isSuccess()) {
						// 处理返回逻辑
						// 首先判断返回页码，如果已经存在，就不要再请求
						int pageNumber = ib.getData().getCurrentPage();
						// pageNumber is the page the server reports, not pageIndex, so repeats are
						// detected by the server's own numbering.
						boolean pageExists = checkAndAddPage(pageNumber);

						if (!pageExists) {
							List<MsgBean> beans = ib.getData().getList();
							if (beans != null && beans.size() > 0) {
								pageMessages.clear();
								pageMessages.addAll(beans);
								// 处理item数据
								if (pageIndex <= (currentPage - 1)) {
									pageIndex++;
									int j = 0;
									// The bounds on messages.size() and the page length mean a
									// short page or a shorter list copies fewer rows, and nothing
									// is ever appended here.
									for (int i = (pageNumber - 1) * pageSize; i < pageNumber
											* pageSize && i < messages.size()
											&& j < pageMessages.size(); i++) {
										messages.set(i, pageMessages.get(j));
										j++;
									}
									adapter.setData(messages);
									adapter.notifyDataSetChanged();
								}

								// Sent after every new page, whether or not rows were copied. The
								// chain ends on a repeated or empty page, a failed answer, or once
								// the list stops refreshing.
								loadNextPage(accountId, String.valueOf(pageIndex),
										String.valueOf(pageSize));
							} else {
								showToast("\u6ca1\u6709\u66f4\u591a\u6d88\u606f\u4e86", 2);
							}
						}
					} else {
						showToast(ib.getRemark(), 2);
					}
				} else {
					showToast(response.getParam().getMsg(), 2);
				}
			}

		} else if (readReqId == response.getReqID()) {
			// Only error toasts come from this branch; the item's is_read and the list are not
			// changed here.
			MsgHandleRes res = ((MsgHandleRes) response.getParam());
			if (res.isSuccess()) {
				MsgHandleInfoBean ib = res.getBody();

				if (res.isResult()) {
					if (ib.equals("true")) {

					}
				} else {
					showToast(ib.getRemark(), 2);
				}

			} else {
				showToast(res.getMsg(), 2);
			}
			if (refreshListView.isRefreshing()) {
				refreshListView.onRefreshComplete();
			}
		} else if (deleteReqId == response.getReqID()) {
			// Nothing is removed from messages here; the row stays until a later load replaces the
			// list.
			MsgHandleRes res = ((MsgHandleRes) response.getParam());
			if (res.isSuccess()) {
				MsgHandleInfoBean ib = res.getBody();

				if (res.isResult()) {
					if (ib.equals("true")) {

					}
				} else {
					showToast(ib.getRemark(), 2);
				}
			} else {
				showToast(res.getMsg(), 2);
			}
			if (refreshListView.isRefreshing()) {
				refreshListView.onRefreshComplete();
			}
		}
	}

	// 记录已加载的页码，返回该页码此前是否已存在
	private boolean checkAndAddPage(int pageNumber) {
		// Pages are kept as strings: the first call with 2 stores "2" and returns false, and a
		// second call returns true. The list is cleared only when a pull-down starts.
		boolean pageExists = false;
		String pageNumberStr = String.valueOf(pageNumber);
		for (int i = 0; i < loadedPages.size(); i++) {
			if (loadedPages.get(i).equals(pageNumberStr)) {
				pageExists = true;
				return pageExists;
			}
		}

		loadedPages.add(pageNumberStr);
		return pageExists;
	}

	List<String> loadedPages = new ArrayList<String>();

	private void initViews() {

		refreshListView = (PullToRefreshListView) this.findViewById(R.id.message_list);
		// BOTH enables pull-down, which restarts the overwrite pass at page 1 with loadedPages
		// cleared, and pull-up, which appends page currentPage.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadedPages.clear();
						pageIndex = 1;
						loadNextPage(accountId, String.valueOf(pageIndex),
								String.valueOf(pageSize));
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadMessages(accountId, String.valueOf(currentPage),
								String.valueOf(pageSize));
					}

				});

		listView = refreshListView.getRefreshableView();
		messages = new ArrayList<MsgBean>();
		pageMessages = new ArrayList<MsgBean>();
		adapter = new MsgAdapter(this);
		listView.setAdapter(adapter);
		// The adapter gets the very list object that the load branch of OnTrigger appends to.
		adapter.setData(messages);

		emptyLayout = (LinearLayout) this.findViewById(R.id.message_none);
		setButton = (TextView) this.findViewById(R.id.set);
		setButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.set:
			// The set button opens IndividualActivity on top of this screen without finishing it.
			Intent intent = new Intent(MessageActivity.this,
					IndividualActivity.class);
			startActivity(intent);
			break;
		}
	}

}
