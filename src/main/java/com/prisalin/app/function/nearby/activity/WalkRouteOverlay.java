/*
 * Supplies walking route points to RouteOverlay by flattening each WalkStep polyline of the
 * WalkPath in order, while the base class adds start and end. There is no fallback, so a null path
 * or null step list leaves only the straight line from start to end.
 */
package com.prisalin.app.function.nearby.activity;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Walking route of RouteActivity: the step polylines of a WalkPath between start and end.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(aMap, start, end);
        this.walkPath = walkPath;
    }

    @Override
    protected List<LatLng> getRoutePoints() {
        List<LatLng> points = new ArrayList<>();
        if (walkPath != null && walkPath.getSteps() != null) {
            // Steps are appended in order, so the line follows the walk from the first step to the
            // last.
            for (WalkStep step : walkPath.getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        return points;
    }
}
