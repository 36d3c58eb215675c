/*
 * Collects a complaint about a shipment and posts it to the server. The complaint covers the
 * waybill number, sender and receiver addresses, the complainant's role, a complaint subtype, the
 * reason text and a contact name and phone. On start it fetches the subtype list asynchronously
 * into complainTypes, which the bottom popup renders as tappable tags. Addresses come back through
 * onActivityResult from the address editor or address book. The contact fields can be filled from
 * the system contacts picker. Tapping submit runs validateInput first, then fillComplainRequest
 * reads the stored addresses and on-screen text. A successful response opens the complaint list
 * and closes this screen.
 */
package com.prisalin.app.function.complaint.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.net.callback.RequestCallback;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.utils.CheckUtils;
import com.prisalin.app.common.config.enumeration.ComplainType;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.widget.FlowLayout;
import com.prisalin.app.function.address.activity.ModifyAddressActivity;
import com.prisalin.app.function.complaint.net.ComplainTypeReq;
import com.prisalin.app.function.complaint.net.ComplainTypeRes;
import com.prisalin.app.function.complaint.net.LoginComplainReq;
import com.prisalin.app.function.complaint.net.LoginComplainRes;
import com.prisalin.app.function.my.bean.UserInfo;
import com.prisalin.app.function.send.bean.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起投诉界面
 */
public class MakeComplaintActivity extends BaseActivity {
    /**
     * Same instance as mContext cast to this class; it is used only to call backgroundAlpha when
     * the type popup is shown and dismissed.
     */
    private MakeComplaintActivity activity; // 弹出选择窗口后,背景变暗

    /**
     * Role buttons that act as a single-choice group through typeClickListener; at most one
     * carries the selected state.
     */
    private TextView senderTypeView, //寄件人
            receiverTypeView,   //收件人
            otherTypeView;      //其他
    private LinearLayout senderAllLayout, //寄件区域
            receiverAllLayout; //收件区域

    private TextView complainTypeView;      //投诉类型
    private LinearLayout complainTypeLayout; //投诉类型点击

    private EditText contentEdit; //投诉理由
    private EditText contactNameEdit; //联系人姓名
    private EditText contactPhoneEdit; //联系人电话

    private TextView commitView; //提交

    private UserInfo userInfo; //用户信息

    private LinearLayout senderInfoLayout, //寄件信息
            receiverInfoLayout; //收件信息
    private TextView inputReceiverView, //请输入收件人地址
            inputSenderView; //请输入寄件人地址
    private TextView senderNameView, //寄件人姓名,电话
            receiverNameView, //收件人姓名,电话
            receiverAddressView, //收件地址
            senderAddressView; //寄件地址
    private EditText mailNoEdit; //运单号
    private ImageView senderBookView, //寄件人地址簿
            receiverBookView, //收件人地址簿
            contactView; //通讯录联系人

    /**
     * Role button currently marked selected; null until initView clicks the sender button.
     */
    private View selectedTypeView;
    /**
     * Starts as an empty list, so a popup opened before the server replies shows no tags; replaced
     * by the server list on success and cleared then nulled in onDestroy.
     */
    private List<ComplainTypeRes.DataBean> complainTypes = new ArrayList<>();

