/*
 * Callback pair for push connection-state and notification-enabled changes.
 */
package com.prisalin.app.function.push;

public interface OnStatusListener {
    // 连接状态
    void onConnectStatus(boolean connectStatus);
    // 通知状态
    void onNotificationStatus(boolean notificationStatus);
}
