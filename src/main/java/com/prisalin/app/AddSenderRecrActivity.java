package com.prisalin.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.prisalin.app.db.AreaDatabase;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.addressbook.AddressCreateReq;
import com.prisalin.app.io.addressbook.AddressCreateRes;
import com.prisalin.app.io.addressbook.AddressDeleteReq;
import com.prisalin.app.io.addressbook.AddressDeleteRes;
import com.prisalin.app.io.addressbook.AddressUpdateReq;
import com.prisalin.app.io.addressbook.AddressUpdateRes;
import com.prisalin.app.io.addressbook.SetDefultPlaceInfoBean;
import com.prisalin.app.io.addressbook.SetDefultPlaceReq;
import com.prisalin.app.io.addressbook.SetDefultPlaceRes;

public class AddSenderRecrActivity extends ActivityBase implements View.OnClickListener {

	/**
	 * Expected to be "sender" or "receiver"; it picks the title and label texts and, on confirm or
	 * delete, the type code "S" or "R".
	 */
	private String kind;				//寄件人/收件人
	/**
	 * Expected to be "add" or "change"; "change" also loads the existing values and id from the
	 * intent.
	 */
	private String todo;				//增加/改变
	
	private EditText nameEdit;			//名称
	private EditText phoneEdit;			//手机号码
	TextView locationText;				//地址位置
	private EditText placeEdit;			//详细地址
	private Button confirmButton;		//确定
	private TextView addKindText;			//添加地址名称
	private TextView approveText;		//设置为地址名称
	private ImageView approveSetImage;	//设置为默认地址按钮
	private RelativeLayout mobileContactLayout;	//通讯录添加按钮
	private Button deleteButton; 		//删除按钮
	private ImageView getLocationImage;			//取得当前位置

	private String accountId;		//用户ID
	private String addressId;		//地址ID
	/**
	 * Set in initViews from kind and read only by setDefaultPlace to choose type "S" or "R".
	 */
	private boolean isSender;

	/**
	 * Overwritten in initViews from the "isdefault" extra and flipped by the approve_set icon; on
	 * confirm it becomes "1"/"0" for create, or triggers setDefaultPlace for change.
	 */
	private boolean isDefault = true;				//是否是默认地址
	/**
	 * Ids returned by RequestManager for each outgoing call; OnTrigger uses them to tell responses
	 * apart, and all four start at 0 until a request is sent.
	 */
	private int createRequestId;
	private int updateRequestId;
	private int deleteRequestId;
	private int setDefaultRequestId;
	
	/**
	 * Names rather than codes, filled from the intent or the place picker; createAddress and
	 * updateAddress convert them through areaDatabase.
	 */
	String province;	//省名
	String city;		//市名
	String area;		//县区名
	private String place;	//町村以下详细
	/**
	 * Compared against "send", "indi" and "comp"; it decides which rows are visible and whether
	 * confirm returns a result or calls the server.
	 */
	private String from;
	LocationClient locationClient;

