/*
 * Turns a start and an end address into coordinates with AMap geocoding, then requests driving
 * routes and draws them on a MapView, optionally split at the shipment's current position. The
 * caller sets the end name, order state, icons, city flags and track data, then calls
 * geocoderSearch with the start address. onGeocodeSearched chains the end lookup and picks a drive
 * query. onDriveRouteSearched draws overlays and may send one or two follow-up queries, with
 * trackData, flag and preRoute carrying the stage between callbacks. The map stays hidden behind a
 * loading dialog until a route is drawn or a 4-second timer fires.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.prisalin.app.R;
import com.prisalin.app.common.taskanchor.TaskExecuteManager;
import com.prisalin.app.common.ui.widget.dialog.CustomDialog1;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 绘制路线类
 */
public class RoutePlanUtils implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private AMap aMap;
    private Context context;
    private RouteSearch routeSearch;
    /**
     * The most recently built overlay; refreshOverlay and release act on it.
     */
    private LogisticsDriveRouteOverLay routeOverlay;
    private GeocodeSearch geocodeSearch;
    private String endCity;

    private LatLonPoint startPoint;                                  // 初始起点
    private LatLonPoint endPoint;                                    // 初始终点
    /**
     * Middle point of the polyline from the current position to the next waypoint; in the "go"
     * case it splits the two drawn segments.
     */
    private LatLonPoint midPoint;                                    //  起点到终点 中间点

    private String startName;
    private String endName;
    private GetLogisticsTrackCoordRes.BodyBean.DataBean trackData;  //运输位置
    private String startCity;

    private String endDescribe;
    private String orderState;

    private boolean startCityFlag; //是否显示起点城市名字
    private boolean endCityFlag;   //是否显示终点城市名字
    /**
     * Track coordinates after the one matching the current position, refilled on each geocode
     * completion that uses track data.
     */
    private ArrayList<LatLonPoint> remainingPoints;  //剩余的点
    /**
     * Track coordinates up to and including the one equal to the current position.
     */
    private ArrayList<LatLonPoint> passedPoints;  //已经过的点

    private int startIcon = -1;  //起点图标
    private int endIcon = -1;    //终点图标

    //是否是预计  如果是预计的话应该从本点到终点之间 划线
    private boolean preRoute = true;

    private CustomDialog1 loadingDialog;
    /**
     * Every overlay built in the tracked branch is recorded here so release can free all of them,
     * not only the last.
     */
    private List<LogisticsDriveRouteOverLay> overlays = new ArrayList<>();
    private boolean flag;   // 为 true 时下一次驾车路线结果用于计算中间点

    /**
     * Given only to overlays built in the tracked branch of onDriveRouteSearched, and shut down in
     * release.
     */
    private ExecutorService executor;
    /**
     * Holds the loading-dialog timers so release can cancel any still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public RoutePlanUtils(MapView mapView, Context context) {
        this.mapView = mapView;
        this.context = context;
        aMap = mapView.getMap();

        // If either search object cannot be built, its field stays null; the calculateDrive
        // methods then return without querying.
        try {
            routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(this);
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        executor = Executors.newFixedThreadPool(TaskExecuteManager.THREAD_POOL_SIZE);

        //  先隐藏地图 然后弹出进度框  等到加载完成过后再显示
        mapView.setVisibility(View.GONE);
        // The dialog's 4-second timer shows the map again even if no route result arrives.
        showDialog(context.getResources().getString(R.string.loading));
    }

    /**
     * Receives the flattened polyline from the "go" stage; an empty list sends no query. Example:
     * 9 points pick index 4, and the route from startPoint to that point is requested through
     * passedPoints.
     */
    private void routeToMidPoint(List list) throws Exception {
        if (!list.isEmpty()) {
            midPoint = (LatLonPoint) list.get(list.size() / 2);
            calculateDriveRouteVia(startPoint, midPoint, passedPoints);
        }
    }

    private void onLoadingTimeout(Long aLong) throws Exception {
        hideDialog();
    }


    /**
     * 开始搜索路径规划方案
     *
     * @param s LatLonPoint
     * @param e LatLonPoint
     */
    private void calculateDriveRoute(LatLonPoint s, LatLonPoint e) {
        if (routeSearch == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(s, e);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 带途径点的
     *
     * @param s LatLonPoint
     * @param e LatLonPoint
     */
    private void calculateDriveRouteVia(LatLonPoint s, LatLonPoint e, List<LatLonPoint> passes) {
        if (routeSearch == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(s, e);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, passes, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 重新绘制路线并缩放到完整显示
     */
    private void refreshOverlay() {
        // Clearing the whole map before re-adding removes every other marker and line, so only
        // routeOverlay remains.
        if (routeOverlay == null) {
            return;
        }

        if (aMap != null) {
            aMap.clear();
        }
        routeOverlay.removeFromMap();
        routeOverlay.addToMap();//显示这条路线
        routeOverlay.zoomToSpan();//显示路线完全
    }

    /**
     * 清除途经点列表
     */
    public void clearPassList() {
        // With trackData null, the next completion of both geocodes takes the plain start-to-end
        // route.
        trackData = null;
        flag = false;
    }

    public void geocoderSearch(String address) {
        // The first call stores its address as startName, which onGeocodeSearched compares with
        // each result's query name to tell start from end. Later calls leave startName alone while
        // it is non-empty.
        if (StringUtils.isEmpty(startName)) {
            startName = address;
        }
        GeocodeQuery query = new GeocodeQuery(address, "");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 隐藏进度框
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Also reveals the map that the constructor hid.
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(final DriveRouteResult result, int rCode) {
        // Only result code 1000 leads to drawing; any other code shows the no-result toast.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                // First stage of the "go" case: this result runs from the current position to the
                // next waypoint, and it is used only to find midPoint, not drawn.
                if (trackData != null && TextUtils.equals(trackData.getAction(), "go") && flag) {
                    // Flattening every step's polyline runs on an io thread; the midpoint query is
                    // then sent on the main thread, and any error is dropped.
                    Observable.create(new ObservableOnSubscribe<List<LatLonPoint>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<LatLonPoint>> e) throws Exception {
                            List<DriveStep> steps = result.getPaths().get(0).getSteps();
                            ArrayList<LatLonPoint> tmp = new ArrayList<>();
                            for (DriveStep step : steps) {
                                tmp.addAll(step.getPolyline());
                            }
                            e.onNext(tmp);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> routeToMidPoint(list), throwable -> ignoreError(throwable));
                    // Set before the async work finishes, so the later start-to-midPoint result is
                    // drawn as the first segment with the start marker.
                    preRoute = true;
                    flag = false;
                    return;
                }
                if (result.getPaths().size() > 0) {
                    // Tracked branch, entered only for complete track data and one of the two
                    // escaped order states; it draws up to two segments on the same map.
                    if (trackData != null && trackData.isComplete() && ("\u8fd0\u8f93\u4e2d".equals(orderState) || "\u5df2\u53d6\u4ef6".equals(orderState))) {

                        // Only the first segment clears the map, so the second is added beside it.
                        if (preRoute) {
                            aMap.clear();
                        }
                        final DrivePath drivePath = result.getPaths().get(0);
                        routeOverlay = new LogisticsDriveRouteOverLay(
                                aMap,
                                drivePath,
                                result.getStartPos(),
                                result.getTargetPos(),
                                null,
                                startCity,
                                endCity,
                                endDescribe,
                                executor);
                        overlays.add(routeOverlay);
                        routeOverlay.setNodeIconVisibility(false);//是否用节点图标
                        routeOverlay.removeFromMap();
                        // For the first escaped state, the overlay also receives endPoint as its
                        // final point.
                        if ("\u8fd0\u8f93\u4e2d".equals(orderState)) {
                            routeOverlay.setFinalPoint(endPoint);
                        }

                        routeOverlay.setOrderState(orderState);
                        routeOverlay.setIsPre(preRoute);
                        // The first segment shows the start marker and name; the second shows the
                        // end marker and name.
                        if (preRoute) {
                            routeOverlay.setShowStartName(startCityFlag);
                            routeOverlay.setStartIcon(startIcon);
                            routeOverlay.setStartPoint(result.getStartPos());
                        } else {
                            routeOverlay.setEndIcon(endIcon);
                            routeOverlay.setShowEndName(endCityFlag);
                            routeOverlay.setEndPoint(result.getTargetPos());
                        }
                        routeOverlay.addLineToMap(trackData.isComplete());
                        hideDialog();

                        if ("\u5df2\u53d6\u4ef6".equals(orderState)) {
                            routeOverlay.zoomToSpan();//显示路线完全
                        }
                        // After the first segment, one more query goes out for the rest of the
                        // trip via remainingPoints. It starts from midPoint for "go" and from the
                        // current position otherwise. Because preRoute is now false, that result
                        // draws the end segment and sends nothing further.
                        if (preRoute) {
                            preRoute = false;
                            if (TextUtils.equals(trackData.getAction(), "go")) {
                                calculateDriveRouteVia(midPoint, endPoint, remainingPoints);
                            } else {
                                calculateDriveRouteVia(new LatLonPoint(trackData.getCurrentLatitude(), trackData.getCurrentLongitude()), endPoint, remainingPoints);
                            }
                        }

                    } else {
                        // Untracked branch: the whole route is drawn as one overlay with traffic
                        // colouring and both markers, then drawn once more after 500 ms through
                        // refreshOverlay.
                        aMap.clear();
                        final DrivePath drivePath = result.getPaths().get(0);
                        routeOverlay = new LogisticsDriveRouteOverLay(
                                aMap,
                                drivePath,
                                result.getStartPos(),
                                result.getTargetPos(),
                                null,
                                startCity,
                                endCity,
                                endDescribe);
                        routeOverlay.setNodeIconVisibility(false);//是否用节点图标
                        routeOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        routeOverlay.removeFromMap();
                        routeOverlay.setShowStartName(startCityFlag);
                        routeOverlay.setShowEndName(endCityFlag);
                        routeOverlay.setStartIcon(startIcon);
                        routeOverlay.setEndIcon(endIcon);
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                        hideDialog();
                        UIUtils.postDelayed(() -> refreshOverlay(), 500);

                    }

                } else if (result.getPaths() == null) {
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
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (result != null) {
            GeocodeQuery geocodeQuery = result.getGeocodeQuery();
            List<GeocodeAddress> addresses = result.getGeocodeAddressList();
            if (addresses != null && addresses.size() > 0) {
                GeocodeAddress address = addresses.get(0);
                // A result whose query name equals startName is the start; it then starts the end
                // lookup and only afterwards empties startName. That order matters: geocoderSearch
                // sets startName only while it is empty, so clearing it first would make the end
                // address be taken as the start.
                if (geocodeQuery.getLocationName().equals(startName)) {
                    startPoint = address.getLatLonPoint();
                    startCity = address.getCity();
                    geocoderSearch(endName);
                    startName = "";  //  设置为空  以免重复调用
                } else {
                    endPoint = address.getLatLonPoint();
                    endCity = address.getCity();
                }
            }

            // Checked after every result, but acts only once both points are known.
            if (startPoint != null && endPoint != null) {
                // Track data is used only when it has coordinates and a current position other
                // than (0, 0); otherwise a plain start-to-end route is requested.
                if (trackData != null && !trackData.getTrackCoords().isEmpty() && (trackData.getCurrentLatitude() != 0 || trackData.getCurrentLongitude() != 0)) {
                    System.currentTimeMillis();

                    List<GetLogisticsTrackCoordRes.BodyBean.DataBean.ListBean> pathCoords = trackData.getTrackCoords();

                    List<LatLonPoint> passList = new ArrayList<>();
                    for (GetLogisticsTrackCoordRes.BodyBean.DataBean.ListBean i : pathCoords) {
                        passList.add(new LatLonPoint(i.getLatitude(), i.getLongitude()));
                    }
                    // For the third escaped order state, one route runs through every track
                    // coordinate and nothing is split.
                    if ("\u5df2\u7b7e\u6536".equals(orderState)) {
                        calculateDriveRouteVia(startPoint, endPoint, passList);
                        flag = false;
                        return;
                    }


                    passedPoints = new ArrayList<>();
                    // Example: coordinates A, B, C, D with the current position equal to B give
                    // passedPoints [A, B] and remainingPoints [C, D]. If no coordinate matches,
                    // every point counts as passed and none remain.
                    for (GetLogisticsTrackCoordRes.BodyBean.DataBean.ListBean bean : pathCoords) {   //  制作已过途径点（含当前位置）
                        passedPoints.add(new LatLonPoint(bean.getLatitude(), bean.getLongitude()));
                        if (bean.getLongitude() == trackData.getCurrentLongitude() && bean.getLatitude() == trackData.getCurrentLatitude()) {
                            break;
                        }
                    }
                    //剩下的路径
                    List<GetLogisticsTrackCoordRes.BodyBean.DataBean.ListBean> foreList = pathCoords.subList(passedPoints.size(), pathCoords.size());  //制作剩余的途径点
                    if (remainingPoints == null) {

                        remainingPoints = new ArrayList<>();
                    } else {
                        remainingPoints.clear();
                    }
                    for (GetLogisticsTrackCoordRes.BodyBean.DataBean.ListBean bean : foreList) {
                        remainingPoints.add(new LatLonPoint(bean.getLatitude(), bean.getLongitude()));
                    }
                    // For "to", only start to current position is queried, through the passed
                    // points. With preRoute true, its result draws the start segment and then
                    // queries the remainder.
                    if (TextUtils.equals("to", trackData.getAction())) {
                        calculateDriveRouteVia(startPoint, new LatLonPoint(trackData.getCurrentLatitude(), trackData.getCurrentLongitude()), passedPoints);
                        flag = false;
                        preRoute = true;
                    } else {
                        //判断是否到带车区而且是最后的点
                        if (remainingPoints.isEmpty() && passedPoints.size() == pathCoords.size()) {
                            calculateDriveRoute(new LatLonPoint(trackData.getCurrentLatitude(), trackData.getCurrentLongitude()), endPoint);
                            flag = true;
                        } else {
                            // Otherwise only the stretch from the current position to the first
                            // remaining coordinate is queried, without waypoints.
                            calculateDriveRouteVia(new LatLonPoint(trackData.getCurrentLatitude(), trackData.getCurrentLongitude()), new LatLonPoint(remainingPoints.get(0).getLatitude(), remainingPoints.get(0).getLongitude()), null);
                            flag = true;
                        }
                    }


                } else {
                    calculateDriveRoute(startPoint, endPoint);
                    flag = false;
                }
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult routeResult, int rCode) {
        Log.i("info", "onWalkRouteSearched");
    }

    /**
     * Shuts the executor, frees the current and all recorded overlays, reveals the map and cancels
     * pending dialog timers.
     */
    public void release() {
        executor.shutdown();
        if (routeOverlay != null) {
            routeOverlay.release();
        }
        if (!overlays.isEmpty()) {
            for (LogisticsDriveRouteOverLay overLay : overlays) {
                overLay.release();
            }
        }
        hideDialog();
        disposables.clear();
    }

    public void setEndDescribe(String endDescribe) {
        this.endDescribe = endDescribe;
    }

    public void setEndImage(int id) {
        this.endIcon = id;
    }

    public void setEndName(String name) {
        this.endName = name;
    }

    public void setOrderState(String state) {
        this.orderState = state;
    }

    public void setPassList(GetLogisticsTrackCoordRes.BodyBean.DataBean data) {
        this.trackData = data;
    }

    public void setStartImage(int id) {
        this.startIcon = id;
    }

    /**
     * 显示进度框
     */
    public void showDialog(String msg) {
        // A new dialog replaces any open one, and each call starts its own 4-second timer that
        // calls hideDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new CustomDialog1(context);
        View loadingView = UIUtils.inflate(R.layout.layout_loading_dialog);
        loadingDialog.setMessageView(loadingView);
        loadingDialog.setTitle(msg);
        loadingDialog.show();
        Disposable disposable = Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onLoadingTimeout(aLong));
        disposables.add(disposable);
    }

    public void showEndCity(boolean state) {
        // The two flags are always set opposite: showEndCity(true) shows only the end city name,
        // and showEndCity(false) only the start one.
        startCityFlag = !state;
        endCityFlag = state;
    }

    public void showStartCity(boolean state) {
        startCityFlag = state;
        endCityFlag = !state;
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }
}
