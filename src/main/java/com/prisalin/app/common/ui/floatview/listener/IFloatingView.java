/*
 * Operations on the floating icon. The methods other than getView return the interface itself, so
 * calls can be chained.
 */
package com.prisalin.app.common.ui.floatview.listener;

import com.prisalin.app.common.ui.floatview.FloatView;

/**
 * 浮动图标的操作
 */
public interface IFloatingView {

    IFloatingView add();

    FloatView getView();

    IFloatingView icon(int resId);

    IFloatingView remove();

    IFloatingView toast(String text);

    IFloatingView toggleVisibility();

    IFloatingView visibility(boolean visible);
}
