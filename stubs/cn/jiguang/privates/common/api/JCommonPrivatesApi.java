// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class common.api.JCommonPrivatesApi. Stand-in written from the app's calls: there is no push
// core running, so messages meant for it are only logged.
package cn.jiguang.privates.common.api;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.privates.common.log.JCommonLog;
import cn.jiguang.privates.common.observer.JObservable;
import cn.jiguang.privates.common.observer.JObserver;

public class JCommonPrivatesApi {
    public static void sendMessageToMainProcess(Context context, int what, Bundle bundle) {
        JCommonLog.d("JCommonPrivatesApi", "no push core, message " + what + " dropped: " + bundle);
    }

    public static void observer(Context context, JObserver observer) {
        JObservable.getInstance().add(observer);
    }
}
