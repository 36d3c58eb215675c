// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class common.binder.JMessenger. Stand-in written from the app's calls: there is no remote push
// process, so messages meant for it are only logged.
package cn.jiguang.privates.common.binder;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.privates.common.log.JCommonLog;

public class JMessenger {
    private static final JMessenger INSTANCE = new JMessenger();

    public static JMessenger getInstance() {
        return INSTANCE;
    }

    public void sendMessageToRemoteProcess(Context context, int what, Bundle bundle) {
        JCommonLog.d("JMessenger", "no remote process, message " + what + " dropped: " + bundle);
    }
}
