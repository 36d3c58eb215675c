// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class push.api.NotificationMessage. Stand-in written from the app's calls.
package cn.jiguang.privates.push.api;

import android.os.Bundle;

public class NotificationMessage {
    private Bundle extras;

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + extras + "}";
    }
}
