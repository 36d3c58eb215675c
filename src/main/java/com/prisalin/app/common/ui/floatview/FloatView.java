/*
 * A floating icon view that inflates view_floating into itself, keeps the round image found there,
 * and lets callers change that picture. onTouchEvent runs the base class handling first and then
 * always reports the event as consumed, so touches do not reach the views beneath it.
 */
package com.prisalin.app.common.ui.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ms.banner.view.RoundImageView;
import com.prisalin.app.R;

public class FloatView extends FloatRootView
{
    // 图标圆形图片
    private RoundImageView iconView;

    public FloatView(@NonNull Context context)
    {
        super(context, null);

        FrameLayout.inflate(context, R.layout.view_floating, this);

        // iv_cover in view_floating must be a RoundImageView, or this cast throws.
        iconView = (RoundImageView) findViewById(R.id.iv_cover);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        if (event == null)
        {
            return true;
        }
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        return true;
    }


    // 设置浮动图标
    public void setIconImage(@DrawableRes int resId)
    {
        iconView.setImageResource(resId);
    }
}
