/*
 * Shows the tracking steps for the waybill number passed in the intent, above a map that moves to
 * the device location. onCreate prepares the state layout and the adapter and then sends the
 * detail request. On a body with code 200 and data it may save a query-history record, starts
 * location and fills the views with the steps in reverse order. The top-right text starts a
 * complaint check whose answer either shows the server's remark or opens the complaint screen.
 * Both request tasks are cancelled in onDestroy.
 */
package com.prisalin.app.function.parcel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.LoadManager;
import com.prisalin.app.common.net.http.HttpTask;
import com.prisalin.app.common.ui.activity.BaseMapActivity;
import com.prisalin.app.common.utils.DateFormatUtils;
import com.prisalin.app.common.utils.ListUtils;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.parcel.adapter.ParcelDetailAdapter;
import com.prisalin.app.function.parcel.net.CheckIsComplainReq;
import com.prisalin.app.function.parcel.net.CheckIsComplainRes;
import com.prisalin.app.function.parcel.net.ParcelDetailReq;
import com.prisalin.app.function.parcel.net.ParcelDetailRes;
import com.prisalin.app.function.query.db.model.QueryHistoryModel;
import com.prisalin.app.function.query.db.service.QueryHistoryService;
import com.prisalin.app.function.query.event.QueryHistoryChangedEvent;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * 包裹详情
 */
public class ParcelDetailActivity extends BaseMapActivity {
    private ParcelDetailAdapter stepsAdapter;
    private TextView senderAddressView, mailNoView, receiverAddressView, timeView;
    private ListView detailsList;
    /**
     * Read from the intent; only the value "query" makes a successful detail response save a
     * history record.
     */
    private String operation; // 用户操作
    /**
     * Read from the intent and reused for the detail request, the history record and the complaint
     * check.
     */
    private String mailNo; // 运单号
	private LoadManager stateLayout;
    private FrameLayout infoContainer;
    
    @Override
    protected void init() {
    	super.init();
        setContentView(R.layout.activity_parcel_detail);
        operation = getIntent().getStringExtra("extra_parcel_operation");
        mailNo = getIntent().getStringExtra("extra_mail_no");
    }
    
