/*
 * Wraps an AMap location client that does one-shot positioning and reports the result through a
 * LocationResultListener. The constructor builds a client in high-accuracy mode. startLocation
 * sets the listener and starts locating, and the shared locationListener stops the client at its
 * first callback, so each start gives one result. destroy releases the client, after which start
 * and stop do nothing. It also has static formatting of a location into a province/city/district
 * string and a reverse-geocoding lookup whose result is only logged.
 */
package com.prisalin.app.common.manager;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;

import java.lang.ref.WeakReference;

public class MapLocationManager {
    private static final String logTag = MapLocationManager.class.getSimpleName();

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private LocationResultListener resultListener;

    /**
     * 根据location转为省市区的形式
     *
     * @param location 定位回调数据
     */
    public static String convertLocationToAddress(AMapLocation location) {
        if (location == null) {
            return null;
        }

        // 得到省市区的地址
        String province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();

        // When city is empty, the province is used in its place. For example, province "P", empty
        // city and district "D" give "P P D". Java string concatenation turns a null part into the
        // text "null".
        if (StringUtils.isEmpty(city)) {
            city = province;
        }

        return province + " " + city + " " + district;
    }

    public MapLocationManager(Context context) {
        try {
            // If setup fails, locationClient stays null, and startLocation and stopLocation then
            // return without doing anything.
            initLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位客户端及定位参数
     */
    private void initLocationClient(Context context) throws Exception{
        WeakReference<Context> reference = new WeakReference<>(context);
        // 初始化定位
        locationClient = new AMapLocationClient(reference.get());
        // 初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    /**
     * 高德定位监听
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        // Field initialisers run before the constructor body, so this listener already exists when
        // initLocationClient registers it.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // 停止定位
            locationClient.stopLocation();

            if (amapLocation != null) {
                // An error code of 0 means success. Any other code is reported as a failure and
                // logged with its details.
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();
                    amapLocation.getLatitude();
                    amapLocation.getLongitude();
                    amapLocation.getAccuracy();

                    if (resultListener != null) {
                        resultListener.onLocationSuccess(amapLocation);
                    }
                } else {
                    if (resultListener != null) {
                        resultListener.onLocationFailed();
                    }
                    // 定位失败
                    //错误信息，errorCode是错误码，errorInfo是错误信息。
                    LogUtils.w(logTag, "AMapError Location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo() + ", detail: " + amapLocation.getLocationDetail());
                }
            }
        }
    };

    /**
     * The search runs asynchronously, and its callback only logs the formatted address. Nothing is
     * returned to the caller.
     */
    public void convertLatLngToAddress(Context context, LatLng latLng) {
        // 逆地理编码搜索
        GeocodeSearch mRGS = null;
        try {
            mRGS = new GeocodeSearch(context);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        if (mRGS == null) {
            return;
        }

        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        mRGS.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null) {
                    LogUtils.w(logTag, "Regeocode search failed, code: " + i);
                    return;
                }
                // 拿到具体地址
                String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String city = regeocodeResult.getRegeocodeAddress().getCity() ;
                //省
                String province = regeocodeResult.getRegeocodeAddress().getProvince();
                //区
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                //街道
                String township = regeocodeResult.getRegeocodeAddress().getTownship();

                LogUtils.i("zxp", formatAddress);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // The query uses a 200-metre radius around the point, in AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        mRGS.getFromLocationAsyn(regeocodeQuery);
    }

    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
        locationOption = null;
        resultListener = null;
    }

    public AMapLocationClient getLocationClient() {
        return locationClient;
    }

    public AMapLocationClientOption getLocationOption() {
        return locationOption;
    }

    public void startLocation(LocationResultListener resultListener) {
        if (locationClient == null) {
            return;
        }

        // Each call replaces the previous listener, so only the most recent caller gets the
        // result.
        this.resultListener = resultListener;
        // 启动定位
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient == null) {
            return;
        }

        locationClient.stopLocation();
    }

    public interface LocationResultListener {
        void onLocationSuccess(AMapLocation location);
        void onLocationFailed();
    }
}
