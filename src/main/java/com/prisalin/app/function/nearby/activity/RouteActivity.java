/*
 * Plans and draws a driving route and a walking route between two coordinates passed in the
 * launching Intent. onCreate runs initRouteData, which places start and end markers, shows a
 * loading dialog and fires both async RouteSearch queries. routeSearchListener turns the first
 * path of each result into an overlay and a time-and-length label. The driving result also selects
 * the drive tab after a short delay, while the walking overlay is drawn only when its tab is
 * clicked. The two tab handlers share the overlay fields and clear the whole map before drawing
 * their own route.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.AMapUtils;
import com.prisalin.app.common.utils.ObjectUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.activity.BaseMapActivity;

/**
 * Description：提供用户地址到网点的路线规划
 */
public class RouteActivity extends BaseMapActivity {

    /**
     * Tab labels: the search callbacks write the formatted duration and length into them, and the
     * click handlers toggle their selected state so only one reads as active.
     */
    private TextView driveText, walkText;

    /**
     * Clickable tab containers; both go through planClickListener, which tells them apart by view
     * id.
     */
    private RelativeLayout driveLayout, walkLayout;

    // 路线内容区域: activity_route 中没有它的 id, 所以保持为 null, 下面的判空跳过它
    private View contentLayout;

    /**
     * Created in initRouteData and left null if construction throws; its listener is detached in
     * onDestroy so late async results do not call back into this activity.
     */
    private RouteSearch routeSearch;

    /**
     * Null until a driving search succeeds; showDriverRoute draws nothing while it is null, so
     * tapping the tab early only changes the highlight.
     */
    private DrivingRouteOverlay driveRouteOverlay;

    /**
     * Null until a walking search succeeds; showWalkRoute draws nothing while it is null.
     */
    private WalkRouteOverlay walkRouteOverlay;

    /**
     * Built from the Intent extras in initRouteData; searchRouteResult refuses to query while
     * either is null.
     */
    private LatLonPoint startPoint, endPoint;

    @Override
    protected void init() {
        super.init();
        // Supplies the map and tab views that getMapView and initView look up by id.
        setContentView(R.layout.activity_route);
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeft(getResources().getString(R.string.route_guide));
    }

    @Override
    public MapView getMapView() {
        // Looked up again on every call rather than cached in a field.
        return ((MapView) findViewById(R.id.map));
    }

    @Override
    protected void initView() {
        driveText = ((TextView) findViewById(R.id.tv_driver));
        walkText = ((TextView) findViewById(R.id.tv_walk));

        driveLayout = ((RelativeLayout) findViewById(R.id.rl_drive));
        walkLayout = ((RelativeLayout) findViewById(R.id.rl_walk));

        driveLayout.setOnClickListener(planClickListener);
        walkLayout.setOnClickListener(planClickListener);
    }

    @Override
    protected void initViews() {
        // Hides the map's zoom and my-location controls; the camera is moved by moveSight and the
        // overlays' zoomToSpan instead.
        setZoomControlsEnable(false);
        setLocationButtonEnable(false);
    }

