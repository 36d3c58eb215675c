// Stand-in for the Jiguang private-cloud push SDK (cn.jiguang.privates, not served by the
// registry) class core.api.JCorePrivatesApi. Stand-in written from the app's calls: with no push server
// the device is never registered, so the registration ID is empty, as in the real SDK before
// registration.
package cn.jiguang.privates.core.api;

import android.content.Context;

public class JCorePrivatesApi {
    public static String getRegistrationId(Context context) {
        return "";
    }
}
