/*
 * Lets the user create or edit a sender ("S") or receiver ("R") address, then saves it to the
 * server and hands the result back to whichever screen opened it. The address, operation flag,
 * address type and caller name come from the launching intent. The user fills the form by hand,
 * from a picked phone contact, from the area picker or from AMap location. On confirm the input is
 * validated and copied into the AddressInfo. Then a create or update request is sent, optionally
 * followed by a set-default request. Each success path ends in finishAfterAdd or
 * finishAfterModify, which pick an activity result or an EventBus event from the caller's simple
 * class name.
 */
package com.prisalin.app.function.address.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.CollectionUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.address.event.AddressChangeEvent;
import com.prisalin.app.function.address.event.AddressInfoEvent;
import com.prisalin.app.function.address.db.model.AreaModel;
import com.prisalin.app.function.address.db.service.AreaModelService;
import com.prisalin.app.function.address.net.AddAddressReq;
import com.prisalin.app.function.address.net.AddAddressRes;
import com.prisalin.app.function.address.net.SetDefaultAddressReq;
import com.prisalin.app.function.address.net.SetDefaultAddressRes;
import com.prisalin.app.function.address.net.UpdateAddressReq;
import com.prisalin.app.function.address.net.UpdateAddressRes;
import com.prisalin.app.function.complaint.activity.MakeComplaintActivity;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.activity.SendExpressActivity;
import com.prisalin.app.function.send.bean.AddressInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * ModifyAddressActivity
 * 电话发货编辑地址界面
 */
public class ModifyAddressActivity extends BaseActivity {

    private EditText nameEditText;
    private ImageView contactImage;
    private EditText phoneEditText;
    private LinearLayout areaLayout;
    private TextView areaText;
    private EditText detailAddressEditText;
    private RelativeLayout saveTypeLayout;
    private TextView senderSaveText;
    private TextView receiverSaveText;
    private TextView confirmText;
    private ImageView locationImage;
    /**
     * Area names and codes chosen in this session, filled by the area picker result or by the
     * location callback. An empty value means "not chosen here", and collectForm then keeps the
     * value already held by address.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String countyCode = "";
    private String cityCode = "";
    private String provinceCode = "";
    /**
     * The address being edited, taken from the intent and null when adding. collectForm creates it
     * if needed and fills it, the add callback stores the server id in it, and it is returned to
     * the caller.
     */
    private AddressInfo address;
    /**
     * "flag_add" or "flag_modify". Any other value, or null, leaves the title unset and makes
     * submit send nothing.
     */
    private String operationFlag = "";
    /**
     * "S" for sender or "R" for receiver. It changes when a tab is tapped, and submit compares it
     * with address.type to choose between create and update.
     */
    private String addressType = "";
    /**
     * Simple class name of the opening screen. It selects which tabs may be changed and how the
     * screen finishes after a successful save.
     */
    private String fromActivity;
    private MapLocationManager locationHelper;
    private AreaModelService areaService;
    /**
     * Snapshot of the logged-in user. It is re-read after a login result, and while it is null no
     * add or update request is sent.
     */
    private UserInfo user;

