/*
 * Switches a container between loading, error, empty and success views according to an integer
 * state code. Calling show with a code posts a visibility update to the main thread. Calling show
 * with no argument restarts loading when reloads are enabled. The check helper turns a data result
 * into the matching code. Hidden views use INVISIBLE, so they keep their layout space.
 */
package com.prisalin.app.common.manager;

import android.view.View;
import android.view.ViewGroup;

import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;

import java.util.List;

/**
 * 控制界面显示的状态，在加载、失败、空、成功几种状态之间切换，
 * 需要覆写这个类的init函数，在该函数中初始化状态对应的View，然后设置给该对象
 */
public class LoadManager {
    public static final String logTag = LoadManager.class.getSimpleName();
    /**
     * View：       显示条件
     * LoadingView  仅在state为0和1时可见
     * ErrorView    在state为3时可见
     * EmptyView    在state为4时可见
     * SuccessView  在state为5时可见
     */
    private View successView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    private ViewGroup container;
    private boolean needLoadEveryTime = true;

    //界面当前的状态
    private int state;

    public LoadManager(ViewGroup owner) {
        container = owner;
        // init runs from inside this constructor. A subclass override therefore runs before the
        // subclass's own field initialisers and constructor body.
        init();
    }

    /**
     * 覆写该方法，在该方法中初始化需要显示的各种View,然后赋给相应的成员
     */
    public void init() {
    }

    public void setSuccessView(View _NoneView) {
        successView = _NoneView;
    }

    public void setLoadingView(View _LoadingView) {
        loadingView = _LoadingView;
    }

    public void setErrorView(View _CantLoadView) {
        errorView = _CantLoadView;
    }

    /**
     * 每次都要重新加载吗？true则已经加载过了也要重新加载
     *
     * @return
     */
    public boolean isNeedLoadEveryTime() {
        return needLoadEveryTime;
    }

    /**
     * 设置每次都要加载
     *
     * @param _NeedLoadEveryTime
     */
    public void setNeedLoadEveryTime(boolean _NeedLoadEveryTime) {
        needLoadEveryTime = _NeedLoadEveryTime;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public int getState() {
        return state;
    }

    public View getSuccessView() {
        return successView;
    }

    public synchronized void show(int state) {
        this.state = state;
        // The visibility update is posted to the main thread, so it reads state when it runs, not
        // when it is posted.
        refreshViewsOnMainThread();

        if (needsReload()) {
            state = 0;
        }
    }

    private boolean needsReload() {
        // Reload applies only to the finished states 3, 4 and 5. For example, with state 5 and
        // reloads enabled, show() resets it to 0 and then moves it to 1, which shows the loading
        // view.
        return isNeedLoadEveryTime() &&
                (state == 3 || state == 4 || state == 5);
    }

    public synchronized void show() {
        LogUtils.i(logTag, "LoadingLayout show");
        if (needsReload()) {
            state = 0;
        }

        if (state == 0) {
            state = 1;
        }

        refreshViewsOnMainThread();
    }

    private void updateViewVisibility() {
        if (loadingView != null) {
            // State 2 matches no view here, so every view is hidden for it.
            loadingView.setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(state == 3 ? View.VISIBLE : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(state == 4 ? View.VISIBLE : View.INVISIBLE);
        }

        if (successView != null) {
            successView.setVisibility(state == 5 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A null result gives 3, meaning error, and an empty List gives 4, meaning empty. Everything
     * else gives 5, meaning success, including empty arrays and non-List objects.
     */
    public static int check(Object arr) {
        if (arr == null) {
            return 3;
        } else if (arr instanceof List && ((List) arr).size() == 0) {
            return 4;
        }

        return 5;
    }

    //ui线程优化
    private synchronized void refreshViewsOnMainThread() {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                updateViewVisibility();
            }
        });
    }
}
