/*
 * Subclass of WheelView adding no behavior; it only passes both constructors through, so drawing
 * and touch handling are WheelView's.
 */
package com.prisalin.app.common.ui.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 平面样式的滚轮，行为同 WheelView
 */
public class Wheel2dView extends WheelView {

    public Wheel2dView(Context context) {
        super(context);
    }

    public Wheel2dView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