    @Override
    protected void init() {
        // Reads the intent extras and the user before the views exist; the views are only found
        // later, in initView.
        super.init();
        setContentView(R.layout.activity_modify_address);
        checkLoginStatus(true);

        // 接收传入的内容
        address = getIntent().getParcelableExtra("extra_address_info");
        operationFlag = getIntent().getStringExtra("extra_address_operation_flag");
        addressType = getIntent().getStringExtra("extra_address_type_flag");
        fromActivity = getIntent().getStringExtra("EXTRA_MODIFY_ADDRESS_FROM");
        // Read once here; onActivityResult refreshes it after a successful login.
        user = SPManager.getInstance().getUser();
        areaService = new AreaModelService();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        // A null or unrecognised flag leaves the top bar title unset.
        if (operationFlag != null) {
            switch (operationFlag) {
                case "flag_add":
                    // 添加地址
                    setTopTitleAndLeftAndRight(getResources().getString(R.string.tab_add_address));
                    break;
                case "flag_modify":
                    // 修改地址
                    setTopTitleAndLeftAndRight(getResources().getString(R.string.tab_modify_address));
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        nameEditText = (EditText) findViewById(R.id.et_name);
        contactImage = (ImageView) findViewById(R.id.iv_contact);
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        areaLayout = (LinearLayout) findViewById(R.id.ll_area);
        areaText = (TextView) findViewById(R.id.tv_area);
        detailAddressEditText = (EditText) findViewById(R.id.et_detail_address);
        saveTypeLayout = (RelativeLayout) findViewById(R.id.rl_save_type);
        senderSaveText = (TextView) findViewById(R.id.tv_save_sender);
        receiverSaveText = (TextView) findViewById(R.id.tv_save_receiver);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        locationImage = (ImageView) findViewById(R.id.iv_location);

        // 点击事件
        contactImage.setOnClickListener(clickListener);
        areaLayout.setOnClickListener(clickListener);
        senderSaveText.setOnClickListener(clickListener);
        receiverSaveText.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);
        locationImage.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both steps below read the view fields and the intent-derived fields, so they must run
        // after those are filled.
        super.onCreate(savedInstanceState);
        locationHelper = new MapLocationManager(this);
        // 保存类型
        initSaveTypeSelection();
        // 回显数据
        fillAddressForm();
    }

    /**
     * 根据传进来的数据判断哪个tab选中
     */
    private void initSaveTypeSelection() {
        // With a null type no tab is preselected, and addressType stays null until the user taps
        // one.
        if(addressType != null) {
            // For the send-express and complaint callers, the other tab is hidden, so the user
            // cannot switch the type. INVISIBLE keeps its space in the layout.
            if(StringUtils.equals(fromActivity, SendExpressActivity.class.getSimpleName())
                    || StringUtils.equals(fromActivity, MakeComplaintActivity.class.getSimpleName())) {
                switch (addressType) {
                    case "S":
                        // 寄件人
                        senderSaveText.setSelected(true);
                        // 如果是寄件人发货, 那只能是添加/编辑寄件人
                        receiverSaveText.setVisibility(View.INVISIBLE);
                        break;
                    case "R":
                        // 收件人
                        receiverSaveText.setSelected(true);
                        // 如果是收件人发货, 那只能是添加/编辑收件人
                        senderSaveText.setVisibility(View.INVISIBLE);
                        break;
                }
            } else {
                // Other callers get the matching tab preselected, and both tabs stay usable.
                switch (addressType) {
                    case "S":
                        // 寄件人
                        senderSaveText.setSelected(true);
                        break;
                    case "R":
                        // 收件人
                        receiverSaveText.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * 回显数据
     */
    private void fillAddressForm() {
        // When adding, address is null and the form stays empty.
        if (address != null) {
            String name = StringUtils.checkString(address.name);
            nameEditText.setText(name);
            // Puts the cursor after the prefilled name.
            nameEditText.setSelection(name.length());
            phoneEditText.setText(StringUtils.checkString(address.mobile));
            // Only the label is set here; the province, city and county fields stay empty, so an
            // untouched area keeps the address's own names and codes on save.
            areaText.setText(StringUtils.checkString(address.province) + " " + StringUtils.checkString(address.city) + " " + StringUtils.checkString(address.county));
            detailAddressEditText.setText(StringUtils.checkString(address.detailAddress));
        }
    }

    /**
     *  点击事件处理
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches every clickable view registered in initView to its action.
            switch (view.getId()) {
                case R.id.tv_confirm:
                    // 确定
                    submit();
                    break;
                case R.id.iv_contact:
                    // 选择联系人
                    pickContact();
                    break;
                case R.id.ll_area:
                    // 选择地区
                    chooseArea();
                    break;
                case R.id.iv_location:
                    // 定位
                    locationHelper.startLocation(locationCallback);
                    break;
                case R.id.tv_save_sender:
                    // 寄件人
                    addressType = "S";
                    senderSaveText.setSelected(true);
                    receiverSaveText.setSelected(false);
                    break;
                case R.id.tv_save_receiver:
                    // 收件人
                    addressType = "R";
                    receiverSaveText.setSelected(true);
                    senderSaveText.setSelected(false);
                    break;
            }
        }
    };

    /**
     * 确定
     */
    private void submit() {
        // Nothing is collected or sent unless every field passes validateInput.
        if (validateInput(nameEditText, phoneEditText, areaText, detailAddressEditText)) {
            // 获取编辑内容
            collectForm();
            if (operationFlag != null) {
                switch (operationFlag) {
                    case "flag_add":
                        // 添加地址
                        address.type = this.addressType;
                        requestAddAddress(address);
                        break;
                    case "flag_modify":
                        // 修改地址
                        if (StringUtils.equals(addressType, address.type)) {
                            requestUpdateAddress(address);
                        } else {
                            address.type = this.addressType;
                            requestAddAddress(address);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 获取编辑内容
     */
    private void collectForm() {
        // Needed on the add path, where no address came with the intent.
        if (address == null) {
            address = new AddressInfo();
        }
        // Text fields are always overwritten with trimmed input.
        address.name = nameEditText.getText().toString().trim();
        address.mobile = phoneEditText.getText().toString().trim();
        address.detailAddress = detailAddressEditText.getText().toString().trim();
        // Area fields are copied only when a value was chosen in this session. Editing an address
        // without opening the area picker or locating therefore sends its original codes
        // unchanged.
        if (!StringUtils.isEmpty(county)) {
            address.county = county;
        }
        if (!StringUtils.isEmpty(countyCode)) {
            address.countyCode = countyCode;
        }
        if (!StringUtils.isEmpty(city)) {
            address.city = city;
        }
        if (!StringUtils.isEmpty(cityCode)) {
            address.cityCode = cityCode;
        }
        if (!StringUtils.isEmpty(province)) {
            address.province = province;
        }
        if (!StringUtils.isEmpty(provinceCode)) {
            address.provinceCode = provinceCode;
        }
    }

    /**
     * 设为首选网络请求回调
     */
    private RequestCallback setDefaultCallback = new RequestCallback<SetDefaultAddressReq, SetDefaultAddressRes>(this) {
        // Runs right after the update request, so no second loading indicator is shown.
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(SetDefaultAddressReq setDefaultAddressReq, SetDefaultAddressRes setDefaultAddressRes) {
            // An empty body shows a generic busy message and leaves the screen open.
            SetDefaultAddressRes.Response response = setDefaultAddressRes.getBody();
            if(response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            // A rejected request shows the server's remark, or the generic message when the remark
            // is empty.
            if(!response.isResult()) {
                String errorMessage = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMessage) ?
                        "服务器繁忙, 请稍候再试" : errorMessage);
                return;
            }

            // 设为首选成功后
            if(address != null) {
                AddressChangeEvent addressChangeEvent = new AddressChangeEvent();
                addressChangeEvent.refresh = false;
                addressChangeEvent.type = address.type;
                EventBus.getDefault().post(addressChangeEvent);
                finishAfterModify();
            }
        }
    };

    /**
     * 添加地址网络请求回调
     */
    private RequestCallback addAddressCallback = new RequestCallback<AddAddressReq, AddAddressRes>(this) {

        @Override
        public void onTrueMsg(AddAddressReq addAddressReq, final AddAddressRes addAddressRes) {
            // The same body and result checks as the other callbacks apply; on failure the form
            // stays open for another try.
            AddAddressRes.Response response = addAddressRes.getBody();
            if(response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if(!response.isResult()) {
                String errorMessage = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMessage) ?
                        "服务器繁忙, 请稍候再试" : errorMessage);
                return;
            }

            // Keeps the server-assigned id on the address, so the returned object can be
            // identified by later update or set-default calls.
            String id = response.getData();
            address.id = StringUtils.checkString(id);
            finishAfterAdd();
        }
    };

    /**
     * 编辑地址网络请求回调
     */
    private RequestCallback updateAddressCallback = new RequestCallback<UpdateAddressReq, UpdateAddressRes>(this) {
        @Override
        public void onTrueMsg(UpdateAddressReq updateAddressReq, UpdateAddressRes updateAddressRes) {
            UpdateAddressRes.Response response = updateAddressRes.getBody();
            if(response == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }

            if(!response.isResult()) {
                String errorMessage = response.getRemark();
                UIUtils.showToastSafe(StringUtils.isEmpty(errorMessage) ?
                        "服务器繁忙, 请稍候再试" : errorMessage);
                return;
            }

            // 编辑成功后
            if(StringUtils.equals(address.isDefault, "1") ) {
                requestSetDefault();
            } else {
                finishAfterModify();
            }
        }
    };

    /**
     * 设为首选地址网络请求
     */
    private void requestSetDefault() {
        // With no user or no address nothing is sent, and the screen stays open.
        if(user != null && address != null) {
            SetDefaultAddressReq req = new SetDefaultAddressReq();
            SetDefaultAddressReq.Request data = new SetDefaultAddressReq.Request();
            data.setAccountId(user.accountId);
            data.setId(address.id);
            // Uses the screen's addressType. On this path it equals address.type, because update
            // is only chosen when the two match.
            data.setType(this.addressType);
            req.setData(data);
            req.setAction("member.address.set_default");
            req.setVersion("V2.0");
            // 设为首选地址
            setDefaultCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * 添加地址网络请求
     */
    private void requestAddAddress(AddressInfo addressInfo) {
        // With no user the request is silently skipped. A newly created record is always sent as
        // non-default ("0"), and its county code goes in the area code field.
        if(addressInfo != null && user != null) {
            AddAddressReq req = new AddAddressReq();
            AddAddressReq.Request data = new AddAddressReq.Request();
            data.setAccountId(user.accountId);
            data.setCustomerName(addressInfo.name);
            data.setAddress(addressInfo.detailAddress);
            data.setType(addressInfo.type);
            data.setMobile(addressInfo.mobile);
            data.setAreaCode(addressInfo.countyCode);
            data.setProvinceCode(addressInfo.provinceCode);
            data.setCityCode(addressInfo.cityCode);
            data.setIsDefault("0");
            req.setAction("member.address.create");
            req.setVersion("V2.0");
            req.setData(data);
            //添加地址
            addAddressCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * finishAfterAdd
     * 添加完回退处理
     */
    private void finishAfterAdd() {
        // 来源为电话发货, 则需要返回添加的地址
        if (StringUtils.equals(fromActivity, SendExpressActivity.class.getSimpleName())) {
            // Send-express and complaint callers receive RESULT_ADD_ADDRESS with the new address.
            // A caller name matching none of the three branches leaves the screen open after a
            // successful create.
            returnAddressUpdated();
        } else if(StringUtils.equals(fromActivity, MakeComplaintActivity.class.getSimpleName())) {
            // 来源为电话投诉, 则需要返回添加的地址
            returnAddressUpdated();
        } else if(StringUtils.equals(fromActivity, AddressBookActivity.class.getSimpleName())) {
            // 来源为通讯录, 则需要返回添加的地址并发送地址事件
            returnAddressUpdated();
            // Besides the activity result, the address book caller also receives the created
            // address, with its server id, as an AddressInfoEvent.
            AddressInfoEvent addressInfoEvent = new AddressInfoEvent();
            addressInfoEvent.addressInfo = address;
            EventBus.getDefault().post(addressInfoEvent);
            finish();
        }
    }

    /**
     * 编辑地址网络请求
     */
    private void requestUpdateAddress(AddressInfo addressInfo) {
        // Like the create request, but it carries the record id and no default flag; the server's
        // default setting is handled separately by requestSetDefault.
        if(addressInfo != null && user != null) {
            UpdateAddressReq req = new UpdateAddressReq();
            UpdateAddressReq.Request data = new UpdateAddressReq.Request();
            data.setAccountId(user.accountId);
            data.setId(addressInfo.id);
            data.setCustomerName(addressInfo.name);
            data.setAddress(addressInfo.detailAddress);
            data.setType(addressInfo.type);
            data.setMobile(addressInfo.mobile);
            data.setAreaCode(addressInfo.countyCode);
            data.setProvinceCode(addressInfo.provinceCode);
            data.setCityCode(addressInfo.cityCode);
            req.setAction("member.address.update");
            req.setVersion("V2.0");
            req.setData(data);
            // 编辑地址
            updateAddressCallback.sendPostStringAsyncRequest(req, true);
        }
    }

    /**
     * finishAfterModify
     * 编辑完回退处理
     */
    private void finishAfterModify() {
        // 来源为电话发货, 则需要返回编辑完的地址
        if (StringUtils.equals(fromActivity, SendExpressActivity.class.getSimpleName())) {
            // Send-express and complaint callers receive RESULT_MODIFY_ADDRESS. The address book
            // caller gets only an AddressInfoEvent and no activity result. Any other caller leaves
            // the screen open.
            returnAddressResult();
        } else if(StringUtils.equals(fromActivity, MakeComplaintActivity.class.getSimpleName())) {
            // 来源为电话投诉, 则需要返回编辑完的地址
            returnAddressResult();
        } else if(StringUtils.equals(fromActivity, AddressBookActivity.class.getSimpleName())) {
            // 来源为通讯录, 则需要返回编辑完的地址
            AddressInfoEvent addressInfoEvent = new AddressInfoEvent();
            addressInfoEvent.addressInfo = address;
            EventBus.getDefault().post(addressInfoEvent);
            finish();
        }
    }

    /**
     * returnAddressResult
     * 地址编辑完成回退到上级界面
     */
    private void returnAddressResult() {
        // Callers tell an edit from a create by the result code; the extras are the same as in
        // returnAddressUpdated.
        Intent modifyIntent = new Intent();
        // 传递地址信息
        modifyIntent.putExtra("extra_address_info", address);
        // 传递地址类型
        modifyIntent.putExtra("extra_address_type_flag", addressType);
        // The type returned is the selected tab's type, which on the edit paths equals
        // address.type.
        setResult(IntentConstant.RESULT_MODIFY_ADDRESS, modifyIntent);
        finish();
    }

    /**
     * returnAddressUpdated
     * 地址添加完成回退到上级界面
     */
    private void returnAddressUpdated() {
        // Returns the created address, including its server id, under RESULT_ADD_ADDRESS.
        Intent modifyIntent = new Intent();
        // 传递地址信息
        modifyIntent.putExtra("extra_address_info", address);
        // 传递地址类型
        modifyIntent.putExtra("extra_address_type_flag", addressType);
        setResult(IntentConstant.RESULT_ADD_ADDRESS, modifyIntent);
        finish();
    }

    /**
     * 验证输入
     */
    private boolean validateInput(EditText nameEditText, EditText phoneEditText, TextView areaText, EditText detailAddressEditText) {
        // Checks run in form order: name, phone, area, then detail. The first failure shows a
        // toast and returns false, and a null view skips its check.
        if (nameEditText != null) {
            String name = nameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToastSafe("名字不能为空");
                nameEditText.requestFocus();
                return false;
            }
            // An emoji failure shows a toast without moving focus.
            if (CheckUtils.isEmoji(name)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }

        if (phoneEditText != null) {
            String phone = phoneEditText.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                UIUtils.showToastSafe("手机号不能为空");
                phoneEditText.requestFocus();
                return false;
            }
            // The second argument is passed through as true to the mobile check in CheckUtils.
            if (!CheckUtils.checkMobile(phone, true)) {
                UIUtils.showToastSafe("无效电话号码");
                phoneEditText.requestFocus();
                return false;
            }
        }

        if (areaText != null) {
            // Checks the displayed label, not the codes. A label prefilled by fillAddressForm
            // therefore passes even if no area was picked in this session.
            String areaCode = areaText.getText().toString().trim();
            if (StringUtils.isEmpty(areaCode)) {
                UIUtils.showToastSafe("区域不能为空");
                areaText.requestFocus();
                return false;
            }
        }

        if (detailAddressEditText != null) {
            String detailAddress = detailAddressEditText.getText().toString().trim();
            if (StringUtils.isEmpty(detailAddress)) {
                UIUtils.showToastSafe("地址不能为空");
                detailAddressEditText.requestFocus();
                return false;
            }
            if (CheckUtils.isEmoji(detailAddress)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }
        return true;
    }

    /**
     * LocationCallback
     * 高德定位返回处理
     */
    private MapLocationManager.LocationResultListener locationCallback = new MapLocationManager.LocationResultListener() {

        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {
            // Empty models act as fallbacks, so a failed lookup yields empty names and codes
            // instead of a null dereference.
            AreaModel provinceAreaModel = new AreaModel();
            AreaModel cityAreaModel = new AreaModel();
            AreaModel countyAreaModel = new AreaModel();

            List<AreaModel> provinceList, countyList;
            // Province and district are looked up by name, and the first match is used.
            provinceList = areaService.findCodeByName(aMapLocation.getProvince());
            countyList = areaService.findCodeByName(aMapLocation.getDistrict());

            if (!CollectionUtils.isEmpty(provinceList)) {
                provinceAreaModel = provinceList.get(0);
            }

            if (!CollectionUtils.isEmpty(countyList)) {
                countyAreaModel = countyList.get(0);
            }

            // The city is resolved from the county and province names found above. It falls back
            // to an empty model when nothing matches.
            cityAreaModel = areaService.findCityByCountyAndProvince(countyAreaModel.getName(), provinceAreaModel.getName());
            if (cityAreaModel == null) {
                cityAreaModel = new AreaModel();
            }

            // These fields are what collectForm later copies into the address when they are
            // non-empty.
            province = StringUtils.checkString(provinceAreaModel.getName());
            city = StringUtils.checkString(cityAreaModel.getName());
            county = StringUtils.checkString(countyAreaModel.getName());

            provinceCode = StringUtils.checkString(provinceAreaModel.getCode());
            cityCode = StringUtils.checkString(cityAreaModel.getCode());
            countyCode = StringUtils.checkString(countyAreaModel.getCode());
            // Joined with two spaces, the same format the area picker result uses.
            areaText.setText(province + "  " + city + "  " + county);
        }

        @Override
        public void onLocationFailed() {
            // 定位失败
            UIUtils.showToastSafe("定位失败, 请重试");
        }
    };

    /**
     * pickContact
     * 选择联系人
     */
    private void pickContact() {
        // Opens the system contact picker. The chosen contact comes back through onActivityResult
        // with RESULT_OK.
        startActivityForResult(new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI), IntentConstant.REQUEST_CHOOSE_CONTACT);
    }

    /**
     * readContactResult
     * 处理选择联系人返回结果
     */
    private void readContactResult(Intent data) {
        ContentResolver contentResolver;
        Cursor phoneCursor = null;
        Cursor nameCursor = null;
        String name = "";
        // Runs two queries: the picked contact row gives the display name and id, then the phone
        // table filtered by that id gives the first phone number. Any exception is handled as a
        // permission problem: it is logged, a toast is shown, and the screen is backed out of.
        try {
            contentResolver = getContentResolver();
            nameCursor = contentResolver.query(data.getData(), null, null, null, null);
            if(nameCursor.moveToNext()) {
                nameCursor.moveToFirst();
                name = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactID = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Contacts._ID));
                phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
            }

            String phoneNumber;
            // Name and phone are written only together, when the contact has at least one phone
            // row.
            if(phoneCursor.moveToNext()) {
                nameCursor.moveToFirst();
                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                nameEditText.setText(name);
                phoneEditText.setText(phoneNumber);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "permission failed error", e);
            UIUtils.showToastSafe(R.string.check_permission);
            onBackPressed();
        } finally {
            // Both cursors are closed in finally, whether the lookup succeeded or threw.
            if (nameCursor != null) {
                nameCursor.close();
            }
            if(phoneCursor != null) {
                phoneCursor.close();
            }
        }
    }

    /**
     * chooseArea
     * 选择区域
     */
    private void chooseArea() {
        // The picked area comes back under RESULT_CHOOSE_AREA and is read in onActivityResult.
        Intent intent = new Intent(this, ChooseAreaActivity.class);
        startActivityForResult(intent, IntentConstant.REQUEST_CHOOSE_AREA);
    }

    /**
     * onActivityResult
     * Activity回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 来自ChooseAreaActivity返回值
        if (IntentConstant.REQUEST_CHOOSE_AREA == requestCode && IntentConstant.RESULT_CHOOSE_AREA == resultCode) {
            province = data.getStringExtra("extra_province_name");
            city = data.getStringExtra("extra_city_name");
            county = data.getStringExtra("extra_county_name");

            // The codes are what the create and update requests send; the names are only for
            // display and for the returned address.
            provinceCode = data.getStringExtra("extra_province_code");
            cityCode = data.getStringExtra("extra_city_code");
            countyCode = data.getStringExtra("extra_county_code");
            areaText.setText(province + "  " + city + "  " + county);
        }

        // 来自联系人选择返回值
        if (IntentConstant.REQUEST_CHOOSE_CONTACT == requestCode && Activity.RESULT_OK == resultCode) {
            readContactResult(data);
        }

        // 刷新用户信息
        if (IntentConstant.REQUEST_LOGIN_FROM == requestCode && IntentConstant.RESULT_LOGIN_FROM == resultCode) {
            user = SPManager.getInstance().getUser();
        }
    }
}
