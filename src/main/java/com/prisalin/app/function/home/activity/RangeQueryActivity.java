/*
 * Lets the user pick a province, city and county through ChooseAreaActivity, type a detailed
 * address, and ask the server whether that address lies outside the service range.
 * onActivityResult stores the chosen names and shows them in addressEdit, whose text watcher then
 * clears the detail field. The confirm click runs validateInputs and then doQuery, which builds a
 * StandAloneReq and sends it through queryCallback. The callback reports the answer in a
 * MessageDialog held in the dialog field, and onDestroy dismisses that dialog if it is still open.
 */
package com.prisalin.app.function.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.net.callback.BaseRequestCallback;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.util.EmojiUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.db.AreaOperate;
import com.prisalin.app.view.MessageDialog;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.address.activity.ChooseAreaActivity;
import com.prisalin.app.function.home.net.StandAloneReq;
import com.prisalin.app.function.home.net.StandAloneRes;

import java.util.Random;

/**
 * 类描述：RangeQueryActivity 范围查询
 */
public class RangeQueryActivity extends BaseActivity {

    private LinearLayout areaLayout; // 地址
    private LinearLayout areaDetailLayout; // 详细地址
    private TextView confirmButton; // 确认
    private EditText addressEdit; // 区域选择
    private EditText detailAddressEdit; // 详细地址