    @Override
    protected void initActionBar() {
    	super.initActionBar();
	    setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.parcel_details));
        setTopRightText(getResources().getString(R.string.to_complaint));
        mTopRightText.setOnClickListener(rightClickListener);
	}
	
	@Override
    protected void initView() {
        senderAddressView = (TextView) findViewById(R.id.tv_sender_address);
        mailNoView = (TextView) findViewById(R.id.tv_mail_no);
        receiverAddressView = (TextView) findViewById(R.id.tv_receiver_address);
        timeView = (TextView) findViewById(R.id.tv_time_dec);
        detailsList = (ListView) findViewById(R.id.lv_details);
        infoContainer = (FrameLayout) findViewById(R.id.fl_info);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        initStatusLayout();
        initAdapter();
        // The request is asynchronous, so the waybill number is shown before any response arrives.
        requestParcelDetail(mailNo);
        mailNoView.setText(StringUtils.checkString(mailNo)); // 设置包裹编号
    }
    
    /**
     * 初始化状态页面
     */
    private void initStatusLayout(){
    	stateLayout = new LoadManager(infoContainer);
    	// Registers detailsList as the success view that LoadManager manages inside infoContainer.
    	stateLayout.setSuccessView(detailsList);
    }
    
    /**
     * 初始化适配器
     */
    private void initAdapter(){
    	stepsAdapter = new ParcelDetailAdapter(mContext);
    	detailsList.setAdapter(stepsAdapter);
    }
    
    @Override
    public MapView getMapView() {
        return (MapView) findViewById(R.id.map);
    }

    @Override
    protected void initViews() {
        setLocationButtonEnable(false); // 不显示定位按钮
        setZoomControlsEnable(false); // 不显示缩放按钮
    }
    
    /**
     * 查询包裹详情
     *
     * @param mailNo 运单号
     */
    private void requestParcelDetail(String mailNo) {
        ParcelDetailReq parcelRequest = new ParcelDetailReq();
        ParcelDetailReq.DataBean data = new ParcelDetailReq.DataBean();
        data.setMailno(mailNo);
        parcelRequest.setData(data);
        parcelRequest.setAction("member.order.get_mail_info_new");
        parcelRequest.setVersion("V2.0");
        // The response is handled in detailCallback.onTrueMsg.
        detailCallback.sendPostStringAsyncRequest(parcelRequest, false);
    }

    /**
     * 保存查询记录 查询成功后可保存
     *
     * @param data 包裹详情
     */
    private void saveQueryHistory(ParcelDetailRes.BodyBean.DataBean data) {
        // A null detail saves nothing and posts no event.
        if (null != data) {
            // 查询成功后要保存查询记录
            QueryHistoryService queryHistoryService = new QueryHistoryService();
            QueryHistoryModel queryHistoryModel = new QueryHistoryModel();
            queryHistoryModel.setMailNo(mailNo);
            String senCityName = data.getSenCityName();
            // Empty city names fall back to the generic start and end strings, the same fallbacks
            // showParcelDetail uses.
            queryHistoryModel.setStartCity(StringUtils.isEmpty(senCityName) ? getString(R.string.start_position) : senCityName);
            String recCityName = data.getRecCityName();
            queryHistoryModel.setEndCity(StringUtils.isEmpty(recCityName) ? getString(R.string.end_position) : recCityName);
            // The express company always comes from one fixed string resource, whatever the
            // response holds.
            queryHistoryModel.setExpressCompany(getResources().getString(R.string.yd_express));
            queryHistoryModel.setUpdateTime(DateFormatUtils.getCurrentDate(DateFormatUtils.DEFAULT_PATTERN)); // 设置查询时间
            // The change event is posted only when addOrUpdateModel returns true.
            if (queryHistoryService.addOrUpdateModel(queryHistoryModel)) {
                EventBus.getDefault().post(new QueryHistoryChangedEvent());
            }
        }
    }

    /**
     * 展示包裹信息
     *
     * @param data 包裹详情
     */
    private void showParcelDetail(ParcelDetailRes.BodyBean.DataBean data) {
        if (null != data) { // 预计到达时间
            if (StringUtils.isEmpty(data.getExpect_arrival_time())) {
                // INVISIBLE keeps the view's space in the layout when no arrival time is given.
                timeView.setVisibility(View.INVISIBLE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(data.getExpect_arrival_time());
            }
            senderAddressView.setText(StringUtils.isEmpty(data.getSenCityName()) ? getString(R.string
                    .start_position) : data.getSenCityName());
            receiverAddressView.setText(StringUtils.isEmpty(data.getRecCityName()) ? getString(R.string
                    .end_position) : data.getRecCityName());

            // 物流跟踪信息
            List<ParcelDetailRes.BodyBean.DataBean.StepsBean> steps = data.getSteps();
            if (ListUtils.isEmpty(steps)) {
                stateLayout.show(4);
	            detailsList.setVisibility(View.GONE);
                UIUtils.showToastSafe("暂无物流详情信息");
            } else {
                stateLayout.show(5);
                // Reverses the response's step list in place before the adapter gets it; steps a,
                // b, c are listed c, b, a.
                Collections.reverse(steps);
                stepsAdapter.setData(steps);
            }
        }
    }
    
    @Override
    protected void onLocationSuccess2(AMapLocation aMapLocation) {
        super.onLocationSuccess2(aMapLocation);
        // The fix's latitude and longitude become the LatLng the map is moved to.
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        LatLng currentPosition = new LatLng(latitude, longitude);
        LogUtils.i(TAG, "纬度: " + latitude + "  经度: " + longitude);
        // Default zoom level around the device location.
        moveSight(currentPosition, GlobeConstant.DEFAULT_ZOOM); // 将视角移动到当前定位位置
    }

    /**
     * 投诉按钮点击监听器
     * 点投诉按此流程：投诉按钮-》校验是否可投诉-》跳转投诉或者toast
     */
    private View.OnClickListener rightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the top-right text view starts the complaint check; other ids are ignored.
                case R.id.tv_right:
                    requestComplainCheck();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 请求投诉信息校验
     */
    private void requestComplainCheck() {
        CheckIsComplainReq getComplaintInfoReq = new CheckIsComplainReq();
        CheckIsComplainReq.Request data = new CheckIsComplainReq.Request();
        data.setMailNo(mailNo);
        getComplaintInfoReq.setData(data);
        getComplaintInfoReq.setAction("member.order.mail_info");
        getComplaintInfoReq.setVersion("V2.0");
        complainCallback.sendPostStringAsyncRequest(getComplaintInfoReq, true);
    }

    /************************** 监听器定义 ******************************/
    /**
     * 包裹详情回调监听器
     */
    private HttpTask<ParcelDetailReq, ParcelDetailRes> detailCallback = new HttpTask<ParcelDetailReq, ParcelDetailRes>(this) {
        @Override
        public void onTrueMsg(ParcelDetailReq request, ParcelDetailRes response) {
            ParcelDetailRes.BodyBean detailRes = response.getBody();
            if (null == detailRes) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                // Only code 200 counts as success; any other code shows the server message or the
                // default text.
                if (detailRes.getCode() == 200) {
                    ParcelDetailRes.BodyBean.DataBean data = detailRes.getData();
                    if (null == data) {
                        UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
                    } else {
                        if (StringUtils.equals(operation, "query")) {
                            saveQueryHistory(data); // 查询出物流信息保存到查询记录
                        }
                        // Location starts only after a detail response with data, so the map is
                        // not moved when the query fails.
                        ParcelDetailActivity.this.startLocation();
                        showParcelDetail(data); // 展示物流信息
                    }
                } else {
                    String msg = detailRes.getMessage();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            }
        }
    };

    /**
     * Complain回调监听器
     */
    private HttpTask<CheckIsComplainReq, CheckIsComplainRes> complainCallback = new HttpTask<CheckIsComplainReq, CheckIsComplainRes>(this) {

        @Override
        public void onTrueMsg(CheckIsComplainReq request, CheckIsComplainRes response) {
            CheckIsComplainRes.Response complain = response.getBody();
            if (null == complain) {
                UIUtils.showToastSafe("服务器繁忙, 请稍候再试");
            } else {
                if (complain.isResult()) {
                    // Boolean.valueOf is true only for the text "true" in any case; null or any
                    // other value gives false and opens the complaint screen.
                    if(Boolean.valueOf(complain.getData())) { // 不允许进入投诉界面
                        UIUtils.showToastSafe(complain.getRemark());
                    }else{ // 符合投诉条件进入
                        // The complaint screen gets the same waybill number used for the check.
                        ActivityStartManger.goToMakeComplaintActivity(ParcelDetailActivity.this.mContext, mailNo);
                    }
                } else {
                    String msg = complain.getRemark();
                    UIUtils.showToastSafe(StringUtils.isEmpty(msg) ? "服务器繁忙, 请稍候再试" : msg);
                }
            }
        }
    };

    /**
     * 释放请求资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both tasks so no response is handled after the activity is gone.
        if (complainCallback != null) {
            complainCallback.cancel();
        }
        if(detailCallback != null){
        	detailCallback.cancel();
        }
    }
}
