// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class Projection. Stand-in written from the
// app's calls: Web Mercator with 256-pixel tiles, the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * The camera's tilt and bearing are ignored here, while the real map's screen positions follow
     * its rotation and tilt.
     */
    public Point toScreenLocation(LatLng latLng) {
        float zoom = map.getCameraPosition().zoom;
        double[] p = world(latLng, zoom);
        double[] c = world(map.getCameraPosition().target, zoom);
        return new Point((int) Math.round(p[0] - c[0] + map.width() / 2.0),
                (int) Math.round(p[1] - c[1] + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        float zoom = map.getCameraPosition().zoom;
        double[] c = world(map.getCameraPosition().target, zoom);
        return latLng(c[0] + point.x - map.width() / 2.0, c[1] + point.y - map.height() / 2.0, zoom);
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double[] world(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return new double[]{(latLng.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng latLng(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }
}
