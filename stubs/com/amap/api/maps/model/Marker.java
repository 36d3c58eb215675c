// Stand-in for AMap 3D map SDK (com.amap.api:3dmap) class Marker; the real jar carries
// Android-only native map libraries. Stand-in written from the app's calls: the marker keeps
// what the app sets; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final Projection projection;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private float zIndex;
    private Point pixels;
    private Animation animation;

    /** Made by the stand-in AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner, Projection projection) {
        // Anchor and draggable set on the options are not kept; the real marker is drawn at that
        // anchor and can be dragged.
        this.owner = owner;
        this.projection = projection;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.visible = options.visible;
    }

    public void remove() {
        owner.remove(this);
    }

    /** A marker pinned to a screen pixel is at whatever point of the map lies under that pixel. */
    public LatLng getPosition() {
        return pixels != null ? projection.fromScreenLocation(pixels) : position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so nothing moves on screen; the marker stays at its position. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
