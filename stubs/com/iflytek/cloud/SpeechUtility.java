// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud, not served by the registry) class
// SpeechUtility. Stand-in written from the app's calls: there is no speech service to bind to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * Context and params are ignored here; the SDK sets itself up from params.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