    /**
     * Waybill number passed in by the caller, possibly null; it only pre-fills mailNoEdit, and the
     * request reads the edit box, not this field.
     */
    private String mailNo;
    /**
     * Both addresses stay null until an address result arrives; validateInput blocks submission
     * while either is null, which fillComplainRequest depends on because it dereferences both.
     */
    private AddressInfo senderAddress;
    private AddressInfo receiverAddress;
    /**
     * One-letter role code sent as complainantType: "S", "R" or "Y". The default "S" matches the
     * sender button that initView selects.
     */
    private String complainantType = "S";
    /**
     * Position in complainTypes of the last tag tapped in the popup, or -1 for none; used to
     * pre-select that tag when the popup reopens.
     */
    private int selectedTypeIndex = -1;

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_make_complaint);
        // The cast requires mContext to be this activity; backgroundAlpha is called through this
        // reference.
        activity = (MakeComplaintActivity) mContext;
        mailNo = getIntent().getStringExtra("extra_mail_no");
        // Cached user whose accountId is sent with the complaint.
        userInfo = SPManager.getInstance().getUser();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.initiate_complaint));
    }

    @Override
    protected void initView() {
        super.initView();
        senderTypeView = (TextView) findViewById(R.id.tv_sender_type);
        mailNoEdit = (EditText) findViewById(R.id.et_mail_no);
        contactView = (ImageView) findViewById(R.id.iv_contact);
        inputReceiverView = (TextView) findViewById(R.id.tv_input_receiver);
        otherTypeView = (TextView) findViewById(R.id.tv_other_type);
        senderInfoLayout = (LinearLayout) findViewById(R.id.ll_sender_info);
        senderAllLayout = (LinearLayout) findViewById(R.id.ll_sender_all);
        senderBookView = (ImageView) findViewById(R.id.iv_sender_book);
        senderNameView = (TextView) findViewById(R.id.tv_sender_name);
        senderAddressView = (TextView) findViewById(R.id.tv_sender_address);
        inputSenderView = (TextView) findViewById(R.id.tv_input_sender);
        receiverNameView = (TextView) findViewById(R.id.tv_receiver_name);
        receiverAddressView = (TextView) findViewById(R.id.tv_receiver_address);
        receiverTypeView = (TextView) findViewById(R.id.tv_receiver_type);
        receiverInfoLayout = (LinearLayout) findViewById(R.id.ll_receiver_info);
        receiverAllLayout = (LinearLayout) findViewById(R.id.ll_receiver_all);
        receiverBookView = (ImageView) findViewById(R.id.iv_receiver_book);
        complainTypeView = (TextView) findViewById(R.id.tv_complain_type);
        complainTypeLayout = (LinearLayout) findViewById(R.id.ll_complain_type);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contactNameEdit = (EditText) findViewById(R.id.et_contact_name);
        contactPhoneEdit = (EditText) findViewById(R.id.et_contact_phone);
        commitView = (TextView) findViewById(R.id.tv_commit);

        // Sender and receiver areas each have two click targets, the filled info layout and the
        // empty prompt, routed to the same handler case.
        senderInfoLayout.setOnClickListener(clickListener);
        receiverInfoLayout.setOnClickListener(clickListener);
        inputSenderView.setOnClickListener(clickListener);
        inputReceiverView.setOnClickListener(clickListener);
        senderBookView.setOnClickListener(clickListener);
        receiverBookView.setOnClickListener(clickListener);
        senderTypeView.setOnClickListener(typeClickListener);
        receiverTypeView.setOnClickListener(typeClickListener);
        otherTypeView.setOnClickListener(typeClickListener);
        // Attached now so the popup opens even before the type list arrives, showing it empty in
        // that case.
        complainTypeLayout.setOnClickListener(clickListener);
        contactView.setOnClickListener(clickListener);
        commitView.setOnClickListener(clickListener);
        // Runs typeClickListener on the sender button so one role is highlighted from the start
        // and selectedTypeView is set; complainantType is already "S".
        senderTypeView.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires the subtype fetch; its result lands in complainTypeCallback, not here.
        requestComplainTypes(); //请求投诉类型

        // mailNoEdit is assigned only in initView, so this line relies on super.onCreate having
        // already run the view setup.
        mailNoEdit.setText(mailNo);
    }

    /**
     * 跳转到联系人界面
     */
    private void startContactPicker() {
        // The picked contact returns through onActivityResult with REQUEST_CHOOSE_CONTACT and
        // RESULT_OK, which then calls readContact.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), IntentConstant.REQUEST_CHOOSE_CONTACT);
    }

    /**
     * 提交投诉
     */
    private void submitComplaint() {
        // Called only after validateInput has passed; the action and version strings select the
        // server endpoint, and the reply is handled by loginComplainCallback.
        LoginComplainReq req = new LoginComplainReq();
        LoginComplainReq.Request request = new LoginComplainReq.Request();
        fillComplainRequest(request);
        req.setData(request);
        req.setAction("member.complain.login_complain_with_order");
        req.setVersion("V2.0");
        loginComplainCallback.sendPostStringAsyncRequest(req, true);
    }

    /**
     * 填充数据
     *
     * @param request 请求体
     */
    private void fillComplainRequest(LoginComplainReq.Request request) {
        // Address text is province, city, county and detail joined with no separators, matching
        // what setReceiverAddressInfo displays.
        request.setReceiverAddress(receiverAddress.province + receiverAddress.city + receiverAddress.county + receiverAddress.detailAddress);
        request.setReceiverName(receiverAddress.name);
        request.setReceiverContactWay(receiverAddress.mobile);
        // These three setters receive the region code fields of the address.
        request.setRecProName(receiverAddress.provinceCode);
        request.setRecCityName(receiverAddress.cityCode);
        request.setRecAreaName(receiverAddress.countyCode);
        request.setSenderAddress(senderAddress.province + senderAddress.city + senderAddress.county + senderAddress.detailAddress);
        request.setSenderName(senderAddress.name);
        request.setSenderContactWay(senderAddress.mobile);
        request.setSenProName(senderAddress.provinceCode);
        request.setSenCityName(senderAddress.cityCode);
        request.setSenAreaName(senderAddress.countyCode);
        // The top-level complaint type is a fixed constant for every complaint sent from this
        // screen.
        request.setComplainType("1003");
        request.setComplainantPhone(contactPhoneEdit.getText().toString().trim());
        request.setComplainant(contactNameEdit.getText().toString().trim());
        request.setMailNo(mailNoEdit.getText().toString().trim());
        request.setComplainContent(contentEdit.getText().toString().trim());
        request.setComplainantType(complainantType);
        // The subtype code is found by looking up ComplainType with the label shown in
        // complainTypeView, which is the tag text from the server; the mapping depends on that
        // text matching a description known to ComplainType.
        request.setSubComplainType(ComplainType.getTypeByDes(complainTypeView.getText().toString().trim()).getCode());
        // The account comes from the user cached in init.
        request.setAccountId(userInfo.accountId);
        // Fixed source constant sent with every complaint from this screen.
        request.setComplainSource("4");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_complain_type:
                    // Hides the soft keyboard first so it does not cover the bottom popup.
                    KeyBoardUtils.hideKeyboard(getWindow());
                    showComplainTypePopup(complainTypes, complainTypeView);
                    break;
                case R.id.ll_sender_info:
                case R.id.tv_input_sender:
                    // Passes the current sender address; openAddressEdit opens add mode when it is
                    // null and modify mode otherwise.
                    openAddressEdit("S", senderAddress);
                    break;
                case R.id.ll_receiver_info:
                case R.id.tv_input_receiver:
                    openAddressEdit("R", receiverAddress);
                    break;
                case R.id.iv_sender_book:
                    // The "S" or "R" flag and this class's simple name go to the address book; the
                    // result comes back under REQUEST_ADDRESS_BOOK, where the returned address's
                    // own type decides which slot it fills.
                    ActivityStartManger.goToAddressBookActivityForResult(mContext, "S", MakeComplaintActivity.class.getSimpleName());
                    break;
                case R.id.iv_receiver_book:
                    ActivityStartManger.goToAddressBookActivityForResult(mContext, "R", MakeComplaintActivity.class.getSimpleName());
                    break;
                case R.id.iv_contact:
                    startContactPicker();
                    break;
                case R.id.tv_commit:
                    KeyBoardUtils.hideKeyboard(getWindow());
                    // Validates the live on-screen views; on the first failure a toast is shown
                    // and nothing is sent.
                    if (validateInput(mailNoEdit, complainTypeView, contentEdit, contactNameEdit, contactPhoneEdit)) {
                        submitComplaint();//提交投诉
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the already-selected button does nothing, so the role can be changed but
            // never cleared.
            if (!v.isSelected()) {
                v.setSelected(true);
                // Deselects the previous button so only the new one stays selected.
                if (selectedTypeView != null) {
                    selectedTypeView.setSelected(false);
                }
                selectedTypeView = v;
                // Maps the button to the code sent in the request: sender "S", receiver "R", other
                // "Y".
                switch (v.getId()) {
                    case R.id.tv_sender_type:
                        complainantType = "S";
                        break;
                    case R.id.tv_receiver_type:
                        complainantType = "R";
                        break;
                    case R.id.tv_other_type:
                        complainantType = "Y";
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 输入验证
     *
     * @param mailNoEdit         运单号
     * @param complainTypeView   投诉类型
     * @param complainTextView   投诉理由
     * @param complainantEdit    投诉人
     * @param complainantPhoneEt 投诉人电话
     * @return 是否通过
     */
    private boolean validateInput(EditText mailNoEdit,
                                  TextView complainTypeView,
                                  EditText complainTextView,
                                  EditText complainantEdit,
                                  EditText complainantPhoneEt) {

        // Checks run in a fixed order and stop at the first failure with one toast; each field
        // block is skipped when its view argument is null, and empty fields also take focus.
        if (mailNoEdit != null) {
            String mailNo = mailNoEdit.getText().toString().trim();
            if (StringUtils.isEmpty(mailNo)) {
                UIUtils.showToastSafe("运单号不能为空");
                mailNoEdit.requestFocus();
                return false;
            }
            // A non-empty trimmed number must still pass CheckUtils.checkBarCode.
            if (!CheckUtils.checkBarCode(mailNo)) {
                UIUtils.showToastSafe("运单号无效");
                return false;
            }
        }
        // Both addresses must have been set by an address result before anything else is checked.
        if (senderAddress == null || receiverAddress == null) {
            UIUtils.showToastSafe("收件人或寄件人信息不能为空");
            return false;
        }
        if (complainTypeView != null) {
            // The label is empty until a tag is tapped, and the popup's cancel button empties it
            // again.
            if (StringUtils.isEmpty(complainTypeView.getText().toString().trim())) {
                UIUtils.showToastSafe("投诉类型不能为空");
                return false;
            }
        }
        if (complainTextView != null) {
            // The trimmed reason text must be non-empty and must not contain emoji as judged by
            // CheckUtils.isEmoji; for example, input of only spaces trims to "" and fails the
            // first check.
            String mailNo = complainTextView.getText().toString().trim();
            if (StringUtils.isEmpty(mailNo)) {
                UIUtils.showToastSafe("投诉理由不能为空");
                complainTextView.requestFocus();
                return false;
            }
            if (CheckUtils.isEmoji(mailNo)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }
        if (complainantEdit != null) {
            // The contact name gets the same empty and emoji checks as the reason text.
            String mailNo = complainantEdit.getText().toString().trim();
            if (StringUtils.isEmpty(mailNo)) {
                UIUtils.showToastSafe("投诉人姓名和电话不能为空");
                complainantEdit.requestFocus();
                return false;
            }
            if (CheckUtils.isEmoji(mailNo)) {
                UIUtils.showToastSafe("不能包含表情");
                return false;
            }
        }
        if (complainantPhoneEt != null) {
            // The trimmed phone must be non-empty and pass CheckUtils.checkMobile; a failure in
            // either case puts focus back on the phone field.
            String mailNo = complainantPhoneEt.getText().toString().trim();
            if (StringUtils.isEmpty(mailNo)) {
                UIUtils.showToastSafe("投诉人姓名和电话不能为空");
                complainantPhoneEt.requestFocus();
                return false;
            }
            if (!CheckUtils.checkMobile(mailNo, false)) {
                UIUtils.showToastSafe("无效电话号码");
                complainantPhoneEt.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * 投诉类型请求
     */
    private void requestComplainTypes() {
        // The payload is an empty Request; only the action and version select what the server
        // returns, handled in complainTypeCallback.
        ComplainTypeReq req = new ComplainTypeReq();
        ComplainTypeReq.Request request = new ComplainTypeReq.Request();
        req.setAction("member.complain.complainType");
        req.setVersion("V1.0");
        req.setData(request);
        complainTypeCallback.sendPostStringAsyncRequest(req, false);
    }

    /**
     * 打开编辑地址界面
     *
     * @param type 地址类型
     * @param info 地址信息
     */
    private void openAddressEdit(String type, AddressInfo info) {
        Intent intent = new Intent(this, ModifyAddressActivity.class);
        // The address type flag goes out with the intent and is read back from the result intent
        // in onActivityResult to choose the sender or receiver slot.
        intent.putExtra("extra_address_type_flag", type);
        intent.putExtra("EXTRA_MODIFY_ADDRESS_FROM", MakeComplaintActivity.class.getSimpleName());
        // A null address opens the editor in add mode; otherwise the existing address is passed
        // for editing. The distinct request codes let onActivityResult tell the two cases apart.
        if (info == null) {
            intent.putExtra("extra_address_operation_flag", "flag_add");
            startActivityForResult(intent, IntentConstant.REQUEST_ADD_ADDRESS);
        } else {
            intent.putExtra("extra_address_operation_flag", "flag_modify");
            intent.putExtra("extra_address_info", info);
            startActivityForResult(intent, IntentConstant.REQUEST_MODIFY_ADDRESS);
        }
    }

    /**
     * 选择投诉类型弹窗
     *
     * @param list           类型
     * @param complainTypeV  赋值的type
     */
    private void showComplainTypePopup(List<ComplainTypeRes.DataBean> list, final TextView complainTypeV) {
        View popView = UIUtils.inflate(R.layout.pop_choose_type);
        // The popup spans the full width and sizes its height to the tag list.
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);   //可获取焦点
        popupWindow.setOutsideTouchable(true);    //点击外部可关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable());  //设置背景
        final FlowLayout flowlayout = (FlowLayout) popView.findViewById(R.id.flow_type);
        ImageView cancelBtn = (ImageView) popView.findViewById(R.id.iv_cancel); //取消按钮
        TextView titleView = (TextView) popView.findViewById(R.id.tv_dialog_title);//title
        titleView.setText(getResources().getString(R.string.hint_choose_complaint_type));
        // The 10dp value is used for both the tag padding and the vertical spacing between rows;
        // horizontal spacing is 15dp.
        final int margin = UIUtils.dip2px(10);
        flowlayout.setHorizontalSpacing(UIUtils.dip2px(15));
        flowlayout.setVerticalSpacing(margin);
        // One styled TextView per list entry; index is copied into a final local so each click
        // listener keeps its own position.
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            //添加条目
            final TextView tv = new TextView(mContext);
            tv.setBackgroundResource(R.drawable.selector_button_white_orange);
            tv.setTextColor(UIUtils.getColorStateList(R.drawable.selector_text_black_orange));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(margin, margin, margin, margin);

            tv.setText(list.get(index).getCode_value());
            //回填数据
            if (index == selectedTypeIndex) tv.setSelected(true);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a tag records its position, copies its text into the target view and
                    // dismisses, which also triggers the alpha restore below.
                    selectedTypeIndex = index; //记录点击
                    complainTypeV.setText(tv.getText());
                    popupWindow.dismiss(); //窗口消失
                }
            });
            flowlayout.addView(tv); //添加条目
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses, then clears both the label and the remembered position, so
                // validation rejects the form until a type is chosen again.
                popupWindow.dismiss();
                complainTypeV.setText("");//清空显示
                selectedTypeIndex = -1; // 记录点击
            }
        });
        // Anchored at the bottom of the activity's content view, then the window behind is dimmed
        // to half opacity.
        popupWindow.showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        activity.backgroundAlpha(0.5f);  //设置背景半透明
        // Every later dismissal restores the full background opacity, whether it comes from a tag,
        // the cancel button or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.backgroundAlpha(1.0f); //恢复背景
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The four checks below are independent, and each requires both the matching request code
        // and its own expected result code.
        super.onActivityResult(requestCode, resultCode, data);
        //地址簿
        if (IntentConstant.REQUEST_ADDRESS_BOOK == requestCode && IntentConstant.RESULT_ADDRESS_BOOK == resultCode) {
            // From the address book, the slot is chosen by the returned address's type field; a
            // missing address is ignored.
            AddressInfo address = data.getParcelableExtra("extra_address_info");
            if (address != null) {
                if (StringUtils.equals(address.type, "S")) {
                    setSenderAddressInfo(address);
                } else if (StringUtils.equals(address.type, "R")) {
                    setReceiverAddressInfo(address);
                }
            }
        }
        //修改地址
        if (IntentConstant.REQUEST_MODIFY_ADDRESS == requestCode && IntentConstant.RESULT_MODIFY_ADDRESS == resultCode) {
            // After an edit, the slot is chosen by the type flag echoed back in the result intent.
            AddressInfo address = data.getParcelableExtra("extra_address_info");
            String addressTypeFlag = data.getStringExtra("extra_address_type_flag");
            if (StringUtils.equals("S", addressTypeFlag)) {
                setSenderAddressInfo(address);
            } else if (StringUtils.equals("R", addressTypeFlag)) {
                setReceiverAddressInfo(address);
            }
        }
        //新增地址
        if (IntentConstant.REQUEST_ADD_ADDRESS == requestCode && IntentConstant.RESULT_ADD_ADDRESS == resultCode) {
            // The add case is handled the same way as the modify case, using its own request and
            // result codes.
            AddressInfo address = data.getParcelableExtra("extra_address_info");
            String addressTypeFlag = data.getStringExtra("extra_address_type_flag");
            if (StringUtils.equals("S", addressTypeFlag)) {
                setSenderAddressInfo(address);
            } else if (StringUtils.equals("R", addressTypeFlag)) {
                setReceiverAddressInfo(address);
            }
        }

        // Contacts-picker results are read only when the user actually picked someone (RESULT_OK).
        if (IntentConstant.REQUEST_CHOOSE_CONTACT == requestCode && Activity.RESULT_OK == resultCode) {
            readContact(data);
        }
    }

    /**
     * 读取联系人
     *
     * @param data 联系人选择结果
     */
    private void readContact(Intent data) {

        Cursor cursor = null;
        Cursor c = null;
        try {
            ContentResolver cr = getContentResolver();
            // Queries the picked contact's URI; the first moveToNext moves onto the first row, and
            // moveToFirst then stays on that same row.
            cursor = cr.query(data.getData(), null, null, null, null);

            String contact;
            if (cursor.moveToNext()) {
                cursor.moveToFirst();

                // The display name and contact id come from the contact row; the id then filters
                // the phone table for that contact's numbers.
                contact = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                c = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + ContactId, null, null);
            } else {
                // With no contact row, the name falls back to an empty string.
                contact = "";
            }
            String pNum;
            // Only the first phone row is used, and the name and phone fields are written together
            // only when a number exists.
            if (c.moveToNext()) {
                cursor.moveToFirst();
                pNum = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                contactNameEdit.setText(contact);
                contactPhoneEdit.setText(pNum);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "permission failed error", e);
            UIUtils.showToastSafe(R.string.check_permission);
            onBackPressed();
        } finally {
            // Both cursors are closed whether the read succeeded or failed.
            if (cursor != null) {
                cursor.close();
            }
            if (c != null) {
                c.close();
            }
        }
    }

    public void setSenderAddressInfo(AddressInfo info) {
        // INVISIBLE hides the prompt while keeping its space; the info layout then shows "name
        // mobile" and the joined address text, the same string fillComplainRequest sends.
        inputSenderView.setVisibility(View.INVISIBLE);
        senderInfoLayout.setVisibility(View.VISIBLE);
        this.senderAddress = info;
        StringBuilder sb = new StringBuilder();
        sb.append(senderAddress.province).append(senderAddress.city)
                .append(senderAddress.county).append(senderAddress.detailAddress);
        senderNameView.setText(senderAddress.name + " " + senderAddress.mobile);
        senderAddressView.setText(sb.toString());
    }

    public void setReceiverAddressInfo(AddressInfo info) {
        // Mirrors setSenderAddressInfo for the receiver slot and the receiver views.
        inputReceiverView.setVisibility(View.INVISIBLE);
        receiverInfoLayout.setVisibility(View.VISIBLE);
        this.receiverAddress = info;
        StringBuilder sb = new StringBuilder();
        sb.append(receiverAddress.province).append(receiverAddress.city)
                .append(receiverAddress.county).append(receiverAddress.detailAddress);
        receiverNameView.setText(receiverAddress.name + " " + receiverAddress.mobile);
        receiverAddressView.setText(sb.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the type list when the screen is destroyed.
        if (complainTypes != null) {
            complainTypes.clear();
            complainTypes = null;
        }
    }

    // -------------------------------------------回调处理--------------------------------------------
    /**
     * 提交投诉回调
     */
    private RequestCallback loginComplainCallback = new RequestCallback<LoginComplainReq, LoginComplainRes>(this) {
        @Override
        public void onTrueMsg(LoginComplainReq req, LoginComplainRes res) {
            LoginComplainRes.Response body = res.getBody();
            // No body and a false result share the generic busy message, unless the server
            // supplied a non-empty remark.
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (!body.isResult()) {
                    String remark = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                } else {
                    // On success it opens the user's complaint list and finishes this screen, so
                    // Back does not return to the submitted form.
                    UIUtils.showToastSafe("投诉成功");
                    ActivityStartManger.goToMyComplaintActivity(MakeComplaintActivity.this.mContext);
                    MakeComplaintActivity.this.finish();
                }
            }
        }
    };
    /**
     * 投诉类型请求回调
     */
    private RequestCallback complainTypeCallback = new RequestCallback<ComplainTypeReq, ComplainTypeRes>(this) {
        @Override
        public boolean isShowLoading() {
            return false;
        }

        @Override
        public void onTrueMsg(ComplainTypeReq req, ComplainTypeRes res) {
            ComplainTypeRes.Response body = res.getBody();
            if (body == null) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (!body.isResult()) {
                    String remark = body.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(remark) ? "服务器繁忙, 请稍候再试" : remark);
                } else {
                    // Replaces the list reference; the popup reads the field when it is opened, so
                    // later openings show the fetched tags.
                    complainTypes = body.getData();
                    // Re-attaches the same listener that initView already set on the type row.
                    complainTypeLayout.setOnClickListener(clickListener);
                }
            }
        }
    };

}
