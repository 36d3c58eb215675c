// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class utils.overlay.SmoothMoveMarker.
// Stand-in written from the app's calls: the marker steps from point to point over the total
// duration and reports the distance still to go, 0 at the end.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each step removes the marker and adds a new one at the next point, so it jumps between points.
 * The AMap class instead slides a single marker smoothly along the line.
 */
public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private int totalDurationSeconds;
    private MoveListener moveListener;
    private Marker marker;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (!this.points.isEmpty() && marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (points.size() > 1) {
            handler.postDelayed(step, stepMillis());
        }
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private long stepMillis() {
        return totalDurationSeconds * 1000L / (points.size() - 1);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            index++;
            LatLng at = points.get(index);
            if (marker != null) {
                marker.remove();
            }
            marker = map.addMarker(new MarkerOptions().position(at).icon(descriptor));
            double left = 0;
            for (int i = index; i + 1 < points.size(); i++) {
                left += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            }
            if (index + 1 < points.size()) {
                handler.postDelayed(this, stepMillis());
            }
            if (moveListener != null) {
                moveListener.move(left);
            }
        }
    };

    public interface MoveListener {
        void move(double distance);
    }
}
