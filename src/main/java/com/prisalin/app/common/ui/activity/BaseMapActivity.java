/*
 * Base activity for screens that show an AMap map and the device's location. onCreate runs
 * initViews, then initMapView (gets the subclass's MapView, its AMap and UiSettings, and attaches
 * camera and touch listeners), then initLocation (creates the location manager and turns on the
 * map's location layer). Location fixes reach the map only after startLocation. The manager's
 * result listener passes each fix to the listener that the map handed to the location source, and
 * then to the onLocationSuccess2 or onLocationFailed2 hooks. Camera and touch events are forwarded
 * to empty hooks that subclasses override. The activity lifecycle calls are passed on to the
 * MapView, and onDestroy releases the manager and clears the map fields.
 */
package com.prisalin.app.common.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.prisalin.app.common.manager.MapLocationManager;
import com.prisalin.app.common.ui.widget.AMapMarker;
import com.prisalin.app.common.utils.UIUtils;

import java.util.List;

/**
 * describe : aMap地图基类
 */

public abstract class BaseMapActivity extends BaseActivity {
    /**
     * 获取mapView
     *
     * @return
     */
    public abstract MapView getMapView();


    /**
     * mapview
     */
    public MapView mapView;
    /**
     * 地图对象
     */
    public AMap aMap;
    /**
     * Taken from aMap in initMapView. initMapView uses it for zoom and rotation settings, and
     * initLocation uses it for the location button.
     */
    public UiSettings uiSettings;

    /**
     * Created in initLocation, then destroyed and set to null in onDestroy. While it is null,
     * startLocation does nothing.
     */
    private MapLocationManager locationManager;

    /**
     * Read only once, in initLocation. setLocationButtonEnable therefore has an effect only if it
     * is called before onCreate reaches that step, for example from initViews.
     */
    private boolean locationButtonEnabled = true;
    /**
     * Read only once, in initMapView. setZoomControlsEnable must be called before that step, such
     * as in initViews.
     */
    private boolean zoomControlsEnabled = true;
    /**
     * Checked on every successful fix, so it can be switched at any time. When false, fixes are
     * kept off the map's location layer, but onLocationSuccess2 still gets them.
     */
    private boolean locationIconVisible = true;

    /**
     * 定位监听器
     */
    private LocationSource locationSource = new LocationSource() {

        // The map calls this after setMyLocationEnabled(true). The listener it passes, which draws
        // the location layer, replaces the no-op default.
        @Override
        public void activate(OnLocationChangedListener listener) {
            locationChangedListener = listener;
        }

        // Clearing the listener stops later fixes from being drawn. The manager's updates are also
        // stopped.
        @Override
        public void deactivate() {
            locationChangedListener = null;
            if (locationManager != null) {
                locationManager.stopLocation();
            }
        }
    };


    /**
     * 定位成功与否
     */
    private MapLocationManager.LocationResultListener locationResultListener = new MapLocationManager.LocationResultListener() {

        // The fix is drawn only while the map has an active listener and the icon flag is set. The
        // map view is then made visible and the subclass hook runs.
        @Override
        public void onLocationSuccess(AMapLocation aMapLocation) {
            if (locationChangedListener != null && locationIconVisible) {
                locationChangedListener.onLocationChanged(aMapLocation);
            }
            mapView.setVisibility(View.VISIBLE);
            onLocationSuccess2(aMapLocation);
        }

        // A toast is shown first, and then the subclass hook runs.
        @Override
        public void onLocationFailed() {
            UIUtils.showToastSafe("定位失败, 请重试");
            onLocationFailed2();
        }
    };
    /**
     * 定位监听
     */
    protected LocationSource.OnLocationChangedListener locationChangedListener = new LocationSource.OnLocationChangedListener() {
        // No-op placeholder, used until the map calls activate on the location source.
        @Override
        public void onLocationChanged(Location location) {

        }
    };
    /**
     * onCameraChange2 is called repeatedly while the camera moves, and onCameraChangeFinish2 is
     * called once the move ends.
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            onCameraChangeFinish2(cameraPosition);
        }

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            onCameraChange2(cameraPosition);
        }
    };

    /**
     * Passes every raw touch on the map to onMapTouch, which subclasses may override.
     */
    private AMap.OnMapTouchListener mapTouchListener = new AMap.OnMapTouchListener() {

        @Override
        public void onTouch(MotionEvent event) {
            onMapTouch(event);
        }
    };


    @Override
    protected void init() {
        super.init();
    }

    /**
     * 初始化界面
     */
    protected abstract void initViews();


