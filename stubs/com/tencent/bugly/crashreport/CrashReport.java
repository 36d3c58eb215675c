// Stand-in for Tencent Bugly's CrashReport (vendor crash-reporting service, not rebuilt; the served
// aar starts native reporting). Called members only: it reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void closeBugly() {
    }

    public static void closeCrashReport() {
    }

    public static void closeNativeReport() {
    }
}
