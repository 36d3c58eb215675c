/*
 * Lazily created singleton that keeps a single OnStatusListener. addListener overwrites the
 * previous one and removeListener sets it back to null, so callers of getListener must check for
 * null.
 */
package com.prisalin.app.function.push.listener;

/**
 * 注册一个观察者
 */
public class StatusObserver {

    private static volatile StatusObserver instance;

    private OnStatusListener listener;

    public static StatusObserver getInstance() {
        if (instance == null) {
            synchronized (StatusObserver.class) {
                instance = new StatusObserver();
            }
        }
        return instance;
    }

    public void addListener(OnStatusListener listener) {
        this.listener = listener;
    }

    public OnStatusListener getListener() {
        return listener;
    }

    public void removeListener() {
        this.listener = null;
    }
}
