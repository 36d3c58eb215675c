/*
 * Shows one shipment's tracking steps, its route and a locally stored note, and lets the user
 * follow the shipment, contact service or open the handling branch. OnCreate reads the waybill
 * number and the source page from the intent, binds views, chooses the self-help button's role
 * from that source page and sends request C021. Every reply comes through OnTrigger, which picks a
 * branch by comparing the response id with the id saved for each request kind (C021 tracking, C034
 * follow check, C033 add follow, C018 complaint check, C004 branch). Leaving by the back row or
 * the back key saves an edited note and broadcasts saveRemark.
 */
package com.prisalin.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.dao.HistoryDao2;
import com.prisalin.app.base.db.dao.RemarkDao;
import com.prisalin.app.base.db.entity.CancelRecord;
import com.prisalin.app.base.db.entity.HistoryEntity;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.attention.AddAttentionReq;
import com.prisalin.app.io.attention.AddAttentionRes;
import com.prisalin.app.io.attention.CheckAttentionReq;
import com.prisalin.app.io.attention.CheckAttentionRes;
import com.prisalin.app.io.complaint.CheckMayComplainReq;
import com.prisalin.app.io.complaint.CheckMayComplainRes;
import com.prisalin.app.io.location.NetworkDetailReq;
import com.prisalin.app.io.location.NetworkDetailRes;
import com.prisalin.app.io.logisticsinfo.MailNoInfoBean;
import com.prisalin.app.io.logisticsinfo.MailNoInfoReq;
import com.prisalin.app.io.logisticsinfo.MailNoInfoRes;
import com.prisalin.app.view.BottomPopupWindow;
import com.prisalin.app.view.MessageDialog;
import com.prisalin.app.view.dialog.MessageDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快件详情页面
 *
 */

public class OrderDetailFocusActivity extends ActivityBase implements View.OnClickListener {

	/**
	 * Set to this in OnCreate and used for dialogs and intents started from the response handlers.
	 */
	Context context;

	// UI
	private TextView selfHelpView; // 自助客服
	private TextView orderNumView; // 快件单号
	private TextView addressView; // 收件地址
	private TextView bottomButton; // 底部按钮
	private LinearLayout bottomLayout;
	private EditText noteEdit; // 备注信息
	private ImageView noteImage;

	private LinearLayout logisticsInfoLayout; // 物流信息导航条区域
	private View logisticsInfoDivider; // 物流信息导航条右边分割线
	LinearLayout orderSignLayout; // 签收照片导航条区域
	private View orderSignDivider; // 签收照片导航条右边分割线
	private LinearLayout backLayout;

	private LinearLayout logisticsInfoContainer; // 物流信息部分
	private ListView logisticsListView; // 物流信息
	private LinearLayout customerServiceLayout; // 联系客服导航条区域
	private LinearLayout addressPrisalinLayout; // 联系韵达导航条区域

	private LinearLayout orderImageLayout; // 签收照片部分
	ImageView orderImage; // 签收照片
	private LinearLayout logisticsEmptyLayout; // 快递查询为空时候的布局

	// 判断备忘录是否被更改
	private static boolean remarkChanged = false;

	/**
	 * The adapter built in configureByFrom holds this same list, so replies refill it in place and
	 * call notifyDataSetChanged instead of replacing it.
	 */
	List<MailNoInfoBean> logisticsSteps = new ArrayList<MailNoInfoBean>(); // 物流信息列表

	private AddressBeanAdapter<MailNoInfoBean> logisticsAdapter; //物流信息适配器

	/**
	 * Compared against search, SendMeNotSignFragment, ISentNotSignFrament, SendMeHasFragment and
	 * ISentHasSignFragment, and also sent back in the saveRemark broadcast.
	 */
	private String fromPage; // 发件人页面和收件人页面,查询页面传来的页面标志

	/**
	 * Static, so all instances share it; configureByFrom writes it only for the known source pages
	 * and leaves it unchanged for any other value.
	 */
	private static boolean showSignButton = true; // 判断是否显示签收照片按钮
	
	private String signedFlag;// 是否已经签收

	private NetworkDetailRes.NetworkDetailResponseBean branchDetail; // 网点详情

	String senderCity; // 发件地
	String receiverCity; // 收件地
	String mailNo; // 单号

