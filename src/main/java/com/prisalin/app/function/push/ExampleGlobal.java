/*
 * Static flags holding the latest push connection state and notification-enabled state, written by
 * YDPushReceiver.
 */
package com.prisalin.app.function.push;

public class ExampleGlobal {

    public static boolean connectStatus = false;//连接状态
    public static boolean notificationStatus = false;//通知是否开启


}