	/**
	 * Opened in OnCreate and closed in onDestroyTasks, so it is usable for the whole life of the
	 * screen.
	 */
	private AreaDatabase areaDatabase;
	Context context;
	
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		this.setContentView(R.layout.add_sender_recr);
		SDKInitializer.initialize(getApplicationContext());
		context = this;
		areaDatabase = new AreaDatabase(context);
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
		// Must run after accountId is read, because the "send" branch in initViews checks whether
		// the account id is empty.
		initViews();
	}

	

	private void initViews() {
		nameEdit = (EditText)findViewById(R.id.name);
		phoneEdit = (EditText)findViewById(R.id.phone);
		locationText = (TextView)findViewById(R.id.location);
		placeEdit = (EditText)findViewById(R.id.place);
		confirmButton = (Button)findViewById(R.id.confirm);
		addKindText = (TextView)findViewById(R.id.add_kind);
		approveText = (TextView)findViewById(R.id.approve_tex);
		approveSetImage = (ImageView)findViewById(R.id.approve_set);
		defaultAddressLayout = (RelativeLayout)findViewById(R.id.default_address);
		deleteButton = (Button)findViewById(R.id.delete);
		mobileContactLayout = (RelativeLayout)findViewById(R.id.mobile_contact);
		getLocationImage = (ImageView)findViewById(R.id.get_location);
		
		//监听
		confirmButton.setOnClickListener(this);
		mobileContactLayout.setOnClickListener(this);
		approveSetImage.setOnClickListener(this);
		locationText.setOnClickListener(this);
		getLocationImage.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
		Intent todoIntent = getIntent();
		kind = todoIntent.getStringExtra("kind");
		todo = todoIntent.getStringExtra("todo");
		from = todoIntent.getStringExtra("from");
		
		// For "send", an empty account id hides the default row; otherwise the delete button is
		// hidden and is shown again, together with the default row, only for "change", which also
		// reads the address id.
		if (from.equals("send"))
		{
			if (accountId.equals(""))
			{
				defaultAddressLayout.setVisibility(View.GONE);
			}
			else
			{
				// INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
				// default row.
				deleteButton.setVisibility(View.INVISIBLE);
				if(todo.equals("change"))
				{
					addressId = todoIntent.getStringExtra("id");
					defaultAddressLayout.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.VISIBLE);
				}
			}
		}
		else if (from.equals("indi"))
		{
			deleteButton.setVisibility(View.INVISIBLE);
			if(todo.equals("change"))
			{
				addressId = todoIntent.getStringExtra("id");
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
		else if (from.equals("comp"))
		{
			defaultAddressLayout.setVisibility(View.GONE);
		}
		if(kind.equals("sender"))
		{
			if(todo.equals("add"))
			{
				isSender = true;
				addKindText.setText("添加寄件人");
				approveText.setText("设置为默认寄件人地址");
			}
			else if(todo.equals("change"))
			{
				isSender = true;
				addKindText.setText("修改寄件人");
				approveText.setText("设置为默认寄件人地址");
				nameEdit.setText(todoIntent.getStringExtra("name"));
				phoneEdit.setText(todoIntent.getStringExtra("phone"));
				province = todoIntent.getStringExtra("province");
				city = todoIntent.getStringExtra("city");
				area = todoIntent.getStringExtra("area");
				place = todoIntent.getStringExtra("place");
				
				// The location text is filled only when all three names are non-empty; for
				// example, province "A", city "B" and area "" leave it blank, so validateInput
				// rejects the form until a place is chosen.
				if(!("".equals(province)) && !("".equals(area)) && !("".equals(city)))
				{
					locationText.setText(province + " " + city + " " + area);
				}
				placeEdit.setText(place);
			}
		}
		else if(kind.equals("receiver"))
		{
			if(todo.equals("add"))
			{
				isSender = false;
				addKindText.setText("添加收件人");
				approveText.setText("设置为默认收件人地址");
			}
			else if(todo.equals("change"))
			{
				isSender = false;
				addKindText.setText("修改收件人");
				approveText.setText("设置为默认收件人地址");
				nameEdit.setText(todoIntent.getStringExtra("name"));
				phoneEdit.setText(todoIntent.getStringExtra("phone"));
				province = todoIntent.getStringExtra("province");
				city = todoIntent.getStringExtra("city");
				area = todoIntent.getStringExtra("area");
				place = todoIntent.getStringExtra("place");
				
				if(!("".equals(province)) && !("".equals(area)) && !("".equals(city)))
				{
					locationText.setText(province + " " + city + " " + area);
				}
				placeEdit.setText(place);
			}
		}
		// A missing extra or "1" turns the default switch on; any other value, such as "0", turns
		// it off.
		if (!((todoIntent.getStringExtra("isdefault") == null) || (todoIntent
				.getStringExtra("isdefault").equals("1"))))
		{
			isDefault = false;
			approveSetImage.setBackgroundResource(R.drawable.button_off);
		}
		else
		{
			isDefault = true;
			approveSetImage.setBackgroundResource(R.drawable.button_on);
		}
	}
	
	
	/**
	 * Responses are matched to the request that produced them by the stored request ids. Any
	 * missing or failed response only shows the generic failure toast, whichever request it came from.
	 */
	public void OnTrigger(int triggerId, TriggerEvent event) 
	{
		super.OnTrigger(triggerId, event);
		ResponseWrapper wrapper = (ResponseWrapper)event.getObjParam();


		// Checked first, so the typed branches below are reached only for responses whose param is
		// non-null and successful.
		if(wrapper.getParam() == null || !wrapper.getParam().isSuccess())
		{
			this.showToast(Messages.requestFailed, 2);
		}
		else if(setDefaultRequestId == wrapper.getReqID())
		{
			SetDefultPlaceRes res = (SetDefultPlaceRes)wrapper.getParam();
			if(res.isSuccess())
			{
				SetDefultPlaceInfoBean bean = res.getBody();
				if(bean.isResult())
				{
					this.showToast(bean.getRemark(), 2);
				}
				else
				{
					this.showToast(bean.getRemark(), 2);
				}
			}
			else
			{
				this.showToast(res.getMsg(), 2);
			}
		}
		else if(createRequestId == wrapper.getReqID())
		{
			AddressCreateRes res = (AddressCreateRes)wrapper.getParam();
			if(res.isSuccess())
			{
				AddressCreateRes.AddressCreateResponse response = res.getBody();
				if(response.isResult())
				{
					addressId = response.getData();
					finish();
				}
				else
				{
					this.showToast(response.getRemark(), 2);
				}
			}
			else
			{
				this.showToast(res.getMsg(), 2);
			}
		}
		else if(updateRequestId == wrapper.getReqID())
		{
			AddressUpdateRes res = (AddressUpdateRes)wrapper.getParam();
			if(res.isSuccess())
			{
				AddressUpdateRes.AddressUpdateResponse response = res.getBody();
				if(response.isResult())
				{
					this.showToast("修改成功", 2);
					finish();
				}
				else
				{
					this.showToast(response.getRemark(), 2);
				}
			}
			else
			{
				this.showToast(res.getMsg(), 2);
			}
		}
		else if(deleteRequestId == wrapper.getReqID())
		{
			AddressDeleteRes res = (AddressDeleteRes)wrapper.getParam();
			if(res.isSuccess())
			{
				AddressDeleteRes.AddressDeleteResponse response = res.getBody();
				if(response.isResult())
				{
					this.showToast("删除成功", 2);
					finish();
				}
				else
				{
					this.showToast(response.getRemark(), 2);
				}
			}
			else
			{
				this.showToast(res.getMsg(), 2);
			}
		}
	}
	
	/**
	 * Uses the fields place, area, province and city, so they must already hold the chosen values.
	 * The same phone string is sent as both mobile and phone; kind is "S"/"R" and isdefault is
	 * "1"/"0".
	 */
	void createAddress(String kind, String isdefault, String customerName, String phone)
	{
		AddressCreateReq addressCreateReq = new AddressCreateReq();
		AddressCreateReq.AddressCreateRequest addressCreateRequest =  new AddressCreateReq.AddressCreateRequest();
		addressCreateRequest.setAccountId(accountId);
		addressCreateRequest.setAddress(place);
		addressCreateRequest.setAreaCode(areaDatabase.getAreaCode(area));
		addressCreateRequest.setCustomerName(customerName);
		addressCreateRequest.setMobile(phone);
		addressCreateRequest.setType(kind);
		addressCreateRequest.setProvinceCode(areaDatabase.getProvinceCode(province));
		addressCreateRequest.setCityCode(areaDatabase.getCityCode(city));
		addressCreateRequest.setIsDefault(isdefault);
		addressCreateRequest.setPhone(phone);
		addressCreateReq.setData(addressCreateRequest);
		createRequestId = RequestManager.getCaller().call("C030", addressCreateReq, false);
	}
	
	/**
	 * Sends the same address fields as createAddress plus the id, but no default flag; the default
	 * status is changed only through a separate setDefaultPlace call.
	 */
	void updateAddress(String kind, String id, String customerName, String phone)
	{
		AddressUpdateReq addressUpdateReq = new AddressUpdateReq();
		AddressUpdateReq.AddressUpdateRequest addressUpdateRequest =  new AddressUpdateReq.AddressUpdateRequest();
		addressUpdateRequest.setAccountId(accountId);
		addressUpdateRequest.setAddress(place);
		addressUpdateRequest.setAreaCode(areaDatabase.getAreaCode(area));
		addressUpdateRequest.setCustomerName(customerName);
		addressUpdateRequest.setMobile(phone);
		addressUpdateRequest.setType(kind);
		addressUpdateRequest.setId(id);
		addressUpdateRequest.setProvinceCode(areaDatabase.getProvinceCode(province));
		addressUpdateRequest.setCityCode(areaDatabase.getCityCode(city));
		addressUpdateReq.setData(addressUpdateRequest);
		updateRequestId = RequestManager.getCaller().call("C029", addressUpdateReq, false);
	}
	void deleteAddress(String kind, String id)
	{
		AddressDeleteReq addressDeleteReq = new AddressDeleteReq();
		AddressDeleteReq.AddressDeleteRequest addressDeleteRequest =  new AddressDeleteReq.AddressDeleteRequest();
		addressDeleteRequest.setAccountId(accountId);
		addressDeleteRequest.setId(id);
		addressDeleteReq.setData(addressDeleteRequest);
		deleteRequestId = RequestManager.getCaller().call("C028", addressDeleteReq, false);
	}
	
	/**
	 * Marks the given id as default, typed "S" when the screen edits a sender and "R" otherwise.
	 */
	void setDefaultPlace(String id)
	{
		SetDefultPlaceReq setDefultPlaceReq = new SetDefultPlaceReq();
		SetDefultPlaceReq.SetDefultPlaceBean setDefultPlaceBean = new SetDefultPlaceReq.SetDefultPlaceBean();
		setDefultPlaceBean.setAccountId(accountId);
		setDefultPlaceBean.setId(id);
		if(isSender)
		{
			setDefultPlaceBean.setType("S");
		}
		else
		{
			setDefultPlaceBean.setType("R");
		}

		setDefultPlaceReq.setData(setDefultPlaceBean);
		setDefaultRequestId = RequestManager.getCaller().call("C016", setDefultPlaceReq, false);
	}
	
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.mobile_contact:
			pickContact();
			break;
		case R.id.location:
			// Opens the place picker with request code 34; onActivityResult applies its values
			// only when it returns result code 34.
			Intent intent = new Intent(this,PlaceChoiceActivity.class) ;
			intent.putExtra("from", "send");
			this.startActivityForResult(intent, 34);
			break;
		case R.id.get_location:
			getLocation();
			break;
		case R.id.approve_set:
			// Only the local flag and icon change here; nothing is sent until confirm.
			if (isDefault)
			{
				isDefault = false;
				approveSetImage.setBackgroundResource(R.drawable.button_off);
			}
			else
			{
				isDefault = true;
				approveSetImage.setBackgroundResource(R.drawable.button_on);
			}
			break;
		case R.id.confirm:
			
			// Set before validation, so it stays true even when the input is rejected.
			SendActivity.changed = true;
			String name = nameEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			// Re-read from the edit box, so typed text replaces any place that came from the
			// intent or the picker.
			place = placeEdit.getText().toString().trim();
			// Validation checks the visible location text, not the province, city and area fields
			// themselves.
			if(validateInput(name, phone, locationText.getText().toString(), place))
			{
				// These two sources get the values back with result code 1, and no request is
				// sent.
				if(from.equals("send") || from.equals("comp"))
				{
					Intent intent1 = new Intent();
					intent1.putExtra("name", nameEdit.getText().toString().trim());
					intent1.putExtra("phone", phoneEdit.getText().toString().trim());
					intent1.putExtra("province", province);
					intent1.putExtra("city", city);
					intent1.putExtra("area", area);
					intent1.putExtra("place", place);
					setResult(1, intent1) ;
					finish();
				}
				else
				{
					String kindNum = "";
					String isDefaultNum = "";
					if(isDefault)
					{
						isDefaultNum = "1";
					}
					else
					{
						isDefaultNum = "0";
					}
					if(kind.equals("sender"))
					{
						kindNum = "S";
					}
					else if(kind.equals("receiver"))
					{
						kindNum = "R";
					}
					// For "add" the default flag goes into the create request. For "change" an
					// update is sent, plus a set-default request when the switch is on. Switching
					// it off on change sends nothing to clear the default.
					if(todo.equals("add"))
					{
						createAddress(kindNum, isDefaultNum, name, phone);
					}
					else if(todo.equals("change"))
					{
						updateAddress(kindNum, addressId, name, phone);
						if(isDefault)
						{
							setDefaultPlace(addressId);
						}
					}
				}
			}
			break;
			
		case R.id.delete:
			String kindNum = "";
			if(kind.equals("sender"))
			{
				kindNum = "S";
			}
			else if(kind.equals("receiver"))
			{
				kindNum = "R";
			}
			// The screen finishes right after sending, without waiting for the delete response.
			deleteAddress(kindNum, addressId);
			finish();
			break;
		}
	}
	
	/**
	 * Fields are checked in order, and the first empty one shows its prompt and returns false. The
	 * phone is then judged only by its first character and length: a leading "1" needs 11
	 * characters and a leading "0" needs 11 or 12. For example, "0" followed by eleven digits
	 * passes, while anything starting with "2" is rejected.
	 */
	private boolean validateInput(String name, String phone, String location, String detail) 
	{
		boolean flag = false;
		
		if (name.equals(""))
		{
			this.showToast("请填写名字", 0);
		}
		else if (phone.equals(""))
		{
			this.showToast("请填写手机号码或固定电话", 0);
		}
		else if (location.equals(""))
		{
			this.showToast("请选择地址", 0);
		}
		else if (detail.equals(""))
		{
			this.showToast("请填写地址", 0);
		}
		else
		{
			if(!(phone.equals("")))
			{
				String str = phone.substring(0, 1);
                if (str.equals("1") && phone.length()==11) 
                {
                    flag = true;
                }
                else if(str.equals("0") && (phone.length()==12 || phone.length()==11))
                {
                	flag = true;
                }
                else
                {
                	this.showToast("请填写正确的电话号码", 0);
                }
			}
			else
			{
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Opens the system contact picker with request code 17, which onActivityResult handles.
	 */
	private void pickContact() {
		Intent intent = new Intent() ;
		intent.setAction(Intent.ACTION_PICK) ;
		intent.setData(ContactsContract.Contacts.CONTENT_URI) ;
		startActivityForResult(intent, 17) ;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==17)
		{
			if(resultCode==RESULT_OK && data!=null)
			{
				// For each row of the picked contact, the name is read and the row's id is used as
				// CONTACT_ID to fetch the first phone number. A later row overwrites the values
				// from earlier rows.
				Uri contactData = data.getData();
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(contactData, null, null, null, null);
				String name = null;
				String number = null;
				while(cursor.moveToNext())
				{
					name=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					String id= cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
					Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"=?", new String[]{id}, null);
					if(phone.moveToNext())
					{
						number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					}
					phone.close();
				}
				cursor.close();
				// All spaces are stripped, so a number shown as "138 0000 0000" becomes eleven
				// digits and can pass the length check in validateInput.
				nameEdit.setText(name.trim().replaceAll(" ", ""));
				if(number != null)
				{
					phoneEdit.setText(number.trim().replaceAll(" ", ""));
				}
			}
		}
		else if(requestCode == 34)
		{
			// Any other result code, such as backing out of the picker, leaves the previous
			// location values untouched.
			if(resultCode == 34)
			{
				province = data.getStringExtra("province");
				city = data.getStringExtra("city");
				area = data.getStringExtra("area");
				place = data.getStringExtra("place");
				locationText.setText(province + " " + city + " " + area);
			}
		}
	}
	
	protected void onDestroyTasks() {
		// The area database is closed before the base class runs its own teardown.
		areaDatabase.closedb();
		super.onDestroyTasks();
	}
	
	private void getLocation()
	{
		// A progress dialog is shown, then LocationTask runs on a new background thread with this
		// activity passed in.
		showDialog("定位中");
		new Thread(new LocationTask(this)).start();
	}
	/**
	 * The row holding the default-address switch. It is hidden for "comp", and for "send" when the
	 * account id is empty.
	 */
	private RelativeLayout defaultAddressLayout;
}
