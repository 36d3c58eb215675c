// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class utils.SpatialRelationUtil. Stand-in
// written from the app's calls.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    /**
     * The point of the line nearest to point, with the index of the line point that starts the
     * segment it lies on (measured in plain degrees, as for short distances).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> line, LatLng point) {
        if (line == null || line.isEmpty() || point == null) {
            return null;
        }
        int bestIndex = 0;
        LatLng best = line.get(0);
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < line.size(); i++) {
            LatLng a = line.get(i);
            LatLng b = i + 1 < line.size() ? line.get(i + 1) : a;
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0
                    : ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            LatLng p = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            double ex = p.longitude - point.longitude;
            double ey = p.latitude - point.latitude;
            double dist = ex * ex + ey * ey;
            if (dist < bestDist) {
                bestDist = dist;
                bestIndex = i;
                best = p;
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
