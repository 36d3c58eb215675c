/*
 * Contract each view model implements: a LiveData that carries BaseActionEvent objects, plus
 * requests to show a toast, start or dismiss loading, and close the screen.
 */
package com.prisalin.app.common.architecture.viewmodel.base;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.event.BaseActionEvent;

/**
 * 说明:每个ViewModel需要实现的action接口
 */
public interface IViewModelAction {

    /**
     * 处理事件的LiveData
     */
    MutableLiveData<BaseActionEvent> getActionLiveData();

    void showToast(String message);

    void startLoading();

    void startLoading(String message);

    void dismissLoading();

    void finish();

    void finishWithResultOk();
}
