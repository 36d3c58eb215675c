/*
 * Shows one branch on a Baidu map with its name, address, service hours and coverage text.
 * OnCreate initializes the map SDK, and initMap inflates the layout and drops a placeholder marker
 * at defaultPosition. initViews then binds the text views, and request C004 is sent for the branch
 * id passed in the intent. OnTrigger accepts only the response whose id matches requestId; on
 * success it fills the views, enables the call icon and replaces the placeholder marker with one
 * at the branch's coordinates. The MapView follows the activity's resume, pause and destroy hooks,
 * and switchDetailView slides the detail panel by changing its top margin.
 */
package com.prisalin.app;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.location.NetworkDetailReq;
import com.prisalin.app.io.location.NetworkDetailRes;
import com.prisalin.app.view.BottomPopupWindow;
import com.prisalin.app.view.dialog.MessageDialogs;

/**
 * 用于显示网点的详细信息
 *
 */
public class NetWorkDetailActivity extends ActivityBase {

    /**
     * Set to this activity in OnCreate and used as the Context for the error dialog and the
     * contact popup.
     */
    Context context;

    private MapView mapView;                         //百度地图控件
    private BaiduMap baiduMap;                       //百度地图
    private TextView companyNameView;                // 公司名称
    private TextView distanceView;                   // 公司地址
    private TextView timeView;                       // 服务时间
    private TextView dispatchView;                   // 覆盖范围
    private ImageView callImage;                     // 拨打电话图标

    private BitmapDescriptor markerIcon;             //地图覆盖物图标
    private BitmapDescriptor defaultMarkerIcon;      //默认地图覆盖物图标
    private OverlayOptions markerOverlay;            //地图覆盖物
    /**
     * Id returned by RequestManager for the C004 call; OnTrigger ignores any response whose id
     * differs from it.
     */
    private int requestId;                           //请求编号

    /**
     * Filled only by a successful C004 response and stays null until then.
     */
    NetworkDetailRes.NetworkDetailResponseBean networkDetail;     //网点详情



    /**
     * Map center and placeholder marker position shown before the branch details arrive.
     */
    private LatLng defaultPosition = new LatLng(31.291028, 121.160491);  //默认地图中心位置

    private ViewGroup mapContent;                    //地图容器
    private ViewGroup detailContent;                 //具体详情的容器
    private ImageView arrowImage;                    //向下的箭头
    /**
     * Flipped by switchDetailView; false means the panel sits at its layout margin.
     */
    private boolean expanded = false;                //detailContent是否开启, 默认关闭
    /**
     * Captured only when expanding, so it holds the collapsed margin that the next toggle
     * restores.
     */
    private int savedTopMargin;                      //detailContent的准确topMargin值(保存用于还原)


    //Activity初始化时调用
    @Override
    protected void OnCreate(Bundle savedInstanceState)
    {
        super.OnCreate(savedInstanceState);
        // A missing extra becomes an empty id, so the request bean is never built with null.
        String branchId = getIntent().getStringExtra("branchId");
        if(branchId==null){
            branchId="";
        }
        // The Baidu SDK has to be initialized before initMap inflates a layout that contains a
        // MapView.
        SDKInitializer.initialize(getApplicationContext());
        context = this;
        // initMap calls setContentView, so it must run before initViews looks up any view by id.
        initMap();         //初始化地图控件
        initViews();
        requestDetail(branchId);
    }


    //初始化对象
    private void initViews(){
        dispatchView = (TextView) findViewById(R.id.tv_dispatch_tex);
        timeView = (TextView) findViewById(R.id.tv_time);
        mapContent=(ViewGroup)findViewById(R.id.map_content);
        detailContent=(ViewGroup)findViewById(R.id.detail_content);
        arrowImage =(ImageView)findViewById(R.id.arrow_map_detial);
        companyNameView=(TextView)findViewById(R.id.tv_net_name_detial);
        distanceView=(TextView)findViewById(R.id.tv_net_distance_detial);
        callImage=(ImageView)findViewById(R.id.iv_call_detial);
    }


