/*
 * Process-wide holder for at most one push status listener, which YDPushReceiver reads when the
 * connection or notification state changes.
 */
package com.prisalin.app.function.push;

public class StatusObserver {
    private static volatile StatusObserver instance;
    private com.prisalin.app.function.push.listener.OnStatusListener listener;

    public static StatusObserver getInstance() {
        if (instance == null) {
            synchronized (StatusObserver.class) {
                instance = new StatusObserver();
            }
        }
        return instance;
    }

    public void addListener(com.prisalin.app.function.push.listener.OnStatusListener listener) {
        // Replaces any listener set earlier rather than adding to a list, so only the latest one
        // is called.
        this.listener = listener;
    }

    public com.prisalin.app.function.push.listener.OnStatusListener getListener() {
        return listener;
    }
    public void removeListener() {
        listener = null;
    }

}
