// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class push.api.JPushPrivatesApi. Stand-in written from the app's calls: there is no push
// server, so alias requests are only logged and no reply comes.
package cn.jiguang.privates.push.api;

import android.content.Context;

import cn.jiguang.privates.common.log.JCommonLog;

public class JPushPrivatesApi {
    public static void setAlias(Context context, int sequence, String alias) {
        JCommonLog.d("JPushPrivatesApi", "no push server, setAlias " + sequence + " not sent");
    }

    public static void clearAlias(Context context, int sequence) {
        JCommonLog.d("JPushPrivatesApi", "no push server, clearAlias " + sequence + " not sent");
    }
}
