/*
 * An indeterminate ProgressBar: the one-argument constructor delegates to the two-argument one,
 * which forces indeterminate mode.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载对话框里转动的圈
 */
public class SpinView extends ProgressBar {

    public SpinView(Context context) {
        this(context, null);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides whatever progress attributes were read from attrs.
        setIndeterminate(true);
    }
}
