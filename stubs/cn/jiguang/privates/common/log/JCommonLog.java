// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class common.log.JCommonLog. Stand-in written from the app's calls.
package cn.jiguang.privates.common.log;

import android.util.Log;

public class JCommonLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
