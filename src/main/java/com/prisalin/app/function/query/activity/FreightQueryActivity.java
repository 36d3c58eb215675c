/*
 * Shows a freight-price query screen: the user picks an origin and a destination area through
 * ChooseAreaActivity, types a weight and optional dimensions, and taps query to post a freight
 * request whose total fee is shown below. Each chooser opening uses a request code, and
 * onActivityResult uses that code to fill either the start or the end province, city and county
 * fields. Tapping query first runs validateInput, which copies the trimmed weight text into the
 * weight field, and then requestFreightQuery, which reads that field and the six area fields. The
 * reply arrives asynchronously in queryCallback.onTrueMsg, which writes the result text.
 */
package com.prisalin.app.function.query.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.utils.KeyBoardUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.watcher.NumberTextWatcher;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.function.address.activity.ChooseAreaActivity;
import com.prisalin.app.function.query.net.FreightQueryReq;
import com.prisalin.app.function.query.net.FreightQueryRes;

/**
 * 
 * <b>功能描述：</b>运费查询界面<br />
 */
public class FreightQueryActivity extends BaseActivity
{
    
    private TextView tvOriginalSend;
    
    private LinearLayout llOriginalSend;
    
    private TextView tvDestination;
    
    private LinearLayout llDestination;
    
    private EditText etWeight;
    
    private EditText etLength;
    
    private EditText etWide;
    
    private EditText etHeight;
    
    private TextView tvChooseTime;
    
    private TextView tvQuery;
    
    private TextView tvQueryResult;
    
    // 始发地省、市、区县
    private String startProvince = "";
    
    /**
     * The origin parts start as empty strings and are replaced only by onActivityResult;
     * requestFreightQuery joins all three with commas.
     */
    private String startCity = "";
    
    private String startCounty = "";
    
    // 目的地省、市、区县
    private String endProvince = "";
    
    /**
     * The destination parts follow the same rule as the origin parts and are filled from the
     * REQUEST_RECEIVE_ADDRESS result.
     */
    private String endCity = "";
    
    private String endCounty = "";
    
    // 弹出框选取原寄地，目的地的区县
    private String originCounty, destinationCounty;
    
    /**
     * Set by validateInput on every query tap, before the empty check, and read by
     * requestFreightQuery; it holds the trimmed text of etWeight, not a parsed number.
     */
    private String weight;
    
    @Override
    protected void init()
    {
        super.init();
        setContentView(R.layout.activity_freight_query);
    }
    
