package com.prisalin.app.function.push.listener;

/**
 * 连接状态变化的监听
 */
public interface OnStatusListener {

    // 连接状态
    void onConnectStatus(boolean connectStatus);

    // 通知状态
    void onNotificationStatus(boolean notificationStatus);
}