    /**
     * Dereferences aMap and uiSettings, so it must run after initMapView has set them. Enabling
     * the location layer makes the map activate locationSource. Fixes still only arrive after
     * startLocation is called.
     */
    protected void initLocation() {
        locationManager = new MapLocationManager(mContext);

        // 设置定位监听
        aMap.setLocationSource(locationSource);
        // 是否显示定位按钮
        uiSettings.setMyLocationButtonEnabled(locationButtonEnabled);
        // 可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * 开始定位, 结果交给 onLocationSuccess2 / onLocationFailed2
     */
    public void startLocation() {
        // Ignored before initLocation and after onDestroy. Results come back through
        // locationResultListener.
        if (locationManager != null) {
            locationManager.startLocation(locationResultListener);
        }
    }

    /**
     * 移动地图视角
     *
     * @param latLng
     */
    public void moveSight(LatLng latLng, int zoom) {
        // Tilt and bearing are both 0. For example, zoom 15 gives a flat, north-up view at level
        // 15 centred on latLng.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
        // Skipped once onDestroy has cleared aMap.
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * If getMapView returns null, aMap and uiSettings stay unset and no listeners are attached.
     */
    protected void initMapView(Bundle savedInstanceState) {
        mapView = getMapView();
        if (mapView != null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            // The MapView needs this call with the saved state. onResume, onPause,
            // onSaveInstanceState and onDestroy below forward the matching lifecycle calls.
            mapView.onCreate(savedInstanceState);

            uiSettings.setZoomControlsEnabled(zoomControlsEnabled);
            // With rotation gestures off, the bearing stays at the 0 that moveSight sets.
            uiSettings.setRotateGesturesEnabled(false);

            // 地图移动监听
            aMap.setOnCameraChangeListener(cameraChangeListener);
            // 地图触摸监听
            aMap.setOnMapTouchListener(mapTouchListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs first so that getMapView can return a view created there. initLocation
        // must come after initMapView because it uses the map objects.
        initViews();
        initMapView(savedInstanceState);
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mapView) {// 销毁地图
            mapView.onDestroy();
        }
        if (locationManager != null) {
            locationManager.destroy();
        }
        // With these fields cleared, later calls to startLocation, moveSight, addMarker or addLine
        // do nothing or return null.
        locationManager = null;
        mapView = null;
        aMap = null;
    }

    @Override
    protected void onPause() {
        super.onPause();// 暂停地图的绘制
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mapView) {// 重新绘制加载地图
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {// 保存地图当前的状态
            mapView.onSaveInstanceState(outState);
        }
    }

    public boolean isLocationIconVisible() {
        return locationIconVisible;
    }

    /**
     * 设置定位按钮是否显示
     *
     * @param isVisible
     */
    public void setLocationButtonEnable(boolean isVisible) {
        this.locationButtonEnabled = isVisible;
    }

    /**
     * 设置定位图标是否显示
     *
     * @param isVisible
     */
    public void setLocationIconVisible(boolean isVisible) {
        this.locationIconVisible = isVisible;
    }

    /**
     * 设置缩放图标是否显示
     *
     * @param isVisible
     */
    public void setZoomControlsEnable(boolean isVisible) {
        this.zoomControlsEnabled = isVisible;
    }


    /**
     * 添加点标记
     *
     * @param markerTitle   标题
     * @param markerContent 内容
     * @param latLng        点标记LatLng
     * @param bitmap        点标记图标
     */
    public Marker addMarker(String markerTitle, String markerContent, LatLng latLng, Bitmap bitmap) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(markerTitle).snippet(markerContent);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // Returns null when the map is not set up. Otherwise returns the marker, which can be
        // dragged.
        return aMap == null ? null : aMap.addMarker(markerOption);
    }

    /**
     * 添加点标记
     *
     * @param markerTitle   标题
     * @param markerContent 内容
     * @param latLng        点标记LatLng
     * @param resId         点标记图标
     */
    public Marker addMarker(String markerTitle, String markerContent, LatLng latLng,
                            int resId) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(markerTitle).snippet(markerContent);
        markerOption.draggable(true);
        // The resource is decoded into a Bitmap and then handled like the Bitmap overload.
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), resId)));
        return aMap == null ? null : aMap.addMarker(markerOption);
    }

    /**
     * 绘制折线
     *
     * @param mPoints     经纬度集合
     * @param mStrokeWith 划线宽度
     * @param bgColor     线条颜色
     */
    public void addLine(List<LatLng> mPoints, int mStrokeWith, String bgColor) {
        if (aMap != null) {
            // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for text it cannot parse.
            aMap.addPolyline(new PolylineOptions().addAll(mPoints).width
                    (mStrokeWith).color(Color.parseColor(bgColor)));
        }
    }

    /**
     * 点击地图监听
     *
     * @param event
     */
    protected void onMapTouch(MotionEvent event) {
    }

    /**
     * 定位失败
     */
    protected void onLocationFailed2() {
    }

    /**
     * 定位成功
     */
    protected void onLocationSuccess2(AMapLocation aMapLocation) {
    }


    /**
     * 地图最终移动
     *
     * @param cameraPosition
     */
    protected void onCameraChangeFinish2(CameraPosition cameraPosition) {
    }

    /**
     * 地图移动
     *
     * @param cameraPosition
     */
    protected void onCameraChange2(CameraPosition cameraPosition) {
    }

    /**
     * Returns null when either string is null or not a number, because the exception is caught and
     * logged. For example, "31.2" and "121.5" give LatLng(31.2, 121.5).
     */
    public LatLng createLatLng(String latitude, String longitude) {
        try {
            Double lat = Double.valueOf(latitude);
            Double lng = Double.valueOf(longitude);
            return new LatLng(lat, lng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addCustomMarker(String markerTitle, String markerContent, LatLng latLng, int minRes,
                                int numRes) {
        // The constructed view is turned into a bitmap and added through the Bitmap overload of
        // addMarker, so it is null-safe in the same way.
        AMapMarker customMarker = new AMapMarker(this, markerTitle, markerContent, minRes, numRes);
        addMarker(markerTitle, markerContent, latLng, convertViewToBitmap(customMarker));
    }

    /**
     * 将View 转换成Bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take the size it asks for. Laying it out at that size before
        // building the drawing cache is what gives the bitmap its content and dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

}
