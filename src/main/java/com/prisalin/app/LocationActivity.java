/*
 * Shows service points on a map and in a list, lets the user switch between the two views, and
 * fills a detail panel for one chosen point. Two server calls share one requestId: the list call
 * "C003" is built from the fixed defaultLocation, and its reply draws numbered markers and chains
 * a detail call "C004" for the first point. The detail reply fills the panel, and when the list is
 * empty it also centres the map on that point. Only the reply matching the latest requestId is
 * handled, so each new call makes earlier replies be ignored. A point id picked on the search
 * screen comes back through onActivityResult, which clears the list and the map before asking for
 * that point's detail.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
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
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.prisalin.app.adapter.AddressBeanAdapter;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.location.GPSListReq;
import com.prisalin.app.io.location.GPSListRes;
import com.prisalin.app.io.location.NetworkDetailReq;
import com.prisalin.app.io.location.NetworkDetailRes;
import com.prisalin.app.view.BottomPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图列表页面
 */
public class LocationActivity extends ActivityBase {
    /**
     * Holds the id returned by whichever of requestNetworkList or requestNetworkDetail ran last.
     * OnTrigger drops replies with any other id, so a list reply that arrives after a detail
     * request has been sent is ignored.
     */
    private int requestId;

    TextView nameText;
    ImageView callButton;
    TextView distanceText;
    ImageView locationButton;
    /**
     * Set to null in onDestroyTasks.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new LocationHandler(this);

    private MapView mapView;
    private ViewGroup mapContent;
    private BaiduMap baiduMap;
    private ListView netListView;
    private TextView dispatchText;
    private TextView timeText;
    LocationClient locationClient;
    GeoCoder geoCoder;

    //用于存放我的网点信息
    List<GPSListRes.NetworkPointBean> networkPoints = new ArrayList<>();
    NetworkDetailRes.NetworkDetailResponseBean networkDetail;
    //默认位置
    LatLng defaultLocation = new LatLng(31.291028, 121.160491);
    /**
     * Records the markers added by resetMap, addCenterMarker and showLocationMarker. The markers
     * drawn by showNetworkMarkers and initMap are not recorded here.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();
    private AddressBeanAdapter<GPSListRes.NetworkPointBean> pointAdapter;
    GPSListRes.NetworkPointBean selectedPoint = new GPSListRes.NetworkPointBean();
    Context context;

    private ViewGroup detailContent;
    private ImageView arrowImage;

    /**
     * Top margin the detail panel had before it was expanded; switchDetailView restores it on
     * collapse.
     */
    private int savedTopMargin;
    EditText searchEdit;
    ImageView mapListButton;

