// Stand-in for MobTech ShareSDK 2.x (cn.sharesdk.framework, not served by the registry) class
// ShareSDK. Stand-in written from the app's calls: no share platforms are set up, so there is
// nothing to initialise.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * Both overloads are empty in this stub, whereas the real calls initialise ShareSDK.
     */
    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }
}
