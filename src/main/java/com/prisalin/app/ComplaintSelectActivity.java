/*
 * Shows two pages of mail numbers, received orders and sent orders, loaded from the server. The
 * user can pick one, scan one, or open the search screen, and the chosen number is checked for
 * whether a complaint may be filed. Loading is chained: OnCreate sends C006, its reply (success or
 * not) sends C007, and the C007 reply builds the pager, so both lists are filled before any page
 * exists. All requests share one requestId field, so only the reply to the most recent call is
 * handled. A C018 reply shows the server remark or opens ComplainActivity with the queried number.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.complaint.CheckMayComplainReq;
import com.prisalin.app.io.complaint.CheckMayComplainRes;
import com.prisalin.app.io.order.GetReceiveOrderListReq;
import com.prisalin.app.io.order.GetReceiveOrderListRes;
import com.prisalin.app.io.order.OrderStateInfoBean;
import com.prisalin.app.io.order.OrderStateReq;
import com.prisalin.app.io.order.OrderStateRes;
import com.prisalin.app.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单选择页
 *
 */
public class ComplaintSelectActivity extends ActivityBase {
	
	private ViewPager pager;
	
	private ReceiveSendPagerAdapter pagerAdapter;
	
	/**
	 * Backing lists shared with the two adapters. Replies refill them in place and then notify the
	 * adapters.
	 */
	private List<GetReceiveOrderListRes.ReceiveOrderBean> receiveOrders = new ArrayList<GetReceiveOrderListRes.ReceiveOrderBean>();
	
	private List<OrderStateInfoBean> sendOrders = new ArrayList<OrderStateInfoBean>();
	
	private ListView receiveList;
	
	private ListView sendList;
	
	private AddressBeanAdapter<GetReceiveOrderListRes.ReceiveOrderBean> receiveAdapter;
	
	private AddressBeanAdapter<OrderStateInfoBean> sendAdapter; 
	
	/**
	 * One listener serves both lists and tells them apart by comparing the parent view.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener();
	
	/**
	 * Id of the most recent request of any kind. A new call overwrites it, so a reply to an older
	 * call is dropped.
	 */
	private int requestId;
	
	private String mailNo;

	RadioButton receiveRadio;

