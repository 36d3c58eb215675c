/*
 * Lets a ViewModel ask its page to show a toast, show or dismiss a loading dialog, or finish. Each
 * request is an action code plus an optional message, wrapped in a BaseActionEvent and published
 * on the one LiveData the page observes. Every public action method goes through post, which picks
 * setValue or postValue depending on the calling thread.
 */
package com.prisalin.app.common.architecture.viewmodel.base;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prisalin.app.common.architecture.event.BaseActionEvent;

/**
 * ViewModel 基类：通过 actionLiveData 让页面显示加载框、提示或关闭页面
 */
public class BaseViewModel extends ViewModel implements IViewModelAction {

    private final MutableLiveData<BaseActionEvent> actionLiveData = new MutableLiveData<>();

    /**
     * Null until setLifecycleOwner is called; it is protected so subclasses can read whatever
     * owner was last set.
     */
    protected LifecycleOwner mLifecycleOwner;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return actionLiveData;
    }

    @Override
    public void showToast(String message) {
        post(BaseActionEvent.SHOW_TOAST, message);
    }

    @Override
    public void startLoading() {
        // The no-argument form sends a loading event whose message is null.
        startLoading(null);
    }

    @Override
    public void startLoading(String message) {
        post(BaseActionEvent.SHOW_LOADING_DIALOG, message);
    }

    @Override
    public void dismissLoading() {
        post(BaseActionEvent.DISMISS_LOADING_DIALOG, null);
    }

    @Override
    public void finish() {
        post(BaseActionEvent.FINISH, null);
    }

    @Override
    public void finishWithResultOk() {
        post(BaseActionEvent.FINISH_WITH_RESULT_OK, null);
    }

    private void post(int action, String message) {
        BaseActionEvent event = new BaseActionEvent(action);
        event.setMessage(message);
        // 主线程直接分发，避免连续的事件被 postValue 合并
        if (Looper.myLooper() == Looper.getMainLooper()) {
            actionLiveData.setValue(event);
        } else {
            // Off the main thread only the latest pending value survives, so startLoading followed
            // by dismissLoading from a worker, before the main thread runs, delivers only the
            // dismiss event.
            actionLiveData.postValue(event);
        }
    }
}
