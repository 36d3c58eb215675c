package com.prisalin.app.common.ui.mvp;

/**
 * MVP 视图接口
 */
public interface BaseIView {
}
