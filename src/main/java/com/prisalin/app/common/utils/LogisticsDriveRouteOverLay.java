/*
 * Draws a delivery's planned drive route on an AMap map: start and end markers, waypoint and turn
 * markers, a car marker, route polylines and an optional car icon that slides along the route.
 * addToMap and addLineToMap both flatten the DrivePath steps into routeOptions, which runs start,
 * every step point, then end, and into routePoints and tmcs, which hold the step points and
 * traffic segments only. From these they draw either one amber line or per-traffic-segment runs.
 * addToMap draws on the calling thread and also places markers. addLineToMap draws no markers; it
 * hands drawing and the sliding car to the executor from the nine-argument constructor. Setters
 * for icons, names, width, colour mode and state are read when drawing happens, so they must be
 * called first. removeFromMap and release take the drawn objects off the map.
 */
package com.prisalin.app.common.utils;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.prisalin.app.R;
import com.prisalin.app.function.send.bean.GetLogisticsTrackCoordRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 物流车辆路径轨道覆盖物类
 */
public class LogisticsDriveRouteOverLay {
    /**
     * Only buildBounds reads this; it replaces endLatLng in the camera bounds unless it shares
     * start's latitude or longitude.
     */
    private LatLonPoint finalPoint;                     // 终点，用于显示“最后一公里”
    private boolean showStartName;                      //是否显示起点名称
    private boolean showEndName;                        //是否显示终点名称
    private PolylineOptions routeOptions;               // 地图上添加的路线参数模型
    private boolean colorfulLine = true;                //是否分段显示路径轨迹,默认为true
    private float routeWidth = 15f;                     //路径轨迹宽度，默认为15f
    private boolean nodeMarkersVisible = true;          //转折显示路口的markerVisible是否设true显示，默认为true
    private int startIcon;                              //表示路径起点配置图标，为-1时表示不显示
    private int endIcon;                                //表示路径终点配置图标，为-1时表示不显示
    private String orderState;                          //订单状态
    /**
     * Last vehicle record passed to addCar; only its current latitude and longitude are used.
     */
    private GetLogisticsTrackCoordRes.BodyBean.DataBean carData;
    private com.amap.api.maps.model.Marker startMarker;
    private com.amap.api.maps.model.Marker endMarker;
    /**
     * Turn markers, one per DriveStep, added by addToMap through addStepMarker;
     * setNodeIconVisibility and removeFromMap act on them.
     */
    protected List<com.amap.api.maps.model.Marker> nodeMarkers = new ArrayList<>();
    /**
     * Synchronized because addPolyline can run on executor threads while removeFromMap iterates;
     * the iteration holds the list's lock, as synchronized lists require.
     */
    protected List<Polyline> polylines = Collections.synchronizedList(new ArrayList<Polyline>());
    /**
     * The single car marker; addEndMarker removes the old one before adding a new one.
     */
    private com.amap.api.maps.model.Marker currentCarMarker;
    private List<com.amap.api.maps.model.Marker> throughMarkers = new ArrayList<>();
    /**
     * Real route ends used for polylines and bounds; start and end markers are drawn 0.0015
     * degrees of latitude south of these points.
     */
    protected LatLng startLatLng;
    protected LatLng endLatLng;
    private List<LatLonPoint> throughPoints;        //路径规划经过的地点集合
    private boolean throughMarkersVisible = true;   //路径规划经过点Marker是否可见
    private AMap map;
    private DrivePath drivePath;
    /**
     * Traffic segments from every step in order, filled by addToMap or addLineToMap.
     */
    private List<TMC> tmcs;
    /**
     * Step polyline points only, without startLatLng or endLatLng; addColorfulLine walks this
     * list.
     */
    private List<LatLng> routePoints;
    private String startName;                       //表示路径规划的起点名称
    private String endName;                         //表示路径规划的终点名称
    private String defaultName;                     //表示路径规划起终点默认显示名称
    /**
     * When false, addColorfulLine draws all its lines grey (#CCCCCC) and addLineToMap skips the
     * sliding car.
     */
    private boolean isPre = true;          //是否为实时轨迹，为false时路线显示为灰色
    private ExecutorService executor;   // 异步绘制路线的线程池
    /**
     * Created by smoothMarker; a new call stops and removes the previous one, and release does the
     * same.
     */
    private SmoothMoveMarker smoothMoveMarker;