	RadioButton sendRadio;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.complaint_select);
		initViews();
		loadReceiveOrders();
	}
	
	private void initViews() {
		receiveRadio = (RadioButton) findViewById(R.id.radioReceive);
		sendRadio = (RadioButton) findViewById(R.id.radioSend);
		pager = (ViewPager) findViewById(R.id.select_pager);
		// These lists are built in code and only later handed to the pager adapter as page views.
		receiveList = new ListView(this);
		sendList = new ListView(this);
		receiveAdapter = new AddressBeanAdapter<GetReceiveOrderListRes.ReceiveOrderBean>(this, receiveOrders, R.layout.main_search_list_item) {
			@Override
			protected void bindData(GetReceiveOrderListRes.ReceiveOrderBean order, int postion, View view) {
				((TextView) view.findViewById(R.id.item_mailno)).setText(order.getMailNo());
			}
		};
		sendAdapter = new AddressBeanAdapter<OrderStateInfoBean>(this, sendOrders, R.layout.main_search_list_item) {
			@Override
			protected void bindData(OrderStateInfoBean order, int postion, View view) {
				((TextView) view.findViewById(R.id.item_mailno)).setText(order.getMAIL_NO());
			}
		};
		receiveList.setAdapter(receiveAdapter);
		sendList.setAdapter(sendAdapter);
		receiveList.setOnItemClickListener(itemClickListener);
		sendList.setOnItemClickListener(itemClickListener);
	}
	
	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			GetReceiveOrderListRes.ReceiveOrderBean rec;
			OrderStateInfoBean send;
			// If the parent matches neither list, the empty string is what gets queried.
			String mailNo = "";
			if (parent == receiveList) {
				rec = (GetReceiveOrderListRes.ReceiveOrderBean) parent.getItemAtPosition(position);
				mailNo = rec.getMailNo();
			} else if (parent == sendList) {
				send = (OrderStateInfoBean) parent.getItemAtPosition(position);
				mailNo = send.getMAIL_NO();
			}
			queryComplain(mailNo);
		}
	}

	@Override
	public void OnTrigger(int eventType, TriggerEvent event) {
		switch (eventType) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
			if(requestId == wrapper.getReqID()) {
				hideDialog();
				final String transactionID = wrapper.getModule_id();
				switch (transactionID) {
				case "C006": {
					if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
						GetReceiveOrderListRes.GetReceiverOrderListResponse res = (GetReceiveOrderListRes.GetReceiverOrderListResponse) wrapper.getParam().getBody();
						receiveOrders.clear();
						receiveOrders.addAll(res.getData().getList());
						receiveAdapter.notifyDataSetChanged();
					} else {
						showToast(Messages.REQUEST_FAILED, 1);
					}
					// Sent whether or not the receive load succeeded, so the pager is still built
					// after a failed C006.
					loadSendOrders();
					break;
				}
				case "C007":{
					if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
						OrderStateRes.OrderStateResponse res = (OrderStateRes.OrderStateResponse) wrapper.getParam().getBody();
						sendOrders.clear();
						sendOrders.addAll(res.getData().getList());
						sendAdapter.notifyDataSetChanged();
					} else {
						showToast(Messages.REQUEST_FAILED, 1);
					}
					// The pager is created only here, after both loads, so the emptiness check in
					// setupPager sees the final list sizes.
					setupPager();
					break;
				}
				case "C018":
					if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
						CheckMayComplainRes.CheckMayComplainResponse body = (CheckMayComplainRes.CheckMayComplainResponse) wrapper.getParam().getBody();
						// A data value of exactly "true" shows the remark as a dialog. Anything
						// else, including null, opens the complaint form for the stored mailNo.
						if(body.getData() != null && body.getData().equals("true")) {
							new MessageDialog(this, Messages.DIALOG_TITLE, Html.fromHtml(body.getRemark()).toString());
						} else {
							openComplain(mailNo);
						}
					} else {
						showToast(Messages.REQUEST_FAILED, 1);
					}
					break;
				}
			}
			
			break;
		}
	}
	
	private void setupPager() {
		// An empty list is passed as null, so the adapter shows the empty layout for that page
		// instead.
		View receive = receiveOrders.size() == 0 ? null : receiveList;
		View send = sendOrders.size() == 0 ? null : sendList;
		pagerAdapter = new ReceiveSendPagerAdapter(this, receive, send); 
		
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Keeps the radio buttons in step with swiping: page 0 checks receive, and any
				// other page checks send.
				if (position == 0) {
					receiveRadio.setChecked(true);
				} else {
					sendRadio.setChecked(true);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}
	
	private void openComplain(String mailNo) {
		Intent intent = new Intent(this, ComplainActivity.class);
		intent.putExtra("mailNo", mailNo);
		startActivity(intent);
	}
	
	public void toComplaintSearch(View view) {
		startActivity(new Intent(this, ComplaintSearchActivity.class));
	}
	
	public void toScan(View view) {
		Intent intent = new Intent(this, ScanActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The scan result comes back to onActivityResult under request code 17.
		startActivityForResult(intent, 17);
	}
	
	/**
	 * Unlike the search screen, no progress dialog is shown here. Overwriting requestId means a
	 * tap made while an order load is pending causes that load's reply to be ignored.
	 */
	final void queryComplain(String mailNo) {
		CheckMayComplainReq req = new CheckMayComplainReq();
		req.setData(new CheckMayComplainReq.CheckMayComplainRequest(mailNo));
		this.mailNo = mailNo;
		requestId = RequestManager.getCaller().call("C018", req, false);
	}
	
	private void loadSendOrders() {
		// An empty string is used when no accountId has been stored.
		String accountId = LocalDataStore.getInstance().getValue("accountId", "");
		OrderStateReq req = new OrderStateReq();
		req.setData(new OrderStateReq.OrderStateBean(accountId, "100", "1", "3"));
		requestId = RequestManager.getCaller().call("C007", req, false);
	}
	
	private void loadReceiveOrders() {
		// Only the first load shows the progress dialog. It is hidden when the C006 reply is
		// handled.
		showDialog(Messages.LOAD_PROGRESS);
		String accountId = LocalDataStore.getInstance().getValue("accountId", "");
		GetReceiveOrderListReq req = new GetReceiveOrderListReq();
		req.setData(new GetReceiveOrderListReq.GetReceiveOrderListRequest("13122222222", accountId, "100", "1", "2"));
		requestId = RequestManager.getCaller().call("C006", req, false);
	}

	public void showReceive(View view) {
		pager.setCurrentItem(0);
	}

	public void showSend(View view) {
		pager.setCurrentItem(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 17:
			// Result code 22 is accepted alongside RESULT_OK. The number is read from the "result"
			// extra, and a null value is skipped without a message.
			if(resultCode == Activity.RESULT_OK || resultCode == 22) {
				Bundle extras = data.getExtras();
				String mailNo = extras.getString("result");
				if(mailNo != null) {
					queryComplain(mailNo);
				}
			} else {
				showToast(Messages.SCAN_FAILED, 1);
			}
			break;
		}
	}
	
	/**
	 * Always reports two pages. A null view for either page is replaced by a freshly inflated
	 * empty layout when the page is created.
	 */
	private final class ReceiveSendPagerAdapter extends PagerAdapter {
		
		private View sendView;
		
		private View receiveView;
		
		public ReceiveSendPagerAdapter(Context context, View receive, View send) {
			this.sendView = send;
			this.receiveView = receive;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the page view so the same ListView instance can be added to a container
			// again later.
			container.removeView((View)object);
		}
		
		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so an identity check is
			// enough.
			return arg0 == arg1;
		}
		
		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
		
		@SuppressLint("InflateParams")
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The initial value only matters for positions other than 0 and 1, which getCount
			// never yields.
			View content = receiveView;
			switch (position) {
			case 0: 
				content = receiveView != null ? receiveView : getLayoutInflater().inflate(R.layout.complaint_empty, null);
				break;
			case 1:
				content = sendView != null ? sendView : getLayoutInflater().inflate(R.layout.complaint_empty, null);
				break;
			}
			container.addView(content);
			return content;
		}
	}
}
