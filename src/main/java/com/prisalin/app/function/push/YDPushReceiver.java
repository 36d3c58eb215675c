/*
 * Receives JPush SDK callbacks. Connection and notification-enabled changes are copied into
 * ExampleGlobal's static flags and then forwarded to whatever listener StatusObserver currently
 * holds. The extras of a tapped notification are re-sent as an explicit broadcast to
 * NotifyClickReceiver, which decides which screen to open. Alias and tag results are split by
 * request sequence, and the other callbacks only log their message.
 */
package com.prisalin.app.function.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jiguang.privates.common.component.JCommonReceiver;
import cn.jiguang.privates.core.api.JCorePrivatesApi;
import cn.jiguang.privates.core.api.WakeMessage;
import cn.jiguang.privates.push.api.AliasMessage;
import cn.jiguang.privates.push.api.CustomMessage;
import cn.jiguang.privates.push.api.MobileNumberMessage;
import cn.jiguang.privates.push.api.NotificationMessage;
import cn.jiguang.privates.push.api.PlatformTokenMessage;
import cn.jiguang.privates.push.api.TagMessage;

import java.util.Arrays;

/**
 * 推送事件接收器
 */
public class YDPushReceiver extends JCommonReceiver {

    @Override
    public void onAliasMessage(Context context, AliasMessage aliasMessage) {
        Log.d("YDPushReceiver", "onAliasMessage:" + aliasMessage.toString());
        // This switch matches sequences 1007 to 1009. PushManager.bindAlias(Context, String) picks
        // a sequence from 1 to 10, so results of that call fall to the default branch.
        switch (aliasMessage.getSequence()) {
            case 1007:
                aliasMessage.getCode();
                aliasMessage.getAlias();
                break;
            case 1008:
                aliasMessage.getCode();
                aliasMessage.getAlias();
                break;
            case 1009:
                aliasMessage.getCode();
                aliasMessage.getAlias();
                break;
            default:
                aliasMessage.toString();
                break;
        }
    }

    @Override
    public void onConnectStatus(Context context, boolean isConnected) {
        Log.d("YDPushReceiver", "onConnectState:" + isConnected);
        // The global flag is set before the listener runs, so a listener that reads ExampleGlobal
        // sees the new value.
        ExampleGlobal.connectStatus = isConnected;
        // With no listener registered, the change is only recorded in ExampleGlobal.
        if (StatusObserver.getInstance().getListener() != null) {
            StatusObserver.getInstance().getListener().onConnectStatus(isConnected);
        }
        if (isConnected) {
            // The registration ID is logged only once the connection is up.
            Log.d("YDPushReceiver", "registrationId:" + JCorePrivatesApi.getRegistrationId(context));
        }
    }

    @Override
    public void onCustomMessage(Context context, CustomMessage customMessage) {
        Log.d("YDPushReceiver", "onCustomMessage:" + customMessage.toString());

    }

    @Override
    public void onMobileNumber(Context context, MobileNumberMessage mobileNumberMessage) {
        Log.d("YDPushReceiver", "onMobileNumber:" + mobileNumberMessage.toString());

    }

    @Override
    public void onNotificationArrived(Context context, NotificationMessage notificationMessage) {
        Log.d("YDPushReceiver", "onNotificationArrived:" + notificationMessage.toString());

    }

    @Override
    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
        Log.d("YDPushReceiver", "onNotificationClicked:" + notificationMessage.toString());
        Bundle bundle = notificationMessage.getExtras();
        // Without extras there is no page to route to, so nothing is broadcast.
        if (bundle == null) {
            return;
        }
        Bundle extras = new Bundle();
        Intent jumpIntent = new Intent();
        // Every extra from the notification is copied, including the page, orderId and mailNo that
        // NotifyClickReceiver reads.
        jumpIntent.putExtras(bundle);

        // Naming the class makes this an explicit broadcast that goes straight to
        // NotifyClickReceiver; the application context is used to build it.
        jumpIntent.setClass(context.getApplicationContext(), NotifyClickReceiver.class);
        jumpIntent.setAction("com.prisalin.app.click.notify");
        context.sendBroadcast(jumpIntent);
    }

    @Override
    public void onNotificationDeleted(Context context, NotificationMessage notificationMessage) {
        Log.d("YDPushReceiver", "onNotificationDeleted:" + notificationMessage.toString());
    }

    @Override
    public void onNotificationStatus(Context context, boolean notificationStatus) {
        Log.d("YDPushReceiver", "onNotificationStatus:" + notificationStatus);
        // Same order as onConnectStatus: the flag is stored first, then the listener is notified
        // if one is registered.
        ExampleGlobal.notificationStatus = notificationStatus;
        if (StatusObserver.getInstance().getListener() != null) {
            StatusObserver.getInstance().getListener().onNotificationStatus(notificationStatus);
        }
    }

    @Override
    public void onPlatformToken(Context context, PlatformTokenMessage platformTokenMessage) {
        Log.d("YDPushReceiver", "onPlatformToken:" + platformTokenMessage.toString());

    }

    @Override
    public void onTagMessage(Context context, TagMessage tagMessage) {
        Log.d("YDPushReceiver", "onTagMessage:" + tagMessage.toString());
        // Sequences 1001 to 1006 identify tag requests. 1004 is a tag query and reads the queried
        // tag and whether it is valid, while 1005 reads only the result code.
        switch (tagMessage.getSequence()) {
            case 1001:
                tagMessage.getCode();
                Arrays.toString(tagMessage.getTags());
                break;
            case 1002:
                tagMessage.getCode();
                Arrays.toString(tagMessage.getTags());
                break;
            case 1003:
                tagMessage.getCode();
                Arrays.toString(tagMessage.getTags());
                break;
            case 1004:
                tagMessage.getCode();
                tagMessage.getQueryTag();
                tagMessage.isQueryTagValid();
                break;
            case 1005:
                tagMessage.getCode();
                break;
            case 1006:
                tagMessage.getCode();
                Arrays.toString(tagMessage.getTags());
                break;
            default:
                tagMessage.toString();
                break;
        }
    }

    @Override
    public void onWake(Context context, WakeMessage wakeMessage) {
        Log.d("YDPushReceiver", "onWake:" + wakeMessage.toString());

    }
}
