/*
 * Holds one fixed pair of ints, set once in the constructor.
 */
package com.prisalin.app.function.parcel.activity;

/**
 * A point of SimpleLineChart; x and y are indices into the chart's x and y items.
 */
public class CoordinatesBean {

    /**
     * No setters exist, so a point cannot change after it is built.
     */
    private int x;
    private int y;

    public CoordinatesBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
