/*
 * Text view that disables long-press handling, so text selection and its copy, cut and select menu
 * do not appear.
 */
package com.prisalin.app.function.my;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本长按不弹出复制，剪切，多选功能
 */

public class NoLongClickTextView extends AppCompatTextView {

    public NoLongClickTextView(Context context) {
        super(context);
    }

    public NoLongClickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoLongClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skips super entirely, so long-click listeners never run; false reports the press as
     * unhandled.
     */
    @Override
    public boolean performLongClick() {
        return false;
    }
}
