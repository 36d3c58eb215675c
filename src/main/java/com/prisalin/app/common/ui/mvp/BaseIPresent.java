/*
 * Presenter contract: attach binds one view, detach releases it.
 */
package com.prisalin.app.common.ui.mvp;

/**
 * MVP Presenter 接口：attach 绑定视图，detach 解绑
 */
public interface BaseIPresent {

    void attach(Object view);

    void detach();
}
