/*
 * Builds map and list entries for nearby couriers and branches from the server beans. Each static
 * factory sets the type constant, keeps the bean, and computes the straight-line distance from the
 * user's position to the bean's string coordinates with AMapUtils. The factories leave marker and
 * position unset. The screen that draws the entry attaches them later through the setters.
 */
package com.prisalin.app.function.nearby.bean;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.prisalin.app.common.config.constant.GlobeConstant;
import com.prisalin.app.function.nearby.net.GetNearBranchRes;
import com.prisalin.app.function.nearby.net.GetNearCourierRes;

/**
 * One courier (type 0) or branch (type 1) shown on the nearby map and lists, with its distance in
 * metres from the user, its map marker and its page position.
 */
public class NearInfo {

    private int type;
    private double distance;
    private GetNearCourierRes.DataBean courierDataBean;
    private GetNearBranchRes.DataBean branchDataBean;
    /**
     * Null until setMarker is called.
     */
    private Marker marker;
    /**
     * Index of the entry in its list; 0 until setPosition is called.
     */
    private int position;

    /**
     * Only the bean of the matching type is set and the other stays null, so readers must check
     * getType before choosing a getter.
     */
    public static NearInfo convertDataBeanToInfo(double latitude, double longitude, GetNearCourierRes.DataBean courier) {
        NearInfo info = new NearInfo();
        info.type = GlobeConstant.NEAR_TYPE_COURIER;
        info.courierDataBean = courier;
        info.distance = distanceTo(latitude, longitude, courier.getLatitude(), courier.getLongitude());
        return info;
    }

    public static NearInfo convertDataBeanToInfo(double latitude, double longitude, GetNearBranchRes.DataBean branch) {
        NearInfo info = new NearInfo();
        info.type = GlobeConstant.NEAR_TYPE_BRANCH;
        info.branchDataBean = branch;
        // Branch beans name their coordinates lat/lon and courier beans latitude/longitude; both
        // are strings and go through the same parser.
        info.distance = distanceTo(latitude, longitude, branch.getLat(), branch.getLon());
        return info;
    }

    /**
     * A coordinate that is missing or not a number puts the entry last (Double.MAX_VALUE).
     */
    private static double distanceTo(double latitude, double longitude, String lat, String lon) {
        try {
            // parseDouble throws NullPointerException for null and NumberFormatException for text
            // such as "abc"; both are RuntimeExceptions, so the catch below handles either
            // coordinate failing.
            LatLng target = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            // The user's position is the first point and the target the second; a straight-line
            // distance is the same either way round.
            return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), target);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    public int getType() {
        return type;
    }

    public double getDistance() {
        return distance;
    }

    public GetNearCourierRes.DataBean getCourierDataBean() {
        return courierDataBean;
    }

    public GetNearBranchRes.DataBean getBranchDataBean() {
        return branchDataBean;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
