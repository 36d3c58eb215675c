// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) class
// Setting. Stand-in written from the app's calls.
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog;

    /**
     * Only stored here; in the SDK it turns its logging on or off.
     */
    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
