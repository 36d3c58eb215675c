/*
 * Adds nothing to CoordinatesBean beyond its constructor, which passes x and y through.
 */
package com.prisalin.app.function.parcel.activity;

/**
 * A chart point built by ParcelStatueActivity for SimpleLineChart.
 */
public class ChartPoint extends CoordinatesBean {

    public ChartPoint(int x, int y) {
        super(x, y);
    }
}
