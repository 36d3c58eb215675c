// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class common.component.JCommonReceiver. Stand-in written from the app's calls: the callbacks
// the app overrides. No push service runs to send it anything, so onReceive has nothing to
// dispatch.
package cn.jiguang.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.privates.core.api.WakeMessage;
import cn.jiguang.privates.push.api.AliasMessage;
import cn.jiguang.privates.push.api.CustomMessage;
import cn.jiguang.privates.push.api.MobileNumberMessage;
import cn.jiguang.privates.push.api.NotificationMessage;
import cn.jiguang.privates.push.api.PlatformTokenMessage;
import cn.jiguang.privates.push.api.TagMessage;

public abstract class JCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasMessage(Context context, AliasMessage message) {
    }

    public void onConnectStatus(Context context, boolean connected) {
    }

    public void onCustomMessage(Context context, CustomMessage message) {
    }

    public void onMobileNumber(Context context, MobileNumberMessage message) {
    }

    public void onNotificationArrived(Context context, NotificationMessage message) {
    }

    public void onNotificationClicked(Context context, NotificationMessage message) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage message) {
    }

    public void onNotificationStatus(Context context, boolean enabled) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage message) {
    }

    public void onTagMessage(Context context, TagMessage message) {
    }

    public void onWake(Context context, WakeMessage message) {
    }
}
