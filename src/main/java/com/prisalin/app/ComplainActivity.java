/*
 * Runs a complaint form for one shipment. The sender and receiver blocks are filled either from a
 * shipment lookup, when a stored account id exists, or from the address-picker screen. The form
 * also collects the complainant's details and a complaint kind, checks them, and posts one of two
 * complaint requests. The login state read in initViews decides whether the SMS code row is
 * visible, and that visibility later picks both the code check and the request that is sent. Each
 * RequestManager call returns an id that is kept in a field, and OnTrigger matches every response
 * against those ids.
 */
package com.prisalin.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.AppConfig;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.complaint.ComplainRes;
import com.prisalin.app.io.complaint.ComplainTypeReq;
import com.prisalin.app.io.complaint.GetComplainMailInfoReq;
import com.prisalin.app.io.complaint.GetComplainMailInfoRes;
import com.prisalin.app.io.complaint.NoLoginComplainReq;
import com.prisalin.app.io.find.GetRegisterMsgReq;
import com.prisalin.app.io.find.GetRegisterMsgRes;
import com.prisalin.app.view.BottomPopupWindow;
import com.prisalin.app.view.wheelview.ScrollerNumberPicker;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Submission reads the raw sender and receiver values from view tags, because the view text may
 * hold a changed copy produced by AppConfig.delString.
 */
public class ComplainActivity extends ActivityBase {
	// 寄件人
	private LinearLayout senderChosenLayout;
	private TextView senderName, senderPhone, senderRegion, senderAddress,
			senderEmptyHint;
	/**
	 * Start empty and are sent to the address picker so it can preselect a region. They are
	 * replaced each time the picker returns with resultCode 1 for request 0 (sender fields) or 1
	 * (receiver fields).
	 */
	private String senderProvince = "";
	private String senderCity = "";
	private String senderArea = "";
	// 收件人
	private LinearLayout receiverChosenLayout;
	private TextView receiverName, receiverPhone, receiverRegion,
			receiverSmallAddress, receiverEmptyHint;
	private String receiverProvince = "";
	private String receiverCity = "";
	private String receiverArea = "";

	private boolean addressFlag;
	/**
	 * Starts true and is set to true by setS and to false by setR or setO; doComplain requires a
	 * complete sender block only while it is true.
	 */
	private boolean isSenderMode;
	/**
	 * An empty accountId is read as not logged in; mailNo comes from the launching intent's
	 * "mailNo" extra and may be null.
	 */
	private String accountId, mobile, mailNo; // 是否登录过、账户号
	private ImageView verificationImage;
	private EditText complainantName;// 投诉人姓名
	private EditText complainantPhone;// 投诉人电话
	private RadioGroup complainantSelect;// 投诉人选择
	private EditText verificationCode;// 验证码
	private RelativeLayout smsLine;
	private View smsDivider;
	TextView complaintType;// 投诉问题类型
	Button getCodeButton;// 获取验证码
	private EditText complainContent;// 投诉内容

	/**
	 * Shown in the kind picker in this order, with index 0 selected by default.
	 */
	final String[] complainKinds = { "快件延误", "快件丢失", "快件破损短少", "服务态度", "其他" };
	HashMap<String, String> subTypeMap = new ComplainSubTypeMap(ComplainActivity.this);
	/**
	 * Receives the message sent after a verification code is delivered; what it does with it lies
	 * in GetCodeHandler.
	 */
	Handler handler = new GetCodeHandler(this);