	/**
	 * Each request id field holds the id returned by its RequestManager call, and OnTrigger
	 * compares them in turn to route a reply; fields for requests not yet sent stay 0.
	 */
	private int mailNoReqId; // 请求网络的one Id
	private int attentionCheckReqId; // 查询是否关注接口one Id
	private int addAttentionReqId; // 添加关注接口one Id
	private int networkReqId; // 网点信息网络请求
	private int complainReqId; // 投诉可能性验证one Id

	/**
	 * An empty string means there is no local account, which turns the self-help button into a
	 * direct follow action.
	 */
	String accountId; // 关注本地账户ID
	/**
	 * Sent as-is in the C004 request and forwarded unchanged to NetWorkDetailActivity.
	 */
	String branchId; // 网点id
	String routeInfo;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		context = this;
		// remarkChanged is static, so it is reset here; otherwise an edit made on an earlier page
		// would trigger a save.
		remarkChanged = false;
		setContentView(R.layout.order_detail_focus);
		// 获取附加的数据
		Intent intent = getIntent();
		signedFlag = intent.getStringExtra("isSigned");
		mailNo = intent.getStringExtra("mailno");
		fromPage = intent.getStringExtra("from");// 标记从哪个页面跳转过来
		// 若当前传递过来的参数为空则置为空字符串
		if (signedFlag == null) {
			signedFlag = "";
		}
		// mailNo has to be non-null before initViews, which loads the stored note for it.
		if (mailNo == null) {
			mailNo = "";
		}
		if (fromPage == null) {
			fromPage = "";
		}
		// Order matters: initViews fills the note before bindListeners adds the watcher, so
		// loading it does not count as a change, and bindListeners sets selfHelpView's listener
		// before configureByFrom may replace it.
		initViews();
		bindListeners();
		configureByFrom();
		requestMailNoInfo(mailNo);
	}

	//根据从哪个页面跳转过来对底部按钮进行配置
	private void configureByFrom(){
		//若从搜索页面跳转过来
		if (fromPage.equals("search")) {
			// 获取accountId,为空时显示关注快件,否则查询是否已关注
			accountId = com.prisalin.app.base.db.LocalDataStore.getInstance().getValue("accountId", "");// 获取accoutId
			// 从搜索界面跳转过来的话不显示签收照片
			showSignButton = false;
			// Without an account the button follows directly; with one, the label is blanked until
			// the C034 reply says whether this waybill is already followed.
			if (accountId.equals("")) {
				selfHelpView.setText("关注快件");
				selfHelpView.setOnClickListener(new AttentionClickListener(this));
			} else {
				selfHelpView.setText("");
				checkAttention(mailNo, accountId);// 判断该单号是否加入到我的快件了
			}
		} else if (fromPage.equals("SendMeNotSignFragment") || fromPage.equals("ISentNotSignFrament")) {// 未签收快递详情页面跳转过来的时候
			selfHelpView.setText("自助客服");
			selfHelpView.setOnClickListener(new CustomerServiceClickListener(this));
			// 从未签收页面跳转过来的话不显示签收照片
			showSignButton = false;
		} else if (fromPage.equals("SendMeHasFragment") || fromPage.equals("ISentHasSignFragment")) {// 已签收快递详情页面跳转过来
			selfHelpView.setText("自助客服");
			selfHelpView.setOnClickListener(new SelfHelpClickListener(this));
			showSignButton = true;
		}
		// 设置adapter并显示视图
		logisticsAdapter = new LogisticsAdapter(this, this, logisticsSteps, R.layout.item_address_detail_list);
		logisticsListView.setAdapter(logisticsAdapter);
	}

	private void bindListeners() {
		// 注册事件
		logisticsInfoLayout.setOnClickListener(this);
		noteImage.setOnClickListener(this);
		orderSignLayout.setOnClickListener(this);
		// configureByFrom and the C034 handler may replace this listener with a page-specific one.
		selfHelpView.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);
		addressPrisalinLayout.setOnClickListener(this);
		bottomButton.setOnClickListener(this);
		// Added after initViews has set the stored note, so that initial text does not set
		// remarkChanged.
		noteEdit.addTextChangedListener(new RemarkTextWatcher());
		backLayout.setOnClickListener(this);	// 返回按钮判断，如果备忘录被修改则先保存备忘录
	}
	
	/**
	 * Watches the note field and sets the static remarkChanged flag read by both exit paths.
	 */
	private class RemarkTextWatcher implements TextWatcher{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int arg3) {}
		
		// 当文字改变时判断
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only an edit that leaves text sets the flag; erasing the whole note does not, and
			// nothing here sets it back to false.
			if (noteEdit.getText().length() > 0) {
				remarkChanged = true;
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {}
	}

	// 初始化 UI
	private void initViews() {
		selfHelpView = (TextView) findViewById(R.id.tv_self_help);
		orderNumView = (TextView) findViewById(R.id.tv_order_num);
		noteImage = (ImageView) findViewById(R.id.iv_note);
		noteEdit = (EditText) findViewById(R.id.et_note);
		// 获取快件备忘录
		RemarkDao remarkDao = new RemarkDao(this);
		// Reads the note saved for this waybill; mailNo is already non-null at this point.
		String remark = remarkDao.getRemark(mailNo);
		noteEdit.setText(remark);
		addressView = (TextView) findViewById(R.id.tv_address);
		logisticsInfoLayout = (LinearLayout) findViewById(R.id.ll_logistics_info);
		logisticsInfoDivider = findViewById(R.id.view_logistics_info);
		orderSignLayout = (LinearLayout) findViewById(R.id.ll_order_sign);
		orderSignDivider = findViewById(R.id.view_order_sign);
		logisticsInfoContainer = (LinearLayout) findViewById(R.id.ll_logistics_info_);
		orderImage = (ImageView) findViewById(R.id.iv_order_image);
		orderImageLayout = (LinearLayout) findViewById(R.id.ll_order_image);
		customerServiceLayout = (LinearLayout) findViewById(R.id.ll_contact_customer_service);
		addressPrisalinLayout = (LinearLayout) findViewById(R.id.ll_contact_address_prisalin);
		logisticsListView = (ListView) findViewById(R.id.lv_logistics_info);
		bottomButton = (TextView) findViewById(R.id.tv_bottom_button);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		logisticsEmptyLayout = (LinearLayout) findViewById(R.id.ll_logistics_info_empty);
		backLayout = (LinearLayout)findViewById(R.id.ll_back);
	}

	// 发起物流查询请求
	private void requestMailNoInfo(String mailNo) {

		MailNoInfoReq.MailNoDetailReqBean requestBean = new MailNoInfoReq.MailNoDetailReqBean();
		requestBean.setMailNo(mailNo);
		MailNoInfoReq historyReq = new MailNoInfoReq();
		historyReq.setData(requestBean);
		// The loading dialog opened next is dismissed by both C021 reply branches in OnTrigger, or
		// by the null-param branch.
		mailNoReqId = RequestManager.getCaller().call("C021", historyReq, false);
		MessageDialogs.showLoadingMessage(this, "加载中 ...",true);
	}

	// 查询是否关注该单号（若已经关注了，则页面底部按钮显示自助客服，否则显示关注按钮）
	private void checkAttention(String mailNo, String accountId) {
		CheckAttentionReq.CheckAttentionRequest requestBean = new CheckAttentionReq.CheckAttentionRequest(mailNo, accountId);
		CheckAttentionReq checkAttentionReq = new CheckAttentionReq();
		checkAttentionReq.setData(requestBean);
		// No loading dialog is shown; the button label stays empty until the reply arrives.
		attentionCheckReqId = RequestManager.getCaller().call("C034", checkAttentionReq, false);
	}

	// 关注按钮弹出弹窗
	final void showStoragePopup() {
		// Each choice's listener, including cancel, is built with this activity and the popup.
		BottomPopupWindow pw = new BottomPopupWindow(context);
		pw.showDownPopWindow(R.layout.popupwindow_focus);
		TextView title = (TextView) pw.findViewById(R.id.tv_title);
		TextView receiver = (TextView) pw.findViewById(R.id.tv_receiver_express);
		TextView sender = (TextView) pw.findViewById(R.id.tv_sender_express);
		TextView cancel = (TextView) pw.findViewById(R.id.tv_cancel);
		title.setText("请选择快件存放位置，关注后可查看快件状态");
		receiver.setText("收到的快件");
		sender.setText("寄出的快件");
		//收到的快件存储监听事件
		receiver.setOnClickListener(new StorageReceiverClickListener(this, pw));
		//寄出的快件存储监听事件
		sender.setOnClickListener(new StorageSenderClickListener(this, pw));
		cancel.setOnClickListener(new StorageCancelClickListener(this, pw));
	}

	// 添加到我的关注的快件
	final void addAttention(String accountId, String mailNo, String senCityName, String recCityName, String type) {
		AddAttentionReq.AddAttentionRequest requestBean = new AddAttentionReq.AddAttentionRequest(accountId, mailNo, senCityName, recCityName, type);
		AddAttentionReq addAttentionReq = new AddAttentionReq();
		addAttentionReq.setData(requestBean);
		// The reply's type, S or R, decides which list page OnTrigger opens.
		addAttentionReqId = RequestManager.getCaller().call("C033", addAttentionReq, false);
	}

	// 查询网点信息网络请求
	private void requestNetworkDetail(String branchId){
		NetworkDetailReq req = new NetworkDetailReq();
		NetworkDetailReq.NetworkDetailRequestBean bean = new NetworkDetailReq.NetworkDetailRequestBean(branchId);
		req.setData(bean);
		// Same C004 request that NetWorkDetailActivity sends; here the reply only checks that the
		// branch has coordinates before opening that page.
		networkReqId = RequestManager.getCaller().call("C004", req, false);
		MessageDialogs.showLoadingMessage(this, "加载中 ...", true);
	}

	// 按钮点击事件绑定
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			// Same save path as onKeyHandled: broadcast saveRemark, store the note under mailNo,
			// toast the value read back from the DAO, then finish.
			if (remarkChanged) {
				// 发送备忘录改变信号，通知相关页面更换备忘录图标
				Intent remarkIntent = new Intent("saveRemark");
				remarkIntent.putExtra("from", fromPage);
				sendBroadcast(remarkIntent);
				String noteText = noteEdit.getText().toString();
				RemarkDao remarkDao = new RemarkDao(this);
				remarkDao.addRemark(new CancelRecord(mailNo, noteText));
				// The toast shows the note read back from the DAO rather than the text in the edit
				// field.
				showToast("已保存：" + remarkDao.getRemark(mailNo),Toast.LENGTH_SHORT);
				finish();
			} else {
				finish();
			}
			break;
		// 查看物流信息
		case R.id.ll_logistics_info:
			// The two tabs swap which divider and which content block are visible.
			logisticsInfoDivider.setVisibility(View.VISIBLE);
			orderSignDivider.setVisibility(View.GONE);
			logisticsInfoContainer.setVisibility(View.VISIBLE);
			orderImageLayout.setVisibility(View.GONE);
			break;
		// 查看签收照片
		case R.id.ll_order_sign:
			logisticsInfoDivider.setVisibility(View.GONE);
			orderSignDivider.setVisibility(View.VISIBLE);
			logisticsInfoContainer.setVisibility(View.GONE);
			orderImageLayout.setVisibility(View.VISIBLE);
			break;
		// 联系客服(先查询该单号是否可以投诉)
		case R.id.ll_contact_customer_service:
			CheckMayComplainReq.CheckMayComplainRequest compReq = new CheckMayComplainReq.CheckMayComplainRequest(mailNo);
			CheckMayComplainReq checkMayComplainReq = new CheckMayComplainReq();
			checkMayComplainReq.setData(compReq);
			// No loading dialog here; the C018 reply decides between a notice and the complaint
			// page.
			complainReqId = RequestManager.getCaller().call("C018", checkMayComplainReq, false);
			break;
		// 联系韵达(该页面需要发送网络请求获取网点详情数据,对网点详情进行处理)
		case R.id.ll_contact_address_prisalin:
			requestNetworkDetail(branchId);
			break;
		// 底部按钮
		case R.id.tv_bottom_button:
			showToast("tv_bottom_button",Toast.LENGTH_SHORT);
			break;
		}
	}

	// 响应消息的接口
	@Override
	public void OnTrigger(int evtID, TriggerEvent evt) {
		// Only TRIGGER_RESPONSE events are handled, and all others are ignored.
		switch (evtID) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper resWrapper = (ResponseWrapper) evt.getObjParam();
			// A null param means there is no usable reply: any open dialog is dismissed and a
			// generic error shown, whichever request it was.
			if(resWrapper.getParam()!=null){
				String msg = resWrapper.getParam().getMsg();
				// 查询物流信息
				if (mailNoReqId == resWrapper.getReqID()) {
					if (resWrapper.getParam().isSuccess()) {
						MailNoInfoRes historyResponse = (MailNoInfoRes) resWrapper.getParam();
						// The param itself is cast to MailNoInfoRes here, and the data in its body
						// may be null.
						MailNoInfoRes.MailNoResponse.MailNoBean historyData = historyResponse.getBody().getData();
						// 若这个页面是从搜索页面跳转过来的,则将此次的搜索记录存到本地
						if (fromPage.equals("search") && historyData != null) {
							HistoryDao2 historyDao2 = new HistoryDao2(this);
							HistoryEntity historyEntity = new HistoryEntity(mailNo, historyData.getSenCityName(),
									historyData.getRecCityName());
							historyDao2.addHistory(historyEntity);
						}
						MessageDialogs.dismiss();
						// 查询出的快递描述
						if (historyData != null) {
							logisticsSteps.clear();
							logisticsSteps.addAll(historyData.getSteps());
							// 反转List对象，将服务器返回的最新物流信息显示在最上方
						    Collections.reverse(logisticsSteps);
							logisticsAdapter.notifyDataSetChanged();
							// A 13-character number is shown in groups of 1, 4, 4 and 4, e.g.
							// 1234567890123 becomes 1 2345 6789 0123; other lengths keep the
							// layout's text.
							if (mailNo.length() == 13) {
				                String s1 = mailNo.substring(0, 1);
				                String s2 = mailNo.substring(1, 5);
				                String s3 = mailNo.substring(5, 9);
				                String s4 = mailNo.substring(9, 13);
				                orderNumView.setText(s1 + " " + s2 + " "+ s3 + " " + s4);
				            }
							// The cities are kept in fields and also shown as sender > receiver.
							senderCity = historyData.getSenCityName();
							receiverCity = historyData.getRecCityName();
							addressView.setText(senderCity + " > " + receiverCity);
							// 当查询数据为空的时候
							if(logisticsSteps.size() == 0){
								logisticsEmptyLayout.setVisibility(View.VISIBLE);
								orderSignLayout.setVisibility(View.GONE);
								logisticsInfoLayout.setClickable(false);
								addressView.setText("");
							} else {
								bottomLayout.setVisibility(View.VISIBLE);
								if(showSignButton){// 根据从哪个页面跳转过来的标志，决定是否显示签收照片
									orderSignLayout.setVisibility(View.VISIBLE);
								}
								logisticsInfoContainer.setVisibility(View.VISIBLE);								
							}
						}
					} else {
						MessageDialogs.dismiss();
						// The server message wins; only a missing or empty message falls back to
						// the generic network error.
						if(msg!=null&&!msg.isEmpty()){
							showToast(msg,Toast.LENGTH_SHORT);
						} else {
							MessageDialogs.showErrorMessage(this, "网络异常！");
						}
					}
					// 查询是否关注该单号
				} else if (attentionCheckReqId == resWrapper.getReqID()) {
					if (resWrapper.getParam().isSuccess()) {
						CheckAttentionRes.CheckAttentionResponseBean attentionCheckData = ((CheckAttentionRes) resWrapper.getParam()).getBody().getData();
						// 若该单号没有关注
						if (attentionCheckData != null && attentionCheckData.getIsAttention().equals("false")) {
							selfHelpView.setText("关注快件");
							selfHelpView.setOnClickListener(new FocusClickListener(this));
						}
					} else {
						if(msg!=null&&!msg.isEmpty()){
							showToast(msg,Toast.LENGTH_SHORT);
						} else {
							MessageDialogs.showErrorMessage(this, "网络异常！");
						}
					}
				} else if (addAttentionReqId == resWrapper.getReqID()) {
					// 添加关注请求,得到type后，再跳转到寄出或者收到的快件页面
					if (resWrapper.getParam().isSuccess()) {
						AddAttentionRes.AddAttentionResponseBean addAttentionData = ((AddAttentionRes) resWrapper.getParam()).getBody().getData();
						if (addAttentionData != null && addAttentionData.getAddAttention().equals("true")) {
							// S opens the sent list and R the received list; both set result 1
							// before finishing, and any other type does nothing.
							if(addAttentionData.getType().equals("S")){// 添加到寄出的快件列表
								Intent intent = new Intent(this,ISentActivity.class);
								startActivity(intent);
								setResult(1);
								finish();
							} else if(addAttentionData.getType().equals("R")){// 添加到收到的快件列表
								Intent intent = new Intent(this,SendMeActivity.class);
								startActivity(intent);
								setResult(1);
								finish();
							}
						}
					} else {
						if(msg!=null&&!msg.isEmpty()){
							showToast(msg,Toast.LENGTH_SHORT);
						} else {
							MessageDialogs.showErrorMessage(this, "网络异常！");
						}
					}
				} else if (complainReqId == resWrapper.getReqID()) {
					if (resWrapper.getParam().isSuccess()) {
						CheckMayComplainRes.CheckMayComplainResponse complaintResponse = (CheckMayComplainRes.CheckMayComplainResponse) resWrapper.getParam().getBody();
						// 返回"true"时显示提示，否则跳转到投诉页面
						if (complaintResponse.getData() != null && complaintResponse.getData().equals("true")) {
							new MessageDialog(this, "提示", Html.fromHtml(complaintResponse.getRemark()).toString());
						} else {
							Intent complainIntent = new Intent(this, ComplainActivity.class);
							complainIntent.putExtra("mailNo", mailNo);
							startActivity(complainIntent);
						}
					} else {
						if(msg!=null&&!msg.isEmpty()){
							showToast(msg,Toast.LENGTH_SHORT);
						} else {
							MessageDialogs.showErrorMessage(this, "网络异常！");
						}
					}
				}else if(networkReqId == resWrapper.getReqID()){
					if (resWrapper.getParam().isSuccess()) {
						NetworkDetailRes.NetworkDetailResponse branchDetailResponse = (NetworkDetailRes.NetworkDetailResponse) resWrapper.getParam().getBody();
						branchDetail = branchDetailResponse.getData();
						MessageDialogs.dismiss();
						// The branch page opens only when both coordinates are present, since
						// NetWorkDetailActivity parses them to place its marker; that page then
						// reloads the details itself from branchId.
						if(branchDetail != null && (branchDetail.getLat()!= null) && (branchDetail.getLon()!= null)){
							//跳转到网点详情页面
							Intent intent = new Intent(context,NetWorkDetailActivity.class);
							intent.putExtra("branchId", branchId);
							startActivity(intent);
						}else{
							new MessageDialog(context, "提示", "未能找到相关网点信息!");
						}
					} else {
						MessageDialogs.dismiss();
						showToast("无法获取网点详情", Toast.LENGTH_LONG);
					}
				}
			} else {
				MessageDialogs.dismiss();
				MessageDialogs.showErrorMessage(context, "操作不成功，请稍后再试!");
			}
			break;
		}
	}

	// 在返回的重写方法中接收提交到我的关注后的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 under request code 2 rereads the account id and reruns the follow check
		// with it.
		if (requestCode == 2) {
			if (resultCode == 1) {
				accountId = com.prisalin.app.base.db.LocalDataStore.getInstance().getValue("accountId", "");// 获取accoutId
				selfHelpView.setText("");
				checkAttention(mailNo, accountId);// 判断该单号是否加入到我的快件了
			}

		}
	}

	@Override
	protected boolean onKeyHandled(int keyCode, KeyEvent event) {
		// Only the back key with an edited note is consumed here; every other key, and back
		// without edits, goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && remarkChanged) {
			// 发送备忘录改变信号，通知相关页面更换备忘录图标
			Intent remarkIntent = new Intent("saveRemark");
			remarkIntent.putExtra("from", fromPage);
			sendBroadcast(remarkIntent);
			String noteText = noteEdit.getText().toString();
			RemarkDao remarkDao = new RemarkDao(this);
			remarkDao.addRemark(new CancelRecord(mailNo, noteText));
			showToast("已保存：" + remarkDao.getRemark(mailNo),Toast.LENGTH_SHORT);
			finish();
			// Returning true keeps the base class from handling the same back press.
			return true;
		}
		return super.onKeyHandled(keyCode, event);
	}
}
