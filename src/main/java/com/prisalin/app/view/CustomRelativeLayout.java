/*
 * RelativeLayout that forwards size changes to two optional listeners: one gets the raw new and
 * old sizes, the other only whether the height shrank and the new height. Both setters share one
 * name and are told apart by the listener type.
 */
package com.prisalin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 尺寸变化时通知监听者的 RelativeLayout（用于判断软键盘弹出：高度变小即弹出）
 */
public class CustomRelativeLayout extends RelativeLayout {

    /** 收到新旧宽高 */
    public interface OnSizeChangedListener {
        void onSizeChange(int w, int h, int oldw, int oldh);
    }

    /** up 为高度变小（软键盘弹出），hw 为新高度 */
    public interface onSizeChangedListenner {
        void onSizeChange(boolean up, int hw);
    }

    private OnSizeChangedListener sizeListener;
    private onSizeChangedListenner keyboardListener;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeListener = listener;
    }

    public void setOnSizeChangedListener(onSizeChangedListenner listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout reports an old height of 0; it is skipped, so neither listener hears
        // the initial size.
        if (oldh == 0) {
            return;
        }
        if (sizeListener != null) {
            sizeListener.onSizeChange(w, h, oldw, oldh);
        }
        if (keyboardListener != null) {
            // Any shrink counts as up, while an equal height, as in a width-only change, gives
            // false.
            keyboardListener.onSizeChange(h < oldh, h);
        }
    }
}
