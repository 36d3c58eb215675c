// Stand-in for Baidu Map SDK (com.baidu.mapapi, not served by the registry) class SDKInitializer.
// Stand-in written from the app's calls: there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
