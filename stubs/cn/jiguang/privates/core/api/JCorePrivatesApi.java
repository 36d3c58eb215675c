// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class core.api.JCorePrivatesApi. Stand-in written from the app's calls: with no push server
// the device is never registered, so the registration ID is empty, as in the real SDK before
// registration, unless a test has set one with setTestRegistrationId.
package cn.jiguang.privates.core.api;

import android.content.Context;

public class JCorePrivatesApi {
    private static String testRegistrationId = "";

    /** Test hook: the ID the push server would have given this device; null or "" for none. */
    public static void setTestRegistrationId(String id) {
        testRegistrationId = id == null ? "" : id;
    }

    public static String getRegistrationId(Context context) {
        return testRegistrationId;
    }
}
