// Stand-in for JPush SDK 3.x (cn.jpush.android.api, not served by the registry) class
// JPushInterface. Stand-in written from the app's calls: there is no push server, so the device
// never gets a registration ID and every alias or tag request answers 6002 (timed out), on the
// main thread, as the real SDK does when it cannot reach its server.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static final int ERROR_TIMEOUT = 6002;
    private static boolean debugMode;

    /**
     * The flag is stored but read nowhere in this stub, so it turns on no extra logging, unlike
     * the real SDK.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Empty in this stub; the real init starts the push service and device registration.
     */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        answer(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        answer(callback, null, tags);
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_TIMEOUT, alias, tags);
            }
        });
    }
}
