/*
 * A dialog with the given theme style whose content is the passed layout. After setContentView,
 * the window's width and height are overridden only where a positive pixel value is given.
 */
package com.prisalin.app.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 版本更新对话框：内容为传入的布局；宽高大于 0 时按像素设置窗口大小
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // A value of 0 or less keeps that side as it is. For example, width 800 and height 0
        // changes only the width.
        if (window != null && (width > 0 || height > 0)) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (width > 0) params.width = width;
            if (height > 0) params.height = height;
            window.setAttributes(params);
        }
    }
}