	/**
	 * Hold the id of the last request of each kind so OnTrigger can tell which call a response
	 * belongs to; a newer call of the same kind overwrites the id.
	 */
	private int complainReqId, registerMsgReqId, typeReqId, mailInfoReqId;

	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.complaint_main);
		// initViews must run first, since it binds the views and loads accountId and mobile, both
		// of which getUserInfo reads; getUserInfo also needs mailNo, so the extra is read before
		// it.
		initViews();
		mailNo = getIntent().getStringExtra("mailNo");// 获取单号
		getUserInfo();
	}

	public void getType() {
		ComplainTypeReq req = new ComplainTypeReq();
		req.setData("");
		typeReqId = RequestManager.getCaller().call("C041", req, true);
	}

	private void initViews() {
		complainantSelect = (RadioGroup) this
				.findViewById(R.id.complainant_select);
		senderChosenLayout = (LinearLayout) this
				.findViewById(R.id.choiced_send);
		senderName = (TextView) this.findViewById(R.id.sender_name);
		senderPhone = (TextView) this.findViewById(R.id.sender_phone);
		senderRegion = (TextView) this.findViewById(R.id.sender_big_address);
		senderAddress = (TextView) this.findViewById(R.id.sender_small_address);
		senderEmptyHint = (TextView) this.findViewById(R.id.unchoiced_send);
		receiverChosenLayout = (LinearLayout) this
				.findViewById(R.id.choiced_recei);
		receiverName = (TextView) this.findViewById(R.id.receiver_name);
		receiverPhone = (TextView) this.findViewById(R.id.receiver_phone);
		receiverRegion = (TextView) this
				.findViewById(R.id.receiver_big_address);
		receiverSmallAddress = (TextView) this
				.findViewById(R.id.receiver_small_address);
		receiverEmptyHint = (TextView) this.findViewById(R.id.unchoiced_recei);
		complaintType = (TextView) this.findViewById(R.id.complaint_type);
		complainantName = (EditText) this.findViewById(R.id.complainant_name);
		complainantPhone = (EditText) this.findViewById(R.id.complainant_phone);
		verificationImage = (ImageView) this.findViewById(R.id.imageView1);
		verificationCode = (EditText) this.findViewById(R.id.verification_code);
		complainContent = (EditText) this.findViewById(R.id.complain_content);
		smsLine = (RelativeLayout) this.findViewById(R.id.sms_line);
		smsDivider = this.findViewById(R.id.line1);

		// Both values default to "" when nothing is stored, so a missing entry behaves the same as
		// being logged out.
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		mobile = LocalDataStore.getInstance().getValue("mobile", "");
		getCodeButton = ((Button) this.findViewById(R.id.get_code));
		isSenderMode = true;

		// For a guest this hides the image, makes the phone field editable and shows the SMS row;
		// getUserInfo then sets the same visibility again.
		if ("".equals(accountId))
			changePhone(verificationImage);// 设置投诉人手机号 可编辑 是否需要验证码
	}

	// 跳转到地址选择界面
	public void toAddress(View view) {
		Intent intent = new Intent();
		if (this.addressFlag)
			intent.setClass(this, AddSenderRecrActivity.class);
		else
			intent.setClass(this, AddSenderRecrActivity.class);
		// The view id picks the role: R.id.sender opens the picker as request 0, and any other id
		// opens it as request 1 for the receiver.
		int id = view.getId();
		intent.putExtra("from", "comp");
		intent.putExtra("todo", "change");
		if (id == R.id.sender) {
			intent.putExtra("kind", "sender");
			intent.putExtra("province", this.senderProvince);
			intent.putExtra("city", this.senderCity);
			intent.putExtra("area", this.senderArea);
			// When the shown phone contains a '*', the name, phone and place are sent blank rather
			// than the shown text, so the picker starts empty for those fields while still getting
			// the region.
			if (!this.senderPhone.getText().toString().contains("*")) {
				intent.putExtra("name", this.senderName.getText());
				intent.putExtra("phone", this.senderPhone.getText());
				intent.putExtra("place", this.senderAddress.getText());
			} else {
				intent.putExtra("name", "");
				intent.putExtra("phone", "");
				intent.putExtra("place", "");
			}

			// The request code 0 is what onActivityResult uses to route the returned address into
			// the sender fields.
			this.startActivityForResult(intent, 0);
		} else {
			intent.putExtra("kind", "receiver");
			intent.putExtra("province", this.receiverProvince);
			intent.putExtra("city", this.receiverCity);
			intent.putExtra("area", this.receiverArea);
			if (!this.receiverPhone.getText().toString().contains("*")) {
				intent.putExtra("name", this.receiverName.getText());
				intent.putExtra("phone", this.receiverPhone.getText());
				intent.putExtra("place", this.receiverSmallAddress.getText());
			} else {
				intent.putExtra("name", "");
				intent.putExtra("phone", "");
				intent.putExtra("place", "");
			}
			this.startActivityForResult(intent, 1);
		}
	}

	// 修改手机号
	public void changePhone(View view) {
		// Hides the view that was tapped, which in initViews is the verification image, and
		// switches the form to the SMS-verified mode that doComplain checks through smsLine
		// visibility.
		view.setVisibility(View.GONE);
		this.complainantPhone.setEnabled(true);// 设置投诉人手机号可编辑
		this.smsLine.setVisibility(View.VISIBLE);// 显示验证码layout
		this.smsDivider.setVisibility(View.VISIBLE);// 显示验证码其余布局
	}

	// 设置寄件人
	public void setS(View view) {
		isSenderMode = true;
		senderEmptyHint.setHint("添加寄件人信息");
		String phone = senderPhone.getText().toString();
		// Copies into the complainant fields only a value that is non-empty and has no '*'. For
		// example, a sender phone shown with '*' in it leaves complainantPhone unchanged.
		if (!phone.contains("*") && !"".equals(phone)) {
			complainantPhone.setText(phone);
		}

		String name = senderName.getText().toString();
		if (!name.contains("*") && !"".equals(name)) {
			complainantName.setText(name);
		}
	}

	// 设置收件人
	public void setR(View view) {
		isSenderMode = false;
		// Changes only the hint text on the sender's empty placeholder; receiver details still go
		// through the same non-empty, no-'*' filter before being copied.
		senderEmptyHint.setHint("添加寄件人信息（选填）");
		String phone = receiverPhone.getText().toString();
		if (!phone.contains("*") && !"".equals(phone)) {
			complainantPhone.setText(phone);
		}

		String name = receiverName.getText().toString();
		if (!name.contains("*") && !"".equals(name)) {
			complainantName.setText(name);
		}
	}

	// 设置其他
	public void setO(View view) {
		// Leaves the complainant fields as they are and only relaxes the sender requirement.
		isSenderMode = false;
		senderEmptyHint.setHint("添加寄件人信息（选填）");
	}


	// 获取验证码
	public void getCode(View view) {
		// Sends the code request only for a non-empty phone. The button is made unclickable until
		// the response arrives, and OnTrigger makes it clickable again on any failure.
		String phone = this.getStr(complainantPhone);
		if ("".equals(phone))
			showToast("请填写投诉人手机号", 1);
		else {
			GetRegisterMsgReq req = new GetRegisterMsgReq();
			req.setData(new GetRegisterMsgReq.GetRegisterMsgRequest(
					"complain_msg", phone,"MOBI"));
			registerMsgReqId = RequestManager.getCaller().call("C039", req,
					false);
			getCodeButton.setClickable(false);
		}
	}

	// 提交
	public void doComplain(View view) {
		// Name, phone and street use the tag, which holds the unaltered value, while the region
		// uses the displayed text; an untagged view reads as "".
		String sName = this.getTag(senderName);
		String sPhone = this.getTag(senderPhone);
		String sBigAddr = this.getStr(senderRegion);
		String sSmallAddr = this.getTag(senderAddress);
		String sendHint = "请填写寄件人信息";
		// The sender block is required only in sender mode, but sender values are still sent in
		// every mode, possibly as empty strings.
		if (isSenderMode) {
			if ("".equals(sName) || "".equals(sPhone) || "".equals(sBigAddr)
					|| "".equals(sSmallAddr)) {
				showToast(sendHint, 1);
				return;
			}
		}

		String rName = this.getTag(receiverName);
		String rPhone = this.getTag(receiverPhone);
		String rBigAddr = this.getStr(receiverRegion);
		String rSmallAddr = this.getTag(receiverSmallAddress);

		// The receiver block is always required, and all four parts must be non-empty.
		if ("".equals(rName) || "".equals(rPhone) || "".equals(rBigAddr)
				|| "".equals(rSmallAddr)) {
			showToast("请填写收件人信息", 1);
			return;
		}

		String cName = this.getStr(complainantName);
		if ("".equals(cName)) {
			showToast("请填写投诉人姓名", 1);
			return;
		}

		String cPhone = this.getStr(complainantPhone);
		if ("".equals(cPhone)) {
			showToast("请填写投诉人手机号", 1);
			return;
		}

		String cType = this.getStr(complaintType);
		if ("".equals(cType)) {
			showToast("请选择投诉问题类型", 1);
			return;
		}

		String cContent = this.getStr(complainContent);
		if ("".equals(cContent)) {
			showToast("请填写投诉的具体情况", 1);
			return;
		}

		// The code is required only when the SMS row is visible, meaning the guest path.
		String valiCode = this.getStr(verificationCode);
		if ((this.smsLine.getVisibility() == View.VISIBLE)
				&& ("".equals(valiCode))) {
			showToast("请填写验证码", 1);
			return;
		}

		// The chosen kind's text must be a key of subTypeMap whose value holds a '-'. For a value
		// "A-B", type[0]="A" becomes the sub type and type[1]="B" the main type.
		String[] type = subTypeMap.get(cType).split("-");// 问题类型
		// SMS row visible means guest: the C026 request carries the typed code, while the
		// logged-in branch sends C031 with an empty code.
		if (this.smsLine.getVisibility() == View.VISIBLE) {
			NoLoginComplainReq req = new NoLoginComplainReq();
			NoLoginComplainReq.NoLoginComplainReqBean reqBean = new NoLoginComplainReq.NoLoginComplainReqBean();
			reqBean.setMailNo(mailNo);
			reqBean.setSenderName(sName);
			reqBean.setSenderContactWay(sPhone);
			// The region text and the street are joined with no separator; for example "CityA
			// AreaB" plus "Room 1" gives "CityA AreaBRoom 1".
			reqBean.setSenderAddress(sBigAddr + sSmallAddr);// 寄件人地址
			reqBean.setReceiverName(rName);
			reqBean.setReceiverContactWay(rPhone);
			reqBean.setReceiverAddress(rBigAddr + rSmallAddr);// 收件人地址
			reqBean.setSubComplainType(type[0]);
			reqBean.setComplainType(type[1]);
			reqBean.setComplainant(cName);// 投诉人
			reqBean.setComplainantPhone(cPhone);
			reqBean.setValidCode(valiCode);
			reqBean.setComplainContent(cContent);

			// 投诉类型 ：S＝寄件人，R= 收件人，O= 其他
			RadioButton button = (RadioButton) this
					.findViewById(complainantSelect
							.getCheckedRadioButtonId());
			// The checked radio button's hint, not its text, decides the code; any hint other than
			// the two role labels falls to "O". This assumes a button is checked.
			String comType = button.getHint().toString();
			if ("寄件人".equals(comType))
				reqBean.setComplainantType("S");
			else if ("收件人".equals(comType))
				reqBean.setComplainantType("R");
			else
				reqBean.setComplainantType("O");
			// The guest bean is filled through setters, so the source value "4" is set here, while
			// the logged-in branch passes it through the constructor.
			reqBean.setComplainSource("4");
			req.setData(reqBean);
			complainReqId = RequestManager.getCaller().call("C026", req, false);
		} else {
			NoLoginComplainReq req = new NoLoginComplainReq();
			// The constructor fills the same fields as the guest branch; the second argument and
			// the validation code are passed as "".
			NoLoginComplainReq.NoLoginComplainReqBean reqBean = new NoLoginComplainReq.NoLoginComplainReqBean(
					mailNo, "", sName, sPhone, sBigAddr + sSmallAddr, rName,
					rBigAddr + rSmallAddr, rPhone, type[0], type[1], cName,
					cPhone, "", cContent, "4");
			// 投诉类型 ：S＝寄件人，R= 收件人，O= 其他
			RadioButton button = (RadioButton) this
					.findViewById(complainantSelect
							.getCheckedRadioButtonId());
			String comType = button.getHint().toString();
			if ("寄件人".equals(comType))
				reqBean.setComplainantType("S");
			else if ("收件人".equals(comType))
				reqBean.setComplainantType("R");
			else
				reqBean.setComplainantType("O");
			req.setData(reqBean);
			complainReqId = RequestManager.getCaller().call("C031", req, true);
		}
	}

	public String getStr(TextView str) {
		return str.getText().toString();
	}

	public String getStr(EditText str) {
		return str.getText().toString();
	}

	/**
	 * Returns "" for an untagged view, so a block never filled by the picker or the lookup fails
	 * the emptiness checks in doComplain.
	 */
	public String getTag(TextView str) {
		return str.getTag() == null ? "" : str.getTag().toString();
	}

	public String getTag(EditText str) {
		return str.getTag().toString();
	}

	/**
	 * When logged in, the phone is fixed to the stored mobile, the SMS row is hidden and the
	 * shipment lookup runs; when a guest, the phone stays editable and the SMS row is shown.
	 */
	public void getUserInfo() {
		if (!"".equals(accountId)) {
			this.smsLine.setVisibility(View.GONE);// 隐藏验证码
			this.smsDivider.setVisibility(View.GONE);
			this.complainantPhone.setText(this.mobile);// 设置投诉人手机号
			this.complainantPhone.setEnabled(false);
			GetComplainMailInfoReq req = new GetComplainMailInfoReq();
			req.setData(new GetComplainMailInfoReq.GetComplainMailInfoRequest(
					mailNo));
			// The response, handled in OnTrigger, fills both address blocks.
			this.mailInfoReqId = RequestManager.getCaller().call("C032", req,
					true);// 获取快件信息
		} else {
			smsLine.setVisibility(View.VISIBLE);// 显示验证码
			smsDivider.setVisibility(View.VISIBLE);
			complainantPhone.setEnabled(true);
		}
	}

	// 选择投诉类型
	public void showKindChoiceDialog(View view) {
		// The picker lists complainKinds starting at index 0; the confirm and cancel listeners get
		// this activity and the popup so they can act on the form and close it.
		BottomPopupWindow myPop = new BottomPopupWindow(this);
		myPop.showDownPopWindow(R.layout.send_kind_picker);
		TextView confirm = (TextView) myPop.findViewById(R.id.confirm);
		TextView cancel = (TextView) myPop.findViewById(R.id.cancel);
		ScrollerNumberPicker kind = (ScrollerNumberPicker) myPop
				.findViewById(R.id.kind);
		kind.setData(Arrays.asList(complainKinds));
		kind.setDefault(0);
		confirm.setOnClickListener(new KindPickerConfirmListener(this, kind,
				myPop));
		cancel.setOnClickListener(new KindPickerCancelListener(this, myPop));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 1 is handled; any other result leaves the form unchanged. The
		// requestCode then matches the 0 or 1 given in toAddress.
		if (resultCode == 1) {
			String name = data.getStringExtra("name");
			String phone = data.getStringExtra("phone");
			String place = data.getStringExtra("place");

			String province = data.getStringExtra("province");
			String city = data.getStringExtra("city");
			String area = data.getStringExtra("area");

			RadioButton button = (RadioButton) this
					.findViewById(complainantSelect
							.getCheckedRadioButtonId());
			// Read so that the complainant phone follows a newly picked address only when the
			// checked role matches the block being updated.
			String type = button.getHint().toString();// 是寄件人还是收件人
			switch (requestCode) {
			case 0:
				senderChosenLayout.setVisibility(View.VISIBLE);
				senderName.setText(name);
				senderName.setTag(name);
				senderPhone.setText(phone);
				senderPhone.setTag(phone);
				// The region is shown as province, city and area separated by spaces, and each
				// part is kept in its own field for the next picker launch.
				senderRegion.setText(province + " " + city + " " + area);
				senderAddress.setText(place);
				senderAddress.setTag(place);
				senderEmptyHint.setVisibility(View.GONE);

				this.senderProvince = province;
				this.senderCity = city;
				this.senderArea = area;
				if ("寄件人".equals(type)) {
					complainantPhone.setText(phone);
				}
				break;
			case 1:
				receiverChosenLayout.setVisibility(View.VISIBLE);
				receiverName.setText(name);
				receiverName.setTag(name);
				receiverPhone.setText(phone);
				receiverPhone.setTag(phone);
				receiverRegion.setText(province + " " + city + " " + area);
				receiverSmallAddress.setText(place);
				receiverSmallAddress.setTag(place);

				receiverEmptyHint.setVisibility(View.GONE);
				this.receiverProvince = province;
				this.receiverCity = city;
				this.receiverArea = area;

				if ("收件人".equals(type)) {
					complainantPhone.setText(phone);
				}
				break;
			}
		}
	}

	@Override
	public void OnTrigger(int triggerID, TriggerEvent evt) {
		// Responses are told apart only by request id, checked in the order complaint, SMS code,
		// then shipment lookup.
		if (triggerID == RequestManager.TRIGGER_RESPONSE) {
			ResponseWrapper resp = (ResponseWrapper) evt.getObjParam();
			if (complainReqId == resp.getReqID()) {
				if (resp.getParam() != null) {
					// A successful transport still needs body.isResult(); when it is false, the
					// server's remark is shown and the form stays open.
					if (resp.getParam().isSuccess()) {
						ComplainRes respBean = (ComplainRes) resp.getParam();
						if (respBean.getBody().isResult()) {
							//提交投诉成功
							showToast("您的投诉已经提交", 1);
							finish();
						} else {
							showToast(respBean.getBody().getRemark(), 1);
						}
					} else if (resp.getParam().getErrorcode() != null
							&& (resp.getParam().getErrorcode()
									.equals("NO_3DEX_4_TOKEN") || resp
									.getParam().getErrorcode()
									.equals("GET_ORIGIN_WORDS_FAIL"))) {
						// Either of these two error codes is treated as an expired login and opens
						// LoginActivity with an empty "to" extra; this activity stays open, unlike
						// the lookup path.
						showToast("登录信息过期，请重新登录", 1);
						Intent intent = new Intent(this, LoginActivity.class);
						intent.putExtra("to", "");
						startActivity(intent);
					} else {
						showToast("服务器繁忙", 1);
					}
				} else {
					showToast("服务器繁忙", 1);
				}
			} else if (registerMsgReqId == resp.getReqID()) {
				if (resp.getParam() != null && resp.getParam().isSuccess()) {
					GetRegisterMsgRes rm_resp = (GetRegisterMsgRes) resp
							.getParam();
					if (rm_resp.getBody().isResult()) {
						showToast(Messages.SMS_SENT_TIP, 1);
						// The message with what=60 is sent only after the server confirms the code
						// was sent; the button stays unclickable and gets the disabled background.
						Message msg = new Message();
						msg.what = 60;
						this.handler.sendMessage(msg);
						getCodeButton
								.setBackgroundResource(R.drawable.btn_submit_disable);
					} else {
						// Makes the button clickable again so the user can retry after a refused
						// or failed code request.
						getCodeButton.setClickable(true);
						showToast(rm_resp.getBody().getRemark(), 1);
					}
				} else {
					getCodeButton.setClickable(true);
					showToast(Messages.NETWORK_ERROR_TIP, 1);
				}
			}

			else if (mailInfoReqId == resp.getReqID()) {
				if (resp.getParam() != null && resp.getParam().isSuccess()) {// 获取快件成功根据运单号获取快件信息
					GetComplainMailInfoRes info_resp = (GetComplainMailInfoRes) resp
							.getParam();
					if (info_resp.getBody().isResult()) {
						GetComplainMailInfoRes.GetComplainMailInfoResonseBean respBean = info_resp
								.getBody().getData();

						// 设置寄件人信息
						String str_name = respBean.getSenderName();
						if (str_name != null) {
							// The tag keeps the raw server value for submission, while the text
							// shows the delString output; a null value leaves both untouched.
							senderName.setTag(str_name);
							str_name = AppConfig.delString("name", str_name);
							senderName.setText(str_name);
						}

						String str_phone = respBean.getSenderContactWay();
						if (str_phone != null) {
							senderPhone.setTag(str_phone);
							str_phone = AppConfig.delString("phone", str_phone);
							senderPhone.setText(str_phone);
						}

						// The region is built as "city area", with null parts treated as "", so it
						// always holds at least the single space.
						String str_this = respBean.getSenCityName();
						if (str_this == null) {
							str_this = "";
						}
						String str_bigAddress = str_this;
						str_this = respBean.getSenAreaName();
						if (str_this == null) {
							str_this = "";
						}
						str_bigAddress += " " + str_this;
						senderRegion.setText(str_bigAddress);// 设置市区街道信息

						// Unlike name and phone, the tag is set even when the address is null, and
						// delString runs only on a non-empty address.
						String str_address = respBean.getSenderAddress();
						senderAddress.setTag(str_address);
						if (str_address != null && !"".equals(str_address))
							str_address = AppConfig.delString("address",
									str_address);
						senderAddress.setText(str_address);

						// 设置收件人信息
						str_name = respBean.getReceiverName();
						if (str_name != null) {
							receiverName.setTag(str_name);
							str_name = AppConfig.delString("name", str_name);
							receiverName.setText(str_name);
						}

						str_phone = respBean.getReceiverContactWay();
						if (str_phone != null) {
							receiverPhone.setTag(str_phone);
							str_phone = AppConfig.delString("phone", str_phone);
							receiverPhone.setText(str_phone);
						}

						str_this = respBean.getRecCityName();
						if (str_this == null) {
							str_this = "";
						}
						str_bigAddress = str_this;
						str_this = respBean.getRecAreaName();
						if (str_this == null) {
							str_this = "";
						}
						str_bigAddress += " " + str_this;
						receiverRegion.setText(str_bigAddress);// 设置市区街道信息

						str_address = respBean.getReceiverAddress();
						receiverSmallAddress.setTag(str_address);
						if (str_address != null && !"".equals(str_address)) {
							str_address = AppConfig.delString("address",
									str_address);
						}
						receiverSmallAddress.setText(str_address);

						// Chooses between the filled layout and the empty placeholder by comparing
						// each block's four displayed texts with "".
						if ("".equals(senderName.getText())
								&& "".equals(senderPhone.getText())
								&& "".equals(senderRegion.getText())
								&& "".equals(senderAddress.getText())) {
							senderChosenLayout.setVisibility(View.GONE);
							senderEmptyHint.setVisibility(View.VISIBLE);
						} else {
							senderChosenLayout.setVisibility(View.VISIBLE);
							senderEmptyHint.setVisibility(View.GONE);
						}

						if ("".equals(receiverName.getText())
								&& "".equals(receiverPhone.getText())
								&& "".equals(receiverRegion.getText())
								&& "".equals(receiverSmallAddress.getText())) {
							receiverChosenLayout.setVisibility(View.GONE);
							receiverEmptyHint.setVisibility(View.VISIBLE);
						} else {
							receiverChosenLayout.setVisibility(View.VISIBLE);
							receiverEmptyHint.setVisibility(View.GONE);
						}

					} else {
						showToast("您查询的快件未查到相关信息，您可以手动填写", 1);
					}
					// Runs after every successful transport, including when the shipment was not
					// found, and resets the complainant phone to the stored mobile.
					complainantPhone.setText(this.mobile);
				}

				else if (resp.getParam() != null
						&& resp.getParam().getErrorcode() != null
						&& (resp.getParam().getErrorcode()
								.equals("NO_3DEX_4_TOKEN") || resp.getParam()
								.getErrorcode().equals("GET_ORIGIN_WORDS_FAIL"))) {
					showToast("登录信息过期，请重新登录", 1);
					Intent intent = new Intent(this, LoginActivity.class);
					intent.putExtra("to", "");
					startActivity(intent);
					// The lookup path also closes this form, since without login data it cannot be
					// filled.
					finish();
				} else {
					// Covers a null response and any failure that is not one of the two login
					// error codes.
					showToast(Messages.NETWORK_ERROR_TIP, 1);
				}
			}
		}
	}
}
