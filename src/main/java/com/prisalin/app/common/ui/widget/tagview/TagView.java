/*
 * Adds nothing to FlowLayout; both constructors forward unchanged, so tag placement follows
 * FlowLayout.
 */
package com.prisalin.app.common.ui.widget.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.prisalin.app.common.ui.widget.FlowLayout;

/**
 * 标签容器：标签按流式排列
 */
public class TagView extends FlowLayout {

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