    /**
     * Only stores state and converts start and end; nothing reaches the map until addToMap or
     * addLineToMap. The executor stays null with this constructor.
     */
    public LogisticsDriveRouteOverLay(AMap map, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints, String startName, String endName, String defaultName) {
        this.map = map;
        this.drivePath = drivePath;
        startLatLng = AMapUtils.convertToLatLng(start);
        endLatLng = AMapUtils.convertToLatLng(end);
        this.throughPoints = throughPoints;
        this.startName = startName;
        this.endName = endName;
        this.defaultName = defaultName;
    }

    /**
     * The executor given here is where addLineToMap submits its drawing and animation tasks.
     */
    public LogisticsDriveRouteOverLay(AMap map, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints, String startName, String endName, String defaultName, ExecutorService executor) {
        this(map, drivePath, start, end, throughPoints, startName, endName, defaultName);
        this.executor = executor;
    }

    /**
     * 添加车辆Marker
     */
    private void addCarMarker() {
        // Without vehicle data, addCar draws nothing.
        if (carData == null)
            return;
        // Latitude comes first; addEndMarker draws the car icon, not the route end marker.
        addEndMarker(carData.getCurrentLatitude(), carData.getCurrentLongitude());
    }

    /**
     * 增加高亮点标记
     *
     * @param drivePath 路线
     * @param latLng    点坐标
     */
    private void addStepMarker(DriveStep drivePath, LatLng latLng) {
        // The marker is centred on the step's first point, and its visibility is fixed from
        // nodeMarkersVisible at creation; later changes go through setNodeIconVisibility.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .title("方向:" + drivePath.getAction() + "\n道路:" + drivePath.getRoad())
                .snippet(drivePath.getInstruction()).visible(nodeMarkersVisible).anchor(0.5f, 0.5f)
                .icon(createHighlightIcon());
        if (markerOptions == null) {
            return;
        }
        com.amap.api.maps.model.Marker marker = map.addMarker(markerOptions);
        if (marker != null) {
            nodeMarkers.add(marker);
        }
    }

