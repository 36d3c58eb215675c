/*
 * Supplies the driving route points to RouteOverlay, which adds start and end around them and
 * draws the line. The points come from each DriveStep polyline in order, and through points are
 * used only when there is no path or it has no steps. setIsColorfulline changes the protected line
 * colour, so it must run before addToMap to affect the drawn line.
 */
package com.prisalin.app.function.nearby.activity;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving route of RouteActivity: the step polylines of a DrivePath between start and end.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;

    public DrivingRouteOverlay(AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(aMap, start, end);
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
    }

    /**
     * Step node icons are not drawn by this overlay; the flag is accepted and has no effect.
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    /**
     * A colourful line is drawn in green instead of the default blue.
     */
    public void setIsColorfulline(boolean colorful) {
        // Read only when addToMap builds the line, so setting it later leaves an existing line
        // unchanged.
        lineColor = colorful ? Color.parseColor("#3CB371") : Color.parseColor("#537EDC");
    }

    @Override
    protected List<LatLng> getRoutePoints() {
        List<LatLng> points = new ArrayList<>();
        // Through points are a fallback. With drivePath null and throughPoints [A, B], the line
        // runs start, A, B, end; once steps exist, they are ignored.
        if (throughPoints != null && (drivePath == null || drivePath.getSteps() == null)) {
            for (LatLonPoint point : throughPoints) {
                points.add(toLatLng(point));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            // Steps are appended in order, so the line follows the path from the first step's
            // points to the last.
            for (DriveStep step : drivePath.getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        return points;
    }
}