    @Override
    protected void initActionBar()
    {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.freight_query));
    }
    
    @Override
    protected void initView()
    {
        this.tvOriginalSend = (TextView)findViewById(R.id.tv_choose_original_send);
        this.llOriginalSend = (LinearLayout)findViewById(R.id.ll_original_send);
        this.tvDestination = (TextView)findViewById(R.id.tv_choose_destination);
        this.llDestination = (LinearLayout)findViewById(R.id.ll_destination);
        this.etWeight = (EditText)findViewById(R.id.et_weight);
        this.etLength = (EditText)findViewById(R.id.et_length);
        this.etWide = (EditText)findViewById(R.id.et_wide);
        this.etHeight = (EditText)findViewById(R.id.et_heigh);
        this.tvChooseTime = (TextView)findViewById(R.id.tv_choose_time);
        this.tvQuery = (TextView)findViewById(R.id.tv_query);
        this.tvQueryResult = (TextView)findViewById(R.id.tv_query_result);
        // The three clickable views share clickListener, which decides what to do from the view
        // id.
        this.llOriginalSend.setOnClickListener(clickListener);
        this.llDestination.setOnClickListener(clickListener);
        this.tvQuery.setOnClickListener(clickListener);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initTextWatchers reads etWeight and the dimension inputs, so the views assigned in
        // initView must already exist when it runs.
        initTextWatchers();
    }
    
    /**
     * 
     * 初始化输入框监听
     */
    private void initTextWatchers()
    {
        // 长、宽、高最大值为100
        NumberTextWatcher watcher = new NumberTextWatcher(etWeight, null, 2);
        // Unlike the three dimension fields below, the weight watcher gets no setMax call, so no
        // 100 limit is set on weight.
        etWeight.addTextChangedListener(watcher);
        watcher = new NumberTextWatcher(etLength, null, 2);
        watcher.setMax(100.0);
        etLength.addTextChangedListener(watcher);
        watcher = new NumberTextWatcher(etWide, null, 2);
        watcher.setMax(100.0);
        etWide.addTextChangedListener(watcher);
        watcher = new NumberTextWatcher(etHeight, null, 2);
        watcher.setMax(100.0);
        etHeight.addTextChangedListener(watcher);
        
    }
    
    /**
     * 
     * 外部控件点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.ll_original_send:
                // REQUEST_SEND_ADDRESS picks the origin and REQUEST_RECEIVE_ADDRESS the destination;
                // onActivityResult relies on these same codes to decide which set of fields to fill.
                startChooseArea(IntentConstant.REQUEST_SEND_ADDRESS);
                break;
            case R.id.ll_destination:
                startChooseArea(IntentConstant.REQUEST_RECEIVE_ADDRESS);
                break;
            case R.id.tv_query:
                // The keyboard is hidden before validation, so it closes even when validation
                // fails and no request is sent.
                KeyBoardUtils.hideKeyboard(getWindow());
                
                // Order matters: validateInput stores the current weight text into the weight
                // field that requestFreightQuery then sends.
                if (!validateInput(tvOriginalSend,
                                   tvDestination,
                                   etWeight,
                                   tvChooseTime))
                {
                    return;
                }
                
                requestFreightQuery();
                break;
            default:
                break;
            }
        }
    };
    
    /**
     * 
     * 请求运费查询
     */
    private void requestFreightQuery()
    {
        FreightQueryReq req = new FreightQueryReq();
        FreightQueryReq.DataBean data = new FreightQueryReq.DataBean();
        // The request form is province, city and county joined by commas; for example, Guangdong,
        // Shenzhen and Nanshan become "Guangdong,Shenzhen,Nanshan".
        data.setStartCity(startProvince + "," + startCity + "," + startCounty);
        data.setWeight(weight);
        data.setEndCity(endProvince + "," + endCity + "," + endCounty);
        data.setType("1");
        req.setData(data);
        // The action name and version tell the server which operation to run; the answer comes
        // back through queryCallback.
        req.setAction("member.account.query_freight");
        req.setVersion("V1.0");
        queryCallback.sendPostStringAsyncRequest(req, false);
    }
    
    /**
     * 
     * 外部验证
     * 
     * @return 是否验证通过
     */
    private boolean validateInput(TextView originalSend,
                                  TextView destination,
                                  EditText weight,
                                  TextView chooseTime)
    {
        // Checks run in the order origin, destination, weight and stop at the first empty value,
        // so one tap shows at most one toast; a null view skips its check.
        boolean succeed = false;
        if (originalSend != null)
        {
            originCounty = originalSend.getText().toString().trim();
            if (StringUtils.isEmpty(originCounty))
            {
                UIUtils.showToastSafe("原寄地不能为空");
                return succeed;
            }
        }
        if (destination != null)
        {
            destinationCounty = destination.getText().toString().trim();
            if (StringUtils.isEmpty(destinationCounty))
            {
                UIUtils.showToastSafe("目的地不能为空");
                return succeed;
            }
        }
        if (weight != null)
        {
            this.weight = weight.getText().toString().trim();
            if (StringUtils.isEmpty(this.weight))
            {
                UIUtils.showToastSafe("重量不能为空");
                // Only the weight input is focused on failure, because the origin and destination
                // are chosen in ChooseAreaActivity rather than typed.
                weight.requestFocus();
                return succeed;
            }
        }
        succeed = true;
        return succeed;
    }
    
    /**
     * 
     * startChooseAreaActivity
     */
    private void startChooseArea(int requestCode)
    {
        // The chooser is opened with no extras; the request code alone records which end of the
        // route is being chosen.
        Intent intent = new Intent(FreightQueryActivity.this,
                                   ChooseAreaActivity.class);
        startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Fields are updated only when the chooser returns RESULT_CHOOSE_AREA. Any other result,
        // such as a cancel, leaves the previous selection untouched.
        if (requestCode == IntentConstant.REQUEST_SEND_ADDRESS && resultCode == IntentConstant.RESULT_CHOOSE_AREA)
        {
            // The three names come back under these extra keys; the request form and the on-screen
            // form are both built from these fields.
            startProvince = data.getStringExtra("extra_province_name");
            startCity = data.getStringExtra("extra_city_name");
            startCounty = data.getStringExtra("extra_county_name");
            
            // The display form separates the parts with two spaces, such as "Guangdong  Shenzhen
            // Nanshan".
            tvOriginalSend.setText(startProvince + "  " + startCity + "  "
                                   + startCounty);
        }
        
        if (requestCode == IntentConstant.REQUEST_RECEIVE_ADDRESS && resultCode == IntentConstant.RESULT_CHOOSE_AREA)
        {
            endProvince = data.getStringExtra("extra_province_name");
            endCity = data.getStringExtra("extra_city_name");
            endCounty = data.getStringExtra("extra_county_name");
            
            tvDestination.setText(endProvince + "  " + endCity + "  "
                                  + endCounty);
        }
        
    }
    
    /**
     * 运费查询回调接口
     */
    private HttpTask<FreightQueryReq, FreightQueryRes> queryCallback = new HttpTask<FreightQueryReq, FreightQueryRes>(this)
    {
        
        @Override
        public void onTrueMsg(FreightQueryReq req, FreightQueryRes res)
        {
            // A reply without a body gets a generic busy message and leaves the previous result
            // text as it was.
            FreightQueryRes.BodyBean data = res.getBody();
            if (data == null)
            {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                return;
            }
            
            if (data.getCode() != 200)
            {
                // When the code is not 200 the server's message is shown if it sent one; a missing
                // message shows no toast.
                if (data.getMessage() != null && !StringUtils.isEmpty(data.getMessage()))
                    UIUtils.showToastSafe(data.getMessage());
                return;
            }
            
            // The result view is made visible on the first successful reply and stays visible
            // after that.
            tvQueryResult.setVisibility(View.VISIBLE);
            // A reply without data leaves the price empty before the currency suffix.
            tvQueryResult.setText("查询结果为：" + (data.getData() == null ? "" : String.valueOf(data.getData().getTotalFee()))
                                  + "元（仅供参考）");
        }
        
    };
}
