/*
 * Adds nothing to AppCompatSeekBar; both constructors forward unchanged, so the class can be named
 * in layouts.
 */
package com.prisalin.app.common.ui.widget.captcha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 拼图验证的滑动条
 */
public class TextSeekbar extends AppCompatSeekBar {

    public TextSeekbar(Context context) {
        super(context);
    }

    public TextSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