    @Override
    protected void OnCreate(Bundle savedInstanceState) {
        super.OnCreate(savedInstanceState);
        // The map SDK must be initialized before setContentView inflates the layout that contains
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.location);
        context = this;
        // getLocation needs baiduMap from initMap and locationButton from initViews, so both must
        // run before it.
        initMap();
        initViews();
        getLocation();
    }

    /**
     * 获取当前位置
     */
    private void getLocation() {
        // Stays disabled and grey until other code re-enables it; the map is first reset to a
        // single marker at defaultLocation before LocationLoadRunnable is posted.
        showDialog(Messages.LOADING);
        //按钮置灰
        locationButton.setImageResource(R.drawable.dingwei_gray);
        locationButton.setClickable(false);
        //清除地图覆盖物
        resetMap();
        runOnUiThread(new LocationLoadRunnable(this));
    }

    @Override
    public void OnTrigger(int code, TriggerEvent event) {
        switch (code) {
            case RequestManager.TRIGGER_RESPONSE: {
                // The request id is compared before anything else is read, so a stale reply
                // changes nothing on screen.
                com.prisalin.app.base.net.response.ResponseWrapper resp = (com.prisalin.app.base.net.response.ResponseWrapper) event.getObjParam();

                if (requestId == resp.getReqID()) {
                    // The loading dialog is hidden for every matching reply, whether it succeeded
                    // or failed.
                    hideDialog();
                    switch (resp.getModule_id()) {
                        // The list reply replaces the contents of networkPoints in place, and the
                        // adapter is then notified to redraw.
                        case "C003": {
                            if (resp.getParam() != null && resp.getParam().isSuccess()) {
                                GPSListRes.GPSListResponseBean respBean = (GPSListRes.GPSListResponseBean) resp.getParam().getBody();
                                //清除原数据
                                networkPoints.clear();
                                //刷新数据
                                networkPoints.addAll(respBean.getDatas());
                                pointAdapter.notifyDataSetChanged();
                                //显示网点列表
                                if (networkPoints.size() > 0) {
                                    // With at least one point, the markers are drawn around
                                    // defaultLocation with index 0 selected. The first point's
                                    // name and address fill the panel until its detail arrives,
                                    // and the detail request overwrites requestId.
                                    showNetworkMarkers(networkPoints, defaultLocation, 0);
                                    nameText.setText(networkPoints.get(0).getName());
                                    distanceText.setText(networkPoints.get(0).getAddress());
                                    requestNetworkDetail(networkPoints.get(0).getBranchId());
                                }
                            } else {
                                showToast(Messages.REQUEST_FAILED,
                                        1);
                            }
                        } break;
                        case "C004": {
                            if (resp.getParam() != null && resp.getParam().isSuccess()) {
                                // An empty list here means the detail came from a search pick,
                                // because onActivityResult clears the list, or the last list was
                                // empty. The screen is then forced to the map view.
                                if(networkPoints.size() == 0) {
                                    mapListButton.setBackgroundResource(R.drawable.column);
                                    netListView.setVisibility(View.GONE);
                                    mapContent.setVisibility(View.VISIBLE);
                                }

                                NetworkDetailRes.NetworkDetailResponse respBody = (NetworkDetailRes.NetworkDetailResponse) resp.getParam().getBody();
                                networkDetail = respBody.getData();
                                nameText.setText(networkDetail.getCompanyName());
                                distanceText.setText(networkDetail.getAddress());
                                timeText.setText(networkDetail.getServiceTime());
                                // The dispatch range text is rendered as HTML markup, not shown as
                                // plain text.
                                dispatchText.setText(Html.fromHtml(networkDetail.getDispatchRange()));
                                callButton.setOnClickListener(new CallButtonListener(this));
                                // Lat and lon arrive as strings, and Double.valueOf throws
                                // NumberFormatException on a non-numeric value. The marker and
                                // recentring happen only when the list is empty, so a shown list
                                // keeps its numbered markers.
                                showLocationMarker(new LatLng(Double.valueOf(networkDetail.getLat()),
                                        Double.valueOf(networkDetail.getLon())));

                            } else {
                                showToast(Messages.REQUEST_FAILED,
                                        1);
                            }
                        } break;
                    }
                }

            } break;
        }
    }

    /**
     * Only MAP_STATE_REFRESHED (1) leads to a list request; the initial state 0 and any other
     * value do nothing.
     */
    final void handleMapState() {
        switch (mapState) {
            case MAP_STATE_REFRESHED: {
                requestNetworkList();
            } break;
        }
    }

    /**
     * Draws the range icon at the given point and records it in overlayOptions.
     */
    private void addCenterMarker(LatLng centerPoint) {
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.range);
        MarkerOptions ooA = new MarkerOptions().position(centerPoint).icon(bd);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(ooA);
        overlayOptions.add(ooA);
    }

    private void showLocationMarker(LatLng centerPoint) {
        // A marker is added and the map recentred only when no list is shown, so the map shows the
        // single searched point.
        if (networkPoints.size() == 0) {
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.location);
            MarkerOptions ooA = new MarkerOptions().position(centerPoint).icon(bd);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(ooA);
            overlayOptions.add(ooA);

            LatLng latLng = new LatLng(centerPoint.latitude, centerPoint.longitude);
            // Zoom level 12, centred on the given point.
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(12)
                    .build());
            baiduMap.setMapStatus(msu);
        }
    }

    /**
     * 查询网点列表
     */
    private void requestNetworkList() {
        GPSListReq networkReq = new GPSListReq();
        // The request always uses the fixed defaultLocation, with each coordinate sent as
        // String.valueOf(double); for example 31.291028 is sent as "31.291028".
        networkReq.setData(new GPSListReq.GPSListRequestBean(String.valueOf(defaultLocation.latitude),
                String.valueOf(defaultLocation.longitude)));
        requestId = com.prisalin.app.base.net.request.RequestManager.getCaller().call("C003", networkReq, false);
    }

    /**
     * 重置地图位置
     */
    private void resetMap() {
        //清除原来的覆盖物
        baiduMap.clear();
        // Cleared at the same time as the map, so the list matches what resetMap then draws.
        overlayOptions.clear();
        //创建覆盖物
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.location);
        MarkerOptions ooA = new MarkerOptions().position(defaultLocation).icon(bd);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(ooA);
        overlayOptions.add(ooA);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //初始化视图
        this.netListView = (ListView) this.findViewById(R.id.lv_net);
        this.mapListButton = (ImageView) this.findViewById(R.id.iv_map_list);
        this.locationButton = (ImageView) this.findViewById(R.id.iv_location);
        this.searchEdit = (EditText) findViewById(R.id.ed_map_search);
        this.dispatchText = (TextView) findViewById(R.id.tv_dispatch_tex);
        this.timeText = (TextView) findViewById(R.id.tv_time);
        this.mapContent = (ViewGroup) findViewById(R.id.map_content);
        this.detailContent = (ViewGroup) findViewById(R.id.detail_content);
        this.arrowImage = (ImageView) findViewById(R.id.arrow_map_detial);
        this.nameText = (TextView) findViewById(R.id.tv_net_name_detial);
        this.distanceText = (TextView) findViewById(R.id.tv_net_distance_detial);
        this.callButton = (ImageView) findViewById(R.id.iv_call_detial);

        //初始化列表
        pointAdapter = new NetworkPointAdapter(this, context, networkPoints,
                R.layout.list_item_map);
        // The adapter was built over networkPoints, so clearing and refilling that list and
        // calling notifyDataSetChanged refreshes the rows.
        netListView.setAdapter(pointAdapter);
        netListView.setOnItemClickListener(new NetworkItemClickListener(this));
    }

    /**
     * 查询网点详情
     */
    protected void requestNetworkDetail(String id) {
        NetworkDetailReq netDetailReq = new NetworkDetailReq();
        netDetailReq.setData(new NetworkDetailReq.NetworkDetailRequestBean(id));
        // Overwrites requestId, so a list reply still in flight will be ignored from now on.
        requestId = com.prisalin.app.base.net.request.RequestManager.getCaller().call("C004", netDetailReq, false);
    }

    /**
     * 在地图上显示当前位置和网点
     * @param selected 选中
     */
    @SuppressLint("InflateParams")
    private void showNetworkMarkers(List<GPSListRes.NetworkPointBean> networkPoints, LatLng centerPoint, int selected) {
        //清除原来的覆盖物
        baiduMap.clear();
        //修改可见区域位置
        LatLng latLng = new LatLng(centerPoint.latitude, centerPoint.longitude);
        // Before any marker is added, the camera is recentred on the given centre at zoom 12.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(12)
                .build());
        baiduMap.setMapStatus(msu);

        //添加当前位置覆盖物
        LatLng cenPoint = new LatLng(centerPoint.latitude, centerPoint.longitude);
        // Centre marker uses the range icon; none of the markers drawn here is recorded in
        // overlayOptions.
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.range);
        MarkerOptions ooA = new MarkerOptions().position(cenPoint).icon(bd);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(ooA);
        //快件点覆盖物
        if (networkPoints!= null) {
            for (int i = 0; i < networkPoints.size(); i++) {
                // A coordinate string that parseDouble cannot read throws and stops the loop
                // partway.
                Double lat = Double.parseDouble(networkPoints.get(i).getLat());
                Double lon = Double.parseDouble(networkPoints.get(i).getLon());

                // Each icon is a tip layout showing the 1-based index, so the third point shows
                // "3". The inflated view is turned into a bitmap by fromView.
                View customView = LayoutInflater.from(context).inflate(R.layout.search_map_tip, null);
                TextView orderInfoText = (TextView) customView.findViewById(R.id.search_map_tip);
                orderInfoText.setText(String.valueOf(i+1));

                LatLng point = new LatLng(lat, lon);
                BitmapDescriptor bdp = BitmapDescriptorFactory.fromView(customView);
                // zIndex 9 keeps the numbered markers above markers with the default z-index.
                MarkerOptions oop = new MarkerOptions().position(point).icon(bdp).zIndex(9);
                baiduMap.addOverlay(oop);

                // The selected index gets a second, location-icon marker at the same position. An
                // index outside 0..size-1 adds no selection marker.
                if (selected == i) {
                    BitmapDescriptor bdpSelect = BitmapDescriptorFactory.fromResource(R.drawable.location);
                    MarkerOptions oopSelect = new MarkerOptions().position(point).icon(bdpSelect);
                    baiduMap.addOverlay(oopSelect);
                }
            }
        }
    }

    static final int MAP_STATE_REFRESHED = 1;
    int mapState = 0;

    /**
     * 初始化地图参数
     */
    private void initMap() {
        // The default-location marker drawn here is not recorded in overlayOptions; a later
        // resetMap clears it with the rest of the map.
        mapView = (MapView) findViewById(R.id.bmapView);
        //获取地图控制器
        baiduMap = mapView.getMap();

        //创建覆盖物
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.location);
        MarkerOptions ooA = new MarkerOptions().position(defaultLocation).icon(bd);
        baiduMap.addOverlay(ooA);
    }

    /**
     * Opens a bottom popup with labelled order, query and complaint numbers. Each row gets its own
     * listener that holds its number and the popup, and the cancel row holds only the popup.
     */
    void showPhoneDialog(String callNum, String searchNum,
                                 String complaintsNum) {
        BottomPopupWindow popupWindow = new BottomPopupWindow(context);
        popupWindow.showDownPopWindow(R.layout.order_popupwindow_phone);
        TextView callTv = (TextView) popupWindow
                .findViewById(R.id.tv_order_phone);
        TextView searchTv = (TextView) popupWindow
                .findViewById(R.id.tv_query_phone);
        TextView complaintsTv = (TextView) popupWindow
                .findViewById(R.id.tv_complain_phone);
        TextView cancleTv = (TextView) popupWindow.findViewById(R.id.tv_cancle);
        callTv.setText("下单电话:" + callNum);
        callTv.setOnClickListener(new OrderPhoneClickListener(this, callNum, popupWindow));
        searchTv.setText("查单电话:" + searchNum);
        searchTv.setOnClickListener(new QueryPhoneClickListener(this, searchNum, popupWindow));
        complaintsTv.setText("投诉电话:" + complaintsNum);
        complaintsTv.setOnClickListener(new ComplainPhoneClickListener(this, complaintsNum, popupWindow));
        cancleTv.setOnClickListener(new CancelPhoneClickListener(this, popupWindow));
    }

    public void changeView(View v) {
        // Toggles between the list and the map. The button background always shows the icon for
        // the view the user can switch to.
        if(netListView.getVisibility() == View.GONE) {
            mapListButton.setBackgroundResource(R.drawable.website);
            netListView.setVisibility(View.VISIBLE);
            mapContent.setVisibility(View.GONE);
        } else {
            mapListButton.setBackgroundResource(R.drawable.column);
            netListView.setVisibility(View.GONE);
            mapContent.setVisibility(View.VISIBLE);
        }
    }

    public void getLocation(View v) {
        getLocation();
    }

    public void toSearchView(View v) {
        Intent it = new Intent(this, LocationSearchActivity.class);
        // Request code 18 is the one onActivityResult looks for.
        this.startActivityForResult(it, 18);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 18:
                if(resultCode == RESULT_OK) {
                    // Acts only on RESULT_OK; a cancel from the search screen leaves the current
                    // list and map as they are. The extras must carry the point under key "id".
                    Bundle bundle = data.getExtras();
                    String id = bundle.getString("id");
                    //清除地图覆盖物
                    resetMap();
                    //清除网点记录
                    networkPoints.clear();
                    //查询选中网点详情
                    requestNetworkDetail(id);
                }
                break;
        }
    }

    public void switchDetailView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display height in pixels; the expanded margin is limited by half of it.
        int height = dm.heightPixels;

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) detailContent.getLayoutParams();
        // On expanding, the new top margin is max(-height/2, saved*4). On a 1920 px screen, a
        // saved margin of -100 gives max(-960, -400) = -400, and -300 gives max(-960, -1200) =
        // -960. A positive saved margin grows fourfold downward.
        if (detailExpanded) {
            //恢复原来的高高度
            arrowImage.setImageResource(R.drawable.top_arrow);
            param.topMargin = savedTopMargin;
            detailContent.setLayoutParams(param);
            detailExpanded = false;
        } else {
            //保存原来的高度
            savedTopMargin = param.topMargin;
            //放大高度
            param.topMargin = Math.max(-height/2, savedTopMargin * 4); // 设置位置
            detailContent.setLayoutParams(param);
            arrowImage.setImageResource(R.drawable.bottom_arrow);
            detailExpanded = true;
        }
    }

    /**
     * Whether the detail panel is currently expanded; it starts collapsed.
     */
    private boolean detailExpanded = false;

    @Override
    protected void onDestroyTasks() {
        // Stops locating, destroys the map view to end its lifecycle, and drops the handler
        // reference.
        super.onDestroyTasks();
        // 停止定位
        locationClient.stop();
        //在Activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        handler = null;
    }

    @Override
    protected void OnResume() {
        super.OnResume();
        // The map view is resumed and paused only once it exists, since these hooks may run
        // outside the usual create order.
        if (mapView != null) {
            mapView.onResume();
        }
    }
    @Override
    protected void onPauseTasks() {
        super.onPauseTasks();
        if (mapView != null) {
            mapView.onPause();
        }
    }
}