    //初始化地图控件
    private void initMap(){
        defaultMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location);
        // The layout is inflated here, so the findViewById for the MapView on the next line can
        // succeed.
        setContentView(R.layout.network_detail);
        mapView =(MapView) findViewById(R.id.bmapView) ;
        baiduMap = mapView.getMap();
        baiduMap.setBaiduHeatMapEnabled(false);               //设置不显示热力图
        // Placeholder marker at defaultPosition; showBranchOnMap clears it once real coordinates
        // arrive.
        MarkerOptions marker =new MarkerOptions().position(defaultPosition).icon(defaultMarkerIcon);
        baiduMap.addOverlay(marker);
        markerOverlay = marker;

    }


    //发送查询网点请求
    private  void requestDetail(String branchId){
        NetworkDetailReq req = new NetworkDetailReq();
        NetworkDetailReq.NetworkDetailRequestBean bean = new NetworkDetailReq.NetworkDetailRequestBean(branchId);
        req.setData(bean);
        // The id is kept so OnTrigger can tell the reply to this call apart from other responses.
        requestId = RequestManager.getCaller().call("C004", req, false);
    }


    //消息处理
    @Override
    public void OnTrigger(int evtID,TriggerEvent evt)
    {
        super.OnTrigger(evtID,evt);
        if (evtID == RequestManager.TRIGGER_RESPONSE)
        {
            ResponseWrapper resWrapper = (ResponseWrapper)evt.getObjParam();
            // Responses carrying other request ids fall through without any message.
            if(requestId==resWrapper.getReqID()) {
                if ((resWrapper.getParam() != null) &&(resWrapper.getParam().isSuccess())) {
                    NetworkDetailRes.NetworkDetailResponse response = (NetworkDetailRes.NetworkDetailResponse)resWrapper.getParam().getBody();
                    networkDetail = response.getData();
                    companyNameView.setText(networkDetail.getCompanyName());
                    distanceView.setText(networkDetail.getAddress());
                    timeView.setText(networkDetail.getServiceTime());
                    dispatchView.setText(Html.fromHtml(networkDetail.getDispatchRange()));
                    // The call icon gets its listener only here, after networkDetail has been set.
                    callImage.setOnClickListener(new CallClickListener(this));

                    // Latitude and longitude arrive as strings and are parsed to doubles, e.g.
                    // "31.29" and "121.16" give LatLng(31.29, 121.16).
                    LatLng branchLocation = new  LatLng(Double.valueOf(networkDetail.getLat()).doubleValue(),Double.valueOf(networkDetail.getLon()).doubleValue());
                    showBranchOnMap(branchLocation);
                }else {
                    MessageDialogs.showErrorMessage(context, "无法获取网点详情！");
                }
            }
        }
    }


    //设置地图显示网点详情
    private void showBranchOnMap(LatLng branchLocation){
        // A new descriptor is created on each call and kept in markerIcon so onDestroyTasks can
        // recycle it.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location);
        //展示地图信息
        baiduMap.clear();
        // The clear() above removes the placeholder added in initMap, leaving this as the only
        // marker on the map.
        MarkerOptions overlay = new MarkerOptions().position(branchLocation).icon(markerIcon);
        baiduMap.addOverlay(overlay);

        //设置地图中心
        LatLng mapCenter = new LatLng(branchLocation.latitude, branchLocation.longitude);
        //地图显示级别
        float mapLevel = 12f;
        // Builds a map status centered on the branch at zoom level 12 and applies it to the map.
        MapStatus status = new MapStatus.Builder().target(mapCenter).zoom(mapLevel).build();
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(status);
        baiduMap.setMapStatus(statusUpdate);
    }


    //二级联系电话对话框弹框
    final void showContactPopup(final String orderNumber, String pickupNumber, String complainNumber) {
        // Shows a bottom popup with three numbers; each row's listener is built with this
        // activity, that row's number and the popup, and the cancel row with the activity and the
        // popup.
        BottomPopupWindow pw = new BottomPopupWindow(context);
        pw.showDownPopWindow(R.layout.order_popupwindow_phone);
        TextView orderNumberPhone = (TextView) pw.findViewById(R.id.tv_order_phone);
        TextView pickupNumberPhone = (TextView) pw.findViewById(R.id.tv_query_phone);
        TextView complainNumberPhone = (TextView) pw.findViewById(R.id.tv_complain_phone);

        final TextView tvCancle = (TextView) pw.findViewById(R.id.tv_cancle);
        // The labels are concatenated with the raw numbers, so a null number shows as the text
        // null.
        orderNumberPhone.setText("下单电话:"+orderNumber);
        pickupNumberPhone.setText("查单电话:"+pickupNumber);
        complainNumberPhone.setText("投诉电话:"+complainNumber);
        //下单电话
        orderNumberPhone.setOnClickListener(new OrderPhoneClickListener2(this, orderNumber, pw));
        //查单电话
        pickupNumberPhone.setOnClickListener(new QueryPhoneClickListener2(this, pickupNumber, pw));
        //投诉电话
        complainNumberPhone.setOnClickListener(new ComplainPhoneClickListener2(this, complainNumber, pw));
        // 取消
        tvCancle.setOnClickListener(new PopupCancelClickListener(this, pw));
    }

    //Activity析构时调用
    @Override
    protected void onDestroyTasks(){
        super.onDestroyTasks();
        // The MapView is destroyed first, then the marker bitmaps are recycled.
        mapView.onDestroy();
        // 网点详情未加载成功时不会创建该图标
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        // Needs no null check because initMap always creates it during OnCreate.
        defaultMarkerIcon.recycle();
    }

    //显示视图切换
    public void switchDetailView(View view){
        // 切换动画
        DisplayMetrics dm = new DisplayMetrics();
        // Screen height in pixels sets how far up the panel may move when expanded.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        ViewGroup.MarginLayoutParams detailContentParams = (ViewGroup.MarginLayoutParams)detailContent.getLayoutParams();
        if(expanded){
            arrowImage.setImageResource(R.drawable.top_arrow);
            // Collapsing restores the margin saved when the panel was expanded.
            detailContentParams.topMargin = savedTopMargin;
            detailContent.setLayoutParams(detailContentParams);
            expanded=false;
        }else{
            savedTopMargin = detailContentParams.topMargin;
            // Expanding multiplies the margin by four but floors it at minus half the screen: on a
            // 1920 px screen, a margin of -100 gives max(-960, -400) = -400, while -300 gives
            // max(-960, -1200) = -960.
            detailContentParams.topMargin = Math.max(-screenHeight/2, savedTopMargin*4);
            detailContent.setLayoutParams(detailContentParams);
            arrowImage.setImageResource(R.drawable.bottom_arrow);
            expanded =true;
        }
    }
    //在Activity恢复时调用
    @Override
    protected void OnResume(){
        super.OnResume();
        // Forwards the resume to the MapView; the null check covers a call made before initMap has
        // set it.
        if(mapView!=null){
            mapView.onResume();
        }
    }


    //在Activity暂停时调用
    @Override
    protected void onPauseTasks(){
        super.onPauseTasks();
        // Forwards the pause to the MapView, under the same null check as OnResume.
        if(mapView!=null){
            mapView.onPause();
        }
    }

}
