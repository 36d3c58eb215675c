/*
 * Turns a route into map objects. The constructor converts start and end once, subclasses supply
 * the middle points, and addToMap draws two markers and one polyline of start, route points and
 * end. removeFromMap takes down what addToMap added, and zoomToSpan fits the camera around start,
 * end and all route points. The markers list and the polyline field are the state shared between
 * adding and removing.
 */
package com.prisalin.app.function.nearby.activity;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a searched route on the map: start and end markers and one line through the route
 * points. Shared part of DrivingRouteOverlay and WalkRouteOverlay.
 */
abstract class RouteOverlay {

    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;
    /**
     * Protected so subclasses can change it; it is read only inside addToMap.
     */
    protected int lineColor = Color.parseColor("#537EDC");

    RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        // start and end must be non-null, since toLatLng reads their coordinates.
        this.start = toLatLng(start);
        this.end = toLatLng(end);
    }

    static LatLng toLatLng(LatLonPoint point) {
        // Copies latitude and longitude from the services point type to the map type; a null point
        // throws NullPointerException.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * The points of the route between start and end, in order.
     */
    protected abstract List<LatLng> getRoutePoints();

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(start)));
        markers.add(aMap.addMarker(new MarkerOptions().position(end)));
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // Route points sit between start and end. With no route points, the line is a straight
        // segment from start to end.
        points.addAll(getRoutePoints());
        points.add(end);
        // Width 18 and the current lineColor are fixed into the polyline here.
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(lineColor).width(18));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list and nulling the polyline make a second call do nothing.
        markers.clear();
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Moves the camera so that the whole route is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(start).include(end);
        // getRoutePoints is called again here, so the list is rebuilt rather than reused from
        // addToMap.
        for (LatLng point : getRoutePoints()) {
            builder.include(point);
        }
        // 50 is the padding around the bounds; an empty route still spans start and end.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