    /**
     * 添加车辆路线方向点集合
     *
     * @param options 路线拐点
     */

    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Every polyline is recorded so removeFromMap can remove it later.
        Polyline polyline = map.addPolyline(options);
        // 加入到线的集合里
        polylines.add(polyline);
    }

    /**
     * 添加起点、终点、和自定义点（到达站、中转站、揽件）
     */
    private void addStartEndMarkers() {
        // Both markers sit 0.0015 degrees of latitude, about 167 m, south of the true points; the
        // previous start and end markers are not removed here, so addToMap removes them first.
        LatLng pointfirst = new LatLng(startLatLng.latitude - 0.0015, startLatLng.longitude);
        LatLng pointLast = new LatLng(endLatLng.latitude - 0.0015, endLatLng.longitude);
        startMarker = map.addMarker(new MarkerOptions().position(pointfirst).icon(createStartIcon()).title("起点"));
        endMarker = map.addMarker(new MarkerOptions().position(pointLast).icon(createEndIcon()).title("终点"));
    }
    /**
     * 添加车辆当前位置终点Marker
     */
    private void addEndMarker(double latitude, double longitude) {
        LatLng newPositionLatLng = new LatLng(latitude, longitude);
        // The previous car marker is replaced, and removeFromMap and release take the current one off the map.
        if (currentCarMarker != null) {
            currentCarMarker.remove();
        }
        currentCarMarker = map.addMarker(new MarkerOptions().position(newPositionLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_distribution_robot)).title("终点"));
    }

    /**
     * 增加路径规划途中会经过的地点
     */
    private void addThroughMarkers() {
        // Null entries are skipped; each marker's visibility follows throughMarkersVisible at
        // creation.
        if (throughPoints != null && throughPoints.size() > 0) {
            for (int i = 0; i < throughPoints.size(); i++) {
                LatLonPoint latLonPoint = throughPoints.get(i); // 当前坐标点
                if (latLonPoint != null) {
                    com.amap.api.maps.model.Marker carMarker = map.addMarker(new MarkerOptions().position(new LatLng(latLonPoint.getLatitude(),
                            latLonPoint.getLongitude())).visible(throughMarkersVisible)
                            .icon(createThroughIcon()).title("途经点"));
                    throughMarkers.add(carMarker);
                }
            }
        }
    }

    /**
     * 分段显示物流车辆实时路径位置
     */
    private void addColorfulLine(List<TMC> tmcList) {
        // Splits routePoints into runs, one per TMC, in order: distances between consecutive
        // points are summed until they reach the current TMC's length. Then the run becomes its
        // own polyline and the sum restarts for the next TMC. Every run uses the same amber
        // colour, or grey when isPre is false. Dotted connectors join the route to startLatLng and
        // endLatLng.
        if (map == null) {
            return;
        }
        // Read once into a local so the loop walks a single list even if addLineToMap or addToMap
        // later assigns the field.
        final List<LatLng> routePoints = this.routePoints;
        if (routePoints == null || routePoints.size() <= 0 || tmcList == null || tmcList.size() <= 0)
            return;

        // Starting from the first route point makes the first measured distance zero.
        LatLng lastPoint = routePoints.get(0); // 上一个点，初始为路线第一个点
        List<LatLng> points = new ArrayList<>(); // 当前拥挤程度下完成的线段

        // 添加起点、终点连接
        // 实时路线画实线，其他订单状态附加色为灰色虚线框
        PolylineOptions startPolylineOptions = new PolylineOptions().add(startLatLng, lastPoint).setDottedLine(true);
        if (!isPre)
            startPolylineOptions.color(Color.parseColor("#CCCCCC"));
        addPolyline(startPolylineOptions);

        // The dotted end connector has the default polyline colour unless isPre is false.
        PolylineOptions endPolylineOptions = new PolylineOptions().add(routePoints.get(routePoints.size() - 1), endLatLng).setDottedLine(true);
        if (!isPre)
            endPolylineOptions.color(Color.parseColor("#CCCCCC"));
        addPolyline(endPolylineOptions);

        int i = 0; // 当前点指针
        int j = 0; // 当前TMC指针
        double dist = 0; // 累加距离

        // Stops when either points or TMCs run out; points past the last TMC are handled inside
        // the flush step.
        while (i < routePoints.size() && j < tmcList.size()) {
            LatLng curPoint = routePoints.get(i); //当前点
            TMC tmc = tmcList.get(j); // 当前拥挤度

            //累加距离
            double tmp = com.amap.api.maps.AMapUtils.calculateLineDistance(lastPoint, curPoint);
            dist += tmp;
            // A 1 m slack lets a run end slightly past the TMC length without a split. Example:
            // TMC length 100, sum 90, step tmp 30 gives dist 120 > 101. So i is stepped back and a
            // boundary point is placed 30-(120-100)=10 m from lastPoint toward curPoint. On the
            // next pass the same curPoint is measured from that boundary point, 20 m away.
            if (dist > tmc.getDistance() + 1){
                // 回退点
                i--;

                // 将上一个点换成插值点
                lastPoint = interpolate(lastPoint, curPoint, tmp - (dist - tmc.getDistance()));

                // 加入新的插值点
                points.add(lastPoint);
            } else {
                // 加入当前点
                points.add(curPoint);

                lastPoint = curPoint;
            }

            // 判断是否考虑新的拥挤度
            if (dist >= tmc.getDistance() || i == routePoints.size() - 1) {
                // 到达最后一个点全部加完
                if (j == tmcList.size() - 1 && i < routePoints.size() - 1) {
                    // When the last TMC ends before the points do, every remaining point joins
                    // this final run; i then equals the size, so the loop ends after this pass.
                    while (++i < routePoints.size())
                        points.add(routePoints.get(i));
                }
                j++; //后移
                // Each run is a solid line of routeWidth.
                PolylineOptions polylineOptions = new PolylineOptions().addAll(points).width(routeWidth).color(Color.parseColor("#ffbf00"));
                if (!isPre)
                    polylineOptions.color(Color.parseColor("#CCCCCC"));
                addPolyline(polylineOptions);
                // The run's last point starts the next run, so adjacent polylines touch with no
                // gap.
                points.clear();
                points.add(lastPoint);
                // Reset because each TMC distance is that segment's own length, not a running
                // total.
                dist = 0;
            }

            // On reaching the final route point, a dotted line from it to endLatLng is added.
            if (i == routePoints.size() - 1) {
                PolylineOptions line = new PolylineOptions().add(curPoint, endLatLng).setDottedLine(true);
                if (!isPre)
                    line.color(Color.parseColor("#CCCCCC"));
                addPolyline(line);
            }

            // After a split, this cancels the earlier i-- so the same curPoint is examined again.
            i++;
        }
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }


    private com.amap.api.maps.model.BitmapDescriptor createHighlightIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.drawable.roadmap_rideicon_highlight);
    }

    /**
     * Same amber as the traffic runs and addLineToMap's single line.
     */
    private int getRouteColor() {
        return Color.parseColor("#ffbf00");
    }

    /**
     * 终点末端显示配置
     */
    private com.amap.api.maps.model.BitmapDescriptor createEndIcon() {
        // Renders the map_marker layout into a bitmap. An endIcon of -1 hides the image; an empty
        // endName hides the title, otherwise it shows endName or defaultName per showEndName. The
        // content text is always hidden.
        View convertView = UIUtils.inflate(R.layout.map_marker);
        ImageView iv_marker = (ImageView) convertView.findViewById(R.id.iv_marker);
        ImageView iv_point = (ImageView) convertView.findViewById(R.id.iv_point);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        if (endIcon == -1) {
            iv_marker.setVisibility(View.GONE);
        } else {
            iv_marker.setImageResource(endIcon);
        }
        iv_point.setImageResource(R.mipmap.marker_receive);
        if (StringUtils.isEmpty(endName)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            if (showEndName) {
                tv_title.setText(endName);
            } else {
                tv_title.setText(defaultName);
            }
        }

        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        return com.amap.api.maps.model.BitmapDescriptorFactory.fromView(convertView);
    }
    /**
     * 根据起终点坐标、支持放一个途经点在，放大车辆配送轨迹
     */
    private LatLngBounds buildBounds() {
        // Covers start and every through point, then either endLatLng or finalPoint.
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startLatLng.latitude, startLatLng.longitude));
        if (throughPoints != null && throughPoints.size() > 0) {
            for (int i = 0; i < throughPoints.size(); i++) {
                b.include(new LatLng(throughPoints.get(i).getLatitude(),
                        throughPoints.get(i).getLongitude()));
            }
        }
        //设置了最终终点时，优先用它确定范围
        if (finalPoint == null){
            b.include(new LatLng(endLatLng.latitude, endLatLng.longitude));
        } else {
            // finalPoint is used only when both its latitude and longitude differ from start's;
            // for example, a finalPoint on start's latitude falls back to endLatLng.
            if (startLatLng.latitude != finalPoint.getLatitude() && startLatLng.longitude != finalPoint.getLongitude()){
                b.include(new LatLng(finalPoint.getLatitude(), finalPoint.getLongitude()));
            } else {
                b.include(new LatLng(endLatLng.latitude, endLatLng.longitude));
            }
        }

        return b.build();
    }

    /**
     * 插值点
     * @param from 上一个点
     * @param to 下一个点
     * @param dist 插值点与上一个点的距离
     */
    private LatLng interpolate(LatLng from, LatLng to, double dist) {
        // Converts a metre offset into a fraction of the segment and applies it linearly to
        // latitude and longitude. Example: 10 m along a 40 m segment gives f=0.25, a quarter of
        // the way in each coordinate.
        double totalDist = com.amap.api.maps.AMapUtils.calculateLineDistance(from, to);
        double f = dist / totalDist;
        double latDist = (to.latitude - from.latitude) * f;
        double lonDist = (to.longitude - from.longitude) * f;
        return new LatLng(from.latitude + latDist, from.longitude + lonDist);
    }

    /**
     * 起点末端显示设置
     */
    private com.amap.api.maps.model.BitmapDescriptor createStartIcon() {
        // Same layout as the end icon, but the title is always visible, showing startName or
        // defaultName per showStartName.
        View convertView = UIUtils.inflate(R.layout.map_marker);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView img_point = (ImageView) convertView.findViewById(R.id.iv_point);
        ImageView iv_marker = (ImageView) convertView.findViewById(R.id.iv_marker);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        if (startIcon == -1) {
            iv_marker.setVisibility(View.GONE);
        } else {
            iv_marker.setImageResource(startIcon);
        }
        img_point.setImageResource(R.mipmap.marker_send);
        if (showStartName) {
            tv_title.setText(startName);
        } else {
            tv_title.setText(defaultName);
        }
        return com.amap.api.maps.model.BitmapDescriptorFactory.fromView(convertView);
    }

    /**
     * 路径中途点显示标记
     */
    private com.amap.api.maps.model.BitmapDescriptor createThroughIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_through);
    }

    /**
     * 按默认颜色规则配置线段参数
     */
    private void resetRouteOptions() {
        // 重置线路Options为null
        routeOptions = null;
        routeOptions = new PolylineOptions();
        // 配置规划路线线段参数（颜色和线宽）
        routeOptions.color(getRouteColor()).width(routeWidth);
    }

    /**
     * 绘制规划路线
     */
    private void drawRoute() {
        // Draws the whole route, start through step points to end, as one polyline.
        addPolyline(routeOptions);
    }

    /**
     * 显示物流车辆行车轨迹
     */
    public void addCar(GetLogisticsTrackCoordRes.BodyBean.DataBean carData) {
        // Each call replaces the previous car marker.
        this.carData = carData;
        addCarMarker();
    }

    /**
     * Rebuilds routeOptions, routePoints and tmcs without adding any markers, then submits drawing
     * to the executor. The map calls therefore run on executor threads.
     */
    public void addLineToMap(final boolean isSmooth) {
        routeOptions = new PolylineOptions();
        routeOptions.color(Color.parseColor("#ffbf00")).width(routeWidth);
        try {
            if (map == null) {
                return;
            }
            // Zero width or no path leaves the map untouched.
            if (routeWidth == 0 || drivePath == null) {
                return;
            }

            final List<LatLng> newRoutePoints = new ArrayList<>();
            final List<TMC> newTmcs = new ArrayList<>();
            List<DriveStep> steps = drivePath.getSteps();

            // Start and end go only into routeOptions; the point and TMC lists hold step data
            // alone.
            routeOptions.add(startLatLng);

            for (DriveStep step : steps) {
                List<LatLonPoint> latLonPoints = step.getPolyline(); //步骤点串
                List<TMC> tmCs = step.getTMCs(); //拥堵集合
                newTmcs.addAll(tmCs); //保存拥堵集合
                for (LatLonPoint point : latLonPoints) {
                    routeOptions.add(toLatLng(point)); //配置线段
                    newRoutePoints.add(toLatLng(point)); // 保存线段
                }
            }
            routeOptions.add(endLatLng);
            // The fields are assigned only after both lists are complete, and before tasks are
            // submitted.
            routePoints = newRoutePoints;
            tmcs = newTmcs;

            // Traffic runs need at least one TMC across all steps; otherwise one plain line is
            // drawn.
            if (colorfulLine && newTmcs.size() > 0) {
                // 带拥挤度的规划轨迹线
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        addColorfulLine(newTmcs);
                    }
                });

            } else {
                // 正常区分色系规划轨迹线
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        drawRoute();
                    }
                });
            }
            // The sliding car runs only for live tracking, when requested, and when orderState is
            // not "已签收". It reads routeOptions, which is already complete at submit time.
            if (isPre && isSmooth && !"已签收".equals(orderState)) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        smoothMarker();
                    }
                });
            }
        } catch (Throwable e) {
            // Any failure is printed and swallowed, so callers get no error signal.
            e.printStackTrace();
        }
    }

    /**
     * 显示规划路径
     */
    public void addToMap() {
        // Synchronous counterpart of addLineToMap that also places turn, start, end and through
        // markers before drawing lines on the calling thread.
        resetRouteOptions();
        try {
            if (map == null) {
                return;
            }
            if (routeWidth == 0 || drivePath == null) {
                return;
            }

            routePoints = new ArrayList<>();
            tmcs = new ArrayList<>();
            List<DriveStep> steps = drivePath.getSteps();

            routeOptions.add(startLatLng);
            for (DriveStep step : steps) {
                List<LatLonPoint> latLonPoints = step.getPolyline();
                List<TMC> tmCs = step.getTMCs();
                tmcs.addAll(tmCs);
                // Each step must have at least one polyline point, whose first point gets the turn
                // marker.
                addStepMarker(step, toLatLng(latLonPoints.get(0)));
                for (LatLonPoint point : latLonPoints) {
                    routeOptions.add(toLatLng(point));
                    routePoints.add(toLatLng(point));
                }
            }
            routeOptions.add(endLatLng);

            // Old start and end markers are removed so addStartEndMarkers does not leave
            // duplicates.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }

            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }

            addStartEndMarkers();
            addThroughMarkers();

            // Here the traffic runs are drawn on the calling thread, with no executor.
            if (colorfulLine && tmcs.size() > 0) {
                // 带拥挤度的规划轨迹线
                addColorfulLine(tmcs);
            } else {
                // 正常区分色系规划轨迹线
                drawRoute();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁marker
     */

    public void release() {
        // Stops the animation before removal so no further moves are posted for a removed marker.
        if (smoothMoveMarker != null) {
            smoothMoveMarker.stopMove();
            smoothMoveMarker.removeMarker();
        }
        removeFromMap();
    }

    /**
     * 去掉车辆路径，如起点/终点Marker图标、规划路径轨迹线、方向键和文字显示，以及起点终点途经点显示。
     */
    public void removeFromMap() {
        // Markers and lines are removed from the map; only throughMarkers is also emptied.
        try {
            if (startMarker != null) {
                startMarker.remove();
            }
            if (endMarker != null) {
                endMarker.remove();
            }
            for (com.amap.api.maps.model.Marker marker : nodeMarkers) {
                marker.remove();
            }
            synchronized (polylines) {
                for (Polyline line : polylines) {
                    line.remove();
                }
            }
            if (currentCarMarker != null) {
                currentCarMarker.remove();
            }
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).remove();
                }
                throughMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置Marker终点图标
     */
    public void setEndIcon(int icon) {
        endIcon = icon;
    }

    /**
     * 根据不同选定的LatlonPoint，配置Marker终点
     */
    public void setEndPoint(LatLonPoint endPoint) {
        // Updates endLatLng for later drawing and bounds, and redraws the end marker at once with
        // the same 0.0015-degree southward offset.
        endLatLng = AMapUtils.convertToLatLng(endPoint);
        LatLng latLng = new LatLng(endLatLng.latitude - 0.0015, endLatLng.longitude);

        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }

        endMarker = map.addMarker(new MarkerOptions().position(latLng).icon(createEndIcon()).title("终点"));
    }

    /**
     * 设置最终终点，用于车辆配送显示"最后一公里"的时候使用
     * @param finalPoint 最终终点
     */
    public void setFinalPoint(LatLonPoint finalPoint) {
        // Affects only the camera bounds from buildBounds.
        this.finalPoint = finalPoint;
    }

    /**
     * 设置路径线是否按路况显示
     */
    public void setIsColorfulline(boolean isColorfulline) {
        // Read when addToMap or addLineToMap draws.
        colorfulLine = isColorfulline;
    }

    /**
     * 设置回放状态
     */
    public void setIsPre(boolean isPre) {
        this.isPre = isPre;
    }
    /**
     * 转折点是否显示路口的Icon。
     */

    public void setNodeIconVisibility(boolean visible) {
        try {
            // Stored for turn markers made later and applied now to those already drawn.
            nodeMarkersVisible = visible;
            if (nodeMarkers != null && nodeMarkers.size() > 0) {
                for (int i = 0; i < nodeMarkers.size(); i++) {
                    nodeMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置订单状态
     */

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * 设置路线宽度
     *
     * @param width
     */
    public void setRouteWidth(float width) {
        // A width of 0 makes addToMap and addLineToMap return without drawing.
        routeWidth = width;
    }

    /**
     * 配置Marker起点图标
     */
    public void setStartIcon(int icon) {
        startIcon = icon;
    }

    /**
     * 根据不同选定的LatlonPoint，配置Marker起点
     */
    public void setStartPoint(LatLonPoint startPoint) {
        // Updates startLatLng for later drawing and bounds, and redraws the start marker at once.
        startLatLng = AMapUtils.convertToLatLng(startPoint);
        LatLng latLng = new LatLng(startLatLng.latitude - 0.0015, startLatLng.longitude);
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        startMarker = map.addMarker(new MarkerOptions().position(latLng).icon(createStartIcon()).title("起点"));
    }

    /**
     * 路径规划途中经过的地点Icon是否显示。
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            throughMarkersVisible = visible;
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void smoothMarker(){
        // Needs routeOptions built by addToMap or addLineToMap; with two points or fewer (start
        // and end only) there is no route to follow.
        List<LatLng> pathList = routeOptions.getPoints();
        if (pathList.size() <= 2)
            return;
        // Fits the camera with uneven padding before the car starts moving.
        this.zoomToSpan(200, 200, 520, 550);
        if (smoothMoveMarker != null) {
            smoothMoveMarker.stopMove();
            smoothMoveMarker.removeMarker();
        }
        smoothMoveMarker = new SmoothMoveMarker(map);
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_prisalin_car));
        // The first point is startLatLng. The nearest path index to it is overwritten with that
        // exact point, and only the path from there to the end is animated.
        LatLng drivePoint = pathList.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(pathList, drivePoint);
        pathList.set(pair.first, drivePoint);
        List<LatLng> subList = pathList.subList(pair.first, pathList.size());

        // 设置滑动的轨迹坐标点
        smoothMoveMarker.setPoints(subList);
        // 设置滑动的总时间
        smoothMoveMarker.setTotalDuration(5);
        smoothMoveMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double v) {
                // When the callback reports 0.0, the animation stops and the camera refits with
                // 100 px padding on every side.
                if (v == 0.0) {
                    smoothMoveMarker.stopMove();
                    zoomToSpan(100, 100, 100, 100);
                }
            }
        });
        // 开始滑动
        smoothMoveMarker.startSmoothMove();
    }

    /**
     * 设置是否显示终点名称
     */
    void setShowEndName(boolean showEndName) {
        // Read when the end icon is built, so it must be set before addToMap or setEndPoint.
        this.showEndName = showEndName;
    }

    /**
     * 设置是否显示起点名称
     */
    void setShowStartName(boolean showStartName) {
        // Read when the start icon is built, so it must be set before addToMap or setStartPoint.
        this.showStartName = showStartName;
    }

    public void zoomToSpan() {
        // Without a start point nothing happens; otherwise the camera fits buildBounds with 400 px
        // padding on all sides.
        if (startLatLng != null) {
            if (map == null){
                return;
            }
            try {
                LatLngBounds bounds = buildBounds();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 400));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 自动缩放地图到合适的视角级别
     */
    public void zoomToSpan(int padding1, int padding2, int padding3, int padding4) {
        // Same as the one-padding version, but each side gets its own padding.
        if (startLatLng != null) {
            if (map == null) {
                return;
            }

            try {
                LatLngBounds bounds = buildBounds();
                map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding1, padding2, padding3, padding4));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }
}