    @Override
    protected void initLocation() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRouteData uses aMap and the tab views, so it is called only after super.onCreate has
        // run.
        initRouteData();
    }

    @Override
    protected void onLocationSuccess2(AMapLocation aMapLocation) {
        super.onLocationSuccess2(aMapLocation);
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        // Centres the camera on the fix at zoom level 14; a later zoomToSpan from a route tab
        // replaces this view.
        moveSight(new LatLng(latitude, longitude), 14);
    }

    /**
     * 提供网点地址和用户地址的路径规划
     */
    private void initRouteData() {
        // If RouteSearch cannot be built the method returns before setting the points, so no
        // markers, dialog or searches happen.
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        routeSearch.setRouteSearchListener(routeSearchListener);

        Intent intent = getIntent();
        // Missing extras default to 0.0, so an absent coordinate becomes latitude or longitude
        // zero instead of failing.
        double userLat = intent.getDoubleExtra("extra_user_lat", 0.0d);
        double userLon = intent.getDoubleExtra("extra_user_lon", 0.0d);
        double pointLat = intent.getDoubleExtra("extra_point_lat", 0.0d);
        double pointLon = intent.getDoubleExtra("extra_point_lon", 0.0d);
        LogUtils.i(TAG, "userLat: " + userLat + " -  userLon: " + userLon + " - pointLat: " + pointLat + " - pointLon: " + pointLon);

        startPoint = new LatLonPoint(userLat, userLon);
        endPoint = new LatLonPoint(pointLat, pointLon);

        // Start and end markers; aMap.clear in the show methods removes them along with everything
        // else once a route tab is drawn.
        aMap.addMarker(new MarkerOptions().position(AMapUtils.convertToLatLng(startPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.roadmap_starticon)));

        aMap.addMarker(new MarkerOptions().position(AMapUtils.convertToLatLng(endPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.roadmap_endicon)));

        // hideDialog runs at the start of every walk callback, and in the drive callback only on
        // success after its 500 ms delay.
        showDialog(getResources().getString(R.string.loading));

        // route type 2 is driving, 3 is walking
        searchRouteResult(2, 0);// 默认是驾车模式
        searchRouteResult(3, 0);
    }

    private View.OnClickListener planClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_drive:
                    startDriverPlanByClick();
                    break;

                case R.id.rl_walk:
                    startWalkPlanByClick();
                    break;
            }
        }
    };

    /**
     * 点击驾车标签，显示驾车线路
     */
    private void startDriverPlanByClick() {
        // Selection is swapped before drawing, so the highlight moves even when the driving
        // overlay is still null.
        walkText.setSelected(false);
        driveText.setSelected(true);
        showDriverRoute();
    }

    /**
     * 点击步行标签，显示步行线路
     */
    private void startWalkPlanByClick() {
        driveText.setSelected(false);
        walkText.setSelected(true);
        showWalkRoute();
    }

    /**
     * 计算路线
     */
    public void searchRouteResult(int routeType, int mode) {
        // The points are null only when initRouteData has not assigned them, as when RouteSearch
        // construction failed and it returned early.
        if (startPoint == null) {
            UIUtils.showToastSafe("起点未设置");
            return;
        }
        if (endPoint == null) {
            UIUtils.showToastSafe("终点点未设置");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Any routeType other than 2 or 3 sends no query and gives no feedback.
        if (routeType == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if (routeType == 3) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        }

    }

    /**
     * 显示进行驾车路线
     */
    private void showDriverRoute() {
        if (driveRouteOverlay != null) {
            if (aMap != null) {
                // Clearing the whole map before removeFromMap and addToMap leaves only this route
                // drawn, whichever tab was shown before.
                aMap.clear();
            }
            driveRouteOverlay.removeFromMap();
            driveRouteOverlay.addToMap();
            // Moves the camera so the full route fits in view.
            driveRouteOverlay.zoomToSpan();
        }
    }

    /**
     * 显示进行步行路线
     */
    private void showWalkRoute() {
        if (walkRouteOverlay != null) {
            if (aMap != null) {
                aMap.clear();
            }
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }
    }

    private RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            // Only the success code proceeds; every failure, including an empty path list, shows
            // the same no_result toast and leaves driveRouteOverlay unchanged.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        // Only the first suggested path is used.
                        final DrivePath drivePath = result.getPaths().get(0);
                        driveRouteOverlay = new DrivingRouteOverlay(aMap, drivePath, result.getStartPos(), result.getTargetPos(), null);
                        driveRouteOverlay.setNodeIconVisibility(false);
                        driveRouteOverlay.setIsColorfulline(true);
                        // The casts truncate toward zero, e.g. a distance of 1234.7 becomes 1234
                        // before formatting; the label reads as time followed by length in
                        // brackets.
                        int dis = (int) drivePath.getDistance();
                        int dur = (int) drivePath.getDuration();
                        String des = AMapUtils.getFriendlyTime(dur) + "(" + AMapUtils.getFriendlyLength(dis) + ")";
                        driveText.setText(des);
                        // The 500 ms delay defers drawing and dialog dismissal; calling
                        // startDriverPlanByClick makes driving the tab shown by default.
                        UIUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startDriverPlanByClick();
                                hideDialog();
                                if (null != contentLayout) {
                                    contentLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 500);
                    } else {
                        UIUtils.showToastSafe(R.string.no_result);
                    }
                } else {
                    UIUtils.showToastSafe(R.string.no_result);
                }
            } else {
                UIUtils.showToastSafe(R.string.no_result);
            }

        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int rCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            // Dismisses the loading dialog before checking the result, so it closes even when the
            // walk search fails.
            hideDialog();
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        final WalkPath walkPath = result.getPaths().get(0);
                        // Built but not drawn here; the walking route appears only after the walk
                        // tab is clicked.
                        walkRouteOverlay = new WalkRouteOverlay(RouteActivity.this, aMap, walkPath, result.getStartPos(), result.getTargetPos());
                        int dis = (int) walkPath.getDistance();
                        int dur = (int) walkPath.getDuration();
                        String des = AMapUtils.getFriendlyTime(dur) + "(" + AMapUtils.getFriendlyLength(dis) + ")";
                        walkText.setText(des);
                    } else {
                        UIUtils.showToastSafe(R.string.no_result);
                    }
                } else {
                    UIUtils.showToastSafe(R.string.no_result);
                }
            } else {
                // A non-success code shows distance_long here, unlike the driving callback which
                // reuses no_result.
                UIUtils.showToastSafe(R.string.distance_long);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (routeSearch != null) {
            // Detached so an async result arriving after destruction does not reach the listener.
            routeSearch.setRouteSearchListener(null);
        }
        ObjectUtils.toNull(walkRouteOverlay, driveRouteOverlay, routeSearch);
        // The drive callback's delayed runnable is the one deferred task this class posts through
        // UIUtils.
        UIUtils.removeCallbacksAndMessage();
    }
}
