// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class CameraUpdateFactory. Stand-in written
// from the app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return newCameraPosition(new CameraPosition(latLng, clamp(zoom), 0, 0));
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clamp(current.zoom + amount), current.tilt,
                        current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres the bounds in the view less the padding and zooms so they fit in it. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left,
            final int right, final int top, final int bottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double[] sw = Projection.world(bounds.southwest, 0);
                double[] ne = Projection.world(bounds.northeast, 0);
                double spanX = ne[0] - sw[0];
                double spanY = sw[1] - ne[1];
                int freeX = width - left - right;
                int freeY = height - top - bottom;
                float zoom = current.zoom;
                if (freeX > 0 && freeY > 0) {
                    double scale = Math.min(spanX > 0 ? freeX / spanX : Double.MAX_VALUE,
                            spanY > 0 ? freeY / spanY : Double.MAX_VALUE);
                    zoom = clamp((float) (Math.log(scale) / Math.log(2)));
                }
                double k = Projection.worldSize(zoom) / Projection.worldSize(0);
                double x = (sw[0] + ne[0]) / 2 * k - (left - right) / 2.0;
                double y = (sw[1] + ne[1]) / 2 * k - (top - bottom) / 2.0;
                return new CameraPosition(Projection.latLng(x, y, zoom), zoom, 0, 0);
            }
        };
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