    /**
     * The name and code fields start as empty strings, so doQuery can concatenate them before any
     * area has been chosen; onActivityResult overwrites all six.
     */
    private String provinceCode = ""; // 省代码
    private String cityCode = ""; //  市代码
    private String countyCode = ""; // 县代码
    private String countyName = ""; // 县
    private String cityName = ""; // 城市
    private String provinceName = ""; // 省份

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_range_query);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.tab_range_query));

    }

    @Override
    protected void initView() {
        super.initView();
        areaLayout =  (LinearLayout)findViewById(R.id.ll_area);
        areaDetailLayout = (LinearLayout)findViewById(R.id.ll_area_detail);
        confirmButton = (TextView)findViewById(R.id.tv_confirm);
        addressEdit = (EditText)findViewById(R.id.et_address);
        detailAddressEdit = (EditText)findViewById(R.id.et_detail_address);

        // Clicking the area field opens the chooser. The watcher reacts to every text change,
        // including the programmatic setText in onActivityResult.
        addressEdit.setOnClickListener(clickListener);
        addressEdit.addTextChangedListener(addressWatcher);

        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * 描述：输入的监听
     */
    TextWatcher addressWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A new non-empty area invalidates any detail typed for the previous one, so the
            // detail field is emptied; clearing the area to empty leaves the detail alone.
            if(!StringUtils.isEmpty(s.toString())){
                detailAddressEdit.setText("");
            }
        }
    };

    /**
     * 描述：页面事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Confirm sends a request only when both fields pass validation; any other view id is
            // ignored.
            switch (view.getId()){
                case R.id.tv_confirm:
                    if(validateInputs(addressEdit,detailAddressEdit)){
                        doQuery();
                    }
                    break;
                case R.id.et_address:
                    openAreaChooser();
                    break;
                default:
                    break;
            }
        }
    };

    private MessageDialog dialog; // 提示框
    /**
     * 描述：查询超区信息回调
     */
    private BaseRequestCallback<StandAloneReq,StandAloneRes> queryCallback = new BaseRequestCallback<StandAloneReq,StandAloneRes>(this){

        // Returning true asks the base callback to show a loading indicator while the request
        // runs.
        @Override
        public boolean isShowLoading() {
            return true;
        }

        @Override
        public void onTrueMsg(StandAloneReq o, StandAloneRes t) {
            // A missing body, a false result flag or a missing data block each give the same retry
            // toast. Otherwise isOver chooses between two dialogs that differ only in image and
            // message.
            StandAloneRes.StandAloneResponse response = t.getBody();
            if(StringUtils.notNull(response) && response.isResult()){
                StandAloneRes.StandAloneResponse.DataBean data = response.getData();
                if(StringUtils.notNull(data)){
                    if(data.isOver()){
                        // The new dialog replaces the field reference. The button handler clears
                        // the field after dismissing, so onDestroy does not dismiss it a second
                        // time.
                        dialog = new MessageDialog(mContext);
                        dialog.setTitleImage(R.drawable.superwrong);
                        dialog.setMessage("查询地址超区!");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });
                        dialog.show();
                    }else{
                        dialog = new MessageDialog(mContext);
                        dialog.setTitleImage(R.drawable.superright);
                        dialog.setMessage("查询地址没有超区!");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            }
                        });
                        dialog.show();
                    }
                }else{
                    UIUtils.showToastSafe("查询失败，请稍候再试...");
                }
            }else{
                UIUtils.showToastSafe("查询失败，请稍候再试...");
            }
        }
    };

    /**
     * 描述：调用服务器接口查询
     */
    private void doQuery() {
        // The area code is looked up from the county name, not from countyCode. The full address
        // joins the names and the trimmed detail with no separator, e.g. "A", "B", "C" and " 12
        // Road " give "ABC12 Road".
        String receiverAddressArea = getAreaCode2(countyName);
        String receiverAddressDetail = provinceName+cityName+countyName+detailAddressEdit.getText().toString().trim();

        StandAloneReq req = new StandAloneReq();
        StandAloneReq.StandAloneRequest data = new StandAloneReq.StandAloneRequest(createRequestNo(),receiverAddressArea,receiverAddressDetail);
        req.setData(data);
        req.setAction("yundabm.order.standalone");
        req.setVersion("V2.5");
        // The request is posted asynchronously, so its result arrives later in
        // queryCallback.onTrueMsg.
        queryCallback.sendPostStringAsyncRequest(req,true);
    }

    /**
     * 描述：根据区县名称查询区域代码
     */
    private String getAreaCode2(String code){
        // An empty or null county name returns "" without touching the area database.
        if(!TextUtils.isEmpty(code)){
            return AreaOperate.getInstance(UIUtils.getContext()).getAreaCode(code);
        }
        return "";
    }

    /**
     * 描述：创建流水号
     */
    private String createRequestNo(){
        // The number is the current date in DateFormatUtils.DATE_FORMAT followed by exactly seven
        // random decimal digits. For example, the digits 0,4,1,2,9,5,7 append "0412957", and
        // leading zeros are kept because each digit is appended as text.
        String str = "";
        Random random = new Random();
        for(int i = 0 ; i < 7; i++){
            str += random.nextInt(10) + "";
        }
        return DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_FORMAT) + str;
    }

    /**
     * 描述：本地选择地址
     */
    private void openAreaChooser() {
        // The chooser's result comes back in onActivityResult under
        // IntentConstant.REQUEST_CHOOSE_AREA.
        startActivityForResult(new Intent(RangeQueryActivity.this, ChooseAreaActivity.class), IntentConstant.REQUEST_CHOOSE_AREA);
    }

    /**
     * 描述：页面回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a result code that differs, leaves the stored area untouched; the
        // extras in data are read only after both codes match.
        if (IntentConstant.REQUEST_CHOOSE_AREA == requestCode && IntentConstant.RESULT_CHOOSE_AREA == resultCode) {
        	provinceName = data.getStringExtra("extra_province_name");
            cityName = data.getStringExtra("extra_city_name");
            countyName = data.getStringExtra("extra_county_name");

        	provinceCode = data.getStringExtra("extra_province_code");
        	cityCode = data.getStringExtra("extra_city_code");
        	countyCode = data.getStringExtra("extra_county_code");

            // The names are shown separated by two spaces, e.g. "A  B  C". This setText fires
            // addressWatcher, which empties the detail field.
            addressEdit.setText( provinceName+"  "+ cityName +"  "+ countyName);
        }
    }

    /**
     * 描述：输入验证
     */
    private boolean validateInputs(EditText addressEdit1, EditText detailAddressEdit1) {

        // The checks run in order and stop at the first failure with a toast and focus on that
        // field; a null EditText skips its check. The emoji case returns false without showing a
        // toast in this method.
        boolean isOk = false;
        // 地址
        if(addressEdit1 != null){
            String address = addressEdit1.getText().toString().trim();
            if(TextUtils.isEmpty(address)){
                UIUtils.showToastSafe("地址不能为空");
                addressEdit1.requestFocus();
                return isOk;
            }
        }

        //详细地址
        if(detailAddressEdit1 != null){
            String detailAddress = detailAddressEdit1.getText().toString().trim();
            if(TextUtils.isEmpty(detailAddress)){
                UIUtils.showToastSafe("详细地址不能为空");
                detailAddressEdit1.requestFocus();
                return isOk;
            }else {
                // 非法字符判断
                boolean flag = EmojiUtil.hasEmoji("详细地址", detailAddress);
                if(flag){
                    return isOk;
                }
            }
        }

        isOk = true;
        return isOk;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps an open dialog from outliving its window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
